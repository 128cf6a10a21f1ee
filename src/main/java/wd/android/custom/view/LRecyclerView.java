/*
 * Stops a vertically scrollable parent from taking over the gesture while this list can still
 * scroll in the direction the finger moves. Control returns to the parent once the list reaches
 * that edge.
 */
package wd.android.custom.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LRecyclerView extends RecyclerView {

    private int mY;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        // When the finger moves down, the list would scroll toward its start (direction -1), and
        // the parent is blocked only while that is still possible. An upward move checks direction
        // 1 instead. If y is unchanged, the earlier request stays as it is.
        if (y - mY > 0) {
            getParent().requestDisallowInterceptTouchEvent(ViewCompat.canScrollVertically(this, -1));
        }
        if (y - mY < 0) {
            getParent().requestDisallowInterceptTouchEvent(ViewCompat.canScrollVertically(this, 1));
        }
        // The last y is stored for the next event's direction test, and every event is then passed
        // on unchanged.
        mY = y;
        return super.dispatchTouchEvent(ev);
    }
}
