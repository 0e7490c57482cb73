/*
 * Pairs the token header with a user id for a sign-count query; both are fixed at construction and
 * read back only through getters.
 */
package com.jalnoria.propertyproject.bean.sign.body;

public class SignCountBody {
    private String header;
    private String userId;

    public SignCountBody(String header, String userId) {
        this.header = header;
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }
}
