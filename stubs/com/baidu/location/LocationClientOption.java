// Stand-in for com.baidu.location.LocationClientOption (Baidu location SDK), written for this project from its callers.
package com.baidu.location;

/** What a LocationClient is asked for: interval, and whether address, POIs and description come with the fix. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private boolean openGps;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean enableSimulateGps;
    private boolean needPoiList;
    private boolean autoNotify;
    private boolean needAddress;
    private boolean needDescribe;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public boolean isOpenGps() { return openGps; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public String getCoorType() { return coorType; }

    /** Interval of repeated fixes in ms; below 1000 means one fix per start. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public int getScanSpan() { return scanSpan; }

    public void setEnableSimulateGps(boolean enable) { this.enableSimulateGps = enable; }

    public void setIsNeedLocationPoiList(boolean need) { this.needPoiList = need; }

    public boolean isNeedPoiList() { return needPoiList; }

    public void setOpenAutoNotifyMode() { this.autoNotify = true; }

    public void setIsNeedAddress(boolean need) { this.needAddress = need; }

    /** "all" asks for the address as well. */
    public void setAddrType(String addrType) {
        if ("all".equals(addrType)) {
            needAddress = true;
        }
    }

    public boolean isNeedAddress() { return needAddress; }

    public void setIsNeedLocationDescribe(boolean need) { this.needDescribe = need; }

    public boolean isNeedLocationDescribe() { return needDescribe; }

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }

    public LocationMode getLocationMode() { return locationMode; }
}
