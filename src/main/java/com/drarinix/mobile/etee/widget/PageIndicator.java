/*
 * Row of centred dot images, one per page: setCount rebuilds the dots, all empty, and
 * generatePageControl fills the one at a given index.
 */
package com.drarinix.mobile.etee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarinix.mobile.etee.R;

/**
 * 页面指示器：一排圆点，当前页的圆点为实心
 */
public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * 设置圆点个数，全部显示为空心
     */
    public void setCount(int count) {
        removeAllViews();
        // 3 dp on each side, so 6 dp between dots; at density 2.0 that is 6 px per side.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dot.setImageResource(R.drawable.point_empty);
            addView(dot, params);
        }
    }

    /**
     * 标出当前页
     *
     * @param current 当前页索引
     */
    public void generatePageControl(int current) {
        // Every dot is reset, so only the dot at current is full, and an index out of range leaves
        // all of them empty; the dots must exist first, from setCount.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == current ? R.drawable.point_full : R.drawable.point_empty);
        }
    }
}
