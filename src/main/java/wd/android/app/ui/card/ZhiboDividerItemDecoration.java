/*
 * Adds spacing around items in a grid of spanCount columns; each side is switched on by its own
 * setter. Every column except the last gets right spacing. The first row gets a
 * ScreenUtils.toPx(36) top. The bottom offset depends on whether the item comes before the final
 * partial row.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class ZhiboDividerItemDecoration extends RecyclerView.ItemDecoration {


    private int spacing;
    private boolean bottomEnabled = false;
    private boolean rightEnabled = false;
    private boolean  leftEnabled = false;
    private boolean  topEnabled = false;
    private int  spanCount;

    public ZhiboDividerItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (rightEnabled) {

            // With spanCount 4, positions 3, 7 and 11 get no right offset. spanCount must be
            // nonzero here because it is a divisor.
            boolean notLast = parent.getChildLayoutPosition(view) % spanCount != (spanCount - 1);
            if (notLast) {
                outRect.right = spacing;
            }
        }
        if (topEnabled) {

            boolean checkTop = parent.getChildLayoutPosition(view)<spanCount;

            if (checkTop) {
                outRect.top =   ScreenUtils.toPx(36);
            }
        }
        if (parent.getAdapter() != null) {
            int itemCount = parent.getAdapter().getItemCount();
            if (bottomEnabled) {
                boolean isLastFour = false;
                if (itemCount > spanCount) {
                    // With spanCount 4 and 10 items, the cutoff is 10 - 10 % 4 = 8. Positions 0 to
                    // 7 get spacing below, while 8 and 9 get toPx(72). With 4 or fewer items,
                    // every position gets toPx(72).
                    isLastFour = parent.getChildLayoutPosition(view) < itemCount - itemCount % spanCount;
                }
                if (isLastFour) {
                    outRect.bottom = spacing;
                } else {
                    outRect.bottom = ScreenUtils.toPx(72);
                }

            }


        }

    }


    public void setBottom(boolean bottom){

        bottomEnabled=bottom;
    }
    public void setLeft(boolean left){

        leftEnabled=left;
    }
    public void setRight(boolean right){

        rightEnabled=right;
    }
    public void setTop(boolean top){

        topEnabled=top;
    }



}
