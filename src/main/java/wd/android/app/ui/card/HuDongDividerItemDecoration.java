/*
 * Sets only the top offset of each list item: ScreenUtils.toPx(36) for positions 0 and 1, toPx(24)
 * for later ones, and zero for the last position, which wins even when it is 0 or 1.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class HuDongDividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int lastitemCount = parent.getAdapter().getItemCount();

        int what = parent.getChildLayoutPosition(view);

        outRect.top = ScreenUtils.toPx(24);

        if (what<=1){

            outRect.top = ScreenUtils.toPx(36);
        }

        --lastitemCount;
        if(what==lastitemCount) {

            outRect.top = 0;

        }

    }
}
