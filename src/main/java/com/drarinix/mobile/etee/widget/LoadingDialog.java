package com.drarinix.mobile.etee.widget;

import android.app.Dialog;
import android.content.Context;

import com.drarinix.mobile.etee.R;

/**
 * 网络请求时显示的加载对话框，布局为 dialog_loading
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog_style);
        setContentView(R.layout.dialog_loading);
        // Only a finished request (hide) closes it, not a stray touch beside it.
        setCanceledOnTouchOutside(false);
    }
}
