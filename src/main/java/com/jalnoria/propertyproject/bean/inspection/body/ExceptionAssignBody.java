/*
 * Write-once request holder for assigning an exception. It carries the exception id, a user id,
 * the allot user and a handler name.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/exceptionAssign.
 */
public class ExceptionAssignBody {

    private String header;
    private String id;
    /**
     * Keeps its underscore name, with getter getUser_Id. It is a different value from id, which
     * names the exception.
     */
    private String user_Id;
    private String allotUser;
    private String handleName;

    /**
     * Argument order: header, id, user_Id, allotUser, handleName. All are Strings, so a swap
     * compiles silently.
     */
    public ExceptionAssignBody(String header, String id, String user_Id, String allotUser, String handleName) {
        this.header = header;
        this.id = id;
        this.user_Id = user_Id;
        this.allotUser = allotUser;
        this.handleName = handleName;
    }

    public String getHeader() {
        return header;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public String getId() {
        return id;
    }

    public String getAllotUser() {
        return allotUser;
    }

    public String getHandleName() {
        return handleName;
    }
}
