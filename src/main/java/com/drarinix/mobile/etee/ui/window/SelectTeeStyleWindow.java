/*
 * Full-screen popup that shows tee style categories as tabs over a pager, with each page holding a
 * horizontal list of that category's items. The window is inert until setStyleInfo stores the
 * category list and builds the tab strip and pager from it. Items are reported to the listener in
 * two ways: a tap on a list entry, or a page change, which reports the first item of the newly
 * selected category. selectFirstItem reports the first category's first item without touching the
 * pager. The confirm button and the empty area only dismiss.
 */
package com.drarinix.mobile.etee.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.custom.TeeStyleAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.drarinix.mobile.etee.widget.HorizontalListView;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.List;

public class SelectTeeStyleWindow extends PopupWindow {
    private Context mContext;

    /**
     * Links the tab strip to the pager; it is created anew on every setTabPager call.
     */
    private IndicatorViewPager mIndicatorViewPager;

    private OnStyleItmeClickListener mListener;
    /**
     * Null until setStyleInfo runs, so selectFirstItem and page changes need that call first.
     */
    private List<Data.MessageCustomBasicInfo> mListInfo;

    @InjectView(R.id.indicator)
    FixedIndicatorView mIndicatorView;

    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    public interface OnStyleItmeClickListener {
        void onItemClick(Data.MessageCategoryItem item);
    }

    public SelectTeeStyleWindow(Context context, OnStyleItmeClickListener listener) {
        super(context);

        mContext = context;
        mListener = listener;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.window_select_tee_style, null);
        ButterKnife.inject(this, view);

        this.setContentView(view);
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Styles the tab strip with a white background and a base_red ColorBar whose third argument is
     * 5, then joins strip and pager through a TabAdapter over mListInfo.
     */
    private void setTabPager() {
        mIndicatorView.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        mIndicatorView.setScrollBar(new ColorBar(mContext, mContext.getResources().getColor(R.color.base_red), 5));

        mIndicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        mIndicatorViewPager.setAdapter(new TabAdapter(mListInfo));

        mViewPager.setCanScroll(false);
        // The offscreen limit equals the page count, so the pager keeps every page's view alive
        // and each category list is built once rather than on every tab switch.
        mViewPager.setOffscreenPageLimit(mIndicatorViewPager.getAdapter().getPagerAdapter().getCount());
        mViewPager.setPrepareNumber(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Reports the first item of the page's category, e.g. moving to page 2 sends
                // mListInfo.get(2).getItems(0), so each category needs at least one item.
                Data.MessageCategoryItem item = mListInfo.get(position).getItems(0);
                mListener.onItemClick(item);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Call before showing the window; each call rebuilds the tabs and pager from the given list.
     */
    public void setStyleInfo(List<Data.MessageCustomBasicInfo> listInfo) {
        mListInfo = listInfo;
        setTabPager();
    }

    /**
     * Reports the first category's first item without changing the page, so the list needs at
     * least one category holding one item.
     */
    public void selectFirstItem() {
        Data.MessageCategoryItem item = mListInfo.get(0).getItems(0);
        mListener.onItemClick(item);
    }

    @OnClick(R.id.btnSure)
    void sureClick() {
        dismiss();
    }

    @OnClick(R.id.layoutEmpty)
    void emptyClick() {
        dismiss();
    }

    /**
     * Tabs take their titles from the tee_style_tabs string array, while pages take their data
     * from the category list at the same position.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
        /**
         * Loaded when the adapter is constructed; its length fixes the number of tabs and pages.
         */
        private String[] mTabNames = mContext.getResources().getStringArray(R.array.tee_style_tabs);
        /**
         * Shadows the window's mListInfo; setTabPager passes that same list in.
         */
        private List<Data.MessageCustomBasicInfo> mListInfo;

        public TabAdapter(List<Data.MessageCustomBasicInfo> listInfo) {
            mListInfo = listInfo;
        }

        @Override
        public int getCount() {
            // The tab count comes from the string array, not the data, so the category list needs
            // at least as many entries as tab names, since getViewForPage indexes it by position.
            return mTabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A reused tab view is kept as is; the tab_top layout's root must be a TextView for
            // the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setTextColor(mContext.getResources().getColor(R.color.base_red));
            textView.setText(mTabNames[position]);
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View view, ViewGroup parent) {
            // Even when the page view is reused, it gets a new adapter and click listener below,
            // so it always shows the category at its position.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.horizontal_listview, parent, false);
            }

            Data.MessageCustomBasicInfo info = mListInfo.get(position);
            HorizontalListView hListView = (HorizontalListView) view.findViewById(R.id.hlistview);
            hListView.setDividerWidth(ScreenUtils.DipToPixels(mContext, 5));
            hListView.setAdapter(new TeeStyleAdapter(mContext, info.getItemsList()));
            // Unlike the model and shape windows, a tap here records no selection in the adapter;
            // it only forwards the item.
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Data.MessageCategoryItem item = (Data.MessageCategoryItem) adapterView.getAdapter().getItem(i);
                    mListener.onItemClick(item);
                }
            });
            return view;
        }
    }
}
