/*
 * Full-screen popup that lists tee products in a horizontal list and reports the one the user
 * taps. The constructor inflates the layout, binds views through ButterKnife and sets the tap
 * handler, but the list has no adapter until setProductInfo is called. A tap records the position
 * in the adapter, redraws the rows and passes the product to the listener. The confirm button and
 * the empty area both only dismiss the window.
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
import com.drarinix.mobile.etee.adapter.tee.custom.TeeModelAdapter;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.drarinix.mobile.etee.widget.HorizontalListView;

import java.util.List;

public class SelectTeeModelWindow extends PopupWindow {
    private Context mContext;

    private OnModelItmeClickListener mListener;

    @InjectView(R.id.hlistview)
    HorizontalListView mLvModel;

    public interface OnModelItmeClickListener {
        void onItemClick(Data.MessageProduct product);
    }

    public SelectTeeModelWindow(Context context, OnModelItmeClickListener listener) {
        super(context);

        mContext = context;
        mListener = listener;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.window_select_make_tee_standard, null);
        // Must run before mLvModel is touched below, because injection is what assigns it.
        ButterKnife.inject(this, view);

        this.setContentView(view);
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        // Fully transparent background, so only the inflated layout's own drawing is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        mLvModel.setDividerWidth(ScreenUtils.DipToPixels(mContext, 5));
        mLvModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter doubles as the data source: getItem returns the product at the
                // tapped position, and the cast below assumes setProductInfo installed a
                // TeeModelAdapter.
                Data.MessageProduct product = (Data.MessageProduct) parent.getAdapter().getItem(position);
                TeeModelAdapter adapter = (TeeModelAdapter) parent.getAdapter();
                // Storing the index and calling notifyDataSetChanged makes the rows rebind so they
                // reflect the new selection.
                adapter.mSelection = position;
                adapter.notifyDataSetChanged();
                mListener.onItemClick(product);
            }
        });
    }

    /**
     * Each call installs a fresh adapter, so any earlier selection index is dropped.
     */
    public void setProductInfo(List<Data.MessageProduct> listProduct) {
        mLvModel.setAdapter(new TeeModelAdapter(mContext, listProduct));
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
