package com.drarinix.mobile.etee.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ApkUtils {

    /**
     * Opens the installer for an APK that EteeFileDownloader.downloadApk saved in the cache
     * directory under apkName.
     */
    public static void install(Context context, String apkName) {
        File apk = new File(StorageUtils.getCacheDirectory(context), apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
