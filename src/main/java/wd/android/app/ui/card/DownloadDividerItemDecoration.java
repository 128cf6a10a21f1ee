/*
 * Spacing for a download list. Positions 0 to 3 get a larger top gap, every other item a smaller
 * one, and the last item gets an extra bottom gap. The right gap is optional and switched on
 * through setRight. All sizes pass through ScreenUtils.toPx.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class DownloadDividerItemDecoration extends RecyclerView.ItemDecoration {

    private boolean rightAligned =false;
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildLayoutPosition(view);
        int itemCont = parent.getAdapter().getItemCount();
        outRect.top = ScreenUtils.toPx(24);
        // The first four positions (0 to 3) get 36 instead of 24.
        if (itemPosition<=3){
            outRect.top = ScreenUtils.toPx(36);
        }
        if(rightAligned){
            outRect.right = ScreenUtils.toPx(36);
        }
        // Only the last adapter item gets the 72 bottom gap, leaving room below the list's end.
        if (itemPosition==itemCont-1){
            outRect.bottom= ScreenUtils.toPx(72);
        }
    }

    public void setRight(boolean right){
        this.rightAligned = right ;
    }
}
