/*
 * Item decoration that can add one fixed spacing value to any of the four sides of each item. Each
 * side is off by default and is switched on by its own setter. The setters should be called before
 * the list is laid out.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int trailingCount;
    private boolean bottomEnabled = false;
    private boolean rightEnabled = false;
    private boolean leftEnabled = false;
    private boolean topEnabled = false;

    public DividerItemDecoration(int spacing, int trailingCount) {
        this.spacing = spacing;
        this.trailingCount = trailingCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call resets the rect to zero, so sides that are not enabled end up with no
        // offset.
        super.getItemOffsets(outRect, view, parent, state);

        if (rightEnabled) {
            outRect.right = spacing;
        }
        if (leftEnabled) {
            outRect.left = spacing;
        }
        if (topEnabled) {
            outRect.top = spacing;
        }

        // With bottom enabled and an adapter attached, every item gets the bottom spacing,
        // whatever its position against trailingCount.
        if (parent.getAdapter() != null && bottomEnabled) {
            int totalCount = parent.getAdapter().getItemCount();

            if (totalCount > trailingCount && parent.getChildLayoutPosition(view) <= totalCount - trailingCount - 1) {
                outRect.bottom = spacing;
            } else {
                outRect.bottom = spacing;
            }
        }
    }

    /**
     * Turns on bottom spacing for the items; changes apply at the next layout pass.
     */
    public void setBottom(boolean bottom) {
        this.bottomEnabled = bottom;
    }

    public void setLeft(boolean left) {
        this.leftEnabled = left;
    }

    public void setRight(boolean right) {
        this.rightEnabled = right;
    }

    public void setTop(boolean top) {
        this.topEnabled = top;
    }


}
