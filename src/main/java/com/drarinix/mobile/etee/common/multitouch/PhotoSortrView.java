package com.drarinix.mobile.etee.common.multitouch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds one picture that one finger drags and two fingers scale and rotate. The picture is drawn
 * through a matrix built from its centre, scale and angle.
 */
public class PhotoSortrView extends View {

    private Drawable mDrawable;
    private final Matrix mMatrix = new Matrix();

    /**
     * Centre of the picture in this view, its scale and its angle in degrees (clockwise).
     */
    private float mCenterX, mCenterY, mScale = 1f, mAngle;

    /**
     * False until a new picture has been centred and fitted in the laid-out view.
     */
    private boolean mPlaced;

    /**
     * The last touch: the finger, or the midpoint, distance and angle of two fingers.
     */
    private int mCount;
    private float mLastX, mLastY, mLastDistance, mLastAngle;

    public PhotoSortrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable, centred and fitted in the view on the next draw.
     */
    public void addImage(Context context, Drawable drawable) {
        mDrawable = drawable;
        mDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mAngle = 0;
        mPlaced = false;
        invalidate();
    }

    public void removeAllImages() {
        mDrawable = null;
        invalidate();
    }

    /**
     * Scales the picture and its place by scale, for a view whose size changes by that factor.
     */
    public void scaleImage(float scale) {
        mCenterX *= scale;
        mCenterY *= scale;
        mScale *= scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null) {
            return;
        }
        int w = mDrawable.getIntrinsicWidth(), h = mDrawable.getIntrinsicHeight();
        if (!mPlaced && getWidth() > 0 && getHeight() > 0) {
            mCenterX = getWidth() / 2f;
            mCenterY = getHeight() / 2f;
            mScale = Math.min(getWidth() * 1f / w, getHeight() * 1f / h);
            mPlaced = true;
        }
        mMatrix.setTranslate(-w / 2f, -h / 2f);
        mMatrix.postScale(mScale, mScale);
        mMatrix.postRotate(mAngle);
        mMatrix.postTranslate(mCenterX, mCenterY);
        canvas.save();
        canvas.concat(mMatrix);
        mDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDrawable == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                remember(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                remember(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                float lastX = mLastX, lastY = mLastY, lastDistance = mLastDistance, lastAngle = mLastAngle;
                int lastCount = mCount;
                remember(event, -1);
                if (mCount != lastCount) {
                    break;
                }
                float ratio = 1f, delta = 0f;
                if (mCount == 2 && lastDistance > 0) {
                    ratio = mLastDistance / lastDistance;
                    delta = mLastAngle - lastAngle;
                }
                // The point under the fingers stays under them: the centre turns and scales
                // about the fingers' midpoint and moves with it.
                double r = Math.toRadians(delta);
                float dx = mCenterX - lastX, dy = mCenterY - lastY;
                mCenterX = mLastX + ratio * (float) (dx * Math.cos(r) - dy * Math.sin(r));
                mCenterY = mLastY + ratio * (float) (dx * Math.sin(r) + dy * Math.cos(r));
                mScale *= ratio;
                mAngle += delta;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Keeps the first one or two fingers of event, leaving out the pointer at skip.
     */
    private void remember(MotionEvent event, int skip) {
        float[] p = new float[4];
        int n = 0;
        for (int i = 0; i < event.getPointerCount() && n < 2; i++) {
            if (i != skip) {
                p[2 * n] = event.getX(i);
                p[2 * n + 1] = event.getY(i);
                n++;
            }
        }
        mCount = n;
        mLastX = n == 2 ? (p[0] + p[2]) / 2 : p[0];
        mLastY = n == 2 ? (p[1] + p[3]) / 2 : p[1];
        if (n == 2) {
            mLastDistance = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
            mLastAngle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
        }
    }
}
