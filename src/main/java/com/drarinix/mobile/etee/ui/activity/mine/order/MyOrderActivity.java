/*
 * Shows the user's orders as a tab pager under the my-order title. onCreate hands a
 * TabPagerAdapter to the base activity, which asks it for the tab count, the tab header views and
 * the page fragments. Tab labels come from the my_order_tabs string array. Each page is a
 * UserOrderListFragment that learns which order status to list from its arguments bundle.
 */
package com.drarinix.mobile.etee.ui.activity.mine.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseTabPagerActivity;
import com.drarinix.mobile.etee.ui.fragment.order.UserOrderListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

/**
 * 用户订单主界面
 */
public class MyOrderActivity extends BaseTabPagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.my_order);
        setTabPager(new TabPagerAdapter(getSupportFragmentManager()));
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] mTabNames;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The label array fixes the tab count, so its order and length must stay aligned with
            // the switch in getFragmentForPage.
            mTabNames = getResources().getStringArray(R.array.my_order_tabs);
        }

        @Override
        public int getCount() {
            return mTabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled header view is reused and only its text is replaced; a new one is
            // inflated only when none is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = getTabTextView(convertView);
            textView.setText(mTabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            UserOrderListFragment fragment = new UserOrderListFragment();
            Bundle bundle = new Bundle();

            // Position 0 passes an empty status, 1 passes in_progress and 2 passes complete; a
            // position past 2 gets a bundle with no order_status key.
            switch (position) {
                case 0:
                    bundle.putString("order_status", "");
                    break;
                case 1:
                    bundle.putString("order_status", "in_progress");
                    break;
                case 2:
                    bundle.putString("order_status", "complete");
                    break;
            }

            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
