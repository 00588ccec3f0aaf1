// Stand-in for the indicator library's com.shizhefei.view.indicator.slidebar.ColorBar (not the real class).
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bar of one colour, height pixels high, that a FixedIndicatorView draws under its selected tab.
 */
public class ColorBar {
    private final Paint mPaint = new Paint();
    private final int mHeight;

    public ColorBar(Context context, int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    /**
     * Draws the bar across left to right, with its lower edge on bottom.
     */
    public void draw(Canvas canvas, int left, int right, int bottom) {
        canvas.drawRect(left, bottom - mHeight, right, bottom, mPaint);
    }
}
