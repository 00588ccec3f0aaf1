package com.drarinix.mobile.etee.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Compares a server version number ("1.2.3") with this app's versionName, part by part as
 * numbers; a missing part counts as 0, so "1.2" equals "1.2.0".
 */
public class VersionUtils {

    /**
     * @return true when this app's version is below the given one
     */
    public static boolean isLessThan(Context context, String version) {
        return compare(getVersionName(context), version) < 0;
    }

    /**
     * An update is forced when the given version's first (major) part is above this app's.
     */
    public static boolean isForceUpdate(Context context, String version) {
        return part(version.split("\\."), 0) > part(getVersionName(context).split("\\."), 0);
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compare(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Long.compare(part(pa, i), part(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * The digits of part i as a number, 0 when the part is missing or has none.
     */
    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
