/*
 * Carries the token header, the inspection items to submit and an area id for one area execution,
 * set once by the constructor.
 */
package com.jalnoria.propertyproject.bean.inspection.body;

import com.jalnoria.propertyproject.bean.inspection.PinspectionItems;

import java.util.List;

/**
 * Request holder for inspection/app/ins/inspectionAreaExcute.
 */
public class InspectionAreaExcuteBody {

    private String header;
    private List<PinspectionItems.PinspectionItem> list;
    private String areaId;

    public InspectionAreaExcuteBody(String header, List<PinspectionItems.PinspectionItem> list, String areaId) {
        this.header = header;
        // Stores the caller's list itself rather than a copy, so later changes to that list by the
        // caller show through getList().
        this.list = list;
        this.areaId = areaId;
    }

    public String getHeader() {
        return header;
    }

    public List<PinspectionItems.PinspectionItem> getList() {
        return list;
    }
}
