/*
 * Holds an area-detail reply as a tree of plain objects. The outer object carries a success flag,
 * a message, a numeric code, a timestamp and a list of ResultBean entries. Each ResultBean holds a
 * list field of PinspectionItemsBean, and each of those holds a list field of ExceptionListBean.
 * Nothing here computes or checks anything: every setter stores its argument as given and every
 * getter hands back the stored value, so whatever fills the tree decides what is in it. The nested
 * classes are static, so each level can be built and read without an instance of its enclosing
 * class.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

import java.util.List;

public class GetAreaDetailBean {

    /**
     * Primitive, so it reads false until setSuccess is called; by this field alone, a reply that
     * was never filled in looks the same as a failed one.
     */
    private boolean success;
    private String message;
    /**
     * Defaults to 0 when never set; no range or set of allowed values is enforced here.
     */
    private int code;
    /**
     * A long, so values beyond the int range fit; it is stored exactly as given, with no unit
     * conversion.
     */
    private long timestamp;
    /**
     * Stays null until setResult is called, so code that iterates it must check for null first; an
     * empty list and a missing list are different states here.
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
     * Returns the held list itself, not a copy, so adding or removing entries through the returned
     * list changes this bean's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, referenced from outside as GetAreaDetailBean.ResultBean.
     * GetExceptionListBean in the same package declares its own ResultBean, so code using both
     * must qualify the name.
     */
    public static class ResultBean {

        /**
         * Most fields here are typed Object, so they accept any value and reading one back needs a
         * cast or type check by the caller. Only exceptionContents, name and id are String, and
         * only isCheckRes and status are int.
         */
        private Object updateBy;
        private Object createBy;
        private Object updateTime;
        private Object createTime;
        private Object processEndTime;
        private Object processStartTime;
        private Object floorId;
        private Object configLineAreaId;
        private Object delFlag;
        private Object officeId;
        private String exceptionContents;
        /**
         * int, so it reads 0 when unset; PinspectionItemsBean declares its own isCheckRes as
         * Integer instead, which can be null.
         */
        private int isCheckRes;
        /**
         * Also reads 0 until set; no list of allowed status values is checked here.
         */
        private int status;
        private String name;
        private Object processDimension;
        private Object tenantId;
        private String id;
        private Object pstatus;
        private Object tire;
        private Object projectId;
        /**
         * Null until set; getPinspectionItems returns this same list reference, not a copy.
         */
        private List<PinspectionItemsBean> pinspectionItems;
        private Object processLongitude;
        private Object processId;
        /**
         * The underscore names are used as they stand, and their accessors follow the same
         * spelling, as in getFloorId_dictText, so any renaming must change the field, getter and
         * setter together.
         */
        private Object floorId_dictText;
        private Object officeId_dictText;
        private Object number;
        private Object projectId_dictText;


        /**
         * The accessors from here on are not in field order. Each pair reads or writes exactly one
         * field without validation, so every Object-typed field accepts null.
         */
        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public Object getProcessLongitude() {
            return processLongitude;
        }

        public void setProcessLongitude(Object processLongitude) {
            this.processLongitude = processLongitude;
        }

        public Object getFloorId() {
            return floorId;
        }

        public void setFloorId(Object floorId) {
            this.floorId = floorId;
        }

        /**
         * Returns the primitive, so 0 comes back both when 0 was set and when nothing was set.
         */
        public int getIsCheckRes() {
            return isCheckRes;
        }

        public void setIsCheckRes(int isCheckRes) {
            this.isCheckRes = isCheckRes;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public Object getProcessStartTime() {
            return processStartTime;
        }

        public void setProcessStartTime(Object processStartTime) {
            this.processStartTime = processStartTime;
        }

        public Object getFloorId_dictText() {
            return floorId_dictText;
        }

        public void setFloorId_dictText(Object floorId_dictText) {
            this.floorId_dictText = floorId_dictText;
        }

        public Object getOfficeId() {
            return officeId;
        }

        public void setOfficeId(Object officeId) {
            this.officeId = officeId;
        }

        public Object getProcessId() {
            return processId;
        }

        public void setProcessId(Object processId) {
            this.processId = processId;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * id is a String here, while ExceptionListBean further down types its id as Object.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getTire() {
            return tire;
        }

        public void setTire(Object tire) {
            this.tire = tire;
        }

        public Object getOfficeId_dictText() {
            return officeId_dictText;
        }

        public void setOfficeId_dictText(Object officeId_dictText) {
            this.officeId_dictText = officeId_dictText;
        }


        public Object getPstatus() {
            return pstatus;
        }

        public void setPstatus(Object pstatus) {
            this.pstatus = pstatus;
        }

        public Object getProjectId_dictText() {
            return projectId_dictText;
        }

        public void setProjectId_dictText(Object projectId_dictText) {
            this.projectId_dictText = projectId_dictText;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }


        public Object getProcessDimension() {
            return processDimension;
        }

        public void setProcessDimension(Object processDimension) {
            this.processDimension = processDimension;
        }

        /**
         * One of the few String-typed fields of ResultBean, so it needs no cast; it is null if
         * never set.
         */
        public String getExceptionContents() {
            return exceptionContents;
        }

        public void setExceptionContents(String exceptionContents) {
            this.exceptionContents = exceptionContents;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }


        public Object getConfigLineAreaId() {
            return configLineAreaId;
        }

        public void setConfigLineAreaId(Object configLineAreaId) {
            this.configLineAreaId = configLineAreaId;
        }


        public Object getProcessEndTime() {
            return processEndTime;
        }

        public void setProcessEndTime(Object processEndTime) {
            this.processEndTime = processEndTime;
        }


        public Object getProjectId() {
            return projectId;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the held list itself, so changes made through it change this ResultBean.
         */
        public List<PinspectionItemsBean> getPinspectionItems() {
            return pinspectionItems;
        }

        public void setPinspectionItems(List<PinspectionItemsBean> pinspectionItems) {
            this.pinspectionItems = pinspectionItems;
        }

        /**
         * Static and nested inside ResultBean; InspectionReportHaedBean refers to it by the full
         * path GetAreaDetailBean.ResultBean.PinspectionItemsBean.
         */
        public static class PinspectionItemsBean {

            private Object configItemId;
            private Object processAreaId;
            private Object exceExplain;
            private Object updateTime;
            /**
             * Boxed Integer, unlike the int isCheckRes of ResultBean, so it is null until set, and
             * unboxing a null value into an int throws NullPointerException.
             */
            private Integer isCheckRes;
            /**
             * Primitive, so it reads 0 when never set.
             */
            private int isCheck;
            private Object createBy;
            private Object processId;
            /**
             * int, so an unset value and a value explicitly set to 0 look the same.
             */
            private int execComfirmStatus;
            private Object createTime;
            private Object updateBy;
            private Object userId;
            private String name;
            private Object delFlag;
            private Object number;
            private String id;
            private Object tenantId;
            private Object remarks;
            /**
             * Null until set. Unlike the Object-typed exceptionProcessList of ExceptionListBean,
             * this one is a typed list.
             */
            private List<ExceptionListBean> exceptionList;

            public Object getConfigItemId() {
                return configItemId;
            }

            public void setConfigItemId(Object configItemId) {
                this.configItemId = configItemId;
            }

            public int getExecComfirmStatus() {
                return execComfirmStatus;
            }

            public void setExecComfirmStatus(int execComfirmStatus) {
                this.execComfirmStatus = execComfirmStatus;
            }

            public Object getProcessAreaId() {
                return processAreaId;
            }

            public void setProcessAreaId(Object processAreaId) {
                this.processAreaId = processAreaId;
            }

            public Object getExceExplain() {
                return exceExplain;
            }

            public void setExceExplain(Object exceExplain) {
                this.exceExplain = exceExplain;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(Object delFlag) {
                this.delFlag = delFlag;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            /**
             * Returns the boxed value, which may be null. For example, int r =
             * item.getIsCheckRes() on an item where nothing was set unboxes null and throws
             * NullPointerException.
             */
            public Integer getIsCheckRes() {
                return isCheckRes;
            }

            public void setIsCheckRes(Integer isCheckRes) {
                this.isCheckRes = isCheckRes;
            }

            public Object getNumber() {
                return number;
            }

            public void setNumber(Object number) {
                this.number = number;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public Object getCreateBy() {
                return createBy;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getTenantId() {
                return tenantId;
            }

            public void setTenantId(Object tenantId) {
                this.tenantId = tenantId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns the stored list reference, so callers see, and share, any later changes.
             */
            public List<ExceptionListBean> getExceptionList() {
                return exceptionList;
            }

            public void setExceptionList(List<ExceptionListBean> exceptionList) {
                this.exceptionList = exceptionList;
            }
            /**
             * Static nested class three levels deep. Almost every field is Object; the only
             * exceptions are exceExplain, which is a String, and comfirmRes, which is an int.
             */
            public static class ExceptionListBean {
                private Object allotUser;
                private Object btn;
                private int comfirmRes;
                private Object createBy;
                private Object createTime;
                private Object dealContents;
                private Object delFlag;
                private Object direc;
                /**
                 * String here, while PinspectionItemsBean holds its own exceExplain as Object.
                 */
                private String exceExplain;
                /**
                 * Typed Object rather than a list, so any value may be stored here, and a caller
                 * that needs list elements must check its type and cast it first.
                 */
                private Object exceptionProcessList;
                private Object handleName;
                private Object handlePicture;
                private Object handleRes;
                /**
                 * Object, unlike the String id of ResultBean and PinspectionItemsBean. Calling
                 * equals between one of those String ids and this one returns false unless this
                 * field holds a String with the same characters.
                 */
                private Object id;
                private Object officeId;
                private Object picture;
                private Object problemsType;
                private Object processAreaId;
                private Object processId;
                private Object processItemId;
                private Object tenantId;
                private Object updateBy;
                private Object updateTime;
                private Object userId;

                public Object getProcessAreaId() {
                    return processAreaId;
                }

                public void setProcessAreaId(Object processAreaId) {
                    this.processAreaId = processAreaId;
                }

                public Object getProblemsType() {
                    return problemsType;
                }

                public void setProblemsType(Object problemsType) {
                    this.problemsType = problemsType;
                }

                public Object getExceptionProcessList() {
                    return exceptionProcessList;
                }

                public void setExceptionProcessList(Object exceptionProcessList) {
                    this.exceptionProcessList = exceptionProcessList;
                }

                public String  getExceExplain() {
                    return exceExplain;
                }

                public void setExceExplain(String exceExplain) {
                    this.exceExplain = exceExplain;
                }

                public Object getHandleName() {
                    return handleName;
                }

                public void setHandleName(Object handleName) {
                    this.handleName = handleName;
                }

                public Object getHandleRes() {
                    return handleRes;
                }

                public void setHandleRes(Object handleRes) {
                    this.handleRes = handleRes;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getProcessItemId() {
                    return processItemId;
                }

                public void setProcessItemId(Object processItemId) {
                    this.processItemId = processItemId;
                }

                public Object getHandlePicture() {
                    return handlePicture;
                }

                public void setHandlePicture(Object handlePicture) {
                    this.handlePicture = handlePicture;
                }

                public Object getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(Object delFlag) {
                    this.delFlag = delFlag;
                }

                public Object getUserId() {
                    return userId;
                }

                public void setUserId(Object userId) {
                    this.userId = userId;
                }

                public Object getPicture() {
                    return picture;
                }

                public void setPicture(Object picture) {
                    this.picture = picture;
                }

                public Object getCreateBy() {
                    return createBy;
                }

                public void setCreateBy(Object createBy) {
                    this.createBy = createBy;
                }

                public Object getAllotUser() {
                    return allotUser;
                }

                public void setAllotUser(Object allotUser) {
                    this.allotUser = allotUser;
                }

                public Object getProcessId() {
                    return processId;
                }

                public void setProcessId(Object processId) {
                    this.processId = processId;
                }

                /**
                 * Returns the primitive, which is 0 when never set.
                 */
                public int getComfirmRes() {
                    return comfirmRes;
                }

                public void setComfirmRes(int comfirmRes) {
                    this.comfirmRes = comfirmRes;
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

                public Object getOfficeId() {
                    return officeId;
                }

                public void setOfficeId(Object officeId) {
                    this.officeId = officeId;
                }

                public Object getTenantId() {
                    return tenantId;
                }

                public void setTenantId(Object tenantId) {
                    this.tenantId = tenantId;
                }

                public Object getDirec() {
                    return direc;
                }

                public void setDirec(Object direc) {
                    this.direc = direc;
                }

                /**
                 * Returns Object, so the caller casts the value or calls toString as needed.
                 */
                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public Object getDealContents() {
                    return dealContents;
                }

                public void setDealContents(Object dealContents) {
                    this.dealContents = dealContents;
                }

                public Object getBtn() {
                    return btn;
                }

                public void setBtn(Object btn) {
                    this.btn = btn;
                }
            }
        }
    }
}
