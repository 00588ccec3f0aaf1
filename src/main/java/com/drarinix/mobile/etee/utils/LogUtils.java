package com.drarinix.mobile.etee.utils;

import android.util.Log;

/**
 * Logging tagged with the caller's class name.
 */
public class LogUtils {

    public static void e(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), String.valueOf(msg));
    }
}
