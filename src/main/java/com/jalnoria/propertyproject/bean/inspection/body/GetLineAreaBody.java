/*
 * Bundles header, line id and inspection id for one line-area query; all three are set once in the
 * constructor and read back through getters, with no setters.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/getLineArea.
 */
public class GetLineAreaBody {

    private String header;
    private String lineId;
    private String inspectionId;

    public GetLineAreaBody(String header, String lineId, String inspectionId) {
        this.header = header;
        this.lineId = lineId;
        this.inspectionId = inspectionId;
    }

    public String getHeader() {
        return header;
    }

    public String getLineId() {
        return lineId;
    }

    public String getInspectionId() {
        return inspectionId;
    }
}
