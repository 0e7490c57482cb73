/*
 * Wraps a list of PinspectionItem entries, each pairing an id and a processAreaId with an
 * isCheckRes value.
 */
package com.jalnoria.propertyproject.bean.inspection;

import java.util.List;

public class PinspectionItems {
    /**
     * Null until setPinspectionItem is called; the setter stores the caller's list, not a copy.
     */
    private List<PinspectionItem> pinspectionItem;

    public List<PinspectionItem> getPinspectionItem() {
        return pinspectionItem;
    }

    public void setPinspectionItem(List<PinspectionItem> pinspectionItem) {
        this.pinspectionItem = pinspectionItem;
    }

    public static class PinspectionItem {
        private String id;

        public int getIsCheckRes() {
            return isCheckRes;
        }

        public void setIsCheckRes(int isCheckRes) {
            this.isCheckRes = isCheckRes;
        }

        /**
         * Primitive int, so it reads 0 when never set, which can't be told apart from an explicit
         * 0.
         */
        private int isCheckRes;

        public String getProcessAreaId() {
            return processAreaId;
        }

        public void setProcessAreaId(String processAreaId) {
            this.processAreaId = processAreaId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String processAreaId;
    }
}
