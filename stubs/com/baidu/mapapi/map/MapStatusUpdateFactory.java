// Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
