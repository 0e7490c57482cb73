// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

import android.view.View;

/**
 * The state of one map view: status (centre, zoom), my-location layer and UI settings. Every change
 * redraws the owning view. In FOLLOWING mode the centre moves to each new location.
 */
public class BaiduMap {
    private final View owner;
    private MapStatus status = new MapStatus(null, 12f);
    private boolean myLocationEnabled;
    private MyLocationConfiguration configuration;
    private MyLocationData locationData;
    private boolean indoorEnable;
    private final UiSettings uiSettings = new UiSettings();

    BaiduMap(View owner) {
        this.owner = owner;
    }

    private void changed() {
        owner.postInvalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.configuration = configuration;
        changed();
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (data != null && configuration != null
                && configuration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            status = new MapStatus(new com.baidu.mapapi.model.LatLng(data.latitude, data.longitude), status.zoom);
        }
        changed();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            status = update.applyTo(status);
            changed();
        }
    }

    /** Same as setMapStatus: there is no animation here. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setIndoorEnable(boolean enable) {
        indoorEnable = enable;
    }

    public boolean isIndoorEnable() {
        return indoorEnable;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
