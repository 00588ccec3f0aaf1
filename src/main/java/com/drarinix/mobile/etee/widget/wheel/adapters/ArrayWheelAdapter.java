/*
 * Wheel adapter over a fixed array, showing each item's String.valueOf in a centred single-line
 * TextView and a blank one for padding slots. A TextView passed back as cachedView is reused;
 * anything else leads to a new, styled TextView. Observers are held in a DataSetObservable.
 */
package com.drarinix.mobile.etee.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组滚轮适配器：每一项显示为一行居中的文字
 *
 * @param <T> 项的类型，显示其 toString
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context mContext;
    private final T[] mItems;
    private final DataSetObservable mObservable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Out of range gives null; WheelView asks only for indices below getItemsCount and uses
        // getEmptyItem for the rest.
        if (index < 0 || index >= mItems.length) {
            return null;
        }
        TextView view = getTextView(cachedView);
        // String.valueOf shows a null element as "null" instead of throwing.
        view.setText(String.valueOf(mItems[index]));
        return view;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        TextView view = getTextView(cachedView);
        view.setText("");
        return view;
    }

    private TextView getTextView(View cachedView) {
        // A reused view keeps the padding and style it was made with; only its text changes.
        if (cachedView instanceof TextView) {
            return (TextView) cachedView;
        }
        TextView view = new TextView(mContext);
        // 8 dp on each side, 16 px at density 2; with the 16 sp text this sets each row's height
        // and so WheelView's item height.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF333333);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
