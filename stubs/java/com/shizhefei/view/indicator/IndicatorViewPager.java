// Stand-in for the indicator library's com.shizhefei.view.indicator.IndicatorViewPager (not the real class).
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties a FixedIndicatorView to a ViewPager: one adapter gives both the tabs and the pages, a tap on a
 * tab shows its page and the shown page's tab is selected.
 */
public class IndicatorViewPager {
    private final FixedIndicatorView mIndicatorView;
    private final ViewPager mViewPager;
    private IndicatorPagerAdapter mAdapter;

    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        mIndicatorView = indicatorView;
        mViewPager = viewPager;
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        mAdapter = adapter;
        adapter.mIndicatorView = mIndicatorView;
        mViewPager.setAdapter(adapter.getPagerAdapter());
        mIndicatorView.setAdapter(adapter, mViewPager);
    }

    public IndicatorPagerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Gives the tab views and the pager adapter for the pages.
     */
    public static abstract class IndicatorPagerAdapter {
        private FixedIndicatorView mIndicatorView;

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract PagerAdapter getPagerAdapter();

        /** The pager shows this page now: its tab is selected. */
        void onPageShown(int position) {
            if (mIndicatorView != null) {
                mIndicatorView.setCurrentItem(position);
            }
        }
    }

    /**
     * Pages are views; a view whose page was dropped is handed back to getViewForPage to reuse.
     */
    public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {
        private final List<View> mRecycled = new ArrayList<View>();

        private final PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View convertView = mRecycled.isEmpty() ? null : mRecycled.remove(mRecycled.size() - 1);
                View page = getViewForPage(position, convertView, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mRecycled.add((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                onPageShown(position);
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        @Override
        public PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }
    }

    /**
     * Pages are fragments, kept by the fragment manager.
     */
    public static abstract class IndicatorFragmentPagerAdapter extends IndicatorPagerAdapter {
        private final FragmentPagerAdapter mPagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    super.setPrimaryItem(container, position, object);
                    onPageShown(position);
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        @Override
        public PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }
    }
}
