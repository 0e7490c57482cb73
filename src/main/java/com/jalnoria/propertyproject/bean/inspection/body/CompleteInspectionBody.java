/*
 * Write-once request holder with a header value and the id of the process to complete, both fixed
 * by the constructor.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/completeInspection.
 */
public class CompleteInspectionBody {

    private String header;
    private String processId;

    public CompleteInspectionBody(String header, String processId) {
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
