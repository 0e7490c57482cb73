/*
 * Models the login reply as a status envelope of success, message and code, wrapping a result that
 * holds the session token and the user's profile. Nothing in these classes assigns a field, so
 * values come only from deserialisation. Keys missing from the reply keep Java defaults: false,
 * null or 0.
 */
package com.jalnoria.propertyproject.bean.login;

/**
 * Answer of sso/sys/app/login. The result is also stored as JSON under "login" and read back.
 */
public class LoginBean {
    private boolean success;
    private String message;
    private int code;
    /**
     * Null when the reply carries no result, so getResult().getToken() and
     * getResult().getUserInfo() need a null check first.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String token;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private String id;
            private String username;
            private String realname;
            private String departId;
            /**
             * Boxed, so an absent tenant id reads as null rather than 0.
             */
            private Integer tenantId;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getRealname() {
                return realname;
            }

            public String getDepartId() {
                return departId;
            }

            public Integer getTenantId() {
                return tenantId;
            }
        }
    }
}
