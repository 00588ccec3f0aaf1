/*
 * Shows a short toast with the string resource resId, using the given context.
 */
package com.drarinix.mobile.etee.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
