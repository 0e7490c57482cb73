/*
 * Holds one row of the latest punch list, with both the clock-in and the clock-out fields; the
 * multi-type list adapter reads getItemType to choose the row's layout.
 */
package com.jalnoria.propertyproject.bean.clockIn;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One punch row: itemType 1 is the clock-in row, 2 the clock-out row.
 */
public class LatestPunchRecords implements MultiItemEntity {
    /**
     * There is no setter or constructor, so the fields are filled only by reflection such as Gson,
     * and itemType reads 0 when the data lacks it.
     */
    private int itemType;
    private String clockInTime;
    private String inPosition;
    private String clockOutTime;
    private String outPosition;
    private String alterBtnFlg;
    private String alterStatus;
    private String updateBtnFlg;
    private String showExplain2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public String getInPosition() {
        return inPosition;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public String getOutPosition() {
        return outPosition;
    }

    public String getAlterBtnFlg() {
        return alterBtnFlg;
    }

    public String getAlterStatus() {
        return alterStatus;
    }

    public String getUpdateBtnFlg() {
        return updateBtnFlg;
    }

    public String getShowExplain2() {
        return showExplain2;
    }
}
