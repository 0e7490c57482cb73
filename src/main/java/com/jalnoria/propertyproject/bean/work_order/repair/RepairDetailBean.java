/*
 * Models the repair detail reply: an envelope around the order's user, room and booking time, plus
 * a list of history steps. Server values are only read. The one writable field is position, which
 * the client sets on each step after parsing.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

import java.util.List;

/**
 * Answer of project/app/repair/repairDetail: the order header and its status history.
 */
public class RepairDetailBean {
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
        private String userName;
        private String roomInfo;
        private String bespeakFromTime;
        /**
         * Null when the reply has no history key, so iterating without a check would throw.
         */
        private List<RepairStatusListBean> repairStatusList;

        public String getUserName() {
            return userName;
        }

        public String getRoomInfo() {
            return roomInfo;
        }

        public String getBespeakFromTime() {
            return bespeakFromTime;
        }

        public List<RepairStatusListBean> getRepairStatusList() {
            return repairStatusList;
        }

        /**
         * One step of the order history; position is set by the client (0 first entry, 1 the rest).
         */
        public static class RepairStatusListBean {
            /**
             * Primitive, so a step with no status key reads as 0.
             */
            private int status;
            private String userName;
            private String createTime;
            private String contents;
            /**
             * The picture and file fields are plain strings; nothing in this class splits them
             * into separate URLs.
             */
            private String beforePicture;
            private String attachFile;
            private String commentImg;
            private String reviewContent;
            private String reviewTime;
            /**
             * Defaults to 0 until setPosition runs, so a step that was never tagged reads like the
             * first entry.
             */
            private int position;

            public int getStatus() {
                return status;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContents() {
                return contents;
            }

            public String getBeforePicture() {
                return beforePicture;
            }

            public String getAttachFile() {
                return attachFile;
            }

            public String getCommentImg() {
                return commentImg;
            }

            public String getReviewContent() {
                return reviewContent;
            }

            public String getReviewTime() {
                return reviewTime;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}
