// Stand-in for com.baidu.mapapi.map.UiSettings (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
