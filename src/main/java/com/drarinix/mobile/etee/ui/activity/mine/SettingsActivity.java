/*
 * Settings screen with a push-notification switch and two buttons. initData creates the cache
 * helper that initUI needs to restore the switch state; toggling the switch stores the choice and
 * registers or unregisters the device with the push service. One button opens the phone screen
 * with a service number, the other opens BrowseUrlActivity on the legal page.
 */
package com.drarinix.mobile.etee.ui.activity.mine;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.common.BrowseUrlActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.drarinix.mobile.etee.widget.switchbutton.SwitchButton;
import com.tencent.android.tpush.XGPushManager;

public class SettingsActivity extends BaseActivity {

    @InjectView(R.id.sbIsOpenPush)
    SwitchButton mSbIsOpenPush;

    private ACacheHelper mCacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_settings);
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        mCacheHelper = new ACacheHelper(this);
    }

    @Override
    protected void initUI() {
        setTitleText(R.string.more_settings);
        // The stored state is applied before the listener is attached, so restoring it does not
        // trigger a register or unregister call.
        mSbIsOpenPush.setChecked(mCacheHelper.getIsOpenPush());
        mSbIsOpenPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCacheHelper.putIsOpenPush(isChecked);
                if (isChecked) {
                    XGPushManager.registerPush(getApplicationContext());
                } else {
                    XGPushManager.unregisterPush(getApplicationContext());
                }
            }
        });
    }

    @OnClick(R.id.btnCustomerServicePhone) void customerServicePhone() {
        IntentUtils.showPhoneActivity(this, "400000000");
    }

    @OnClick(R.id.btnLegal)
    void legalClick() {
        Bundle bundle = new Bundle();
        // These keys match the extras BrowseUrlActivity.initData reads, so renaming either side
        // breaks the page title and address.
        bundle.putString("activity_title", getString(R.string.legal_disclaimer));
        bundle.putString("url", "http://api.shop.example/api/page?code=law");
        IntentUtils.showActivity(this, BrowseUrlActivity.class, bundle);
    }

}
