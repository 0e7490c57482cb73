package com.jalnoria.propertyproject.bean.complaint.bean;

/**
 * Reply of complain/app/complain/complainList/dealComplaint; result is a text shown as a toast.
 */
public class ComplaintDealBean {
    private boolean success;
    private String message;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
