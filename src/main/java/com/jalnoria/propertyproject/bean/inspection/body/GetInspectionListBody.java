/*
 * Holds the header, user id and a type code for an inspection-line query, all fixed by the
 * constructor.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/findLineByUser.
 */
public class GetInspectionListBody {

    private String header;
    private String userId;
    /**
     * Primitive int, so type can never be null and always carries the number given at
     * construction.
     */
    private int type;

    public GetInspectionListBody(String header, String userId, int type) {
        this.header = header;
        this.userId = userId;
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }
}
