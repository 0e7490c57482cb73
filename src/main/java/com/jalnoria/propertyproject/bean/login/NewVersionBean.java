/*
 * Models the update-check reply as a success flag and message around a result with the new version
 * number, whether the update is forced, its notes and a download URL. No field is assigned in this
 * class.
 */
package com.jalnoria.propertyproject.bean.login;

/**
 * Answer of basedata/sys/sysAppVersion/getNewVersion.
 */
public class NewVersionBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Primitive fields: a reply without versionNum reads as 0, and one without updateForce
         * reads as false, so a missing flag never forces an update.
         */
        private int versionNum;
        private boolean updateForce;
        private String updateContent;
        private String downloadUrl;

        public int getVersionNum() {
            return versionNum;
        }

        public boolean isUpdateForce() {
            return updateForce;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
