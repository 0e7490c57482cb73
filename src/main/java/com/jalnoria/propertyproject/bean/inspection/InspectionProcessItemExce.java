/*
 * Carries one abnormal-item record as plain mutable fields with getters and setters, and can be
 * written out with Java serialization because it implements Serializable. It shares processId,
 * exceExplain, problemsType, processItemId, officeId, allotUser and processAreaId with
 * AbnormalEntiy. It names its picture and user fields handlePicture and handlerUserId, and adds
 * position, header, departId, handleName and a list of images.
 */
package com.jalnoria.propertyproject.bean.inspection;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectionProcessItemExce implements Serializable {
    public String getProcessAreaId() {
        return processAreaId;
    }

    public void setProcessAreaId(String processAreaId) {
        this.processAreaId = processAreaId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Primitive, so it reads 0 until set, and an unset position can't be told apart from index 0.
     */
    private int position;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    private String header;
    private String departId;
    private String processAreaId;
    private String processId;
    private String exceExplain;
    /**
     * Boxed Integer, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer problemsType;
    private String handlePicture;
    private String processItemId;
    private String officeId;// 项目id
    private String allotUser;
    private String handlerUserId;
    private String handleName;

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * Declared as an ArrayList of String, both Serializable types, so serializing this object also
     * writes out the image list; it is null until set.
     */
    private  ArrayList<String> imageList;

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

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

    public String getHandlePicture() {
        return handlePicture;
    }

    public void setHandlePicture(String handlePicture) {
        this.handlePicture = handlePicture;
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

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public String getHandleName() {
        return handleName;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }
}
