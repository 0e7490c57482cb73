/*
 * Read-only reply holder listing items, each with id, name, process id, process-area id and a
 * check result. The check result is the only value that can be changed after filling.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

/**
 * Answer of inspection/app/ins/getAreaItem: the items to check in one area.
 */
public class GetAreaItemBean {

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
        private String processId;
        private String processAreaId;
        /**
         * Boxed Integer that may be null. Comparing two Integers with == tests identity, so use
         * equals, or unbox after a null check.
         */
        private Integer isCheckRes;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProcessId() {
            return processId;
        }

        public String getProcessAreaId() {
            return processAreaId;
        }

        public Integer getIsCheckRes() {
            return isCheckRes;
        }

        /**
         * The only setter in the row, so callers can update the check result on a received item
         * without rebuilding it.
         */
        public void setIsCheckRes(Integer isCheckRes) {
            this.isCheckRes = isCheckRes;
        }
    }
}
