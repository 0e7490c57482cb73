/*
 * Write-once request holder for confirming an exception. It carries the exception id, an Integer
 * confirm result, the allot user, deal contents, a handler name and the process item id.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/confirmException.
 */
public class ConfirmExceptionBody {

    private String header;
    private String id;
    /**
     * Boxed Integer, so null can be passed. Its code values are not defined in this class.
     */
    private Integer confirmRes;
    private String allotUser;
    private String dealContents;
    private String handleName;
    private String processItemId;

    /**
     * Argument order: header, id, confirmRes, allotUser, dealContents, handleName, processItemId.
     * Apart from confirmRes all are Strings, so misordering them compiles silently.
     */
    public ConfirmExceptionBody(String header, String id, Integer confirmRes, String allotUser, String dealContents, String handleName, String processItemId) {
        this.header = header;
        this.id = id;
        this.confirmRes = confirmRes;
        this.allotUser = allotUser;
        this.dealContents = dealContents;
        this.handleName = handleName;
        this.processItemId = processItemId;
    }

    public String getHeader() {
        return header;
    }

    public Integer getConfirmRes() {
        return confirmRes;
    }

    public String getId() {
        return id;
    }

    public String getAllotUser() {
        return allotUser;
    }

    public String getDealContents() {
        return dealContents;
    }

    public String getHandleName() {
        return handleName;
    }

    public String getProcessItemId() {
        return processItemId;
    }
}
