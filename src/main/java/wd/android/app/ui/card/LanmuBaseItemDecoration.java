/*
 * Gives each RecyclerView item the constructor spacing on the sides switched on by the setters,
 * then clears the top offset of the last adapter item.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LanmuBaseItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean bottomEnabled = false;
    private boolean rightEnabled = false;
    private boolean leftEnabled = false;
    private boolean topEnabled = false;

    public LanmuBaseItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reads the adapter on every call, so the RecyclerView must have an adapter attached.
        int count=parent.getAdapter().getItemCount();
        int position=parent.getChildLayoutPosition(view);
        if (rightEnabled) {
            outRect.right = spacing;
        }
        if (leftEnabled) {
            outRect.left = spacing;
        }
        if (topEnabled) {
            outRect.top = spacing;
        }
        // Runs after the top rule, so it wins: with 6 items, position 5 gets no top gap.
        if (position==(count-1)){
            outRect.top=0;
        }
    }

    public void setBottom(boolean on) {
        bottomEnabled = on;
    }

    public void setLeft(boolean on) {
        leftEnabled = on;
    }

    public void setRight(boolean on) {
        rightEnabled = on;
    }

    public void setTop(boolean on) {
        topEnabled = on;
    }
}
