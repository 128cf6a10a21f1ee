/*
 * Pull-to-refresh wrapper around a vertically scrolling XRecyclerView. The base class asks
 * isReadyForPullStart and isReadyForPullEnd whether a pull may begin. Both answer from the
 * children laid out now, mapping the first and last child back to adapter positions. A pull from
 * the top is allowed when position 0 is shown with its top edge in bounds. A pull from the bottom
 * is allowed when the last adapter position is shown with its bottom edge in bounds. A missing or
 * empty adapter allows both.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class PullToRefreshXRecyclerView extends PullToRefreshBase<XRecyclerView> {
    public PullToRefreshXRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRefreshXRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshXRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected XRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // The attrs are not passed on, so the list is built with default attributes.
        XRecyclerView recyclerView = new XRecyclerView(context);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isFirstItemVisible();
    }


    @Override
    protected boolean isReadyForPullEnd() {
        return isLastItemVisible();
    }

    private boolean isFirstItemVisible() {
        final RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (null == adapter || adapter.getItemCount() == 0) {
            return true;
        } else {
            // With no children, getFirstVisiblePosition returns -1, which fails this test and
            // gives false.
            if (getFirstVisiblePosition() == 0) {
                final View firstItemView = mRefreshableView.getChildAt(0);
                return firstItemView.getTop() >= mRefreshableView.getTop();
            }
        }

        return false;
    }


    private boolean isLastItemVisible() {
        final RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (null == adapter || adapter.getItemCount() == 0) {
            return true;
        } else {
            final int lastItemPosition = getLastVisiblePosition();
            // With an XAdapter the item count includes the footer, so this holds only once the
            // footer itself is laid out.
            if (lastItemPosition >= (mRefreshableView.getAdapter().getItemCount() - 1)) {
                final int lastVisibleChildIndex = mRefreshableView.getChildCount() - 1;
                final View lastVisibleChild = mRefreshableView.getChildAt(lastVisibleChildIndex);
                return lastVisibleChild.getBottom() <= mRefreshableView.getBottom();
            }
        }
        return false;
    }

    private int getFirstVisiblePosition() {
        View firstView = mRefreshableView.getChildAt(0);
        return firstView != null ? mRefreshableView.getChildPosition(firstView) : -1;
    }

    private int getLastVisiblePosition() {
        View lastView = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        return lastView != null ? mRefreshableView.getChildPosition(lastView) : -1;
    }

}
