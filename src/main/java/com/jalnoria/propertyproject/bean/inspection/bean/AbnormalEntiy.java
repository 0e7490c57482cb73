/*
 * Holds the fields of one abnormal-item record as plain mutable properties with getters and
 * setters and no other logic. Unlike InspectionProcessItemExce, it does not implement
 * Serializable. It stores a single picture string and a userId rather than handlePicture,
 * handlerUserId and an image list.
 */
package com.jalnoria.propertyproject.bean.inspection.bean;

public class AbnormalEntiy   {

    /**
     * Every field starts null; no constructor or setter checks values.
     */
    private String processId;
    private  String exceExplain;
    /**
     * Boxed Integer, so a missing problem type stays null rather than 0; callers unboxing it must
     * check for null first.
     */
    private  Integer problemsType;
    private  String  processItemId;
    /**
     * One String only; this class holds no list of images.
     */
    private  String picture;
    private  String userId;
    private  String officeId;
    private  String allotUser;
    private  String processAreaId;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getExceExplain() {
        return exceExplain;
    }

    public void setExceExplain(String exceExplain) {
        this.exceExplain = exceExplain;
    }

    public Integer getProblemsType() {
        return problemsType;
    }

    public void setProblemsType(Integer problemsType) {
        this.problemsType = problemsType;
    }

    public String getProcessItemId() {
        return processItemId;
    }

    public void setProcessItemId(String processItemId) {
        this.processItemId = processItemId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getAllotUser() {
        return allotUser;
    }

    public void setAllotUser(String allotUser) {
        this.allotUser = allotUser;
    }

    public String getProcessAreaId() {
        return processAreaId;
    }

    public void setProcessAreaId(String processAreaId) {
        this.processAreaId = processAreaId;
    }
}
