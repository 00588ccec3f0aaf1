package com.drarinix.mobile.etee.utils.etee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drarinix.mobile.etee.utils.ScreenUtils;

public class EteeViewUtils {

    /**
     * Sizes a picture pager to the screen's width and as tall as it is wide, the shape of the
     * product pictures.
     */
    public static void setViewPagerStandardSize(Context context, View viewPager) {
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(context);
        params.height = params.width;
        viewPager.setLayoutParams(params);
    }
}
