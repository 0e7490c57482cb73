package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/getAreaExpection. The processExpectionId argument is read back as getProcessAreaId().
 */
public class GetAreaExpectionBody {

    private String header;
    private String processAreaId;

    public GetAreaExpectionBody(String header, String processAreaId) {
        this.header = header;
        this.processAreaId = processAreaId;
    }

    public String getHeader() {
        return header;
    }

    public String getProcessAreaId() {
        return processAreaId;
    }
}
