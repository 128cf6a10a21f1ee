/*
 * Gives each RecyclerView item offsets from flags set by the four setters. The rules run in a
 * fixed order, and later rules override earlier ones. The side flags use the constructor spacing
 * and the top flag uses a converted 36. Position 0 is reset to zero before the bottom rule runs.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class LanMuDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * Only compared against the item count when bottom spacing is on.
     */
    private int bottomOffsetCount;
    private boolean bottomEnabled = false;
    private boolean rightEnabled = false;
    private boolean leftEnabled = false;
    private boolean topEnabled = false;

    public LanMuDividerItemDecoration(int spacing, int bottomOffsetCount) {
        this.spacing = spacing;
        this.bottomOffsetCount = bottomOffsetCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (rightEnabled) {
            outRect.right = spacing;
        }
        if (leftEnabled) {
            outRect.left = spacing;
        }
        if (topEnabled) {
            outRect.top = ScreenUtils.toPx(36);
            int count=parent.getAdapter().getItemCount();
            // The two bounds leave only the last position. With 5 items, only position 4 satisfies
            // 4 < 5 and 4 > 3, and it gets a converted 72 below when bottom is off.
            if (!bottomEnabled && parent.getChildLayoutPosition(view)<count&&parent.getChildLayoutPosition(view)>count-2) {
                outRect.bottom = ScreenUtils.toPx(72);
            }
        }
        // Runs after the side and top rules, so the first item loses those offsets.
        if (parent.getChildLayoutPosition(view)==0){
            outRect.top=0;
            outRect.left=0;
            outRect.right=0;
            outRect.bottom=0;
        }
        // With bottom on, every item gets spacing below; because this runs after the reset,
        // position 0 does too.
        if (parent.getAdapter() != null && bottomEnabled) {
            int totalCount = parent.getAdapter().getItemCount();
            if (totalCount > bottomOffsetCount && parent.getChildLayoutPosition(view) <= totalCount - bottomOffsetCount - 1) {
                outRect.bottom = spacing;
            } else {
                outRect.bottom = spacing;
            }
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
