/*
 * Turns a ViewPager's pages on a main-looper handler, wrapping from the last page to the first.
 * One task reposts itself every mInterval ms, and schedule removes any pending copy before
 * posting, so only one is queued. Touch down pauses it, release or cancel resumes it, attaching
 * resumes it once started, and detaching removes it.
 */
package com.drarinix.mobile.etee.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动翻页的ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停，离开窗口时停止
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mInterval = 1500;
    private boolean mAutoScroll;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing moves, but the task still reposts; with 3
            // pages at page 2, (2 + 1) % 3 gives page 0.
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置翻页间隔（毫秒）
     */
    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        schedule();
    }

    private void schedule() {
        mHandler.removeCallbacks(mScrollTask);
        // Attach and touch release call this too, so scrolling begins only after startAutoScroll
        // has set the flag.
        if (mAutoScroll) {
            mHandler.postDelayed(mScrollTask, mInterval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mScrollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Page turns stop while off screen; onAttachedToWindow posts the task again.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
