/*
 * Holds the six inputs of a task start: header, inspection id, status, start time, step number and
 * a grid value. Every field is fixed by the constructor and read only through getters.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

/**
 * Request holder for inspection/app/ins/startTask. The inspectionTask argument is read back as getInspectionId().
 */
public class StartTaskBody {

    private String header;
    private String inspectionId;
    /**
     * status and stepNumber are boxed, so either may be null; unboxing it into an int would throw.
     */
    private Integer status;
    /**
     * Kept as the string the caller passes; nothing here parses it or checks its format.
     */
    private String processStartTime;
    private Integer stepNumber;
    private String quadrillage;

    public StartTaskBody(String header, String inspectionId, Integer status, String processStartTime, Integer stepNumber, String quadrillage) {
        this.header = header;
        this.inspectionId = inspectionId;
        this.status = status;
        this.processStartTime = processStartTime;
        this.stepNumber = stepNumber;
        this.quadrillage = quadrillage;
    }

    public String getHeader() {
        return header;
    }

    public String getInspectionId() {
        return inspectionId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getProcessStartTime() {
        return processStartTime;
    }

    public Integer getStepNumber() {
        return stepNumber;
    }

    public String getQuadrillage() {
        return quadrillage;
    }
}
