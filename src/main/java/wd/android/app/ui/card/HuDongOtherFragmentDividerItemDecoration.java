/*
 * Spaces list items vertically: the first item gets a top offset of ScreenUtils.toPx(36) and every
 * other item toPx(24), and the last item also gets a bottom offset of toPx(72).
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

/**
 * Describe：列表上下间距
 */
public class HuDongOtherFragmentDividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) == 0) {
            outRect.top = ScreenUtils.toPx(36);
        } else {
            outRect.top = ScreenUtils.toPx(24);
        }
        if ((parent.getAdapter().getItemCount() - 1) == parent.getChildPosition(view)) {
            outRect.bottom = ScreenUtils.toPx(72);
        }
    }
}
