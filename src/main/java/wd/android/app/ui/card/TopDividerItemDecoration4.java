/*
 * Puts a fixed top gap in pixels above every item except the one at position 0, so the gap
 * separates neighbours without pushing the first item down.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopDividerItemDecoration4 extends RecyclerView.ItemDecoration {

    private int topOffset;

    public TopDividerItemDecoration4(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if(parent.getChildPosition(view) != 0 ) {
            outRect.top = topOffset;
        }
    }
}
