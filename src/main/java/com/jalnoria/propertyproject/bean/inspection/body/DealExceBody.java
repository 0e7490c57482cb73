/*
 * Write-once request holder for handling an exception. It carries the exception id, the handling
 * picture and contents, and the handling user's id and name.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/dealExce. The handleUserName argument is read back as getUserName().
 */
public class DealExceBody {

    private String header;
    private String handlePicture;
    private String dealContents;
    private String id;
    private String userId;
    private String userName;

    /**
     * Argument order is header, handlePicture, dealContents, id, userId, userName. All six are
     * Strings, so swapping any two compiles silently.
     */
    public DealExceBody(String header, String handlePicture, String dealContents, String id, String userId, String userName) {
        this.header = header;
        this.handlePicture = handlePicture;
        this.dealContents = dealContents;
        this.id = id;
        this.userId = userId;
        this.userName = userName;
    }

    public String getHeader() {
        return header;
    }

    public String getHandlePicture() {
        return handlePicture;
    }

    public String getDealContents() {
        return dealContents;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
