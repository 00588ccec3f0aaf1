/*
 * Sets a new password for the user carried in the MessageClient passed in the "client" extra. It
 * reuses the registration finish layout, so it has the same password field and finish button, with
 * only the title changed. After the password passes checkout, it sends the user id and password
 * through oauthPost with that client. On success it caches a client that keeps the old keys and
 * tokens but carries the returned user, then calls finishAllBackMainTab.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.network.api.user.verify.SetNewPwdParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.cache.ACacheHelper;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Description:重置密码，设置新密码界面
 */
public class UserSetNewPwdActivity extends BaseActivity{
    @InjectView(R.id.etPassword) EditText mEtPassword;

    /**
     * Read from the "client" extra in initData. setNewPassword dereferences it, so the extra must
     * be present.
     */
    private Data.MessageClient mClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sharing this layout means its etPassword and btnFinish ids must stay in place for both
        // this screen and UserRegisterFinishActivity.
        setStandardLayoutWithBack(R.layout.activity_user_register_finish);
        ButterKnife.inject(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        mClient = (Data.MessageClient) getIntent().getSerializableExtra("client");
    }

    @Override
    protected void initUI() {
        setTitleText(R.string.set_new_password);
    }

    private boolean checkout() {
        return NullCheckUtils.isNotNull(mEtPassword.getText().toString().trim());
    }

    private void setNewPassword() {
        // The user id and the OAuth credentials both come from the same passed-in client.
        String id = mClient.getUser().getId();
        String password = mEtPassword.getText().toString().trim();
        SetNewPwdParam param = new SetNewPwdParam(id, password);
        EteeHttp.oauthPost(mClient, param, new EteeHttpListener(EHListenerMode.DIALOG) {
            @Override
            protected void onDataSuccess(ByteString result) throws InvalidProtocolBufferException {
                showToast(R.string.reset_password_success);
                Data.MessageUser user = Data.MessageUser.parseFrom(result);
                // Only the client key, the client secret, the access token and the access token
                // secret are copied. The user is replaced by the one parsed from the reply.
                Data.MessageClient.Builder builder = Data.MessageClient.newBuilder();
                builder.setClientKey(mClient.getClientKey());
                builder.setClientSecret(mClient.getClientSecret());
                builder.setAccessToken(mClient.getAccessToken());
                builder.setAccessTokenSecret(mClient.getAccessTokenSecret());
                builder.setUser(user);
                ACacheHelper aCache = new ACacheHelper(UserSetNewPwdActivity.this);
                aCache.putClient(builder.build());
                // This runs only after the new client is cached, so the app returns to the main
                // tab with the updated user stored.
                ActivityManager.getInstance().finishAllBackMainTab();
            }
        });
    }

    @OnClick(R.id.btnFinish)
    void finishClick() {
        if (checkout()) {
            setNewPassword();
        }
    }
}
