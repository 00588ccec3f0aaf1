// Stand-in for the Tencent XG push SDK's com.tencent.android.tpush.XGPushManager (not the real library).
// No push server is reached: it keeps whether the device is registered, for the app and tests to read.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Registers and unregisters the device for push messages.
 */
public class XGPushManager {
    private static String sToken;

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    /**
     * Registers the device and hands its token to callback.onSuccess on the main thread.
     */
    public static synchronized void registerPush(Context context, final XGIOperateCallback callback) {
        if (sToken == null) {
            sToken = UUID.randomUUID().toString().replace("-", "");
        }
        final String token = sToken;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(token, 0);
                }
            });
        }
    }

    public static synchronized void unregisterPush(Context context) {
        sToken = null;
    }

    /**
     * Whether the device is registered for push now (read by tests).
     */
    public static synchronized boolean isRegistered() {
        return sToken != null;
    }
}
