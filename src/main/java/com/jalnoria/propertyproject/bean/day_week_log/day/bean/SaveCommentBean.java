/*
 * Carries the reply after a comment is saved: a success flag, a message and the topic's comment
 * list. Each comment has its text, its update time and the commenter nested under sysUser.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.bean;

import java.util.List;

/**
 * Reply of saveComment: the topic's comments.
 */
public class SaveCommentBean {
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
     * One comment of the topic.
     */
    public static class ResultBean {
        private String content;
        private String updateTime;
        /**
         * Null when the reply omits sysUser, so check it before calling getRealname().
         */
        private SysUserBean sysUser;

        public String getContent() {
            return content;
        }

        public String getUpdateTime() {
            return updateTime;
        }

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
