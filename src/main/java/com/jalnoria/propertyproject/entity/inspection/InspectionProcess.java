/*
 * Holds the data for one inspection run as a plain mutable bean: an id, a status code with its
 * display name, a button flag and label, a time window, an error status, an operator, two counters
 * and a list of coordinates. Every getter returns the field as stored, and every setter assigns it
 * without checks, so any string (including null) and any int is accepted. The two times stay
 * Strings and are never parsed here. The nested coordinate class pairs a latitude with a longitude
 * and is Serializable on its own.
 */
package com.jalnoria.propertyproject.entity.inspection;

import java.io.Serializable;
import java.util.List;

public class InspectionProcess {
    private String id;//巡检进度id
    private String inspectionExplain;//巡检路线
    private String status;//巡检状态
    private String statusName;// 状态名
    private String btnShowFlg;//按钮显示标识
    private String btnName;//按钮名
    private String inspectionTimeFrom;//巡检时间从
    private String inspectionTimeTo;//巡检时间至
    private String errStatus;//开启异常状态
    private String operator;//操作人
    /**
     * Both counters are primitives, so they read 0 rather than null until their setters run.
     * Nothing bounds them, so negative values are stored as given.
     */
    private int unHandleNum;//未处理数量
    private int stepNum;//步骤数

    /**
     * Null until setPointList runs. The setter keeps the caller's list reference, so later changes
     * to that list show through getPointList.
     */
    private List<coordinate> pointList;//所有经度纬度
    /**
     * Implements Serializable, and since it has only double fields, default Java serialization
     * writes its whole state.
     */
    public static class coordinate implements Serializable{
        /**
         * Leaves both values at 0.0 until setLat and setLon fill them.
         */
        public coordinate() {
        }

        public coordinate(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInspectionExplain() {
        return inspectionExplain;
    }

    public void setInspectionExplain(String inspectionExplain) {
        this.inspectionExplain = inspectionExplain;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getBtnShowFlg() {
        return btnShowFlg;
    }

    public void setBtnShowFlg(String btnShowFlg) {
        this.btnShowFlg = btnShowFlg;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getInspectionTimeFrom() {
        return inspectionTimeFrom;
    }

    public void setInspectionTimeFrom(String inspectionTimeFrom) {
        this.inspectionTimeFrom = inspectionTimeFrom;
    }

    public String getInspectionTimeTo() {
        return inspectionTimeTo;
    }

    public void setInspectionTimeTo(String inspectionTimeTo) {
        this.inspectionTimeTo = inspectionTimeTo;
    }

    public String getErrStatus() {
        return errStatus;
    }

    public void setErrStatus(String errStatus) {
        this.errStatus = errStatus;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getUnHandleNum() {
        return unHandleNum;
    }

    public void setUnHandleNum(int unHandleNum) {
        this.unHandleNum = unHandleNum;
    }

    public List<coordinate> getPointList() {
        return pointList;
    }

    public void setPointList(List<coordinate> pointList) {
        this.pointList = pointList;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
