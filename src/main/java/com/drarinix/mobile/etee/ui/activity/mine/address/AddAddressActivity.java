/*
 * Shows a form that either creates a new delivery address or edits the one passed in the "address"
 * extra. onCreate binds the views, then initData reads that extra and builds the area picker
 * window. The picker's confirm callback stores the chosen province, city and district. initUI
 * prefills the form in edit mode, and requestAllArea loads the province, city and district lists
 * into the picker. On the right text action the trimmed inputs are checked, then posted as an edit
 * or an add, and the activity finishes when the server succeeds.
 */
package com.drarinix.mobile.etee.ui.activity.mine.address;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.network.api.IAPIParam;
import com.drarinix.mobile.etee.network.api.user.address.AddUserAddressParam;
import com.drarinix.mobile.etee.network.api.user.address.EditUserAddressParam;
import com.drarinix.mobile.etee.network.api.user.address.GetAreaParam;
import com.drarinix.mobile.etee.network.api.user.address.GetCityParam;
import com.drarinix.mobile.etee.network.api.user.address.GetProviceParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data.MessageAddress;
import com.drarinix.mobile.etee.proto.Data.MessageCity;
import com.drarinix.mobile.etee.proto.Data.MessageCityContainer;
import com.drarinix.mobile.etee.proto.Data.MessageDistrict;
import com.drarinix.mobile.etee.proto.Data.MessageDistrictContainer;
import com.drarinix.mobile.etee.proto.Data.MessageProvince;
import com.drarinix.mobile.etee.proto.Data.MessageProvinceContainer;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.window.SelectAreaWindow;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 添加收货地址Activity
 */
public class AddAddressActivity extends BaseActivity {

	@InjectView(R.id.etName)
	EditText mEtName;
	@InjectView(R.id.etPhoneNumber)
	EditText mEtPhoneNumber;
	@InjectView(R.id.btnArea)
	Button mBtnArea;
	@InjectView(R.id.etDetails)
	EditText mEtDetails;

	/**
	 * Created in initData, then given its province, city and district lists by the callbacks set
	 * up in requestAllArea.
	 */
	private SelectAreaWindow mAreaWindow;
	/**
	 * Null means add mode; non-null means edit mode, which initUI and addUserAddress both test.
	 */
	private MessageAddress mAddress;

	// Province相关
	private MessageProvince mProvince;
	// City相关
	private MessageCity mCity;
	// Area相关
	private MessageDistrict mDistrict;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStandardLayoutWithBack(R.layout.activity_add_address);

		// Must run before initUI, which writes into the bound views.
		ButterKnife.inject(this);

		// initData runs before initUI because initUI reads mAddress, and before requestAllArea
		// because those callbacks use mAreaWindow.
		initData();
		initUI();

		requestAllArea();
	}

	@Override
	protected void initData() {
		mAddress = (MessageAddress) getIntent().getSerializableExtra(
				"address");
		mAreaWindow = new SelectAreaWindow(this,
				new SelectAreaWindow.OnAreaWindowSureListener() {

					@Override
					public void onSure(MessageProvince province,
							MessageCity city, MessageDistrict district) {
						// The selection is stored even if a part is null; checkOut later refuses
						// to submit unless all three are set.
						mProvince = province;
						mCity = city;
						mDistrict = district;

						// Names are joined with no separator and null parts are skipped. For
						// example, province "A", city "B" and district "C" give "AB" when the
						// district is null, and "ABC" otherwise.
						StringBuffer sb = new StringBuffer();

						if (NullCheckUtils.isNotNull(province)) {
							sb.append(province.getName());
						}
						if (NullCheckUtils.isNotNull(city)) {
							sb.append(city.getName());
						}
						if (NullCheckUtils.isNotNull(district)) {
							sb.append(district.getName());
						}
						mBtnArea.setText(sb.toString());
					}
				});
	}

	@Override
	protected void initUI() {
		setTitleText(R.string.address_manage);
		setRightTvText(R.string.sure);
		// 修改收货地址
		if (NullCheckUtils.isNotNull(mAddress)) {
			mEtName.setText(mAddress.getName());
			mEtPhoneNumber.setText(mAddress.getMobile());
			// Uses the same joining as the picker callback, so the button reads the same either
			// way.
			mBtnArea.setText(mAddress.getProvince().getName()
					+ mAddress.getCity().getName()
					+ mAddress.getDistrict().getName());
			mEtDetails.setText(mAddress.getDetail());

			// Prefilling the selection lets an edit pass checkOut and send the old ids when the
			// user changes only the text fields.
			mProvince = mAddress.getProvince();
			mCity = mAddress.getCity();
			mDistrict = mAddress.getDistrict();
		}
	}

	@Override
	protected void onRightTvClick() {
	}

	private void requestAllArea() {
		GetProviceParam provinceParam = new GetProviceParam();
		GetCityParam cityParam = new GetCityParam();
		GetAreaParam areaParam = new GetAreaParam();

		// Three requests go out with no dependency between them; each callback fills only its own
		// list in the window, so their order does not matter.
		EteeHttp.get(provinceParam, new EteeHttpListener() {
			@Override
			protected void onDataSuccess(ByteString body)
					throws InvalidProtocolBufferException {
				MessageProvinceContainer container = MessageProvinceContainer
						.parseFrom(body);
				mAreaWindow.setProvinceList(container.getItemsList());
			}
		});

		EteeHttp.get(cityParam, new EteeHttpListener() {
			@Override
			protected void onDataSuccess(ByteString body)
					throws InvalidProtocolBufferException {
				MessageCityContainer container = MessageCityContainer
						.parseFrom(body);
				mAreaWindow.setCityList(container.getItemsList());
			}
		});

		EteeHttp.get(areaParam, new EteeHttpListener() {
			@Override
			protected void onDataSuccess(ByteString body)
					throws InvalidProtocolBufferException {
				MessageDistrictContainer container = MessageDistrictContainer
						.parseFrom(body);
				mAreaWindow.setAreaList(container.getItemsList());
			}
		});
	}

	/**
	 * Fields are checked in order: name, phone, area, details. The first one
	 * NullCheckUtils.isNotNull rejects shows the shared toast and stops. Returns true only when
	 * all four pass. The area check uses the button text, which is not trimmed, and needs a
	 * province, city and district.
	 */
	private boolean checkOut(String name, String phoneNumber, String area,
			String details) {
		if (!NullCheckUtils.isNotNull(name)) {
			showToast(R.string.please_input_whole_information);
			return false;
		} else if (!NullCheckUtils.isNotNull(phoneNumber)) {
			showToast(R.string.please_input_whole_information);
			return false;
		} else if (!NullCheckUtils.isNotNull(area) || mProvince == null || mCity == null || mDistrict == null) {
			showToast(R.string.please_input_whole_information);
			return false;
		} else if (!NullCheckUtils.isNotNull(details)) {
			showToast(R.string.please_input_whole_information);
			return false;
		} else {
			return true;
		}
	}

	private void addUserAddress(String name, String phoneNumber,
			int provinceId, int cityId, int districtId, String details) {

		IAPIParam param = null;

		// In edit mode the existing address id is sent as well, so that record is updated instead
		// of a new one being added.
		if (NullCheckUtils.isNotNull(mAddress)) {
			param = new EditUserAddressParam(getLoginUser().getId(), provinceId,
					cityId, districtId, details, name, phoneNumber,
					mAddress.getId());
		} else {
			param = new AddUserAddressParam(getLoginUser().getId(), provinceId,
					cityId, districtId, details, name, phoneNumber);
		}

		// Finishing returns to the address list, whose onResume reloads page 1 so the change shows
		// there.
		EteeHttp.oauthPost(param, new EteeHttpListener(EHListenerMode.DIALOG) {
			@Override
			protected void onDataSuccess(ByteString body)
					throws InvalidProtocolBufferException {
				AddAddressActivity.this.finishActivity();
			}

		});

	}

	/**
	 * 隐藏软键盘
	 */
	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token comes from the focused view's window. HIDE_NOT_ALWAYS leaves the keyboard up
		// if it was shown with SHOW_FORCED.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onRightTvClick(View view) {
		String name = mEtName.getText().toString().trim();
		String phoneNumber = mEtPhoneNumber.getText().toString().trim();
		// Not trimmed, because this text is only tested for emptiness and is never sent.
		String area = mBtnArea.getText().toString();
		String details = mEtDetails.getText().toString().trim();

		// When checkOut passes, mProvince, mCity and mDistrict are non-null, so the id getters
		// below are reached only after that check.
		if (checkOut(name, phoneNumber, area, details)) {
			addUserAddress(name, phoneNumber, mProvince.getProvinceId(),
					mCity.getCityId(), mDistrict.getDistrictId(), details);
		}
	}

	@OnClick(R.id.btnArea)
	void areaClick() {
		hideSoftInput();
		// Shows the picker at the bottom of the window, using layoutBase as the parent view, with
		// no offset.
		mAreaWindow.showAtLocation((View) findViewById(R.id.layoutBase),
				Gravity.BOTTOM, 0, 0);
	}
}
