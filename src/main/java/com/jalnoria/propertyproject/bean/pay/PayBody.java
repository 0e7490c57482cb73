/*
 * Mutable holder for six string values of a payment: mobile, pay type, bill type, room id, fee and
 * repair order. The constructor fills every field in one call, and each field has its own getter
 * and setter. Nothing is validated, parsed or defaulted, so nulls and empty strings pass through
 * as given.
 */
package com.jalnoria.propertyproject.bean.pay;

public class PayBody {
    private String mobile;
    private String payType;
    private String billType;
    private String roomId;
    /**
     * The fee is kept as text, not a number, so no parsing or rounding happens here; a value such
     * as "12.50" comes back exactly as it was set.
     */
    private String payFee;
    private String repairOrder;

    public PayBody(String mobile, String payType, String billType, String roomId, String payFee, String repairOrder) {
        this.mobile = mobile;
        this.payType = payType;
        this.billType = billType;
        this.roomId = roomId;
        this.payFee = payFee;
        this.repairOrder = repairOrder;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getRepairOrder() {
        return repairOrder;
    }

    public void setRepairOrder(String repairOrder) {
        this.repairOrder = repairOrder;
    }
}
