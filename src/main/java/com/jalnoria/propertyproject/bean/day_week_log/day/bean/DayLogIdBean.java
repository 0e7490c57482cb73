/*
 * Carries one daily log opened by id: its text, input time, image URLs and the comments on it.
 * Each comment nests the commenter's real name in sysUser.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.bean;

import java.util.List;

/**
 * Reply of getJournalById.
 */
public class DayLogIdBean {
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

    /**
     * name is the log text; imageUrl is ";"-joined URLs.
     */
    public static class ResultBean {
        private String name;
        private String inputTime;
        private String imageUrl;
        /**
         * Null when the reply has no comments key.
         */
        private List<CommentsBean> comments;

        public String getName() {
            return name;
        }

        public String getInputTime() {
            return inputTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public static class CommentsBean {
            private String content;
            private String updateTime;
            private SysUserBean sysUser;

            public String getContent() {
                return content;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * The commenter's name is one level down, at getSysUser().getRealname(), and sysUser
             * may be null.
             */
            public SysUserBean getSysUser() {
                return sysUser;
            }

            public static class SysUserBean {
                private String realname;

                public String getRealname() {
                    return realname;
                }
            }
        }
    }
}
