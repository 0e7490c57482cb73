// Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** An image for a marker. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
