/*
 * Write-once request holder for a check-in at an area. It carries the process id, area id, a
 * longitude/dimension pair and a start time, each as a String fixed by the constructor.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/AreapunchCard. The processAreaId argument is read back as getAreaId().
 */
public class AreapunchCardBody {

    private String header;
    private String processId;
    private String areaId;
    /**
     * Coordinates are Strings here, while GetLineAreaBean holds them as Doubles, so a Double must
     * be turned into text before it is passed in.
     */
    private String processLongitude;
    private String processDimension;
    private String processStartTime;

    /**
     * Argument order is header, processId, areaId, longitude, dimension, start time. All six are
     * Strings, so a swap compiles silently.
     */
    public AreapunchCardBody(String header, String processId, String areaId, String processLongitude, String processDimension, String processStartTime) {
        this.header = header;
        this.processId = processId;
        this.areaId = areaId;
        this.processLongitude = processLongitude;
        this.processDimension = processDimension;
        this.processStartTime = processStartTime;
    }

    public String getHeader() {
        return header;
    }

    public String getProcessId() {
        return processId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getProcessLongitude() {
        return processLongitude;
    }

    public String getProcessDimension() {
        return processDimension;
    }
}
