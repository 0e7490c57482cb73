/*
 * Holds the header, repair id and user id used by the repair detail and all-status requests, all
 * fixed at construction and read through getters.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of the repair detail and all-status calls.
 */
public class RepairDetailBody {
    private String header;
    private String repairId;
    private String userId;

    public RepairDetailBody(String header, String repairId, String userId) {
        this.header = header;
        this.repairId = repairId;
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getUserId() {
        return userId;
    }
}
