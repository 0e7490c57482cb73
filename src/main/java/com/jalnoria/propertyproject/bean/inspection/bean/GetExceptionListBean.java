/*
 * Holds an exception-list reply. The outer object carries a success flag, a message, a numeric
 * code, a timestamp and a list of ResultBean entries, and each ResultBean may hold a list of
 * ExceptionProcessListBean records. Every member is a plain field whose getter and setter store
 * and return values unchanged, with no checks or conversions. Compared with the ExceptionListBean
 * nested in GetAreaDetailBean, this ResultBean types most fields as String or int, and its
 * exceptionProcessList is a typed list rather than an Object.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

public class GetExceptionListBean {

    /**
     * Reads false until set, so by this field alone a reply that was never filled in looks the
     * same as a failed one.
     */
    private boolean success;
    private String message;
    /**
     * Reads 0 when never set; no range is checked.
     */
    private int code;
    private long timestamp;
    /**
     * Null until setResult is called; an empty list and a missing list are different states here.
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

    /**
     * Returns the held list itself, not a copy, so changes made through it affect this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Shares its simple name with GetAreaDetailBean.ResultBean in the same package, so code that
     * uses both needs the qualified names.
     */
    public static class ResultBean {

        private String allotUser;
        /**
         * int fields such as comfirmRes, handleRes and problemsType read 0 when never set, so 0
         * cannot mark an absent value.
         */
        private int comfirmRes;
        private Object createBy;
        private String createTime;
        private String dealContents;
        private Object delFlag;
        /**
         * Boxed Integer, so it can be null, and unboxing a null direc into an int throws
         * NullPointerException.
         */
        private Integer direc;
        private String exceExplain;
        private String handlePicture;
        private int handleRes;
        private String id;
        private String officeId;
        private String picture;
        private int problemsType;
        private String processId;
        private String processItemId;
        private Object tenantId;
        private Object updateBy;
        private Object updateTime;
        private String userId;
        /**
         * projectName has no counterpart among the fields of ExceptionListBean in
         * GetAreaDetailBean.
         */
        private String projectName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Declared after the accessors above but still a field of ResultBean; it is null until
         * set.
         */
        private List<ExceptionProcessListBean> exceptionProcessList;

        public int getProblemsType() {
            return problemsType;
        }

        public void setProblemsType(int problemsType) {
            this.problemsType = problemsType;
        }

        public String getExceExplain() {
            return exceExplain;
        }

        public void setExceExplain(String exceExplain) {
            this.exceExplain = exceExplain;
        }

        /**
         * Returns 0 both when 0 was set and when nothing was set.
         */
        public int getHandleRes() {
            return handleRes;
        }

        public void setHandleRes(int handleRes) {
            this.handleRes = handleRes;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getProcessItemId() {
            return processItemId;
        }

        public void setProcessItemId(String processItemId) {
            this.processItemId = processItemId;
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

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public String getAllotUser() {
            return allotUser;
        }

        public void setAllotUser(String allotUser) {
            this.allotUser = allotUser;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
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

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        /**
         * May return null; a comparison such as getDirec() == 1 unboxes the value and throws
         * NullPointerException when nothing was set.
         */
        public Integer getDirec() {
            return direc;
        }

        public void setDirec(Integer direc) {
            this.direc = direc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDealContents() {
            return dealContents;
        }

        public void setDealContents(String dealContents) {
            this.dealContents = dealContents;
        }

        /**
         * Returns the stored list reference, so changes made through it change this ResultBean.
         */
        public List<ExceptionProcessListBean> getExceptionProcessList() {
            return exceptionProcessList;
        }

        public void setExceptionProcessList(List<ExceptionProcessListBean> exceptionProcessList) {
            this.exceptionProcessList = exceptionProcessList;
        }

        /**
         * Static nested record type. Its String fields (dealTime, handlePicture, id, ignoreContent
         * and handleName) are readable without a cast, while the rest are Object.
         */
        public static class ExceptionProcessListBean {

            private Object createBy;
            private Object createTime;
            private String dealTime;
            private Object delFlag;
            private Object handleContents;
            private Object handleId;
            private String handlePicture;
            private String id;
            private String ignoreContent;
            private Object processExceptionId;
            private Object processId;
            private Object tenantId;
            private Object updateBy;
            private Object updateTime;
            private String handleName;

            public String getIgnoreContent() {
                return ignoreContent;
            }

            public void setIgnoreContent(String ignoreContent) {
                this.ignoreContent = ignoreContent;
            }

            public String getHandleName() {
                return handleName;
            }

            public void setHandleName(String handleName) {
                this.handleName = handleName;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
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

            public Object getHandleContents() {
                return handleContents;
            }

            public void setHandleContents(Object handleContents) {
                this.handleContents = handleContents;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            /**
             * Held as a String, so any ordering by time or any date arithmetic needs the caller to
             * parse it first.
             */
            public String getDealTime() {
                return dealTime;
            }

            public void setDealTime(String dealTime) {
                this.dealTime = dealTime;
            }

            public Object getProcessId() {
                return processId;
            }

            public void setProcessId(Object processId) {
                this.processId = processId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(Object updateBy) {
                this.updateBy = updateBy;
            }

            public Object getTenantId() {
                return tenantId;
            }

            public void setTenantId(Object tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * Typed Object, so linking this process record back to its exception needs a type
             * check or cast.
             */
            public Object getProcessExceptionId() {
                return processExceptionId;
            }

            public void setProcessExceptionId(Object processExceptionId) {
                this.processExceptionId = processExceptionId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getHandleId() {
                return handleId;
            }

            public void setHandleId(Object handleId) {
                this.handleId = handleId;
            }
        }
    }
}
