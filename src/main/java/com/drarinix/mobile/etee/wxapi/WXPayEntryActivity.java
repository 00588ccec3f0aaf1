/*
 * Shows the result of a WeChat payment to the user. onCreate builds the API object and passes it
 * the launching intent, and onNewIntent does the same for later intents, so api is set before any
 * new intent is handled. The SDK then calls back onResp, which turns a pay response's error code
 * into a message dialog. The dialog's single button calls ActivityManager.finishAllBackMainTab.
 */
package com.drarinix.mobile.etee.wxapi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.app.ActivityManager;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private IWXAPI	api;

    @Override
    protected void initUI() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewHeader.setVisibility(View.GONE);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        printLog("checkArgs=" + resp.checkArgs());
        printLog("errCode=" + resp.errCode);
        printLog("errStr=" + resp.errStr);
        // Only pay responses lead to a dialog; responses of other types are logged and nothing
        // more.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    showResultDialog(getString(R.string.pay_success));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showResultDialog(getString(R.string.pay_cancel));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showResultDialog(getString(R.string.pay_fail));
                    break;
                // Any other error code shows no dialog, so the user sees no result and the
                // activity stays open.
                default:
                    break;
            }
        }
    }

    private void showResultDialog(String result){
        // With setCancelable(false), back press or touching outside can't dismiss the dialog, so
        // the sure button is the only way to close it.
        new AlertDialog.Builder(this).setPositiveButton(R.string.sure,
                onClickListener).setTitle(R.string.prompt)
                .setCancelable(false).setMessage(result).create()
                .show();
    }

    DialogInterface.OnClickListener	onClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ActivityManager.getInstance().finishAllBackMainTab();
        }
    };
}
