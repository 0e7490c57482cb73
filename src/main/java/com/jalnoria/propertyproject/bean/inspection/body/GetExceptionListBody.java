/*
 * Holds the token header and user id for an exception-list query; both values are fixed by the
 * constructor and read only through getters.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/getExpectionList.
 */
public class GetExceptionListBody {

    private String header;
    private String userId;

    public GetExceptionListBody(String header, String userId) {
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
