/*
 * Shows a paged list of the signed-in user's orders, filtered by the status string passed in the
 * fragment arguments. onActivityCreated sets the layout, binds the list view, builds an empty
 * adapter, reads the status and sets up the row click, then loads page 1. Pull-down reloads page 1
 * and pull-up asks for the page held in the inherited pageNumber. Each reply is parsed as an order
 * container and handed to the base class's setDataToPlv, together with the page that request asked
 * for. Tapping a row opens the order details screen for that order.
 */
package com.drarinix.mobile.etee.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.order.MyOrderAdapter;
import com.drarinix.mobile.etee.network.api.user.order.GetUserOrderParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.tee.cart.OrderDetailsActivity;
import com.drarinix.mobile.etee.ui.fragment.base.BasePageListFragment;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 单独显示一个订单状态的列表。
 * 
 */
public class UserOrderListFragment extends BasePageListFragment
{
	@InjectView(R.id.ptrListview)
	PullToRefreshListView mPlvOrder;

	private MyOrderAdapter mAdapter;

	/**
	 * Read once from the "order_status" argument and sent with every request, so every page shows
	 * the same status.
	 */
	private String mStatus;

	/**
	 * ============================
	 * Fragment Methods
	 * ===========================
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		setContentLayout(R.layout.listview_pull_to_refresh);
		// Must run after setContentLayout and before initUI, because initUI dereferences
		// mPlvOrder, which this call fills.
		ButterKnife.inject(this, getView());
		initData();
		initUI();
		// Only the first load uses EHListenerMode.LAYOUT; both pull gestures pass NONE.
		requestUserOrder(1, EHListenerMode.LAYOUT);
	}

	@Override
	protected void initData()
	{
		// init adapter
		mAdapter = new MyOrderAdapter(this.getActivity(), new ArrayList<Data.MessageOrder>());

		// getArguments() returns null when the fragment was created without arguments, so this
		// call would throw; if the key is absent, mStatus is null.
		mStatus = this.getArguments().getString("order_status");
	}

	@Override
	protected void initUI()
	{
		mPlvOrder.getRefreshableView().setDividerHeight(ScreenUtils.DipToPixels(getActivity(), 5));

		mPlvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				// Casts the clicked row back to an order. The order goes to the details screen as
				// a Serializable extra, together with is_product_click set to true.
				Data.MessageOrder order = (Data.MessageOrder) adapterView.getAdapter().getItem(
						position);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", order);
				bundle.putBoolean("is_product_click", true);
				IntentUtils.showActivity(getActivity(), OrderDetailsActivity.class, bundle);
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
		requestUserOrder(1, EHListenerMode.NONE);
	}

	@Override
	protected void onPlvPullUpToRefresh()
	{
		// Uses the inherited pageNumber field, which setDataToPlv in the base class is expected to
		// keep pointing at the next page.
		requestUserOrder(pageNumber, EHListenerMode.NONE);
	}

	/**
	 * ==========================
	 * 
	 * UI Methods
	 * 
	 * ==========================
	 */
	/**
	 * 请求订单
	 * 
	 * @param pageNumber
	 * @param mode
	 */
	public void requestUserOrder(final int pageNumber, EHListenerMode mode)
	{
		// The pageNumber parameter shadows the inherited field of the same name. pageSize and
		// getUser() come from the base class.
		GetUserOrderParam param = new GetUserOrderParam(getUser().getId(), pageNumber, pageSize, mStatus);
		EteeHttp.oauthGet(param, new PageHttpListener(mode, mPlvOrder, pageNumber)
		{
			@Override
			protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException
			{
				Data.MessageOrderContainer container = Data.MessageOrderContainer.parseFrom(data);
				// Passes the page this request was made for, captured as a final parameter, rather
				// than whatever the shared field holds when the reply arrives.
				setDataToPlv(mPlvOrder, mAdapter, pageNumber, container.getItemsList());
			}
		});
	}
}
