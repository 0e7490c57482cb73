package com.jalnoria.propertyproject.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.baidu.mapapi.map.BitmapDescriptor;

/**
 * Marker images for the inspection map (see MapUtil): the start and end of a track and the pin of
 * an inspection area. They are drawn once, in init(), at the screen density.
 */
public class BitmapUtil {
    /** Green pin marked 起: the first point of a track. */
    public static BitmapDescriptor bmStart = null;
    /** Red pin marked 终: the last point of a track. */
    public static BitmapDescriptor bmEnd = null;
    /** Blue pin: an inspection area. */
    public static BitmapDescriptor bmMarker = null;

    /** Draws the marker images; later calls keep the ones already drawn. */
    public static void init() {
        if (bmStart != null && bmEnd != null && bmMarker != null) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        bmStart = new BitmapDescriptor(drawPin(density, 0xFF12A05A, "起"));
        bmEnd = new BitmapDescriptor(drawPin(density, 0xFFD04040, "终"));
        bmMarker = new BitmapDescriptor(drawPin(density, 0xFF1983D1, null));
    }

    /**
     * A map pin 24dp x 32dp: a round head with the label (or a white dot) over a point at the
     * bottom centre, which is where the marked position is.
     */
    private static Bitmap drawPin(float density, int color, String label) {
        int width = Math.round(24 * density);
        int height = Math.round(32 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cx = width / 2f;
        float radius = 11 * density;
        float cy = radius + density;

        paint.setColor(color);
        Path tail = new Path();
        tail.moveTo(cx - radius * 0.6f, cy + radius * 0.6f);
        tail.lineTo(cx + radius * 0.6f, cy + radius * 0.6f);
        tail.lineTo(cx, height);
        tail.close();
        canvas.drawPath(tail, paint);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(Color.WHITE);
        if (label == null) {
            canvas.drawCircle(cx, cy, radius * 0.4f, paint);
        } else {
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(label, cx, cy - (metrics.ascent + metrics.descent) / 2, paint);
        }
        return bitmap;
    }
}
