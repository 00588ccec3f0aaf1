package com.drarinix.mobile.etee.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Inflates the layout and adds it to the end of parent, with the layout's own parameters.
     */
    public static void addViewToLayout(LayoutInflater inflater, int layoutResID, ViewGroup parent) {
        inflater.inflate(layoutResID, parent, true);
    }
}
