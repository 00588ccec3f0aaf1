package com.drarinix.mobile.etee.utils.etee.wechatpay;

import android.content.Context;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Pays an order with WeChat Pay. WeChat answers in WXPayEntryActivity.
 */
public class WxPayUtils {

    /**
     * The merchant's WeChat ids, placeholders until the merchant's are set.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    /**
     * The prepay id and the request's signature come from WeChat's unified order and the
     * merchant's API key, which the app does not hold; these placeholders stand in their place.
     */
    private static final String PREPAY_ID = "YOUR_WECHAT_PREPAY_ID";
    private static final String SIGN = "YOUR_WECHAT_SIGN";

    private Context mContext;
    private IWXAPI mApi;

    public WxPayUtils(Context context) {
        mContext = context;
        mApi = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    /**
     * @param body       the product title
     * @param totalFee   the total in fen
     * @param outTradeNo the order number
     */
    public void pay(String body, String totalFee, String outTradeNo) {
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.show(mContext, R.string.wechat_client_inavailable);
            return;
        }
        mApi.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = PREPAY_ID;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = SIGN;
        // The order itself, which WeChat hands back with its answer.
        req.extData = "out_trade_no=" + outTradeNo + "&total_fee=" + totalFee + "&body=" + body;
        mApi.sendReq(req);
    }
}
