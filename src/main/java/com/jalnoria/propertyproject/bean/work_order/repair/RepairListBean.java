/*
 * Models one tab of the repair list as an envelope of success and message around a list of orders.
 * Each order has identifiers, status codes, contact and room text, booking and creation times, and
 * an optional charge. The fields are only read in these classes and are filled by deserialisation.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

import java.util.List;

/**
 * Answer of project/app/repair/getHandDetail: the repair orders of one list tab.
 */
public class RepairListBean {
    private boolean success;
    private String message;
    /**
     * Null when the reply has no result key, so callers must check before iterating.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One repair order. Re-serialised with Gson into the "response" extra and read back, so it
     * keeps plain fields.
     */
    public static class ResultBean {
        private String id;
        private String no;
        /**
         * status and repairArea are primitives, so a missing key reads as 0, not null.
         */
        private int status;
        private int repairArea;
        /**
         * Boxed, unlike status, so an absent returnRepair stays null and can be told apart from an
         * explicit 0.
         */
        private Integer returnRepair;
        private String userName;
        private String mobile;
        /**
         * Field names with underscores are kept as they stand because Gson's default naming
         * matches JSON keys to field names exactly.
         */
        private String projectId_dictText;
        private String roomId;
        private String roomId_dictText;
        private String repairPartId_dictText;
        private String contents;
        private String attachFile;
        private String bespeakFromTime;
        private String createTime;
        private String repairDate;
        private String departId;
        private String btn;
        /**
         * Null for an order whose reply carries no charge object, so getRepairCharge() needs a
         * check before its getters are used.
         */
        private RepairChargeBean repairCharge;

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public int getStatus() {
            return status;
        }

        public int getRepairArea() {
            return repairArea;
        }

        public Integer getReturnRepair() {
            return returnRepair;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProjectId_dictText() {
            return projectId_dictText;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomId_dictText() {
            return roomId_dictText;
        }

        public String getRepairPartId_dictText() {
            return repairPartId_dictText;
        }

        public String getContents() {
            return contents;
        }

        public String getAttachFile() {
            return attachFile;
        }

        public String getBespeakFromTime() {
            return bespeakFromTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRepairDate() {
            return repairDate;
        }

        public String getDepartId() {
            return departId;
        }

        public String getBtn() {
            return btn;
        }

        public RepairChargeBean getRepairCharge() {
            return repairCharge;
        }

        /**
         * Charge of a finished order (read for status 600 and 900).
         */
        public static class RepairChargeBean {
            private String repairNo;
            /**
             * Primitive flags and fees: a charge object of {"isPay":1} leaves confirmPay at 0 and
             * both fees at 0.0. This class computes no total from the two fees.
             */
            private int confirmPay;
            private int isPay;
            private double repairManHourfee;
            private double repairMaterialFee;

            public String getRepairNo() {
                return repairNo;
            }

            public int getConfirmPay() {
                return confirmPay;
            }

            public int getIsPay() {
                return isPay;
            }

            public double getRepairManHourfee() {
                return repairManHourfee;
            }

            public double getRepairMaterialFee() {
                return repairMaterialFee;
            }
        }
    }
}
