/*
 * Builds a path for the named file inside the image loader's cache directory and passes the
 * download to EteeHttp's shared request queue, which reports back through the given listener.
 */
package com.drarinix.mobile.etee.network.http;

import android.content.Context;

import com.duowan.mobile.netroid.Listener;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Eetva下载文件工具
 */
public class EteeFileDownloader {

    /**
     * 下载apk
     * @param context
     * @param filename:文件名
     * @param Url:地址
     * @param listener 回调
     */
    public static void downloadApk(Context context, String filename, String Url, final Listener<Void> listener) {
        EteeHttp.downloadFile(StorageUtils.getCacheDirectory(context).getAbsolutePath() +"/"+ filename , Url, listener);
    }
}
