// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (not the real library).
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Starts and stops sharing; screens call initSDK when made and stopSDK when gone.
 */
public class ShareSDK {
    private static int sStarted;

    public static synchronized void initSDK(Context context) {
        sStarted++;
    }

    public static synchronized void stopSDK(Context context) {
        if (sStarted > 0) {
            sStarted--;
        }
    }

    /**
     * Whether some screen has started sharing and not stopped it yet.
     */
    public static synchronized boolean isStarted() {
        return sStarted > 0;
    }
}
