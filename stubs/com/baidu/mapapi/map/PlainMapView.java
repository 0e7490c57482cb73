// Stand-in for the Baidu map SDK's map views (com.baidu.mapapi.map), written for this project from its callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * What MapView and TextureMapView share: a plain view (no tiles) that draws a blank map with the
 * centre and zoom of its BaiduMap and, when the my-location layer is on, a dot at the location.
 */
abstract class PlainMapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;
    private boolean destroyed;

    PlainMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        float d = getResources().getDisplayMetrics().density;
        paint.setColor(0xFFE0DCD3);
        paint.setStrokeWidth(d);
        for (float x = 0; x < getWidth(); x += 48 * d) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = 0; y < getHeight(); y += 48 * d) canvas.drawLine(0, y, getWidth(), y, paint);
        MapStatus status = map.getMapStatus();
        MyLocationData loc = map.getLocationData();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (map.isMyLocationEnabled() && loc != null) {
            float x = cx;
            float y = cy;
            if (status.target != null) {
                // Degrees to pixels as on a 256-pixel world tile scaled by the zoom level.
                double perDegree = 256 * d * Math.pow(2, status.zoom) / 360;
                x += (float) ((loc.longitude - status.target.longitude) * perDegree);
                y -= (float) ((loc.latitude - status.target.latitude) * perDegree);
            }
            paint.setColor(0xFF2A7BF6);
            canvas.drawCircle(x, y, 7 * d, paint);
        }
        paint.setColor(0xFF666666);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        String text = status.target == null ? String.format(Locale.US, "zoom %.1f", status.zoom)
                : String.format(Locale.US, "%.6f, %.6f  zoom %.1f", status.target.latitude, status.target.longitude, status.zoom);
        canvas.drawText(text, 8 * d, getHeight() - 8 * d, paint);
    }
}
