/*
 * Holds the token header and user id for one report query; both are set once by the constructor
 * and read back only through getters, with no setters.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/getAllReport.
 */
public class GetAllReportBody {

    private String header;
    private String userId;

    public GetAllReportBody(String header, String userId) {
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
