/*
 * Gives a fixed top gap in pixels only to the item at position 0, so the list starts below a
 * margin while the items after it sit flush.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopDividerItemDecoration3 extends RecyclerView.ItemDecoration {

    private int topOffset;

    public TopDividerItemDecoration3(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if(parent.getChildPosition(view) == 0 ) {
            outRect.top = topOffset;
        }
    }
}
