/*
 * Scales design sizes to the device: the longer screen side divided by 2048 gives a factor, which
 * toPx applies with rounding.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size helpers of the pull-to-refresh views: sizes are given for a 2048 px long screen side and
 * scaled to the real one.
 */
public class Utils {

    public static float getScreenScale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels) / 2048f;
    }

    public static int toPx(int px, float scale) {
        // Example: on a 1080x1920 screen the scale is 0.9375, so 100 gives 93.75, which rounds to
        // 94.
        return Math.round(px * scale);
    }
}
