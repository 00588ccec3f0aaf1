/*
 * Adds paging to the base fragment for pull-to-refresh lists in pages of 12 items, with pageNumber
 * holding the next page to request. PageHttpListener attaches the shared refresh listener to the
 * list when a request starts and ends the refresh animation when the request finishes. The refresh
 * listener forwards pull-down and pull-up gestures to the subclass hooks. setDataToPlv places a
 * loaded page, replacing the data on page 1 and appending otherwise, and enables pull-up only
 * after a full page.
 */
package com.drarinix.mobile.etee.ui.fragment.base;

import com.drarinix.mobile.etee.adapter.EteeBaseAdapter;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * 带有PullToRefreshListView部分的基类
 *
 */
public abstract class BasePageListFragment extends BaseFragment {

    /**
     * 当前页
     */
    protected int pageNumber = 1;

    /**
     * 分页大小
     */
    protected static final int pageSize = 12;

    /**
     * 分页请求回调基类
     */
    public abstract class PageHttpListener extends EteeHttpListener {

        private PullToRefreshAdapterViewBase plv;
        private int number;

        public PageHttpListener(PullToRefreshAdapterViewBase plv, int number) {
            this.plv = plv;
            this.number = number;
        }

        /**
         * mMode is set after the base no-argument constructor has run, so it is in place before
         * onPreExecute reads it.
         */
        public PageHttpListener(EHListenerMode mode, PullToRefreshAdapterViewBase plv, int number) {
            this.plv = plv;
            this.mMode = mode;
            this.number = number;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Attached at every request start, so gestures reach the subclass hooks only after a
            // request has gone through a PageHttpListener.
            plv.setOnRefreshListener(onRefreshListener);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            plv.onRefreshComplete();
        }
    }

    /**
     * OnRefreshListener2（下拉刷新和上拉加载）
     */
    protected PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            onPlvPullDownToRefresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            onPlvPullUpToRefresh();
        }
    };

    /**
     * 设置数据至PullToRefreshAdapterViewBase
     *
     * @param plv:         PullToRefreshAdapterViewBase实例
     * @param baseAdapter: Adapter实例
     * @param pageNum:     当前页数
     * @param list:        数据源
     * @param <T>
     */
    protected <T> void setDataToPlv(PullToRefreshAdapterViewBase plv, EteeBaseAdapter<T> baseAdapter,
                                    int pageNum, List<T> list) {
        // The next page follows the one placed, so a failed page is asked for again. For example,
        // placing page 2 sets pageNumber to 3.
        pageNumber = pageNum + 1;
        // Page 1 clears old rows and sets the adapter again, as a refresh does; later pages append
        // to the adapter already set.
        if (pageNum == 1) {
            baseAdapter.removeData();
            baseAdapter.addData(list);
            plv.setAdapter(baseAdapter);
        } else {
            baseAdapter.addData(list);
        }
        plv.onRefreshComplete();
        // A full page of 12 enables both pull directions, while a short, empty or null list leaves
        // only pull-down, e.g. 12 items gives BOTH and 5 gives PULL_FROM_START.
        if (NullCheckUtils.isNotNull(list) && list.size() == pageSize) {
            plv.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            plv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * 判断是否还有更多数据
     */
    protected boolean isMoreData(int totalCount, int dataCount) {
        // Strictly greater, so with 24 total and 24 loaded it returns false.
        return totalCount > dataCount;
    }

    /**
     * 下拉刷新
     */
    protected abstract void onPlvPullDownToRefresh();

    /**
     * 上拉刷新
     */
    protected abstract void onPlvPullUpToRefresh();
}
