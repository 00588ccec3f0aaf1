/*
 * Shows a two-column pull-to-refresh grid of products fetched page by page through GetLikesParam,
 * and tapping a product opens its details screen. onActivityCreated sets the layout, binds the
 * grid, builds a TeeSellAdapter, styles the grid, then loads page 1. Pull-down reloads page 1, and
 * pull-up fetches the page held in the inherited pageNumber. Each response is parsed into a
 * product list and passed with the grid, adapter and page number to setDataToPlv.
 */
package com.drarinix.mobile.etee.ui.fragment.tee;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.TeeSellAdapter;
import com.drarinix.mobile.etee.network.api.tee.favor.GetLikesParam;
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

public class TeeFavorListFragment extends BasePageListFragment {

    @InjectView(R.id.ptrGridview)
    PullToRefreshGridView mGvTee;
    private TeeSellAdapter mAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must precede inject, because inject searches getView() for ptrGridview.
        setContentLayout(R.layout.gridview_pull_to_refresh);
        ButterKnife.inject(this, getView());
        initData();
        initUI();
        requestTeeLikeList(1, EHListenerMode.LAYOUT);
    }

    @Override
    protected void initData() {
        mAdapter = new TeeSellAdapter(getActivity(), new ArrayList<Data.MessageProduct>());
    }

    @Override
    protected void initUI() {
        mGvTee.getRefreshableView().setNumColumns(2);
        // One pixel value is used for both spacings and every padding side, so the gap between
        // cells equals the gap at the grid's edges.
        int space = ScreenUtils.DipToPixels(getActivity(), 5);
        mGvTee.getRefreshableView().setHorizontalSpacing(space);
        mGvTee.getRefreshableView().setVerticalSpacing(space);
        mGvTee.getRefreshableView().setPadding(space, space, space, space);

        mGvTee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The product is read from the clicked parent's adapter at the tapped position and
                // cast to MessageProduct.
                Data.MessageProduct product = (Data.MessageProduct) parent.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                // Only the product id reaches TeeDetailsActivity, under the key product_id; the
                // full product is not passed.
                bundle.putInt("product_id", product.getPid());
                IntentUtils.showActivity(getActivity(), TeeDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onPlvPullDownToRefresh() {
        // A pull-down always starts over at page 1 and uses NONE mode, whereas the first load and
        // a pull-up use LAYOUT.
        requestTeeLikeList(1, EHListenerMode.NONE);
    }

    @Override
    protected void onPlvPullUpToRefresh() {
        requestTeeLikeList(pageNumber, EHListenerMode.LAYOUT);
    }

    private void requestTeeLikeList(int pageNumber, EHListenerMode mode) {
        // The final argument 0 is the only difference from TeeCustomListFragment's request, which
        // passes 1.
        GetLikesParam param = new GetLikesParam(getUser().getId(), pageNumber, pageSize, 0);
        EteeHttp.oauthGet(param, new PageHttpListener(mode, mGvTee, pageNumber) {
            @Override
            protected void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException {
                // parseFrom throws InvalidProtocolBufferException on a malformed body, and
                // onDataSuccess declares it rather than catching it.
                Data.MessageProductContainer container = Data.MessageProductContainer.parseFrom(byteString);
                setDataToPlv(mGvTee, mAdapter, pageNumber, container.getItemsList());
            }
        });
    }
}
