/*
 * Full-screen popup that inflates the share layout over a dimmed background, binds its clicks
 * through ButterKnife, and dismisses itself when the empty area or the close button is tapped.
 */
package com.drarinix.mobile.etee.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;

public class ShareWindow extends PopupWindow {
    private Context mContext;

    public ShareWindow(Context context) {
        super(context);

        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.window_share, null);
        ButterKnife.inject(this, view);

        this.setContentView(view);
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        // Unlike the selection windows, the background is a translucent black with alpha 0xB0 (176
        // of 255, about 69% opaque), so the screen behind shows through dimmed.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
    }

    @OnClick(R.id.layoutEmpty)
    void emptyClick() {
        dismiss();
    }

    @OnClick(R.id.btnWindowClose)
    void windowCloseClick() {
        dismiss();
    }
}
