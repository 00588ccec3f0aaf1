// Stand-in for the android.support.v4.view.ViewPager that the indicator library (com.shizhefei) shipped in
// place of support-v4's own (it adds setCanScroll and setPrepareNumber); not the real class. It loads before
// the support-v4 r7 jar, whose PagerAdapter and FragmentPagerAdapter it drives.
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows one page of a PagerAdapter at a time, full size. Pages within the prepare number of the
 * current one are built ahead; built pages stay until they are further away than the offscreen limit.
 * A horizontal swipe moves to the next or previous page, but only while scrolling is allowed.
 */
public class ViewPager extends ViewGroup {
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;

    /**
     * Receives page scrolls, selections and scroll state changes.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    /** Built pages by position, each the object its instantiateItem returned. */
    private SparseArray<Object> mItems = new SparseArray<Object>();
    private int mCurItem;
    private int mOffscreenLimit = 1;
    private int mPrepareNumber = 1;
    private boolean mCanScroll = true;
    /** Pages are built from the first measure on, when the pager is in its window. */
    private boolean mFirstLayout = true;
    private int mScrollState = STATE_IDLE;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mFlingDistance;
    private final int mMinFlingVelocity;
    private boolean mDragging;
    private float mDownX, mDownY, mLastX;
    private long mDownTime;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        mFlingDistance = (int) (25 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Drops the pages of the old adapter and starts again at the first page of the new one.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (int i = 0; i < mItems.size(); i++) {
                mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        stopAnimation();
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Allows or stops page changes by swiping; setCurrentItem works either way.
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * How many pages on each side of the current one stay built once made.
     */
    public void setOffscreenPageLimit(int limit) {
        mOffscreenLimit = limit;
        populate();
    }

    /**
     * How many pages on each side of the current one are built before they are shown.
     */
    public void setPrepareNumber(int number) {
        mPrepareNumber = number;
        populate();
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /**
     * Scrolls smoothly once the pager has been laid out, and jumps before.
     */
    public void setCurrentItem(int item) {
        setCurrentItem(item, !mFirstLayout);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed && mListener != null) {
            mListener.onPageSelected(item);
        }
        scrollToCurrent(smoothScroll);
    }

    /**
     * Builds the pages near the current one, drops those too far away and tells the adapter which
     * page is shown.
     */
    private void populate() {
        if (mAdapter == null || mFirstLayout) {
            return;
        }
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (Math.abs(mItems.keyAt(i) - mCurItem) > mOffscreenLimit) {
                mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
                mItems.removeAt(i);
            }
        }
        int reach = Math.max(0, Math.min(mPrepareNumber, mOffscreenLimit));
        int last = Math.min(count - 1, mCurItem + reach);
        for (int pos = Math.max(0, mCurItem - reach); pos <= last; pos++) {
            if (mItems.indexOfKey(pos) < 0) {
                mItems.put(pos, mAdapter.instantiateItem(this, pos));
            }
        }
        Object current = mItems.get(mCurItem);
        if (current != null) {
            mAdapter.setPrimaryItem(this, mCurItem, current);
        }
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    /**
     * Moves the built pages to the positions the adapter now gives them and drops the removed ones.
     */
    private void dataSetChanged() {
        int count = mAdapter.getCount();
        int newCur = mCurItem;
        SparseArray<Object> kept = new SparseArray<Object>();
        mAdapter.startUpdate(this);
        for (int i = 0; i < mItems.size(); i++) {
            int pos = mItems.keyAt(i);
            Object item = mItems.valueAt(i);
            int newPos = mAdapter.getItemPosition(item);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                newPos = pos;
            }
            if (newPos == PagerAdapter.POSITION_NONE || newPos >= count) {
                mAdapter.destroyItem(this, pos, item);
            } else {
                kept.put(newPos, item);
                if (pos == mCurItem) {
                    newCur = newPos;
                }
            }
        }
        mAdapter.finishUpdate(this);
        mItems = kept;
        mCurItem = Math.max(0, Math.min(newCur, count - 1));
        populate();
        if (mAnimator == null && !mDragging) {
            scrollTo(mCurItem * getWidth(), 0);
        }
    }

    /** The built position of a page view, or -1 when it is no page of the adapter. */
    private int positionOf(View child) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mAdapter.isViewFromObject(child, mItems.valueAt(i))) {
                return mItems.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mFirstLayout) {
            mFirstLayout = false;
            populate();
        }
        int w = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = mAdapter == null ? -1 : positionOf(child);
            if (pos >= 0 && child.getVisibility() != GONE) {
                int left = pos * width + getPaddingLeft();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (mAnimator == null && !mDragging) {
            scrollTo(mCurItem * width, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = getWidth();
        if (mListener != null && width > 0) {
            int pos = l / width;
            int offset = l - pos * width;
            mListener.onPageScrolled(pos, offset / (float) width, offset);
        }
    }

    private void setScrollState(int state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    }

    private void stopAnimation() {
        ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private void scrollToCurrent(boolean smooth) {
        stopAnimation();
        int dest = mCurItem * getWidth();
        if (!smooth || getScrollX() == dest) {
            scrollTo(dest, 0);
            setScrollState(STATE_IDLE);
            return;
        }
        setScrollState(STATE_SETTLING);
        final ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), dest).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                    setScrollState(STATE_IDLE);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private boolean canSwipe() {
        return mCanScroll && mAdapter != null && mAdapter.getCount() > 0;
    }

    private void down(MotionEvent ev) {
        mDownX = mLastX = ev.getX();
        mDownY = ev.getY();
        mDownTime = ev.getEventTime();
        mDragging = false;
        if (mAnimator != null) {
            // A touch catches a page that is still settling.
            stopAnimation();
            startDrag();
        }
    }

    private void startDrag() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(STATE_DRAGGING);
    }

    /** Starts a drag once the finger has moved sideways further than the touch slop. */
    private void checkDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mLastX = ev.getX();
            startDrag();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mDragging) {
                    // Not when the pager took this touch over from a child while still settling.
                    down(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDrag(ev);
                } else {
                    int max = (mAdapter.getCount() - 1) * getWidth();
                    float x = getScrollX() + mLastX - ev.getX();
                    scrollTo((int) Math.max(0, Math.min(x, max)), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    setCurrentItem(targetPage(ev), true);
                } else {
                    scrollToCurrent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                scrollToCurrent(true);
                break;
        }
        return true;
    }

    /**
     * A quick swipe goes one page on in its direction; a slow one to the page that shows the most.
     */
    private int targetPage(MotionEvent ev) {
        int width = Math.max(1, getWidth());
        float dx = ev.getX() - mDownX;
        long time = Math.max(1, ev.getEventTime() - mDownTime);
        if (Math.abs(dx) > mFlingDistance && Math.abs(dx) * 1000 / time > mMinFlingVelocity) {
            int left = getScrollX() / width;
            return dx < 0 ? left + 1 : left;
        }
        return Math.round(getScrollX() / (float) width);
    }
}
