/*
 * Base screen for tabbed pages: onCreate loads the shared tab-and-pager layout, binds its views,
 * then calls initData and initUI, which subclasses override. A subclass then passes its fragment
 * adapter to setTabPager, which styles the indicator, links it to the pager and keeps all tab
 * pages alive.
 */
package com.drarinix.mobile.etee.ui.activity.base;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;

public class BaseTabPagerActivity extends BaseActivity {

    @InjectView(R.id.indicator)
    FixedIndicatorView mIndicatorView;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    private IndicatorViewPager mIndicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.layout_tab_viewpager);
        // Binding must follow the layout call, since the views are looked up in the content that
        // call just set.
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    protected void setTabPager(IndicatorViewPager.IndicatorFragmentPagerAdapter tabPagerAdapter) {
        mIndicatorView.setBackgroundColor(getResources().getColor(android.R.color.white));
        mIndicatorView.setScrollBar(new ColorBar(getApplicationContext(), getResources().getColor(R.color.base_red), 5));
        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);

        mIndicatorViewPager.setAdapter(tabPagerAdapter);

        mViewPager.setCanScroll(false);
        // The offscreen limit is the adapter's page count, so with 4 tabs up to 4 pages on each
        // side are retained and every tab stays in memory.
        mViewPager.setOffscreenPageLimit(mIndicatorViewPager.getAdapter().getPagerAdapter().getCount());
        mViewPager.setPrepareNumber(0);
    }

    public TextView getTabTextView(View textView) {
        // Throws ClassCastException if the view is not a TextView; the same view is returned, now
        // colored red.
        TextView tv = (TextView) textView;
        tv.setTextColor(getResources().getColor(R.color.base_red));
        return tv;
    }
}
