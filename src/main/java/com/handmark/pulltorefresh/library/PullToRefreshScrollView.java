/*
 * Adapts a ScrollView to the pull-to-refresh base, which calls the readiness checks to decide
 * whether a pull may start at the top or the bottom. Readiness comes from the scroll offset and
 * the height of the single child.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Vertical pull-to-refresh around a ScrollView; the children given in a layout go into the
 * ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // A ScrollView holds one child, so that child's height is the content height, and with no
        // child the bottom counts as reached. Example: a 1500 px child in a 600 px view is at the
        // end once getScrollY() reaches 900.
        View child = mRefreshableView.getChildAt(0);
        return child == null
                || mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
