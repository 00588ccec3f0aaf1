// Stand-in for PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library.PullToRefreshBase): a
// frame holding the refreshable view that turns a pull at the start or end of it into a refresh callback.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * Which pulls refresh: none, pull down at the start, or both ends.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;

    /**
     * Distance in pixels a pull must cover before it refreshes.
     */
    private final float mThreshold;

    private Mode mMode = Mode.PULL_FROM_START;

    private OnRefreshListener2<T> mListener;

    private boolean mRefreshing;

    private boolean mAtStart;

    private boolean mAtEnd;

    private float mDownY;

    /**
     * The layout's attributes also make the refreshable view (e.g. android:numColumns), which takes over
     * the padding; its id stays on this frame.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(NO_ID);
        setPadding(0, 0, 0, 0);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThreshold = 48 * getResources().getDisplayMetrics().density;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view shows its start, so a pull down may refresh.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the refreshable view shows its end, so a pull up may load more.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * Ends the refresh in progress, so the next pull refreshes again.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
    }

    /**
     * Watches each gesture on its way to the children: a down at the start (or end) followed by an up
     * more than the threshold below (or above) it calls the listener, as the mode allows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mAtStart = mMode != Mode.DISABLED && isReadyForPullStart();
            mAtEnd = mMode == Mode.BOTH && isReadyForPullEnd();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing && mListener != null) {
            float dy = ev.getY() - mDownY;
            if (mAtStart && dy > mThreshold) {
                mRefreshing = true;
                mListener.onPullDownToRefresh(this);
            } else if (mAtEnd && -dy > mThreshold) {
                mRefreshing = true;
                mListener.onPullUpToRefresh(this);
            }
        }
        // Keeps the gesture even when no child takes the down, e.g. over a plain empty view.
        return true;
    }
}
