/*
 * Runs the first step of sign-up. The user enters a phone number and requests a code, then enters
 * the code and presses next, which is enabled only after the agreement checkbox is ticked. Next
 * posts the phone and code, parses the reply as a MessageClient and hands it under the key
 * "client" to UserRegisterFinishActivity. onCreate must set the layout, inject views, then call
 * initData and initUI in that order, because initUI uses the injected fields. Tapping the
 * agreement text opens BrowseUrlActivity with a title and a url.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.network.api.user.verify.CheckVerifyCodeParam;
import com.drarinix.mobile.etee.network.api.user.verify.GetVerifyCodeParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.common.BrowseUrlActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Description:用户注册界面
 */
public class UserRegisterActivity extends BaseActivity{
    /**
     * These fields stay null until ButterKnife.inject in onCreate fills them from the layout.
     */
    @InjectView(R.id.tvAgreement) TextView mTvAgreement;
    @InjectView(R.id.cbIsAgree) CheckBox mCbIsAgree;
    @InjectView(R.id.etPhoneNumber) EditText mEtPhoneNumber;
    @InjectView(R.id.etVerifyCode) EditText mEtVerifyCode;
    @InjectView(R.id.btnNext) Button mBtnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStandardLayoutWithBack(R.layout.activity_user_register);
        // This must follow setStandardLayoutWithBack so the views exist. It must also precede
        // initUI, which uses mCbIsAgree and mTvAgreement.
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setTitleText(R.string.register);

        // The next button's enabled state follows the checkbox only when the box changes. Until
        // the first toggle, the button keeps whatever state the layout gives it.
        mCbIsAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBtnNext.setEnabled(isChecked);
            }
        });
        highLightAgreement();
    }

    /**
     * Colors the agreement text from character index 2 to the end and leaves the first two
     * characters in their normal color. For example, with 10 characters, indices 2 to 9 turn red.
     * The text must have at least two characters for this span range to be valid.
     */
    private void highLightAgreement() {
        String strAgreement = mTvAgreement.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(strAgreement);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_red)),
                2, strAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(builder);
    }

    /**
     * Trims both inputs and passes each to NullCheckUtils.isNotNull. Both must pass before the
     * code check is sent.
     */
    private boolean checkout() {
        return (NullCheckUtils.isNotNull(mEtPhoneNumber.getText().toString().trim())
                && NullCheckUtils.isNotNull(mEtVerifyCode.getText().toString().trim()));
    }

    /**
     * Sends a GET with the trimmed phone number. On success the response body is ignored and only
     * a toast is shown.
     */
    private void requestVerifyCode() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        GetVerifyCodeParam param = new GetVerifyCodeParam(phoneNumber);
        EteeHttp.get(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException {
                showToast(R.string.send_verify_code_success);
            }
        });
    }

    /**
     * Posts the trimmed phone number and code together. The next screen opens only if the server
     * answers with data that parses.
     */
    private void checkVerifyCode() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        String code = mEtVerifyCode.getText().toString().trim();
        CheckVerifyCodeParam param = new CheckVerifyCodeParam(phoneNumber, code);
        EteeHttp.post(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString data) throws InvalidProtocolBufferException {
                // parseFrom throws InvalidProtocolBufferException on a malformed body.
                // onDataSuccess declares it, so the exception leaves the callback and no
                // navigation happens.
                Data.MessageClient client = Data.MessageClient.parseFrom(data);
                Bundle bundle = new Bundle();
                // The key "client" must match the key UserRegisterFinishActivity reads in
                // initData.
                bundle.putSerializable("client", client);
                IntentUtils.showActivity(UserRegisterActivity.this, UserRegisterFinishActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.tvAgreement)
    void agreementClick(){
        Bundle bundle = new Bundle();
        bundle.putString("activity_title", getString(R.string.user_use_agreement));
        bundle.putString("url", "http://api.shopapp.example/api/page?code=terms");
        IntentUtils.showActivity(UserRegisterActivity.this, BrowseUrlActivity.class, bundle);
    }

    /**
     * When the phone field is empty after trimming, no request is made and nothing is shown to the
     * user.
     */
    @OnClick(R.id.btnGetVerifyCode)
    void getVerifyCodeClick() {
        if (NullCheckUtils.isNotNull(mEtPhoneNumber.getText().toString().trim()))
            requestVerifyCode();
    }

    /**
     * This is reachable only while the button is enabled, that is, after the checkbox has been
     * ticked. checkout still guards against empty fields.
     */
    @OnClick(R.id.btnNext)
    void nextClick() {
        if (checkout()) {
            checkVerifyCode();
        }
    }
}
