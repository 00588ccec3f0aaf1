/*
 * Shows a popup with a horizontal list of backgrounds and reports each tap to a listener at once.
 * setBgInfo supplies the items through a new TeeBgAdapter. A tap marks the item as selected in the
 * adapter, redraws the list and calls the listener, while the sure button and the empty area only
 * dismiss the window.
 */
package com.drarinix.mobile.etee.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.custom.TeeBgAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.drarinix.mobile.etee.widget.HorizontalListView;

import java.util.List;

/**
 * 描述：选择底板窗口
 */
public class SelectTeeBgWindow extends PopupWindow {

    private Context mContext;
    @InjectView(R.id.hlistview)
    HorizontalListView mLvBg;

    private OnBgItmeClickListener mListener;

    public SelectTeeBgWindow(Context context, OnBgItmeClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.window_select_make_tee_standard, null);
        ButterKnife.inject(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        // Dividers are 5 dp, turned into pixels for the current screen.
        mLvBg.setDividerWidth(ScreenUtils.DipToPixels(mContext, 5));
        mLvBg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position must be a Data.MessageBackground, and
                // the same adapter is cast to TeeBgAdapter to record the selection.
                Data.MessageBackground bgInfo = (Data.MessageBackground) parent.getAdapter().getItem(position);
                TeeBgAdapter adapter = (TeeBgAdapter) parent.getAdapter();
                adapter.mSelection = position;
                // Redraws the list so the highlight moves to the tapped position.
                adapter.notifyDataSetChanged();
                mListener.onItemClick(bgInfo);
            }
        });
    }

    /**
     * Each call installs a fresh adapter, so a selection recorded on the previous adapter does not
     * carry over.
     */
    public void setBgInfo(List<Data.MessageBackground> listBg) {
        mLvBg.setAdapter(new TeeBgAdapter(mContext, listBg));
    }

    @OnClick(R.id.btnSure)
    void sureClick() {
        dismiss();
    }

    @OnClick(R.id.layoutEmpty)
    void emptyClick() {
        dismiss();
    }

    public interface OnBgItmeClickListener {
        public void onItemClick(Data.MessageBackground bgInfo);
    }

}
