// Stand-in for com.baidu.mapapi.map.TextureMapView (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/** A map view to inflate from layouts; see PlainMapView for what it draws. */
public class TextureMapView extends PlainMapView {
    public TextureMapView(Context context) {
        super(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
