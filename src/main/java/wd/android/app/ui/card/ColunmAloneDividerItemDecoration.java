/*
 * Sets item spacing for a vertical list. Items in positions 0 to 5 get a larger top gap than the
 * rest, and the last item gets no top gap. An optional right gap is added when enabled through
 * setRight.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class ColunmAloneDividerItemDecoration extends RecyclerView.ItemDecoration {

    private boolean rightAligned =false;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildLayoutPosition(view);
        int itemCont = parent.getAdapter().getItemCount();
        outRect.top = ScreenUtils.toPx(24);
        // The first six positions (0 to 5) get 36 instead of 24; the last-item check below still
        // overrides this.
        if (itemPosition<=5){
            outRect.top = ScreenUtils.toPx(36);
        }
        // Placed after the position check so the last item's top is 0 even in a list of six or
        // fewer items.
        if (itemPosition==itemCont-1){
            outRect.top = 0 ;
        }
        if(rightAligned){
            outRect.right = ScreenUtils.toPx(36);
        }

    }

    public void setRight(boolean right){
        this.rightAligned = right ;
    }
}
