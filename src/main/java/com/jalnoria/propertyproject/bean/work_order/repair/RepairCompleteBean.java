/*
 * Models the completion reply as a success flag and message wrapping the room, amount, repair
 * number and payment phone of the finished order. Fields are only read, never assigned, in these
 * classes.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Answer of project/app/repair/completeRepair. ResultBean is also parsed on its own from the
 * "response" extra of ChargeManageActivity.
 */
public class RepairCompleteBean {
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
        private String roomId;
        /**
         * A double defaulting to 0.0, so a reply or extra without amount reads as zero, not null;
         * a missing amount cannot be told apart from a zero charge.
         */
        private double amount;
        private String repairNo;
        private String payPhone;

        public String getRoomId() {
            return roomId;
        }

        public double getAmount() {
            return amount;
        }

        public String getRepairNo() {
            return repairNo;
        }

        public String getPayPhone() {
            return payPhone;
        }
    }
}
