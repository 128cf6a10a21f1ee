/*
 * Records the vertical drag direction of each gesture, and while intercepting tells its ancestors
 * to keep out when the attached RecyclerView should handle the drag. dispatchTouchEvent updates
 * the direction flags before any child sees the event. isScroll combines those flags with whether
 * the first and last adapter positions have ViewHolders, and onInterceptTouchEvent acts on the
 * answer. Until setRecyclerView is called, isScroll returns false.
 */
package wd.android.custom.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 根据滑动方向以及RecyclerView首尾item是否可见，
 * 判断当前应由内部的RecyclerView还是父布局处理滑动。
 */
public class ScrollFrameLayout extends FrameLayout {

    private int mDownY, mMoveY;
    /**
     * Only isScrollDown starts true, so before any move a first item that has a holder blocks the
     * handoff.
     */
    private boolean isScrollUp, isScrollDown = true;

    private RecyclerView mRecyclerView;

    public ScrollFrameLayout(Context context) {
        super(context);
    }

    public ScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /***
     * 判断RecyclerView中指定位置的item当前是否有ViewHolder
     * @param position
     * @return
     */
    private boolean hasViewHolder(int position) {
        boolean isNull = mRecyclerView == null;
        // isScroll calls this only after checking that mRecyclerView is non-null, so a missing
        // holder yields false.
        boolean isNull2 = (mRecyclerView.findViewHolderForAdapterPosition(position)) == null;
        if(isNull2) {
            return isNull;
        }
        // 找到指定Position的item时返回true
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断滑动方向
        int action = ev.getAction();
        int eventY = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownY = eventY;
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveY = eventY;
                // Direction is measured from the down point, not from the last move; an equal Y
                // leaves the previous flags as they were.
                if (mMoveY - mDownY > 0) { // down滑动
                    isScrollDown = true;
                    isScrollUp = false;
                } else if (mMoveY - mDownY < 0) { // up滑动
                    isScrollDown = false;
                    isScrollUp = true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断当前状态下是否应由列表处理滑动
     * @return
     */
    public boolean isScroll() {
        // 4.判断当前状态是否可以滑动
    		if(mRecyclerView == null || mRecyclerView.getAdapter() == null){
    			return false;
    		}
        // Example: the first item has a holder and the finger moves down (isScrollUp false), so
        // isScroll returns false and the parent may take the drag.
        int position = mRecyclerView.getAdapter().getItemCount()-1;
        // 4.1 第一个item不可见，或可见且向上滑动
        if ((!hasViewHolder(0) || hasViewHolder(0) && isScrollUp)) {
            // 4.2 最后一个item不可见，或可见且向下滑动
            if ((!hasViewHolder(position) || hasViewHolder(position) && isScrollDown)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 拦截触摸事件
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 5.判断是否禁止父布局拦截事件
        if (isScroll()) {
            // The disallow request holds until the framework clears it at the next ACTION_DOWN;
            // this view never sets it back to false.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }
}
