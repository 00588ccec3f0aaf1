/*
 * Every screen starter builds an explicit intent for cls through createIntent. The for-result
 * variants hand their request code to startActivityForResult, and the calling activity's
 * onActivityResult gets it back.
 */
package com.drarinix.mobile.etee.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts screens, with the Bundle (if any) as the intent's extras.
 */
public class IntentUtils {

    public static void showActivity(Activity activity, Class<?> cls) {
        showActivity(activity, cls, null);
    }

    public static void showActivity(Activity activity, Class<?> cls, Bundle bundle) {
        activity.startActivity(createIntent(activity, cls, bundle));
    }

    public static void showActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        showActivityForResult(activity, cls, null, requestCode);
    }

    public static void showActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(createIntent(activity, cls, bundle), requestCode);
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void showPhoneActivity(Activity activity, String phoneNumber) {
        // ACTION_DIAL only fills in the dialler and needs no call permission. The number is placed
        // in the tel: URI exactly as given.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    private static Intent createIntent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle, as the shorter overloads pass, leaves the intent with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
