/*
 * Write-once request holder with a header value, a department id, a user id and a boxed problem
 * type.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/expectionAllot.
 */
public class ExpectionAllotBody {

    private String header;
    private String departId;
    private String userId;
    private Integer problemsType;

    /**
     * Argument order is header, departId, userId, problemsType. The two ids are both Strings, so
     * swapping them compiles silently.
     */
    public ExpectionAllotBody(String header, String departId, String userId, Integer problemsType) {
        this.header = header;
        this.departId = departId;
        this.userId = userId;
        this.problemsType = problemsType;
    }

    public String getHeader() {
        return header;
    }

    public String getDepartId() {
        return departId;
    }

    public String getUserId() {
        return userId;
    }
}
