/*
 * Adds page-by-page loading of a pull-to-refresh list on top of BaseActivity. The shared
 * onRefreshListener turns pull-down and pull-up gestures into the two abstract hooks. A
 * PageHttpListener attaches that listener to the list before its request and ends the list's
 * refreshing state once the request finishes. setDataToPlv places a fetched page into the adapter,
 * moves pageNumber on, and allows pull-up only while full pages of pageSize items arrive.
 */
package com.drarinix.mobile.etee.ui.activity.base;

import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public abstract class BasePageListActivity extends BaseActivity {

    /**
     * 定义列表信息
     */
    protected static final int pageSize = 12;
    /**
     * Starts at the first page; setDataToPlv updates it after each page is placed.
     */
    protected int pageNumber = 1;
    // PullToRefresh下拉刷新事件
    @SuppressWarnings("rawtypes")
    protected PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Both gestures forward to the abstract hooks, so a subclass never handles the
            // library's listener type itself.
            onPlvPullDownToRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            onPlvPullUpToRefresh();
        }

    };

    /**
     * onPlvPullDownToRefresh :下拉刷新事件
     * 
     */
    protected abstract void onPlvPullDownToRefresh();

    /**
     * onPlvPullUpToRefresh :上拉刷新事件
     * 
     */
    protected abstract void onPlvPullUpToRefresh();

    /**
     * 设置数据到列表中
     * 
     * @param plv
     * @param adapter
     * @param number
     * @param list
     */
    protected <T> void setDataToPlv(PullToRefreshAdapterViewBase plv, EteeBaseAdapter<T> adapter, int number, List<T> list) {

        // The next page follows the one placed, so a failed page is asked for again. For example,
        // number 2 gives pageNumber 3.
        pageNumber = number + 1;
        if (number == 1) {
            // 刷新事件，先删除Adapter中的所有数据，然后增加集合中获取的数据到Adapter中
            adapter.removeData();
            adapter.addData(list);
            // Setting the adapter again on page 1 ties the freshly filled adapter to the list
            // given for this call.
            plv.setAdapter(adapter);
        } else {
            // 加载事件，直接增加集合中获取的数据到Adapter中
            adapter.addData(list);
        }

        // A full page means more may follow, so pull-up is allowed. A null or short list, for
        // example 7 of 12 items, leaves pull-down only. A last page of exactly 12 items still
        // allows one more pull-up.
        if (NullCheckUtils.isNotNull(list) && list.size() == pageSize) {

            plv.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            plv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * 判断是否还有更多数据
     * 
     * @param totalData
     *            :数据总数
     * @param nowData
     *            :当前已加载的数量(Adapter中的Count)
     * @return
     */
    protected boolean isMoreData(int totalData, int nowData) {
        // For example, 30 in total with 24 loaded gives true, while 24 with 24 gives false.
        if (totalData > nowData) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 分页列表的网络解析类
     * 
     */
    public abstract class PageHttpListener extends BaseActivity.EteeHttpListener {

        /**
         * The list to attach the refresh listener to and finish; number is the page being fetched
         * and is stored here but not read in this class.
         */
        private PullToRefreshAdapterViewBase plv;
        private int number;

        public PageHttpListener(PullToRefreshAdapterViewBase plv, int number) {
            super();
            this.plv = plv;
            this.number = number;
        }

        public PageHttpListener(EHListenerMode mode, PullToRefreshAdapterViewBase plv, int number) {
            // The no-argument super constructor sets NONE first, and the given mode then replaces
            // it.
            super();
            this.plv = plv;
            this.mMode = mode;
            this.number = number;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The shared refresh listener is attached here, so pull gestures reach the subclass
            // hooks from the first request through this listener onward.
            plv.setOnRefreshListener(onRefreshListener);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Ends the list's refreshing state after the base cleanup of the dialog and content
            // view.
            plv.onRefreshComplete();
        }

    }
}
