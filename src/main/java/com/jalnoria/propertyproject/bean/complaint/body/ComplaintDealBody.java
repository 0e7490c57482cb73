/*
 * Request that records one handling step on a complaint: who acts (userId, userName), which
 * complaint, the reply text, the new status and the pictures. The values are fixed at
 * construction.
 */
package com.jalnoria.propertyproject.bean.complaint.body;

public class ComplaintDealBody {
    private String header;
    private String userId;
    private String complainId;
    private String contents;
    private String userName;
    private int status;
    private String picture;

    /**
     * complainId, contents and userName are adjacent String parameters, and picture is one more
     * after status, so two swapped arguments still compile.
     */
    public ComplaintDealBody(String header, String userId, String complainId, String contents, String userName, int status, String picture) {
        this.header = header;
        this.userId = userId;
        this.complainId = complainId;
        this.contents = contents;
        this.userName = userName;
        this.status = status;
        this.picture = picture;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public String getComplainId() {
        return complainId;
    }

    public String getContents() {
        return contents;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }

    public String getPicture() {
        return picture;
    }
}
