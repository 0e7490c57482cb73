// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator), written for this project from its callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to whole pixels, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    /** Blends two ARGB colours; fraction 0 gives from, 1 gives to. */
    public static int blend(int from, int to, float fraction) {
        fraction = Math.max(0f, Math.min(1f, fraction));
        int a = mix(from >>> 24, to >>> 24, fraction);
        int r = mix((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
        int g = mix((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
        int b = mix(from & 0xff, to & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
