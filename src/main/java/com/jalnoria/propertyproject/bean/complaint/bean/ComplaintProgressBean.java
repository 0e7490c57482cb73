/*
 * Carries the progress steps of one complaint: a success flag, a message and one ResultBean per
 * step, each with its status, handler name, time, reply text and pictures.
 */
package com.jalnoria.propertyproject.bean.complaint.bean;

import java.util.List;

/**
 * Reply of complain/app/complain/complainList/queryRepairStatus.
 */
public class ComplaintProgressBean {
    private boolean success;
    private String message;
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
     * One progress step; status 100/200/300/400, picture is ";"-joined URLs.
     */
    public static class ResultBean {
        private int status;
        /**
         * May be null; split it only after a null check.
         */
        private String picture;
        private String handrealname;
        private String createTime;
        private String returnContents;
        /**
         * Both ints read 0 when their keys are absent.
         */
        private int position;

        public int getStatus() {
            return status;
        }

        public String getPicture() {
            return picture;
        }

        public String getHandrealname() {
            return handrealname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReturnContents() {
            return returnContents;
        }

        public int getPosition() {
            return position;
        }
    }
}
