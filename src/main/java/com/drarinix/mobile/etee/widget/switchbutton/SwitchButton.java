/*
 * Draws a toggle as a rounded track in the on or off colour, with the thumb circle at the right
 * end when checked and at the left when not. A click toggles the checked state through
 * CompoundButton, and setChecked redraws it.
 */
package com.drarinix.mobile.etee.widget.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.drarinix.mobile.etee.R;

/**
 * 开关按钮：圆角轨道加圆形滑块，点击切换选中状态（CompoundButton 的 setChecked、OnCheckedChangeListener）
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOnColor, mOffColor, mThumbColor;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        mOnColor = a.getColor(R.styleable.SwitchButton_onColor, 0xFF4CD964);
        mOffColor = a.getColor(R.styleable.SwitchButton_offColor, 0xFFE3E3E3);
        mThumbColor = a.getColor(R.styleable.SwitchButton_thumbColor, Color.WHITE);
        a.recycle();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, which is 100 by 60 px at density 2; resolveSize keeps that unless
        // the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight(), radius = height / 2;
        // Gap between thumb and track edge: a fifteenth of the height, at least 1 px; at 60 px
        // high the thumb radius is 30 - 4 = 26.
        float margin = Math.max(1, height / 15);
        mPaint.setColor(isChecked() ? mOnColor : mOffColor);
        canvas.drawRoundRect(0, 0, width, height, radius, radius, mPaint);
        mPaint.setColor(mThumbColor);
        // The thumb's centre sits one radius in from the end, so it is centred in the track's
        // rounded end.
        canvas.drawCircle(isChecked() ? width - radius : radius, radius, radius - margin, mPaint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }
}
