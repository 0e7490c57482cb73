/*
 * Holds a status block (success flag, message, numeric code, long timestamp) and a list of
 * ResultBean rows. Each row is a flat record with ids, times, and type and status codes with their
 * text companions. Every member is a plain field with a getter and setter; nothing computes,
 * validates or copies. Codes such as type, status, configLineId, officeId and userId each have a
 * separate _dictText String that is set independently of its code. Many loosely structured values,
 * including start and end markers, areas and items, are typed as Object, so readers must check and
 * cast them.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

public class GetAllReportBean {

    /**
     * Primitive boolean; reads false until set.
     */
    private boolean success;
    private String message;
    private int code;
    /**
     * Stored as long, so values above 2147483647 fit without overflow.
     */
    private long timestamp;
    /**
     * Null until setResult runs; the getter hands back this same list.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested row type, creatable without a GetAllReportBean instance.
     */
    public static class ResultBean {

        /**
         * Object-typed; no conversion happens in the getter or setter.
         */
        private Object departIdEx;
        private Object sqlMap;
        /**
         * Typed Object rather than the PinspectionItems class, so code reading it gets an Object
         * and must check its type before casting.
         */
        private Object pinspectionItems;
        private Object startRq;
        private Object createBy;
        private String userId;
        /**
         * processStartTime is a String but processEndTime is an Object, so the two ends need
         * different handling when read.
         */
        private String processStartTime;
        private String processDay;
        private String createTime;
        /**
         * Object-typed; the getter returns the stored value as is.
         */
        private Object remarks;
        private String overtimeDate;
        private Object departType;
        /**
         * Object-typed, like pinspectionItems; its getter returns exactly what was stored.
         */
        private Object pinspetionAreas;
        private String id;
        private String tenantId;
        /**
         * A String here, while AbnormalListBean.ResultBean uses int and
         * ExpectionAllotBean.ResultBean uses Object for delFlag.
         */
        private String delFlag;
        /**
         * Object, like startRq, so any value can be stored with no type check.
         */
        private Object endRq;
        /**
         * Object-typed; null until setCompanyId runs.
         */
        private Object companyId;
        private Object menuPath;
        private Object updateBy;
        /**
         * Primitive int defaulting to 0; its text form lives separately in type_dictText.
         */
        private int type;
        /**
         * Primitive int defaulting to 0; status_dictText holds its text separately and is not
         * updated by setStatus.
         */
        private int status;
        private String officeId;
        /**
         * Object-typed, while createTime is a String, so the two times come back with different
         * types.
         */
        private Object updateTime;

        public String getProcessDay() {
            return processDay;
        }

        public void setProcessDay(String processDay) {
            this.processDay = processDay;
        }

        public Object getSqlMap() {
            return sqlMap;
        }

        public void setSqlMap(Object sqlMap) {
            this.sqlMap = sqlMap;
        }

        public String getConfigLineId() {
            return configLineId;
        }

        public void setConfigLineId(String configLineId) {
            this.configLineId = configLineId;
        }

        /**
         * Declared after its accessors; configLineId_dictText holds its text companion.
         */
        private String configLineId;

        public Object getLineName() {
            return lineName;
        }

        public void setLineName(Object lineName) {
            this.lineName = lineName;
        }

        /**
         * Object-typed, unlike the String configLineId_dictText, so a value read here must be
         * checked before use as text.
         */
        private Object lineName;

        public String getType_dictText() {
            return type_dictText;
        }

        public void setType_dictText(String type_dictText) {
            this.type_dictText = type_dictText;
        }

        public String getStatus_dictText() {
            return status_dictText;
        }

        public void setStatus_dictText(String status_dictText) {
            this.status_dictText = status_dictText;
        }

        /**
         * Both default to null and are never derived from type or status inside this class.
         */
        private String type_dictText;
        private String status_dictText;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public Object getDepartType() {
            return departType;
        }

        public void setDepartType(Object departType) {
            this.departType = departType;
        }

        public Object getPinspectionItems() {
            return pinspectionItems;
        }

        public void setPinspectionItems(Object pinspectionItems) {
            this.pinspectionItems = pinspectionItems;
        }

        public String getProcessStartTime() {
            return processStartTime;
        }

        public void setProcessStartTime(String processStartTime) {
            this.processStartTime = processStartTime;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConfigLineId_dictText() {
            return configLineId_dictText;
        }

        public void setConfigLineId_dictText(String configLineId_dictText) {
            this.configLineId_dictText = configLineId_dictText;
        }

        public String getOfficeId_dictText() {
            return officeId_dictText;
        }

        public void setOfficeId_dictText(String officeId_dictText) {
            this.officeId_dictText = officeId_dictText;
        }

        /**
         * Text companions for configLineId and officeId, each null until its own setter runs.
         */
        private String configLineId_dictText;
        private String officeId_dictText;

        public Object getMenuPath() {
            return menuPath;
        }

        public void setMenuPath(Object menuPath) {
            this.menuPath = menuPath;
        }

        public String getOvertimeDate() {
            return overtimeDate;
        }

        public void setOvertimeDate(String overtimeDate) {
            this.overtimeDate = overtimeDate;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getStartRq() {
            return startRq;
        }

        public void setStartRq(Object startRq) {
            this.startRq = startRq;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public Object getEndRq() {
            return endRq;
        }

        public void setEndRq(Object endRq) {
            this.endRq = endRq;
        }

        public Object getPinspetionAreas() {
            return pinspetionAreas;
        }

        public void setPinspetionAreas(Object pinspetionAreas) {
            this.pinspetionAreas = pinspetionAreas;
        }

        public Object getProcessEndTime() {
            return processEndTime;
        }

        public void setProcessEndTime(Object processEndTime) {
            this.processEndTime = processEndTime;
        }

        /**
         * Declared after its accessors; null until setProcessEndTime runs.
         */
        private Object processEndTime;

        /**
         * Text companion to userId; setUserId leaves it unchanged.
         */
        private String userId_dictText;
        public String getUserId_dictText() {
            return userId_dictText;
        }

        public void setUserId_dictText(String userId_dictText) {
            this.userId_dictText = userId_dictText;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getDepartIdEx() {
            return departIdEx;
        }

        public void setDepartIdEx(Object departIdEx) {
            this.departIdEx = departIdEx;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
