/*
 * Registers the app's WeChat ID with the WeChat SDK each time this receiver gets a broadcast,
 * whatever the intent holds.
 */
package com.drarinix.mobile.etee.utils.etee.wechatpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
	}
}
