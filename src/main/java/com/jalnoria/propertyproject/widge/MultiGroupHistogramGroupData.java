/*
 * Plain holder for one histogram group: a name, two figures as text and its list of bars, each
 * read and set through its own getter and setter.
 */
package com.jalnoria.propertyproject.widge;

import java.util.List;

/**
 * One group of the histogram: its name, two figures shown under it and its bars.
 */
public class MultiGroupHistogramGroupData {
    private String groupName;
    private String data1;
    private String data2;
    /**
     * Null until setChildDataList is called.
     */
    private List<MultiGroupHistogramChildData> childDataList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public List<MultiGroupHistogramChildData> getChildDataList() {
        return childDataList;
    }

    public void setChildDataList(List<MultiGroupHistogramChildData> childDataList) {
        // The caller's list is kept as it is, not copied, so later changes the caller makes to it
        // show through getChildDataList.
        this.childDataList = childDataList;
    }
}
