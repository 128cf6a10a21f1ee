/*
 * Supplies row spacing for the list in VideoHuDongBottomRemark2MoreDialog: equal side insets on
 * every row, extra space above the first row only, and a larger gap under the last row than
 * between the other rows.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

class BottomRemark2ItemDecoration extends RecyclerView.ItemDecoration {
    final VideoHuDongBottomRemark2MoreDialog dialog;

    BottomRemark2ItemDecoration(VideoHuDongBottomRemark2MoreDialog dialog1) {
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

        // With 3 items, position 2 gets the 72 bottom while positions 0 and 1 get 48; an empty
        // adapter gives -1, which no position matches.
        if (position == itemCount - 1) {
            // last position
            outRect.bottom = ScreenUtils.toPx(72);
        } else {
            outRect.bottom = ScreenUtils.toPx(48);
        }
    }
}
