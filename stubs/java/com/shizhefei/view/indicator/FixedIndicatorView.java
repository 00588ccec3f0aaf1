// Stand-in for the indicator library's com.shizhefei.view.indicator.FixedIndicatorView (not the real class).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;

/**
 * One tab per page, sharing the width in a row. The selected tab is set selected and gets the
 * scroll bar under it; a tap on a tab shows its page.
 */
public class FixedIndicatorView extends LinearLayout {
    private ColorBar mScrollBar;
    private int mSelected = -1;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setScrollBar(ColorBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    /**
     * Builds the tabs from the adapter, handing each the old tab view at its place to reuse.
     */
    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter, final ViewPager viewPager) {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, i < old.length ? old[i] : null, this);
            LayoutParams params = tab.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) tab.getLayoutParams() : new LayoutParams(0, LayoutParams.MATCH_PARENT);
            params.width = 0;
            params.weight = 1;
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, false);
                }
            });
            addView(tab, params);
        }
        mSelected = -1;
        setCurrentItem(viewPager.getCurrentItem());
    }

    void setCurrentItem(int position) {
        if (position == mSelected) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mScrollBar != null && mSelected >= 0 && mSelected < getChildCount()) {
            View tab = getChildAt(mSelected);
            mScrollBar.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
        }
    }
}
