/*
 * Carries the complaints and suggestions still to be handled: a success flag, a message and one
 * ResultBean per item. Each item has the same fields as the per-user reply's item, except
 * returnDate and the nested status object; here status sits on the item as a plain int.
 */
package com.jalnoria.propertyproject.bean.complaint.bean;

import java.util.List;

/**
 * Reply of complain/app/complain/complainList/getAllDetail.
 */
public class ComplaintListBean {
    private boolean success;
    private String message;
    /**
     * Null if the reply has no result key.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One pending complaint or suggestion; status 100 (pending) or 400 (rated unsatisfied).
     */
    public static class ResultBean {
        private String id;
        private String content;
        private String type_dictText;
        private String name;
        private String createTime;
        private String picture;
        private String projectId_dictText;
        private String telephone;
        /**
         * A missing status reads 0, matching neither 100 nor 400.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getType_dictText() {
            return type_dictText;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPicture() {
            return picture;
        }

        public String getProjectId_dictText() {
            return projectId_dictText;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getStatus() {
            return status;
        }
    }
}
