/*
 * Sets item spacing for a RecyclerView. Positions 0 to 2 get a larger top gap, all items can
 * optionally get a right gap, and the last item gets a bottom gap. All values pass through
 * ScreenUtils.toPx.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class OfflineVideoDialogDividerItemDecoration extends RecyclerView.ItemDecoration {

    private boolean rightEnabled = false;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //得到recycleView当前item的position
        int position = parent.getChildLayoutPosition(view);
        //RecyclerView的所有Item数量
        int itemCount = parent.getAdapter().getItemCount();
        //其余item
        outRect.top = ScreenUtils.toPx(24);
        if (position <= 2) {//前三个item顶部距离
            outRect.top = ScreenUtils.toPx(36);
        }

        // rightEnabled starts false and is changed only by setRight. A change affects offsets from
        // the next time RecyclerView asks for them.
        if (rightEnabled) {
            outRect.right = ScreenUtils.toPx(36);
        }

        // If one of the first three items is also the last, it gets both the top gap of 36 and the
        // bottom gap of 72.
        if (position == itemCount - 1) {
            //最后一个
            outRect.bottom = ScreenUtils.toPx(72);
        }

    }

    public void setRight(boolean enabled) {
        this.rightEnabled = enabled;
    }
}
