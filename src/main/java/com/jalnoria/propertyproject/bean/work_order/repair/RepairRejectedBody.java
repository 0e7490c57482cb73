/*
 * Mutable holder for a rejected repair: a header, repair id, three guy-prefixed strings and an int
 * return flag. The constructor sets all six fields, and each field has a getter and setter;
 * nothing is validated.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

public class RepairRejectedBody {
    private String header;
    private String repairId;
    private String guyContents;
    private String guyName;
    private String guyId;
    /**
     * Stored as given; the class itself attaches no meaning to 0, 1 or any other int.
     */
    private int returnRepair;

    /**
     * The three guy-prefixed arguments are all String and differ only by position: contents, then
     * name, then id.
     */
    public RepairRejectedBody(String header, String repairId, String guyContents, String guyName, String guyId, int returnRepair) {
        this.header = header;
        this.repairId = repairId;
        this.guyContents = guyContents;
        this.guyName = guyName;
        this.guyId = guyId;
        this.returnRepair = returnRepair;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getGuyContents() {
        return guyContents;
    }

    public void setGuyContents(String guyContents) {
        this.guyContents = guyContents;
    }

    public String getGuyName() {
        return guyName;
    }

    public void setGuyName(String guyName) {
        this.guyName = guyName;
    }

    public String getGuyId() {
        return guyId;
    }

    public void setGuyId(String guyId) {
        this.guyId = guyId;
    }

    public int getReturnRepair() {
        return returnRepair;
    }

    public void setReturnRepair(int returnRepair) {
        this.returnRepair = returnRepair;
    }
}
