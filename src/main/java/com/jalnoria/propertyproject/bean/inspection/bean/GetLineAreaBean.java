/*
 * Read-only reply holder listing areas, each with id, name, number, status, check result, pstatus
 * and a coordinate pair. pstatus alone has a setter, so it can be changed on received rows.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

/**
 * Answer of inspection/app/ins/getLineArea: the areas of one line within an inspection process.
 */
public class GetLineAreaBean {

    private boolean success;
    private String message;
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

    public static class ResultBean {
        private String id;
        private String name;
        /**
         * number and status are primitive ints, so absent values read 0.
         */
        private int number;
        private int status;
        /**
         * Boxed, unlike number and status, so it may be null.
         */
        private Integer isCheckRes;
        private Integer pstatus;
        /**
         * Coordinates are boxed Doubles and may be null. Unboxing one without a null check throws
         * NullPointerException.
         */
        private Double processLongitude;
        private Double processDimension;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public Integer getIsCheckRes() {
            return isCheckRes;
        }

        public Integer getPstatus() {
            return pstatus;
        }

        /**
         * The only setter in the row, so pstatus can be updated on an area already received while
         * the other fields stay as filled.
         */
        public void setPstatus(Integer pstatus) {
            this.pstatus = pstatus;
        }

        public Double getProcessLongitude() {
            return processLongitude;
        }

        public Double getProcessDimension() {
            return processDimension;
        }
    }
}
