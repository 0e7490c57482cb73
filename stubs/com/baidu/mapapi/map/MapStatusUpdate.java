// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

/** A change of the map's status, made by MapStatusUpdateFactory. */
public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
