/*
 * Draws its drawable clipped to a circle centred in the padded area, with an optional ring over
 * the edge. onDraw turns the drawable into a bitmap, scales it to cover the circle and paints it
 * through a BitmapShader. The ring uses a stroke paint that the constructor sets up from the XML
 * attributes. super.onDraw is not called, so the picture shows only inside the circle.
 */
package com.drarinix.mobile.etee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drarinix.mobile.etee.R;

/**
 * 圆形头像：图片按中心裁剪成圆形，可带边框（属性 border_width、border_color）
 */
public class CircleImageView extends ImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        // The border width defaults to 0, which draws no ring.
        mBorderPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0));
        mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f, cy = getPaddingTop() + height / 2f;
        float radius = Math.min(width, height) / 2f, border = mBorderPaint.getStrokeWidth();
        Bitmap bitmap = toBitmap(getDrawable(), width, height);
        // When the border is as wide as the radius, no room is left for the picture and only the
        // ring is drawn.
        if (bitmap != null && radius > border) {
            // Centre-crops the picture onto the circle inside the border.
            float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
            // With radius 50 and no border, a 200x100 bitmap gets scale max(0.5, 1) = 1, and the
            // translation centres it so its middle 100 px fill the circle.
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(mMatrix);
            mBitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, radius - border, mBitmapPaint);
        }
        if (border > 0) {
            // A stroke is centred on its path, so drawing at radius - border/2 lays the ring from
            // radius - border to radius: radius 50 and border 4 give a ring from 46 to 50, meeting
            // the picture's edge.
            canvas.drawCircle(cx, cy, radius - border / 2, mBorderPaint);
        }
    }

    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == null) {
            return null;
        }
        // Drawables with no intrinsic size, such as a ColorDrawable, are drawn at the view's inner
        // size instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
