/*
 * Supplies row spacing for the list in VideoHuDongBottomRemarkOtherMoreDialog, with the same
 * numbers as the Remark2 decoration: side insets on every row, top space above the first row only,
 * and a bottom gap that grows on the last row.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

class BottomRemarkOtherItemDecoration extends RecyclerView.ItemDecoration {
    final VideoHuDongBottomRemarkOtherMoreDialog dialog;

    BottomRemarkOtherItemDecoration(VideoHuDongBottomRemarkOtherMoreDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = ScreenUtils.toPx(36);
        outRect.right = ScreenUtils.toPx(36);

        int position = parent.getChildLayoutPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        if (position == 0) {
            outRect.top = ScreenUtils.toPx(24);
        }

        // A one-item list gets both the 24 top and the 72 bottom, since position 0 is then also
        // itemCount - 1.
        if (position == itemCount - 1) {
            // last position
            outRect.bottom = ScreenUtils.toPx(72);
        } else {
            outRect.bottom = ScreenUtils.toPx(48);
        }
    }
}
