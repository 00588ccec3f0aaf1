/*
 * Shows a two-column, paged grid of buyer-show pictures under a fixed header title.
 * onActivityCreated sets the layout, binds the title and grid, creates an empty adapter and styles
 * the grid, then loads page 1. Pull-down reloads page 1 and pull-up asks for the inherited
 * pageNumber. Each reply is parsed as a buyer-show container and passed, with the page that
 * request asked for, to the base class's setDataToPlv. Tapping a tile opens a single-picture
 * viewer for that item's image URL.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.BuyerShowAdapter;
import com.drarinix.mobile.etee.network.api.tee.BuyerShowParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.common.BrowseSinglePicActivity;
import com.drarinix.mobile.etee.ui.fragment.base.BasePageListFragment;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

public class BuyerShowFragment extends BasePageListFragment
{

	public static String FRAGMENT_TAG = BuyerShowFragment.class.getSimpleName();

	@InjectView(R.id.tvHeaderTitle)
	TextView mTvTitle;

	@InjectView(R.id.ptrGridview)
	PullToRefreshGridView mGvTee;

	private BuyerShowAdapter mAdapter;

	/**
	 * ============================
	 * Fragment Methods
	 * ===========================
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentLayout(R.layout.fragment_tab_buyer_show);
		// Must follow setContentLayout and come before initUI, because initUI uses both bound
		// fields straight away.
		ButterKnife.inject(this, getView());
		initData();
		initUI();
		requestBuyershows(1);
	}

	@Override
	protected void initData()
	{
		// init adapter
		mAdapter = new BuyerShowAdapter(this.getActivity(), new ArrayList<Data.MessageBuyerShow>());
	}

	@Override
	protected void initUI()
	{
		mTvTitle.setText(R.string.tab_buyer_show);
		mGvTee.getRefreshableView().setNumColumns(2);
		// One 5 dp value, converted to pixels for this screen, is used for both cell gaps and for
		// all four sides of the grid padding.
		int padding = ScreenUtils.DipToPixels(getActivity(), 5);
		mGvTee.getRefreshableView().setHorizontalSpacing(padding);
		mGvTee.getRefreshableView().setVerticalSpacing(padding);
		mGvTee.getRefreshableView().setPadding(padding, padding, padding, padding);
		mGvTee.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
			{
				// Only the tapped item's image URL is passed on, under the key "pic".
				Data.MessageBuyerShow model = (Data.MessageBuyerShow) adapterView.getAdapter()
						.getItem(i);
				Bundle bundle = new Bundle();
				bundle.putString("pic", model.getImageUrl());
				IntentUtils.showActivity(getActivity(), BrowseSinglePicActivity.class, bundle);
			}
		});
	}

	/**
	 * ==========================
	 * 
	 * Event in pullToRefreshListView
	 * 
	 * ==========================
	 */

	@Override
	protected void onPlvPullDownToRefresh()
	{
		requestBuyershows(1);
	}

	@Override
	protected void onPlvPullUpToRefresh()
	{
		// The inherited pageNumber is the page requested next; page 1 is only re-requested by a
		// pull-down.
		requestBuyershows(pageNumber);
	}

	/**
	 * ==========================
	 * 
	 * UI Methods
	 * 
	 * ==========================
	 */
	private void requestBuyershows(final int pageNumber)
	{
		// No user id or status is sent; the request carries only the page and the base class's
		// pageSize.
		BuyerShowParam param = new BuyerShowParam(pageNumber, pageSize);
		// Uses the plain get rather than oauthGet, and the listener constructor without a mode
		// argument.
		EteeHttp.get(param, new PageHttpListener(mGvTee, pageNumber)
		{
			@Override
			protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException
			{
				Data.MessageBuyerShowContainer container = Data.MessageBuyerShowContainer.parseFrom(data);
				// The page number comes from the final parameter captured by this request, not
				// from the shared field.
				setDataToPlv(mGvTee, mAdapter, pageNumber, container.getItemsList());
			}
		});
	}
}
