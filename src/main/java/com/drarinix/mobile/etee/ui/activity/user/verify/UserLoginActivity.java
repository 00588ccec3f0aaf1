/*
 * Signs a user in with a phone number and password, and links to registration and password
 * recovery. loginClick checks that both trimmed fields pass the null check, then userLogin posts
 * them. On success the reply is parsed as a Data.MessageClient and cached through ACacheHelper,
 * and the screen finishes with RESULT_OK and an is_refresh_activity flag for the caller. The right
 * title text opens UserForgetPwdActivity, and the register button opens UserRegisterActivity.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.network.api.user.verify.UserLoginParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.utils.IntentUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class UserLoginActivity extends BaseActivity {

    @InjectView(R.id.etPhoneNumber)
    EditText mEtPhoneNumber;
    @InjectView(R.id.etPassword)
    EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.inject so that the injected views exist.
        setStandardLayoutWithBack(R.layout.activity_user_login);

        ButterKnife.inject(this);

        initData();
        initUI();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
        setTitleText(R.string.login);
        // The right title text serves as the forgot-password link handled by onRightTvClick.
        setRightTvText(R.string.forget_password);
    }

    /**
     * 校验数据
     */
    private boolean checkout() {
        // Trimming first means input made only of spaces is checked as an empty string.
        return NullCheckUtils.isNotNull(mEtPhoneNumber.getText().toString().trim()) &&
                NullCheckUtils.isNotNull(mEtPassword.getText().toString().trim());
    }

    /**
     * 用户登录请求
     */
    private void userLogin() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        UserLoginParam param = new UserLoginParam(phoneNumber, password);
        EteeHttp.post(param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString byteString) throws InvalidProtocolBufferException {
                showToast(R.string.login_success);
                // parseFrom throws InvalidProtocolBufferException on a malformed reply. That
                // happens after the toast, and it leaves the cache and the activity result
                // untouched.
                Data.MessageClient client = Data.MessageClient.parseFrom(byteString);
                ACacheHelper cacheHelper = new ACacheHelper(UserLoginActivity.this);
                cacheHelper.putClient(client);
                Intent intent = new Intent();
                // The result is set before finishing, so a caller that started this screen for a
                // result receives RESULT_OK with is_refresh_activity true.
                intent.putExtra("is_refresh_activity", true);
                UserLoginActivity.this.setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
    }

    /**
     * 登录点击
     */
    @OnClick(R.id.btnLogin)
    void loginClick() {
        if (checkout()) {
            userLogin();
        }
    }

    /**
     * 注册点击
     */
    @OnClick(R.id.btnRegister)
    void registerClick() {
        // Opens registration without checking either field.
        IntentUtils.showActivity(this, UserRegisterActivity.class);
    }

    /**
     * 忘记密码点击
     */
    @Override
    protected void onRightTvClick() {
        IntentUtils.showActivity(this, UserForgetPwdActivity.class);
    }

}
