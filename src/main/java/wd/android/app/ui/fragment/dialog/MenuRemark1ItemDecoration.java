/*
 * Supplies spacing for the menu list in VideoHuDongMenuRemark1Dialog: side insets on every row, a
 * larger top gap on the first row than on the rest, and a bottom gap only under the last row.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

class MenuRemark1ItemDecoration extends RecyclerView.ItemDecoration {
    final VideoHuDongMenuRemark1Dialog dialog;

    MenuRemark1ItemDecoration(VideoHuDongMenuRemark1Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int itemNum = parent.getAdapter().getItemCount();// 获取item的个数

        outRect.left = ScreenUtils.toPx(36);
        outRect.right = ScreenUtils.toPx(36);

        if (pos == 0) {
            //如果是第一个条目,顶部间距加大
            outRect.top = ScreenUtils.toPx(36);
        } else {
            outRect.top = ScreenUtils.toPx(24);
        }

        // This method sets no bottom for the other rows, so two neighbouring rows are separated
        // only by the lower row's 24 top.
        if (pos == itemNum - 1) {
            //如果是最后一个,底部留出间距
            outRect.bottom = ScreenUtils.toPx(36);
        }
    }
}
