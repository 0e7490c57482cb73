/*
 * Carries a user's complaints that are already handled: the success flag and message, then one
 * ResultBean per complaint with its handling state nested in ComplainStatusBean. Gson fills the
 * fields by their own names, so type_dictText and projectId_dictText must keep their underscores
 * to match the keys.
 */
package com.jalnoria.propertyproject.bean.complaint.bean;

import java.util.List;

/**
 * Reply of complain/app/complain/complainList/getDetailByUser.
 */
public class ComplaintByUserBean {
    private boolean success;
    private String message;
    /**
     * Stays null when the reply has no result key, so check it before iterating.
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

    public static class ResultBean {
        private String id;
        private String content;
        private String type_dictText;
        private String name;
        private String createTime;
        private String picture;
        private String projectId_dictText;
        private String returnDate;
        private String telephone;
        /**
         * Null when the complaint has no status object in the reply; check getComplainStatus()
         * before calling getStatus() on it.
         */
        private ComplainStatusBean complainStatus;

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

        public String getReturnDate() {
            return returnDate;
        }

        public String getTelephone() {
            return telephone;
        }

        public ComplainStatusBean getComplainStatus() {
            return complainStatus;
        }

        /**
         * Handling state; status 200 (awaiting rating) or 300 (rated).
         */
        public static class ComplainStatusBean {
            private String returnContents;
            private String handrealname;
            /**
             * A primitive int, so a missing status reads 0, which is neither 200 nor 300.
             */
            private int status;

            public String getReturnContents() {
                return returnContents;
            }

            public String getHandrealname() {
                return handrealname;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
