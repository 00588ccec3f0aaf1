package com.drarinix.mobile.etee.utils;

import android.os.Environment;

public class SDCardUtils {

    /**
     * @return true when external storage is mounted and writable
     */
    public static boolean checkSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
