/*
 * Pairs the token header with a process id for one area-detail request; both are set once in the
 * constructor and have no setters, so each request builds its own instance.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/getAreaDetails.
 */
public class GetAreaDetailBody {

    private String header;
    private String processId;

    public GetAreaDetailBody(String header, String processId) {
        this.header = header;
        this.processId = processId;
    }

    public String getHeader() {
        return header;
    }

    public String getProcessId() {
        return processId;
    }
}
