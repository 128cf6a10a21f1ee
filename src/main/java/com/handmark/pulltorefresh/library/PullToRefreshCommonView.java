/*
 * Pull-to-refresh container around a plain LinearLayout that scrolls horizontally and can be
 * pulled only from its start side. Start readiness is always true and end readiness is always
 * false, so no scroll position is ever checked.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.solnemex.R;

public class PullToRefreshCommonView extends PullToRefreshBase<LinearLayout> {

    public PullToRefreshCommonView(Context context) {
        super(context);
    }

    public PullToRefreshCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) {

        LinearLayout view = new LinearLayout(context, attrs);
        // Gives the inner layout a fixed resource id, so findViewById can find it.
        view.setId(R.id.commonView);
        return view;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return true;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return false;
    }
}
