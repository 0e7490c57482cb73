/*
 * Carries the header, repair id, closing remarks and a status for one close request, all set once
 * in the constructor.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of closing a repair order.
 */
public class RepairCloseBody {
    private String header;
    private String repairId;
    private String contents;
    /**
     * Primitive int, so the status is always sent as a number and can never be null.
     */
    private int status;

    public RepairCloseBody(String header, String repairId, String contents, int status) {
        this.header = header;
        this.repairId = repairId;
        this.contents = contents;
        this.status = status;
    }

    public String getHeader() {
        return header;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getContents() {
        return contents;
    }

    public int getStatus() {
        return status;
    }
}
