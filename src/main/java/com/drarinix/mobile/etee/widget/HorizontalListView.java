/*
 * Shows one view per adapter item in a single row, placed left to right with a fixed gap, and
 * scrolls the row with scrollTo as the finger drags. bindViews builds every item view at once,
 * whenever the adapter is set or reports a change. onLayout records mMaxScrollX, the limit that
 * scrolling is capped at. Both touch callbacks run handleTouch, so children get taps until a drag
 * passes the touch slop, and then the row takes the gesture. A release without a drag clicks the
 * item under the finger.
 */
package com.drarinix.mobile.etee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.drarinix.mobile.etee.R;

/**
 * 横向滚动的列表：适配器的每一项从左到右排开，手指左右拖动滚动，点击一项触发 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private int mDividerWidth;
    /** 最大滚动距离 */
    private int mMaxScrollX;
    /**
     * These hold the finger's x and the scroll offset at ACTION_DOWN; each move scrolls relative
     * to them, not to the previous event.
     */
    private float mDownX;
    private int mDownScrollX;
    /**
     * This turns true once the gesture has moved further than mTouchSlop; it switches interception
     * on and keeps the release from counting as a click.
     */
    private boolean mDragging;
    private final int mTouchSlop;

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

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalListView);
        mDividerWidth = a.getDimensionPixelSize(R.styleable.HorizontalListView_dividerWidth, 0);
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置两项之间的间距
     */
    public void setDividerWidth(int width) {
        mDividerWidth = width;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        scrollTo(0, 0);
        bindViews();
    }

    /**
     * 为适配器的每一项生成子视图，旧的子视图作为 convertView 复用
     */
    private void bindViews() {
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // The view that sat at the same position is offered as convertView whatever its type,
            // and every item gets a child, visible or not.
            View child = mAdapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            // Children without layout params get wrap-content width and match-parent height.
            // Adding in layout skips a layout request per child; the single requestLayout below
            // covers them all.
            addViewInLayout(child, -1, params != null ? params
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int innerHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight(), height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // With an exact height of 120 and padding of 10 top and bottom, innerHeight is 100: a
            // match-parent child gets exactly 100, a wrap-content child at most 100, and a child
            // of height 80 exactly 80.
            int childHeightSpec;
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (params.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, params.height == LayoutParams.MATCH_PARENT
                        && heightMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            int childWidthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            // Gaps fall only between items, so three 50-px children with an 8-px divider give a
            // width of 166 plus padding.
            width += child.getMeasuredWidth() + (i > 0 ? mDividerWidth : 0);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mDividerWidth;
        }
        // x ends one divider past the last item, so that divider is taken back. For those three
        // children x is 174, and a 100-px view with no padding gets 174 - 8 - 100 = 66. A row
        // narrower than the view gives 0.
        mMaxScrollX = Math.max(0, x - (getChildCount() > 0 ? mDividerWidth : 0) + getPaddingRight() - (right - left));
        scrollTo(Math.min(getScrollX(), mMaxScrollX), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // handleTouch always returns true, so the row intercepts only once a drag has begun.
        // Before that, it still records the down position for taps that a child takes.
        return handleTouch(ev) && mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    /**
     * 记录按下位置，拖动超过阈值后滚动，未拖动时抬起视为点击所在的项
     */
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScrollX = getScrollX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dx means the finger moved left, which scrolls toward later items.
                // From a down at 200 with scroll 0, moving to 150 scrolls to 50, capped by
                // mMaxScrollX.
                float dx = mDownX - ev.getX();
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    scrollTo(Math.max(0, Math.min(mMaxScrollX, mDownScrollX + (int) dx)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // The row is one item high, so the column under the finger picks the item.
                    int x = (int) ev.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // A release in the gap between two items falls in no child and clicks
                        // nothing.
                        if (x >= child.getLeft() && x < child.getRight()) {
                            performItemClick(child, i, mAdapter.getItemId(i));
                            break;
                        }
                    }
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * 滚动到指定项
     */
    @Override
    public void setSelection(int position) {
        View child = getChildAt(position);
        if (child != null) {
            // This aligns the item's left edge with the left padding, capped at mMaxScrollX; a
            // position with no child does nothing.
            scrollTo(Math.min(mMaxScrollX, child.getLeft() - getPaddingLeft()), 0);
        }
    }
}
