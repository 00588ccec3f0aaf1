package com.drarinix.mobile.etee.utils;

import java.util.Collection;

/**
 * Presence checks: null, an empty string and an empty list all count as missing.
 */
public class NullCheckUtils {

    public static boolean isNotNull(Object obj) {
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        return obj != null;
    }
}
