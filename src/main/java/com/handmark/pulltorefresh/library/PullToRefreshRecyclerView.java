/*
 * Adapts a RecyclerView to the pull-to-refresh base. The base asks the two readiness checks
 * whether a pull may begin at the top edge or the bottom edge, and this class answers from the
 * list's own scroll limits.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical pull-to-refresh around a RecyclerView; an edge is ready when the list cannot scroll
 * further towards it.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A direction of -1 asks about scrolling towards the top. A list with no room left upward
        // is ready, and so is a list too short to scroll at all.
        return !mRefreshableView.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !mRefreshableView.canScrollVertically(1);
    }
}
