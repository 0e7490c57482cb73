/*
 * Read-only reply holder with a success flag, a message and a list of entries, each pairing a
 * position object with a user object. A check flag on each entry is the only settable field, so
 * code can mark received entries as chosen while the rest stays as filled.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

/**
 * Answer of inspection/app/ins/getAllUser: the users a task can be assigned to.
 */
public class GetAllUserBean {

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

    public static class ResultBean {
        /**
         * No constructor sets this. It starts false and changes only through setCheck.
         */
        private boolean check;
        private SysPositionBean sysPosition;
        private SysUserBean sysUser;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public SysPositionBean getSysPosition() {
            return sysPosition;
        }

        public SysUserBean getSysUser() {
            return sysUser;
        }

        public static class SysPositionBean {
            /**
             * Spelled realName here, whereas SysUserBean uses realname. Each getter follows its
             * own field's spelling.
             */
            private String realName;

            public String getRealName() {
                return realName;
            }
        }

        public static class SysUserBean {
            private String id;
            /**
             * Spelled realname, unlike realName in SysPositionBean, so getRealname is the matching
             * getter.
             */
            private String realname;

            public String getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }
        }
    }
}
