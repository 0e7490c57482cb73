/*
 * Request for one complaint's progress steps; the field name is the key Gson writes, so keep
 * complaintId spelled as it is.
 */
package com.jalnoria.propertyproject.bean.complaint.body;

public class ComplaintProgressBody {
    private String header;
    private String complaintId;

    public ComplaintProgressBody(String header, String complaintId) {
        this.header = header;
        this.complaintId = complaintId;
    }

    public String getHeader() {
        return header;
    }

    public String getComplaintId() {
        return complaintId;
    }
}
