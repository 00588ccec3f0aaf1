// Stand-in for ShareSDK's one-key share, cn.sharesdk.onekeyshare.OnekeyShare (not the real library).
// It posts nowhere: show() records what was shared and reports it to the callback as complete.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * One share: title, text, a picture by URL or local path, and the callback told how it ended.
 */
public class OnekeyShare {
    private static OnekeyShare sLastShown;

    private String mTitle;
    private String mText;
    private String mImageUrl;
    private String mImagePath;
    private PlatformActionListener mCallback;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /**
     * Shares; the callback hears on the main thread that it completed, or an error when sharing was not
     * started with ShareSDK.initSDK.
     */
    public void show(Context context) {
        final boolean started = ShareSDK.isStarted();
        if (started) {
            synchronized (OnekeyShare.class) {
                sLastShown = this;
            }
        }
        final PlatformActionListener callback = mCallback;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Platform platform = new Platform();
                if (started) {
                    callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    callback.onError(platform, Platform.ACTION_SHARE,
                            new IllegalStateException("ShareSDK not started"));
                }
            }
        });
    }

    /**
     * For tests: the last share shown, or null.
     */
    public static synchronized OnekeyShare getLastShown() {
        return sLastShown;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getImagePath() {
        return mImagePath;
    }
}
