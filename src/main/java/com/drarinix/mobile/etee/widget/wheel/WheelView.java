/*
 * Vertical picker that shows five items, the current one centred in a shaded band, and follows
 * vertical drags to change it. buildItems fills the child views from a WheelViewAdapter around
 * mCurrentItem, with one spare slot above and one below; dispatchDraw translates them so the
 * current slot sits at the centre, shifted by mOffset. onTouchEvent adds the drag to mOffset,
 * scrollByOffset turns each half item of it into a step to a neighbour, and changeCurrentItem
 * rebuilds and notifies listeners. The adapter's observer rebuilds on data changes.
 */
package com.drarinix.mobile.etee.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.drarinix.mobile.etee.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮视图：竖直显示当前项及其上下各两项，当前项在中间的高亮条内；上下拖动切换当前项，
 * 当前项改变时通知 OnWheelChangedListener
 */
public class WheelView extends LinearLayout {

    /** 可见的项数 */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter mAdapter;
    /**
     * Changed only through changeCurrentItem.
     */
    private int mCurrentItem;
    /** 拖动中的纵向偏移，松手后归零 */
    private float mOffset;
    private float mLastY;
    /**
     * Tallest child's measured height, set in onMeasure; it is 0 until the first measure, and the
     * band and drag steps use it.
     */
    private int mItemHeight;
    private final Paint mPaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildItems();
        }

        @Override
        public void onInvalidated() {
            buildItems();
        }
    };

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter's changes must no longer rebuild this wheel.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mOffset = 0;
        buildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项，索引超出范围时忽略
     */
    public void setCurrentItem(int index) {
        // An unchanged index returns early, so listeners hear only real changes.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
            return;
        }
        mOffset = 0;
        changeCurrentItem(index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = index;
        // Rebuilding before notifying lets listeners see the children for the new item.
        buildItems();
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * 为当前项上下的位置（多出上下各一项供拖动时露出）取得项视图，旧视图作为缓存复用
     */
    private void buildItems() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // With current 10, first is 10 - 2 - 1 = 7, and the seven slots hold items 7 to 13, with
        // the current item in slot 3.
        int first = mCurrentItem - VISIBLE_ITEMS / 2 - 1;
        for (int slot = 0; slot < VISIBLE_ITEMS + 2; slot++) {
            int index = first + slot;
            // Each slot reuses the view it held before; indices outside the adapter get empty
            // items, so the current item stays in slot 3 even at the ends.
            View cached = slot < old.length ? old[slot] : null;
            View item = index >= 0 && index < mAdapter.getItemsCount()
                    ? mAdapter.getItem(index, cached, this) : mAdapter.getEmptyItem(cached, this);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unbounded height spec measures the children at their natural height; the wheel then
        // asks for 5 item heights plus padding, e.g. 5 × 40 = 200 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mItemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            mItemHeight = Math.max(mItemHeight, getChildAt(i).getMeasuredHeight());
        }
        int height = VISIBLE_ITEMS * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        mPaint.setColor(0x14000000);
        canvas.drawRect(0, center - mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        mPaint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        // Slot VISIBLE_ITEMS / 2 + 1 = 3 holds the current item, as buildItems places it.
        View current = getChildAt(VISIBLE_ITEMS / 2 + 1);
        if (current == null) {
            return;
        }
        // The current item's slot is moved to the middle, then shifted by the drag offset.
        canvas.save();
        // With 40 px items and no padding, slot 3's middle is at 140 and the view's centre at 100,
        // so the children move up 40 plus the drag.
        canvas.translate(0, center - (current.getTop() + current.getHeight() / 2f) + mOffset);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                scrollByOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps back to the current item with no animation; any step was already
                // taken during the move.
                mOffset = 0;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 偏移超过半项时切换到相邻项：向下拖露出前面的项，向上拖露出后面的项
     */
    private void scrollByOffset() {
        if (mItemHeight <= 0) {
            return;
        }
        float half = mItemHeight / 2f;
        // With 40 px items, a drag of 50 steps once to the previous item and leaves 10, so the row
        // under the finger stays under it.
        while (mOffset > half && mCurrentItem > 0) {
            mOffset -= mItemHeight;
            changeCurrentItem(mCurrentItem - 1);
        }
        while (mOffset < -half && mCurrentItem < mAdapter.getItemsCount() - 1) {
            mOffset += mItemHeight;
            changeCurrentItem(mCurrentItem + 1);
        }
        // At the first or last item the loops stop, and the clamp holds the drag to half an item,
        // e.g. 30 becomes 20.
        mOffset = Math.max(-half, Math.min(half, mOffset));
    }
}
