package com.jalnoria.propertyproject.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws the inspection areas and the track through them on the inspection map: a pin for each
 * area (addMarker) and a line from the first to the last point with start/end pins
 * (drawHistoryTrack). The drawing lies over the map view (its ViewOverlay) and uses the centre
 * and zoom of the view's BaiduMap, so it moves with the map and the my-location dot.
 */
public class MapUtil {
    private static final MapUtil INSTANCE = new MapUtil();
    /** Zoom for a single point, the same street level the inspection screen starts at. */
    private static final float POINT_ZOOM = 18f;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private WeakReference<TextureMapView> mapViewRef = new WeakReference<>(null);
    /** Area positions, each once, in the order they were added. */
    private final List<LatLng> markers = new ArrayList<>();
    /** The track in time order: the first point is its start, the last its end. */
    private final List<LatLng> track = new ArrayList<>();
    private final TrackDrawable overlay = new TrackDrawable();
    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            overlay.setBounds(0, 0, right - left, bottom - top);
        }
    };

    private MapUtil() {
    }

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Draws on mapView from now on, starting empty. The previous map view (another screen's) loses
     * its drawing.
     */
    public void init(TextureMapView mapView) {
        TextureMapView old = mapViewRef.get();
        if (old != null) {
            old.getOverlay().remove(overlay);
            old.removeOnLayoutChangeListener(layoutListener);
        }
        markers.clear();
        track.clear();
        mapViewRef = new WeakReference<>(mapView);
        if (mapView == null) {
            return;
        }
        overlay.setBounds(0, 0, mapView.getWidth(), mapView.getHeight());
        mapView.getOverlay().add(overlay);
        mapView.addOnLayoutChangeListener(layoutListener);
        mapView.postInvalidate();
    }

    /**
     * Puts an area pin at point; a point already marked is not added twice. If the map has no
     * centre yet, it is centred on the point.
     */
    public void addMarker(LatLng point) {
        TextureMapView mapView = mapViewRef.get();
        if (mapView == null || point == null) {
            return;
        }
        if (!markers.contains(point)) {
            markers.add(point);
        }
        BaiduMap map = mapView.getMap();
        if (map.getMapStatus().target == null) {
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).build()));
        }
        mapView.postInvalidate();
    }

    /**
     * Replaces the track with points: a line through them, a start pin (起) and an end pin (终).
     * sortType tells their time order: asc means the first point is the start, desc the last.
     * The map is then centred and zoomed so that the whole track shows. A single point is only
     * centred on; null or no points just removes the track.
     */
    public void drawHistoryTrack(List<LatLng> points, SortType sortType) {
        TextureMapView mapView = mapViewRef.get();
        if (mapView == null) {
            return;
        }
        track.clear();
        if (points != null) {
            for (LatLng point : points) {
                if (point != null) {
                    track.add(point);
                }
            }
        }
        if (sortType == SortType.desc) {
            Collections.reverse(track);
        }
        if (track.size() == 1) {
            animateMapStatus(mapView, track.get(0), POINT_ZOOM);
        } else if (track.size() > 1) {
            fitTrack(mapView);
        }
        mapView.postInvalidate();
    }

    /** Centres on the middle of the track's bounds at the largest zoom that shows all of it. */
    private void fitTrack(TextureMapView mapView) {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng point : track) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        LatLng centre = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        // Before the first layout the view has no size; the screen width stands in for it.
        int width = mapView.getWidth() > 0 ? mapView.getWidth() : metrics.widthPixels;
        int height = mapView.getHeight() > 0 ? mapView.getHeight() : metrics.widthPixels;
        // A margin of a tenth on each side keeps the end pins inside the view.
        float zoom = Math.min(zoomFor(maxLng - minLng, width * 0.8f, metrics.density),
                zoomFor(maxLat - minLat, height * 0.8f, metrics.density));
        animateMapStatus(mapView, centre, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }

    /** The zoom at which span degrees take up pixels (256-pixel world tile, as the map view). */
    private static float zoomFor(double span, float pixels, float density) {
        if (span <= 0) {
            return POINT_ZOOM;
        }
        return (float) (Math.log(pixels * 360 / (256 * density * span)) / Math.log(2));
    }

    private static void animateMapStatus(TextureMapView mapView, LatLng target, float zoom) {
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(target).zoom(zoom).build()));
    }

    /** Draws the track and the pins over the map view it is attached to. */
    private class TrackDrawable extends Drawable {
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TrackDrawable() {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setColor(0xFF1983D1);
        }

        @Override
        public void draw(Canvas canvas) {
            TextureMapView mapView = mapViewRef.get();
            if (mapView == null || (markers.isEmpty() && track.isEmpty())) {
                return;
            }
            MapStatus status = mapView.getMap().getMapStatus();
            if (status.target == null) {
                return;
            }
            float density = mapView.getResources().getDisplayMetrics().density;
            // Degrees to pixels as the map view does it, so the drawing matches its location dot.
            double perDegree = 256 * density * Math.pow(2, status.zoom) / 360;
            float cx = mapView.getWidth() / 2f;
            float cy = mapView.getHeight() / 2f;

            if (track.size() > 1) {
                linePaint.setStrokeWidth(4 * density);
                Path path = new Path();
                for (int i = 0; i < track.size(); i++) {
                    float x = x(track.get(i), status, perDegree, cx);
                    float y = y(track.get(i), status, perDegree, cy);
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, linePaint);
            }
            for (LatLng point : markers) {
                drawPin(canvas, BitmapUtil.bmMarker, point, status, perDegree, cx, cy, 0xFF1983D1, density);
            }
            if (track.size() > 1) {
                drawPin(canvas, BitmapUtil.bmStart, track.get(0), status, perDegree, cx, cy, 0xFF12A05A, density);
                drawPin(canvas, BitmapUtil.bmEnd, track.get(track.size() - 1), status, perDegree, cx, cy, 0xFFD04040, density);
            }
        }

        /** The pin's bottom centre sits on the point; without images (no BitmapUtil.init) a dot. */
        private void drawPin(Canvas canvas, BitmapDescriptor descriptor, LatLng point, MapStatus status,
                             double perDegree, float cx, float cy, int color, float density) {
            float x = x(point, status, perDegree, cx);
            float y = y(point, status, perDegree, cy);
            Bitmap bitmap = descriptor == null ? null : descriptor.getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), pinPaint);
            } else {
                pinPaint.setColor(color);
                canvas.drawCircle(x, y, 6 * density, pinPaint);
            }
        }

        private float x(LatLng point, MapStatus status, double perDegree, float cx) {
            return cx + (float) ((point.longitude - status.target.longitude) * perDegree);
        }

        private float y(LatLng point, MapStatus status, double perDegree, float cy) {
            return cy - (float) ((point.latitude - status.target.latitude) * perDegree);
        }

        @Override
        public void setAlpha(int alpha) {
            linePaint.setAlpha(alpha);
            pinPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            linePaint.setColorFilter(colorFilter);
            pinPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
