/*
 * Scroll view that leaves mostly horizontal drags to its children and, when enabled, freezes
 * registered nested views during a touch or scroll. Touch down resets the drag totals and may
 * freeze an inner RecyclerView's layout, an outer ScrollView's interception and pull-to-refresh;
 * up, cancel or scroll end undo this. Each scroll change stamps lastScrollUpdate, and the first
 * one after idle posts a ScrollerTask that shares that stamp and delayMillis to detect 100 ms of
 * quiet. The views are registered through setFrozeView, and freezing is switched on with
 * setNeedFrozeParantViewWhenMove.
 */
package wd.android.custom.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class ViewPagerScrollView extends ScrollView {

    private boolean isNeedFrozeParantViewWhenMove;
    private float xLast;
    private float yLast;
    private float xDistance;
    private float yDistance;
    /**
     * Package-private so ScrollerTask can read the delay and read and reset the stamp; -1 means no
     * scroll run is being tracked.
     */
    long delayMillis = 100;
    long lastScrollUpdate = -1;
    private Runnable scrollerTask;
    private RecyclerView subFragmentRecyclerView;
    private PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    private ScrollView sv_root;


    public ViewPagerScrollView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scrollerTask=new ScrollerTask(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                if (isNeedFrozeParantViewWhenMove)
                    handleFrozeView();
                break;


            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Distances add up across the whole gesture; for example, moves of (+5,+2) and
                // (-4,+3) give x 9 and y 5, so the drag is not intercepted.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // 横向滑动时不拦截
                if (xDistance > yDistance) {
                    // Returning false leaves a horizontal drag with the child, for example a
                    // horizontal pager.
                    return false;
                }


                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isNeedFrozeParantViewWhenMove)
                    handleUnFrozeView();
                break;
        }
        // Drags that are not mostly horizontal fall to ScrollView's own decision on vertical
        // scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Once this view intercepts, later events come here instead of onInterceptTouchEvent, so
        // unfreezing on up or cancel is needed here too.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && isNeedFrozeParantViewWhenMove)
            handleUnFrozeView();
        return super.onTouchEvent(ev);
    }

    /**
     * 冻结父View以及VP和下面的RV
     */
    private void handleFrozeView() {
        if (subFragmentRecyclerView != null)
            subFragmentRecyclerView.setLayoutFrozen(true);
        if (sv_root != null)
            sv_root.requestDisallowInterceptTouchEvent(true);

        if (mPullToRefreshRecyclerView != null)
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    /**
     * 解除冻结
     */
    private void handleUnFrozeView() {
        if (subFragmentRecyclerView != null)
            subFragmentRecyclerView.setLayoutFrozen(false);

        if (sv_root != null)
            sv_root.requestDisallowInterceptTouchEvent(false);

        if (mPullToRefreshRecyclerView != null)
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    final void onScrollEnd() {
        if (isNeedFrozeParantViewWhenMove)
            handleUnFrozeView();
    }

    private void onScrollStart() {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (lastScrollUpdate == -1){

            onScrollStart();
            // Posted only at the start of a scroll run; the task then reposts itself until the
            // stamp is older than 100 ms.
            postDelayed(scrollerTask, delayMillis);
        }
        // Each change pushes the end detection further out by refreshing the stamp.
        lastScrollUpdate = System.currentTimeMillis();
    }

    /**
     * 设置ScrollView内部的View，否则处理滑动冲突则为空
     *
     * @param subFragmentRecyclerView
     */
    public void setFrozeView(RecyclerView subFragmentRecyclerView, PullToRefreshRecyclerView mPullToRefreshRecyclerView) {
        this.subFragmentRecyclerView = subFragmentRecyclerView;
        this.mPullToRefreshRecyclerView = mPullToRefreshRecyclerView;
    }

    public void setFrozeView(ScrollView sv_root) {
        this.sv_root = sv_root;
    }

    public void setNeedFrozeParantViewWhenMove(boolean isNeedFrozeParantViewWhenMove) {
        this.isNeedFrozeParantViewWhenMove = isNeedFrozeParantViewWhenMove;
    }

}
