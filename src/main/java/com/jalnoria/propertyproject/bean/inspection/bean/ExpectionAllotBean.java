/*
 * Holds a status block (message, numeric code, success flag, long timestamp) and a list of
 * ResultBean rows, each a flat abnormal-item record with an extra projectName field. All members
 * are plain fields with getters and setters and no logic. Field names largely match
 * AbnormalListBean.ResultBean, but several types differ. Here direc is Integer, handlePicture and
 * dealContents are String, and userId, allotUser, handleName, createBy, updateBy, updateTime,
 * delFlag and processAreaId are Object.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

public class ExpectionAllotBean {

    private String message;
    private int code;
    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean success;
    /**
     * Stored as long, so values above the int range fit.
     */
    private long timestamp;
    /**
     * Null until setResult runs; the getter returns this same list, not a copy.
     */
    private List<ResultBean> result;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
     * Static nested row type, creatable without an ExpectionAllotBean instance.
     */
    public static class ResultBean {

        /**
         * Object-typed, so any value can be stored; readers must check its type before casting.
         */
        private Object exceptionProcessList;
        /**
         * A String here, but Object in AbnormalListBean.ResultBean.
         */
        private String dealContents;
        private Object createBy;
        private String createTime;
        private Object updateBy;
        private Object updateTime;
        /**
         * Boxed Integer, so it can be null; assigning a null to an int throws
         * NullPointerException.
         */
        private Integer direc;
        private String officeId;
        private String exceExplain;
        /**
         * Object here, whereas AbnormalListBean.ResultBean and AbnormalEntiy type userId as
         * String, so a value read here needs a check before it is used as text.
         */
        private Object userId;
        private String processId;
        private String picture;
        /**
         * Primitive int; an unset type reads 0, unlike the nullable Integer in AbnormalEntiy.
         */
        private int problemsType;
        private Object allotUser;
        private String processItemId;
        /**
         * Plain String with no format or uniqueness check in this class.
         */
        private String id;
        private String tenantId;
        /**
         * Primitive int defaulting to 0; there is no comfirmRes_dictText companion in this class.
         */
        private int comfirmRes;
        /**
         * Primitive int defaulting to 0 until set.
         */
        private int handleRes;
        private Object handleName;
        /**
         * String here, Object in AbnormalListBean.ResultBean; null until set.
         */
        private String handlePicture;
        /**
         * Object-typed; the getter returns exactly what setDelFlag stored, with no conversion.
         */
        private Object delFlag;

        public Object getProcessAreaId() {
            return processAreaId;
        }

        public void setProcessAreaId(Object processAreaId) {
            this.processAreaId = processAreaId;
        }

        /**
         * Declared after its accessors and typed Object, unlike the String processAreaId in the
         * other abnormal-item beans.
         */
        private Object processAreaId;

        public Object getExceptionProcessList() {
            return exceptionProcessList;
        }

        public void setExceptionProcessList(Object exceptionProcessList) {
            this.exceptionProcessList = exceptionProcessList;
        }

        public String getDealContents() {
            return dealContents;
        }

        public void setDealContents(String dealContents) {
            this.dealContents = dealContents;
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

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getDirec() {
            return direc;
        }

        public void setDirec(Integer direc) {
            this.direc = direc;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getExceExplain() {
            return exceExplain;
        }

        public void setExceExplain(String exceExplain) {
            this.exceExplain = exceExplain;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getProblemsType() {
            return problemsType;
        }

        public void setProblemsType(int problemsType) {
            this.problemsType = problemsType;
        }

        public Object getAllotUser() {
            return allotUser;
        }

        public void setAllotUser(Object allotUser) {
            this.allotUser = allotUser;
        }

        public String getProcessItemId() {
            return processItemId;
        }

        public void setProcessItemId(String processItemId) {
            this.processItemId = processItemId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public int getComfirmRes() {
            return comfirmRes;
        }

        public void setComfirmRes(int comfirmRes) {
            this.comfirmRes = comfirmRes;
        }

        public int getHandleRes() {
            return handleRes;
        }

        public void setHandleRes(int handleRes) {
            this.handleRes = handleRes;
        }

        public Object getHandleName() {
            return handleName;
        }

        public void setHandleName(Object handleName) {
            this.handleName = handleName;
        }

        public String getHandlePicture() {
            return handlePicture;
        }

        public void setHandlePicture(String handlePicture) {
            this.handlePicture = handlePicture;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }
        /**
         * Among the beans here, only this row type has this field; it is null until set.
         */
        private String  projectName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
