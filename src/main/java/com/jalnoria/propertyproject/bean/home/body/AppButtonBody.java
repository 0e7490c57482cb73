package com.jalnoria.propertyproject.bean.home.body;

/**
 * Request of the home button list; tenantId goes out as a header.
 */
public class AppButtonBody {
    private String header;
    private String userId;
    private Integer tenantId;

    public AppButtonBody(String header, String userId, Integer tenantId) {
        this.header = header;
        this.userId = userId;
        this.tenantId = tenantId;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getTenantId() {
        return tenantId;
    }
}
