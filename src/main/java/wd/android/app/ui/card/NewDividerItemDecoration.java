/*
 * Adds top spacing to every RecyclerView item, with its own value for the first item, and bottom
 * spacing under the last item only.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int firstItemTop;
    private int otherItemTop;

    public NewDividerItemDecoration(int firstItemTop, int otherItemTop) {
        this.firstItemTop = firstItemTop;
        this.otherItemTop = otherItemTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //得到recycleView当前item的position
        int position = parent.getChildLayoutPosition(view);
        //RecyclerView的所有Item数量
        int itemCount = parent.getAdapter().getItemCount();
        //除了第一个外的其余item
        outRect.top = otherItemTop;
        if (position == 0) {
            //第一个item
            outRect.top = firstItemTop;
        }

        // With firstItemTop 20, otherItemTop 10 and three items, the tops are 20, 10 and 10, and
        // item 2 also gets a bottom of 10. A single item at position 0 gets both top 20 and bottom
        // 10.
        if (position == itemCount - 1) {
            //最后一个
            outRect.bottom = otherItemTop;
        }
    }
}
