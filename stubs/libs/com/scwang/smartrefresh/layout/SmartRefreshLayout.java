/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry here serves: a layout around one
 * scrolling child. Pulling down from the child's top by more than PULL_DISTANCE_DP starts a
 * refresh, which calls the OnRefreshListener once until finishRefresh ends it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL_DISTANCE_DP = 60;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * This only clears the flag at once; the library's finishRefresh ends the refresh after a
     * short delay and animates its header closed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    private float pulled(MotionEvent event) {
        return (event.getY() - mDownY) / getResources().getDisplayMetrics().density;
    }

    private boolean childAtTop() {
        return getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && childAtTop() && pulled(event) > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled(event) > PULL_DISTANCE_DP && !mRefreshing) {
            mRefreshing = true;
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        }
        return true;
    }
}
