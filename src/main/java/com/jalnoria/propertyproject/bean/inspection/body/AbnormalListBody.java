/*
 * Write-once request holder pairing a header value with one process item id, both set by the
 * constructor and read back through getters.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/queryExceptionList.
 */
public class AbnormalListBody {

    private String header;
    private String processItemId;

    public AbnormalListBody(String header, String processItemId) {
        this.header = header;
        this.processItemId = processItemId;
    }

    public String getHeader() {
        return header;
    }

    public String getProcessItemId() {
        return processItemId;
    }
}
