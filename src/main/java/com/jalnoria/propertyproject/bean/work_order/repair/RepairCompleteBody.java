/*
 * Mutable holder for the data of a completed repair: a header, repair id, description text, a
 * confirm-pay flag held as an int, two fees as double and an attachment string. One constructor
 * sets all seven fields, and getters and setters read or replace them one at a time. No checks are
 * made.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

public class RepairCompleteBody {
    private String header;
    private String repairId;
    private String contents;
    /**
     * Any int is accepted; this class gives no meaning to particular values.
     */
    private int confirmPay;
    /**
     * Fees are binary doubles, so a value such as 0.1 is held as its nearest approximation, and
     * negative values are not rejected.
     */
    private double repairMaterialFee;
    private double repairManHourfee;
    private String attachFile;

    /**
     * The material fee comes before the man-hour fee; both are double, so swapping them still
     * compiles.
     */
    public RepairCompleteBody(String header, String repairId, String contents, int confirmPay, double repairMaterialFee, double repairManHourfee, String attachFile) {
        this.header = header;
        this.repairId = repairId;
        this.contents = contents;
        this.confirmPay = confirmPay;
        this.repairMaterialFee = repairMaterialFee;
        this.repairManHourfee = repairManHourfee;
        this.attachFile = attachFile;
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

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getConfirmPay() {
        return confirmPay;
    }

    public void setConfirmPay(int confirmPay) {
        this.confirmPay = confirmPay;
    }

    public double getRepairMaterialFee() {
        return repairMaterialFee;
    }

    public void setRepairMaterialFee(double repairMaterialFee) {
        this.repairMaterialFee = repairMaterialFee;
    }

    public double getRepairManHourfee() {
        return repairManHourfee;
    }

    public void setRepairManHourfee(double repairManHourfee) {
        this.repairManHourfee = repairManHourfee;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

}
