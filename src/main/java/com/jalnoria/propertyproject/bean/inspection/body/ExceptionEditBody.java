/*
 * Write-once request holder for editing an exception. It has the same first eleven values as
 * AbnormalBody, in the same order, but its twelfth value is the record id rather than a handler
 * name. The constructor fixes all twelve, and getters return them unchanged.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/exceptionEdit.
 */
public class ExceptionEditBody {

    private String header;
    private String processId;
    private String exceExplain;
    private String userId;
    /**
     * Boxed Integer, so null is accepted here.
     */
    private Integer problemsType;
    private String processItemId;
    private String handlePicture;
    private String handlerUserId;
    private String officeId;
    private String allotUser;
    private String processAreaId;
    /**
     * Names the record being edited. It is the last constructor argument, in the place where
     * AbnormalBody takes handleName.
     */
    private String id;

    /**
     * Twelve arguments, eleven of them Strings. problemsType is the fifth argument and the only
     * non-String one, so misordering the others compiles silently.
     */
    public ExceptionEditBody(String header, String processId, String exceExplain, String userId, Integer problemsType, String processItemId, String handlePicture, String handlerUserId, String officeId, String allotUser, String processAreaId, String id) {
        this.header = header;
        this.processId = processId;
        this.exceExplain = exceExplain;
        this.userId = userId;
        this.problemsType = problemsType;
        this.processItemId = processItemId;
        this.handlePicture = handlePicture;
        this.handlerUserId = handlerUserId;
        this.officeId = officeId;
        this.allotUser = allotUser;
        this.processAreaId = processAreaId;
        this.id = id;
    }

    public String getHeader() {
        return header;
    }

    public String getProcessId() {
        return processId;
    }

    public String getProcessAreaId() {
        return processAreaId;
    }

    public String getExceExplain() {
        return exceExplain;
    }

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public Integer getProblemsType() {
        return problemsType;
    }

    public String getProcessItemId() {
        return processItemId;
    }

    public String getHandlePicture() {
        return handlePicture;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getAllotUser() {
        return allotUser;
    }

    public String getId() {
        return id;
    }
}
