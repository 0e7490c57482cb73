/*
 * Carries the header, repair id and a content text for hanging up or resuming an order; all three
 * are set once in the constructor and read through getters.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of hanging up (content = reason) or resuming a repair order.
 */
public class RepairHangBody {
    private String header;
    private String repairId;
    private String content;

    public RepairHangBody(String header, String repairId, String content) {
        this.header = header;
        this.repairId = repairId;
        this.content = content;
    }

    public String getHeader() {
        return header;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getContent() {
        return content;
    }
}
