/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, 1.1 API), which no registry serves. It
 * lays out its content like a FrameLayout; pulling down at the top of the content refreshes and
 * pulling up at its end loads more, calling the listener once until the caller finishes it.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out its first child with no header or footer views and no animations, both of which
 * SmartRefreshLayout draws. A refresh or a load more fires only when a drag of more than four
 * touch slops is released.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing, loading, enableLoadMore = true, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Starts a refresh as if pulled down; false while one is running. */
    public boolean autoRefresh() {
        if (refreshing || listener == null) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        listener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        if (!loading && !noMoreData && enableLoadMore && listener != null) {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Only clears the flag; the library also animates its header back.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        float dy = event.getY() - downY;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null
                && (dy > touchSlop && !content.canScrollVertically(-1) || dy < -touchSlop && !content.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > touchSlop) {
                autoRefresh();
            } else if (dy < -touchSlop) {
                loadMore();
            }
        }
        return true;
    }
}
