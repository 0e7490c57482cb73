/*
 * Request for the pending complaint list of a user and status; the values are fixed in the
 * constructor, and renaming a field changes the JSON key that Gson writes.
 */
package com.jalnoria.propertyproject.bean.complaint.body;

public class ComplaintListBody {
    private String header;
    private String userId;
    private int status;

    public ComplaintListBody(String header, String userId, int status) {
        this.header = header;
        this.userId = userId;
        this.status = status;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
