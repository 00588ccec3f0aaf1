/*
 * Shows every adapter row as a child of a vertical LinearLayout. All rows are rebuilt whenever the
 * adapter is set, the adapter reports a change, or the click listener is replaced. Each rebuild
 * removes the old rows and offers them back to the adapter as convertViews by position.
 */
package com.drarinix.mobile.etee.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 以竖直的LinearLayout显示适配器的全部行，可嵌入ScrollView中；数据改变时重新生成各行
 */
public class LinearLayoutForListView extends LinearLayout {

    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Any change or invalidation of the registered adapter rebuilds every row.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindViews();
        }

        @Override
        public void onInvalidated() {
            bindViews();
        }
    };

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        bindViews();
    }

    public ListAdapter getAdpater() {
        return mAdapter;
    }

    /**
     * 点击某一行时回调，parent 参数为 null
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Rebinding here attaches the new listener to rows that already exist.
        mOnItemClickListener = listener;
        bindViews();
    }

    /**
     * 按适配器重新生成各行，旧的行视图作为 convertView 复用
     */
    private void bindViews() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final View row = mAdapter.getView(i, i < old.length ? old[i] : null, this);
            if (mOnItemClickListener != null) {
                // Setting a click listener also makes the row clickable.
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured for each row, while the item id is read from
                        // the current adapter at click time.
                        mOnItemClickListener.onItemClick(null, row, position, mAdapter.getItemId(position));
                    }
                });
            }
            addView(row);
        }
    }
}
