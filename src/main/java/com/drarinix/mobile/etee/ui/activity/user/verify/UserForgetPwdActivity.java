/*
 * Runs the first step of password recovery: the user enters a phone number, asks for a verify
 * code, then submits the number and code together. Both steps read the trimmed text of the
 * injected fields, check it locally and send a request. A code request only shows a toast on
 * success. A successful check parses the reply as a Data.MessageClient and opens
 * UserSetNewPwdActivity with it. The screen reuses the registration layout with its agreement
 * section hidden.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.network.api.user.verify.CheckSetVerifyParam;
import com.drarinix.mobile.etee.network.api.user.verify.GetResetVerifyParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class UserForgetPwdActivity extends BaseActivity {

    @InjectView(R.id.layoutAgreement)
    ViewGroup mLayoutAgreement;
    @InjectView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @InjectView(R.id.etVerifyCode)
    EditText mEtVerifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration layout is reused here, and initUI hides its agreement block. The layout
        // must be set before ButterKnife.inject, because inject looks the views up in it.
        setStandardLayoutWithBack(R.layout.activity_user_register);

        ButterKnife.inject(this);

        initData();
        // initUI uses mLayoutAgreement, so it has to run after inject has filled the fields.
        initUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected  void initUI() {
        setTitleText(R.string.take_back_password);
        mLayoutAgreement.setVisibility(View.GONE);
    }

    /**
     * 获取验证码请求
     */
    private void requestVerifyCode() {
        final String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        GetResetVerifyParam param = new GetResetVerifyParam(phoneNumber);
        // Sent with GET. The success callback only confirms that a code was sent and stores
        // nothing.
        EteeHttp.get(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException {
                showToast(R.string.send_verify_code_success);
            }
        });
    }

    /**
     * 检查验证码请求
     */
    private void checkVerifyCode() {
        final String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        final String verifyCode = mEtVerifyCode.getText().toString().trim();
        CheckSetVerifyParam param = new CheckSetVerifyParam(phoneNumber, verifyCode);
        // Sent with POST. If the reply fails protobuf parsing, onDataSuccess throws
        // InvalidProtocolBufferException and no screen is opened.
        EteeHttp.post(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException {
                Data.MessageClient client = Data.MessageClient.parseFrom(byteString);
                Bundle bundle = new Bundle();
                // The parsed client is passed as a Serializable under the key client for
                // UserSetNewPwdActivity to read.
                bundle.putSerializable("client", client);
                IntentUtils.showActivity(UserForgetPwdActivity.this, UserSetNewPwdActivity.class, bundle);
            }
        });
    }

    /**
     * 校验数据
     */
    private boolean checkout() {
        // Both fields are trimmed first, so text made only of spaces is checked as an empty
        // string.
        return NullCheckUtils.isNotNull(mEtPhoneNumber.getText().toString().trim()) &&
                NullCheckUtils.isNotNull(mEtVerifyCode.getText().toString().trim());
    }

    /**
     * 获取验证码点击
     */
    @OnClick(R.id.btnGetVerifyCode)
    void getVerifyCodeClick() {
        // Only the phone number is needed to ask for a code. When it fails the check, the click
        // does nothing.
        if (NullCheckUtils.isNotNull(mEtPhoneNumber.getText().toString().trim())) {
            requestVerifyCode();
        }
    }

    /**
     * 下一步点击
     */
    @OnClick(R.id.btnNext)
    void nextClick() {
        // Both the phone number and the code must pass checkout before the check request is sent.
        if (checkout()) {
            checkVerifyCode();
        }
    }
}
