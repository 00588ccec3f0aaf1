package com.drarinix.mobile.etee.utils.etee;

import android.content.Context;
import android.graphics.Bitmap;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.utils.BitmapUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Sharing through ShareSDK's one-key share. Screens that share call initSDK when made and stopSDK
 * when gone.
 */
public class OneKeyShareUtils {

    public static void initSDK(Context context) {
        ShareSDK.initSDK(context);
    }

    public static void stopSDK(Context context) {
        ShareSDK.stopSDK(context);
    }

    /**
     * Shares the picture at imageUrl; listener, when given, hears how the share ended.
     */
    public static void share(Context context, String imageUrl, PlatformActionListener listener) {
        OnekeyShare oks = create(context, listener);
        oks.setImageUrl(imageUrl);
        oks.show(context);
    }

    /**
     * Shares the picture saved at filePath, or the bitmap written to the temporary photo file
     * when no file was saved.
     */
    public static void share(Context context, Bitmap bitmap, String filePath, PlatformActionListener listener) {
        OnekeyShare oks = create(context, listener);
        oks.setImagePath(NullCheckUtils.isNotNull(filePath) ? filePath : BitmapUtils.writeStreamToFileTemp(bitmap));
        oks.show(context);
    }

    private static OnekeyShare create(Context context, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(context.getString(R.string.app_name));
        oks.setText(context.getString(R.string.app_name));
        oks.setCallback(listener);
        return oks;
    }
}
