/*
 * Serves two requests with one type: each constructor fills only its own subset of fields. The
 * fields the chosen constructor does not set keep their defaults, so getters for them return null
 * or 0.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of order receiving (first constructor) and of the department staff lookup (second
 * constructor).
 */
public class RepairGuyBody {
    private String header;
    private String repairId;
    private int status;
    private String userId;
    private String beforePicture;
    private String departId;

    public RepairGuyBody(String header, String repairId, int status, String userId, String beforePicture) {
        this.header = header;
        this.repairId = repairId;
        this.status = status;
        this.userId = userId;
        this.beforePicture = beforePicture;
    }

    /**
     * Leaves repairId and beforePicture null and status 0. A body built here and read as an
     * order-receive request would carry those defaults.
     */
    public RepairGuyBody(String header, String departId, String userId) {
        this.header = header;
        this.departId = departId;
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public String getRepairId() {
        return repairId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getBeforePicture() {
        return beforePicture;
    }

    public String getDepartId() {
        return departId;
    }
}
