package com.jalnoria.propertyproject.bean.pay;

/**
 * Answer of charge/charge/appIntoPay: the payment page URL rendered as a QR code.
 */
public class PayBean {
    private boolean success;
    private String message;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String pay_url;

        public String getPay_url() {
            return pay_url;
        }
    }
}
