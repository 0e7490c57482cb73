// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/** A map view to inflate from layouts; see PlainMapView for what it draws. */
public class MapView extends PlainMapView {
    public MapView(Context context) {
        super(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
