/*
 * Holds a status block (success flag, message, numeric code, long timestamp) together with a list
 * of ResultBean rows describing abnormal-item records. Every member is a plain field with a getter
 * and setter; nothing here validates, copies or links fields. Several codes in ResultBean come
 * with a matching _dictText String, stored independently of the code it accompanies. Loosely
 * structured values are typed as Object, so callers must check and cast them before use.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

public class AbnormalListBean {

    /**
     * Primitive boolean, so it reads false until set, the same as an explicit false.
     */
    private boolean success;
    private String message;
    /**
     * Primitive int; it defaults to 0 when never set.
     */
    private int code;
    /**
     * Stored as long, so values above 2147483647 fit without overflow.
     */
    private long timestamp;
    /**
     * Null until setResult runs; getResult returns the stored list itself, so check for null
     * before iterating.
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
     * One abnormal-item row; static, so it can be created without an AbnormalListBean instance.
     */
    public static class ResultBean {
        /**
         * Plain String with no fixed set of values enforced here.
         */
        private String btn;

        public String getUserId_dictText() {
            return userId_dictText;
        }

        public void setUserId_dictText(String userId_dictText) {
            this.userId_dictText = userId_dictText;
        }

        /**
         * Text companion to userId; the two are set separately and nothing keeps them in step.
         */
        private String userId_dictText;

        public String getBtn() {
            return btn;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        /**
         * Primitive int, unlike the Integer in AbnormalEntiy and InspectionProcessItemExce, so a
         * missing value reads 0 instead of null.
         */
        private int problemsType;
        private String id;
        private String exceExplain;
        /**
         * Primitive int, 0 when never set.
         */
        private int handleRes;
        /**
         * Typed Object here but String in ExpectionAllotBean.ResultBean, so values can't be passed
         * between the two without a check and cast.
         */
        private Object handlePicture;
        private String processAreaId;

        public String getComfirmRes_dictText() {
            return comfirmRes_dictText;
        }

        public void setComfirmRes_dictText(String comfirmRes_dictText) {
            this.comfirmRes_dictText = comfirmRes_dictText;
        }

        /**
         * Text companion to the comfirmRes code, stored independently of it.
         */
        private  String comfirmRes_dictText;

        public int getProblemsType() {
            return problemsType;
        }

        public void setProblemsType(int problemsType) {
            this.problemsType = problemsType;
        }

        public Object getExceptionProcessList() {
            return exceptionProcessList;
        }

        public void setExceptionProcessList(Object exceptionProcessList) {
            this.exceptionProcessList = exceptionProcessList;
        }

        /**
         * Object-typed, so the getter returns whatever was stored; callers must test its type
         * before casting.
         */
        private Object exceptionProcessList;


        private String handleName;
        private String updateTime;
        private String processItemId;
        private String userId;
        private String picture;

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        /**
         * Text companion to problemsType; changing one leaves the other as it was.
         */
        private String problemsType_dictText;
        private String createBy;
        private String updateBy;
        private String processId;

        public String getHandleName() {
            return handleName;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        private String allotUser;
        /**
         * Primitive int paired with comfirmRes_dictText; when unset they read 0 and null
         * respectively.
         */
        private int comfirmRes;
        private String createTime;
        private String officeId;
        /**
         * Object here but Integer in ExpectionAllotBean.ResultBean, so the same field name carries
         * different types across these beans.
         */
        private Object direc;
        private String tenantId;

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Object-typed; ExpectionAllotBean.ResultBean declares the same field as String.
         */
        private Object dealContents;
        /**
         * Primitive int here, while ExpectionAllotBean uses Object and GetAllReportBean uses
         * String for the same name.
         */
        private int delFlag;

        public String getProcessAreaId() {
            return processAreaId;
        }

        public void setProcessAreaId(String processAreaId) {
            this.processAreaId = processAreaId;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public String getExceExplain() {
            return exceExplain;
        }

        public void setExceExplain(String exceExplain) {
            this.exceExplain = exceExplain;
        }

        public int getHandleRes() {
            return handleRes;
        }

        public void setHandleRes(int handleRes) {
            this.handleRes = handleRes;
        }

        public Object getHandlePicture() {
            return handlePicture;
        }

        public void setHandlePicture(Object handlePicture) {
            this.handlePicture = handlePicture;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public Object getDirec() {
            return direc;
        }

        public void setDirec(Object direc) {
            this.direc = direc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProblemsType_dictText() {
            return problemsType_dictText;
        }

        public void setProblemsType_dictText(String problemsType_dictText) {
            this.problemsType_dictText = problemsType_dictText;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getAllotUser() {
            return allotUser;
        }

        public void setAllotUser(String allotUser) {
            this.allotUser = allotUser;
        }

        public int getComfirmRes() {
            return comfirmRes;
        }

        public void setComfirmRes(int comfirmRes) {
            this.comfirmRes = comfirmRes;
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

        public Object getDealContents() {
            return dealContents;
        }

        public void setDealContents(Object dealContents) {
            this.dealContents = dealContents;
        }

        public String getProcessItemId() {
            return processItemId;
        }

        public void setProcessItemId(String processItemId) {
            this.processItemId = processItemId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
