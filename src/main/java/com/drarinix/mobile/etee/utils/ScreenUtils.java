package com.drarinix.mobile.etee.utils;

import android.content.Context;

/**
 * Screen measures in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to pixels for this screen's density, rounded to the nearest pixel.
     */
    public static int DipToPixels(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
