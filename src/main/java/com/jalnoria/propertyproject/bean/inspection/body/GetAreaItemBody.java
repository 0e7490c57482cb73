/*
 * Carries header, area id, inspection id and a status for one area-item query, all fixed by the
 * constructor and read through getters.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/getAreaItem.
 */
public class GetAreaItemBody {

    private String header;
    private String areaId;
    private String inspectionId;
    /**
     * Boxed Integer, so status may be passed as null; unboxing getStatus() into an int would then
     * throw.
     */
    private Integer status;

    public GetAreaItemBody(String header, String areaId, String inspectionId, Integer status) {
        this.header = header;
        this.areaId = areaId;
        this.inspectionId = inspectionId;
        this.status = status;
    }

    public String getHeader() {
        return header;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public Integer getStatus() {
        return status;
    }
}
