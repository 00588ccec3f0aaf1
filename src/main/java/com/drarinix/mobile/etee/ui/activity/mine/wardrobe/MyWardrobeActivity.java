/*
 * Shows the user's wardrobe as tabs labelled from the my_wardrobe_tabs string array. Position 0
 * holds a TeeFavorListFragment and position 1 a TeeCustomListFragment. The share SDK is started in
 * onCreate and stopped in onDestroy, so it stays initialised for exactly the activity's lifetime.
 */
package com.drarinix.mobile.etee.ui.activity.mine.wardrobe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseTabPagerActivity;
import com.drarinix.mobile.etee.ui.fragment.base.BaseFragment;
import com.drarinix.mobile.etee.ui.fragment.tee.TeeCustomListFragment;
import com.drarinix.mobile.etee.ui.fragment.tee.TeeFavorListFragment;
import com.drarinix.mobile.etee.utils.etee.OneKeyShareUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 用户衣橱主界面
 */
public class MyWardrobeActivity extends BaseTabPagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.my_wardrobe);
        setTabPager(new TabPagerAdapter(getSupportFragmentManager()));
        OneKeyShareUtils.initSDK(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneKeyShareUtils.stopSDK(this);
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] mTabNames;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // getCount returns this array's length, so the array must keep the same tab order as
            // the switch in getFragmentForPage, where only positions 0 and 1 create a fragment.
            mTabNames = getResources().getStringArray(R.array.my_wardrobe_tabs);
        }

        @Override
        public int getCount() {
            return mTabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflation happens only when no recycled header is supplied; otherwise the existing
            // view is relabelled with the tab name for this position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = getTabTextView(convertView);
            textView.setText(mTabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Declared as BaseFragment so that either list fragment can be returned through the
            // one variable.
            BaseFragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new TeeFavorListFragment();
                    break;
                case 1:
                    fragment = new TeeCustomListFragment();
                    break;
            }

            return fragment;
        }
    }
}
