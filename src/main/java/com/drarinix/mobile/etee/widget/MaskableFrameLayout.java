/*
 * Clips the children's drawing to the shape of a mask drawable. dispatchDraw draws the children
 * into an offscreen layer, then draws a bitmap of the mask over them with DST_IN, so each child
 * pixel keeps only as much alpha as the mask has there. The mask bitmap is made lazily at the
 * view's size, and setMask and onSizeChanged drop it so the next draw rebuilds it.
 */
package com.drarinix.mobile.etee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drarinix.mobile.etee.R;

/**
 * 带遮罩的FrameLayout：子视图先画到离屏图层，再用遮罩图片以 DST_IN 合成，只留下遮罩不透明的部分
 */
public class MaskableFrameLayout extends FrameLayout {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Drawable mMask;
    /** 按当前尺寸画好的遮罩，尺寸或遮罩改变时重画 */
    private Bitmap mMaskBitmap;

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the children where the mask is opaque, scales them by its alpha, and erases
        // them where it is transparent.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskableLayout);
        mMask = a.getDrawable(R.styleable.MaskableLayout_mask);
        a.recycle();
    }

    /**
     * 设置遮罩，拉伸到本视图大小
     */
    public void setMask(Drawable mask) {
        mMask = mask;
        mMaskBitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMaskBitmap = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // With no mask or a zero size the children draw unclipped; createBitmap cannot take a zero
        // width or height.
        if (mMask == null || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (mMaskBitmap == null) {
            mMaskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mMask.setBounds(0, 0, width, height);
            mMask.draw(new Canvas(mMaskBitmap));
        }
        // The layer confines DST_IN to the children's pixels, leaving what was already drawn
        // beneath this view untouched; restoreToCount composites the result back.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(mMaskBitmap, 0, 0, mMaskPaint);
        canvas.restoreToCount(layer);
    }
}
