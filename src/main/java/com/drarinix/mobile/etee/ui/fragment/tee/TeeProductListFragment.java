/*
 * Shows a paged grid of T-shirt products, two columns wide, for the category and status given in
 * the fragment arguments. On creation the fragment sets the layout, binds the grid, reads the
 * arguments, styles the grid and requests page 1. Each reply is parsed and passed with its page
 * number to setDataToPlv. Pulling down reloads page 1, and pulling up requests the page held in
 * the base class's pageNumber. Tapping a cell opens that product's details.
 */
package com.drarinix.mobile.etee.ui.fragment.tee;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.TeeSellAdapter;
import com.drarinix.mobile.etee.network.api.tee.GetTeeProductParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.tee.TeeDetailsActivity;
import com.drarinix.mobile.etee.ui.fragment.base.BasePageListFragment;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

/**
 * 潮T二级页面列表
 *         <p/>
 *         <p>
 *         TeeProductListFragment.java
 *         </p>
 */
public class TeeProductListFragment extends BasePageListFragment {

    @InjectView(R.id.ptrGridview)
    PullToRefreshGridView mGvTee;

    private TeeSellAdapter mAdapter;

    /** 类别 **/
    private String mCategory;
    /** 状态 **/
    private String mStatus;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The layout must be set before inject, because the grid is looked up in getView().
        setContentLayout(R.layout.gridview_pull_to_refresh);
        ButterKnife.inject(this, getView());
        // initData runs before the first request because it fills in the category and status that
        // the request sends.
        initData();
        initUI();
        requestTeeProduct(1, EHListenerMode.LAYOUT);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The fragment needs an arguments bundle; if a key is missing, its field is left null.
        mCategory = bundle.getString("tee_category");
        mStatus = bundle.getString("tee_status");

        mAdapter = new TeeSellAdapter(getActivity(), new ArrayList<Data.MessageProduct>());
    }

    @Override
    protected void initUI() {
        mGvTee.getRefreshableView().setNumColumns(2);
        // One spacing value serves as both the cell gaps and the grid padding, so the outer edges
        // match the inner gaps.
        int space = ScreenUtils.DipToPixels(getActivity(), 5);
        mGvTee.getRefreshableView().setHorizontalSpacing(space);
        mGvTee.getRefreshableView().setVerticalSpacing(space);
        mGvTee.getRefreshableView().setPadding(space, space, space, space);
        mGvTee.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the clicked grid's adapter at that position, and it must
                // be a MessageProduct.
                Data.MessageProduct messageProduct = (Data.MessageProduct) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("product_id", messageProduct.getPid());
                IntentUtils.showActivity(getActivity(),
                        TeeDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 请求相关信息
     */
    private void requestTeeProduct(final int pageNumber, EHListenerMode mode) {
        // Signed-out users send an empty user id.
        String userId = "";
        if (isUserLogin()) {
            userId = getUser().getId();
        }
        GetTeeProductParam param = new GetTeeProductParam(userId, 0,
                mCategory, mStatus, pageNumber, pageSize);

        // The pageNumber parameter, not the inherited field, is captured here, so each reply is
        // filed under the page it asked for.
        EteeHttp.get(param, new PageHttpListener(mode, mGvTee, pageNumber) {
            @Override
            protected void onDataSuccess(ByteString byteString)
                    throws InvalidProtocolBufferException {
                Data.MessageProductContainer container = Data.MessageProductContainer.parseFrom(byteString);
                setDataToPlv(mGvTee, mAdapter, pageNumber, container.getItemsList());
            }
        });
    }

    @Override
    protected void onPlvPullDownToRefresh() {
        // A pull-down always restarts from page 1 and shows no loading layout.
        requestTeeProduct(1, EHListenerMode.NONE);
    }

    @Override
    protected void onPlvPullUpToRefresh() {
        requestTeeProduct(pageNumber, EHListenerMode.NONE);
    }

}
