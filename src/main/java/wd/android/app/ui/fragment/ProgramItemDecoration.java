/*
 * Adds spacing around the items of the program list: side padding on each item, a gap above the
 * first, and a bottom gap on all but the last two.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

class ProgramItemDecoration extends
        RecyclerView.ItemDecoration {

    final LiveProgramFragment fragment;

    ProgramItemDecoration(LiveProgramFragment fragmentVal) {
        this.fragment = fragmentVal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        int spaceingTopBottom = ScreenUtils.toPx(36);

        int pos = parent.getChildLayoutPosition(view);

        // Needs an attached adapter. With 5 items, positions 3 and 4 get no bottom gap and
        // positions 0 to 2 get 48; a single item at position 0 gets the top gap and no bottom gap.
        int itemCount = parent.getAdapter().getItemCount();

        if (pos == 0) {
            outRect.top = ScreenUtils.toPx(36);
        }
        // no bottom spacing for the last two items
        if (pos == itemCount - 2 || pos == itemCount - 1) {
            outRect.bottom = ScreenUtils.toPx(0);
        } else {
            outRect.bottom = ScreenUtils.toPx(48);
        }

        outRect.right = spaceingTopBottom;
        outRect.left = spaceingTopBottom;
    }

}
