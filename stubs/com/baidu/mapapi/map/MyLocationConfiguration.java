// Stand-in for com.baidu.mapapi.map.MyLocationConfiguration (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

/** How the my-location layer shows the position; FOLLOWING keeps the map centred on it. */
public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
