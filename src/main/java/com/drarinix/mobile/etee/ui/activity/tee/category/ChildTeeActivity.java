/*
 * Shows children's tee products in a tabbed pager, with one tab per entry of the
 * tee_product_category_tabs string array. onCreate sets the title and hands a TabPagerAdapter to
 * the base class. The adapter labels each tab from that array and builds a TeeProductListFragment
 * for each page, passing the category child and, on the second and third tabs, a status filter in
 * the fragment arguments.
 */
package com.drarinix.mobile.etee.ui.activity.tee.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseTabPagerActivity;
import com.drarinix.mobile.etee.ui.fragment.tee.TeeProductListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class ChildTeeActivity extends BaseTabPagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.child_tee);

        setTabPager(new TabPagerAdapter(getSupportFragmentManager()));
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Tab labels are read once when the adapter is built. Their count sets the page count, so
         * every position passed to the other methods is below this length.
         */
        private String[] mTabNames;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            mTabNames = getResources().getStringArray(R.array.tee_product_category_tabs);
        }

        @Override
        public int getCount() {
            return mTabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view handed back by the pager is reused, and tab_top is inflated only when
            // none is given. Passing false returns the new view unattached so the caller can place
            // it.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = getTabTextView(convertView);
            textView.setText(mTabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment is built on each call, and its only filters are the arguments bundle
            // set below.
            TeeProductListFragment teeProductListFragment = new TeeProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tee_category", "child");
            // Position 1 sends hot_sale and position 2 sends new_product, while position 0 and any
            // position past 2 send no tee_status. The order of labels in the string array must
            // therefore match this order of filters.
            switch (position) {
                case 1:
                    bundle.putString("tee_status", "hot_sale");
                    break;
                case 2:
                    bundle.putString("tee_status", "new_product");
                    break;
            }
            teeProductListFragment.setArguments(bundle);

            return teeProductListFragment;
        }
    }

}
