/*
 * Full-screen popup that lists tee shapes horizontally and reports the one the user taps. It
 * reuses the same layout as the model window, so both share the hlistview, btnSure and layoutEmpty
 * ids. The list stays empty until setShapeInfo installs an adapter. A tap stores the position in
 * the adapter, redraws the rows and hands the shape to the listener, while the confirm button and
 * the empty area only dismiss.
 */
package com.drarinix.mobile.etee.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.custom.TeeShapeAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.drarinix.mobile.etee.widget.HorizontalListView;

import java.util.List;

public class SelectTeeShapeWindow extends PopupWindow {
    private Context mContext;

    private OnShapeItmeClickListener mListener;

    @InjectView(R.id.hlistview)
    HorizontalListView mLvShape;

    public interface OnShapeItmeClickListener {
        void onItemClick(Data.MessageShape shape);
    }

    public SelectTeeShapeWindow(Context context, OnShapeItmeClickListener listener) {
        super(context);

        mContext = context;
        mListener = listener;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.window_select_make_tee_standard, null);
        // Assigns mLvShape, so it has to precede the list setup further down.
        ButterKnife.inject(this, view);

        this.setContentView(view);
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        // Transparent background; only the layout's own drawing shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        mLvShape.setDividerWidth(ScreenUtils.DipToPixels(mContext, 5));
        mLvShape.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shape comes from the adapter at the tapped position; the cast below relies
                // on setShapeInfo having installed a TeeShapeAdapter.
                Data.MessageShape shape = (Data.MessageShape) parent.getAdapter().getItem(position);
                TeeShapeAdapter adapter = (TeeShapeAdapter) parent.getAdapter();
                // Saving the index and notifying the adapter makes every visible row rebind
                // against the new selection.
                adapter.mSelection = position;
                adapter.notifyDataSetChanged();
                mListener.onItemClick(shape);
            }
        });
    }

    /**
     * A new adapter on each call resets any previous selection index.
     */
    public void setShapeInfo(List<Data.MessageShape> listShape) {
        mLvShape.setAdapter(new TeeShapeAdapter(mContext, listShape));
    }

    @OnClick(R.id.btnSure)
    void sureClick() {
        dismiss();
    }

    @OnClick(R.id.layoutEmpty)
    void emptyClick() {
        dismiss();
    }
}
