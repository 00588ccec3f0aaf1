// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (not the real library).
// Analytics sends nothing here: each call is accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

/**
 * Page and session reports the app makes; nothing is collected or sent.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
