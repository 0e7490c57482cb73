/*
 * Read-only reply holder listing tasks. Each task gives ids, a line name, a config line id, and
 * start, end and create times as strings, plus an office id, an int status and a step number.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

/**
 * Answer of inspection/app/ins/findLineByUser: the user's inspection tasks.
 */
public class GetInspectionBean {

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
        private String lineName;
        private String configLineId;
        /**
         * Times stay raw strings, and no parsing happens here, so checking their format falls to
         * whoever reads them.
         */
        private String processStartTime;
        private String processEndTime;
        private String createTime;
        /**
         * status and stepNumber are primitive ints, so absent values read 0 rather than null,
         * unlike the boxed isCheckRes and pstatus of GetLineAreaBean.
         */
        private int status;
        private String officeId;
        private int stepNumber;

        public String getId() {
            return id;
        }

        public String getLineName() {
            return lineName;
        }

        public String getConfigLineId() {
            return configLineId;
        }

        public String getProcessStartTime() {
            return processStartTime;
        }

        public String getProcessEndTime() {
            return processEndTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getOfficeId() {
            return officeId;
        }

        public int getStepNumber() {
            return stepNumber;
        }
    }
}
