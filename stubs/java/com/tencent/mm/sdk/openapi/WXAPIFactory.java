// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (not the real library).
// No WeChat app is reached. Payments answer "user cancelled" unless a test calls setNextPayErrCode.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes IWXAPI handles. A PayReq sent through one starts the app's {package}.wxapi.WXPayEntryActivity with
 * WeChat's answer in the intent; handleIntent reads it back and hands it to the handler.
 */
public class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

    private static final Set<String> sRegisteredAppIds = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static int sNextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                sRegisteredAppIds.add(id);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                int errCode;
                synchronized (WXAPIFactory.class) {
                    errCode = sNextPayErrCode;
                    sNextPayErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                }
                Intent intent = new Intent().setClassName(context,
                        context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_TYPE, req.getType())
                        .putExtra(EXTRA_ERR_CODE, errCode)
                        .putExtra(EXTRA_ERR_STR, errCode == BaseResp.ErrCode.ERR_OK ? null
                                : errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "user cancelled" : "error " + errCode);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * For tests only: the error code the next payment answers with (BaseResp.ErrCode.ERR_OK to pay). It
     * applies once; later payments answer ERR_USER_CANCEL again.
     */
    public static synchronized void setNextPayErrCode(int errCode) {
        sNextPayErrCode = errCode;
    }

    /**
     * The app ids registered through registerApp so far.
     */
    public static Set<String> getRegisteredAppIds() {
        return sRegisteredAppIds;
    }
}
