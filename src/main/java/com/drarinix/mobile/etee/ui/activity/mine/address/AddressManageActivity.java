/*
 * Lists the logged-in user's saved addresses in pages. When the "is_choose_address" extra is true,
 * tapping an address returns it to the caller under "address" with RESULT_OK. Otherwise tapping
 * opens AddAddressActivity in edit mode, and a long press asks whether to delete. Page 1 is
 * reloaded on every onResume, so edits made in the form show on return. Pull-down reloads page 1
 * and pull-up fetches the page in the inherited counter, both through setDataToPlv.
 */
package com.drarinix.mobile.etee.ui.activity.mine.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.address.MyAddressAdapter;
import com.drarinix.mobile.etee.network.api.user.address.DeleteAddressParam;
import com.drarinix.mobile.etee.network.api.user.address.GetUserAddressParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data.MessageAddress;
import com.drarinix.mobile.etee.proto.Data.MessageAddressContainer;
import com.drarinix.mobile.etee.ui.activity.base.BasePageListActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 地址管理Activity
 */
public class AddressManageActivity extends BasePageListActivity {

	@InjectView(R.id.ptrListview)
	PullToRefreshListView mLvAddress;

	private MyAddressAdapter mAdapter;
	/**
	 * Defaults to false, so opening without the extra gives manage mode.
	 */
	private boolean mIsChoose = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStandardLayoutWithBack(R.layout.listview_pull_to_refresh);

		ButterKnife.inject(this);

		initData();
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first show too, so this is the initial load. Pull gestures use NONE mode
		// instead of LAYOUT.
		requestUserAddress(1, EHListenerMode.LAYOUT);
	}

	@Override
	protected void initData() {
		mIsChoose = getIntent().getBooleanExtra(
				"is_choose_address", false);
		// Starts empty and is filled only through setDataToPlv.
		mAdapter = new MyAddressAdapter(this, new ArrayList<MessageAddress>());
	}

	@Override
	protected void initUI() {
		setTitleText(R.string.address_manage);
		setRightTvText(R.string.add);

		mLvAddress.getRefreshableView().setDividerHeight(
				ScreenUtils.DipToPixels(this, 8));

		mLvAddress.getRefreshableView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						MessageAddress address = (MessageAddress) parent.getAdapter()
								.getItem(position);

						// 如果是选择地址的操作
						if (mIsChoose) {
							Intent intent = new Intent();
							// Uses the same key AddAddressActivity reads with
							// getSerializableExtra, so the caller gets a serializable
							// MessageAddress.
							intent.putExtra("address", address);
							setResult(RESULT_OK, intent);
							finishActivity();
						} else {
							Bundle bundle = new Bundle();
							// The "address" key is what AddAddressActivity.initData reads, so the
							// form opens in edit mode with this record.
							bundle.putSerializable("address", address);
							IntentUtils
									.showActivity(AddressManageActivity.this,
											AddAddressActivity.class, bundle);
						}
					}
				});

		// Delete is offered only in manage mode; in choose mode a long press has no handler here.
		if (!mIsChoose) {
			mLvAddress.getRefreshableView().setOnItemLongClickListener(
					new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> parent,
								View view, int position, long id) {
							final MessageAddress address = (MessageAddress) parent
									.getAdapter().getItem(position);

							showStandardDialog(
									getString(R.string.is_delete_address),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											deleteUserAddress(address);
										}
									});

							// Returning true consumes the long press, so the item click handler
							// does not also fire.
							return true;
						}
					});
		}
	}

	@Override
	protected void onPlvPullDownToRefresh() {
		requestUserAddress(1, EHListenerMode.NONE);
	}

	@Override
	protected void onPlvPullUpToRefresh() {
		requestUserAddress(pageNumber, EHListenerMode.NONE);
	}

	/**
	 * page is final so the callback can hand it to setDataToPlv; pageSize is the inherited page
	 * size.
	 */
	private void requestUserAddress(final int page, EHListenerMode mode) {
		GetUserAddressParam param = new GetUserAddressParam(getLoginUser().getId(),
				page, pageSize);

		EteeHttp.oauthGet(param, new PageHttpListener(mode, mLvAddress, page) {
			@Override
			protected void onDataSuccess(ByteString body)
					throws InvalidProtocolBufferException {
				MessageAddressContainer container = MessageAddressContainer
						.parseFrom(body);
				setDataToPlv(mLvAddress, mAdapter, page,
						container.getItemsList());
			}
		});
	}

	private void deleteUserAddress(final MessageAddress address) {
		DeleteAddressParam param = new DeleteAddressParam(getLoginUser().getId(),
				address.getId());

		// After the delete succeeds, only this address is removed from the adapter; the list is
		// not fetched again.
		EteeHttp.oauthGet(param, new EteeHttpListener(EHListenerMode.DIALOG) {
			@Override
			protected void onDataSuccess(ByteString body)
					throws InvalidProtocolBufferException {
				mAdapter.removeItem(address);
			}
		});
	}

	@Override
	protected void onRightTvClick() {
		// No bundle is passed, so AddAddressActivity finds no "address" extra and opens in add
		// mode.
		IntentUtils.showActivity(this, AddAddressActivity.class);
	}
}
