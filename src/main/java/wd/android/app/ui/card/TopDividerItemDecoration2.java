/*
 * Gives a fixed top gap in pixels only to the four items at positions 0 to 3; every later item
 * keeps a zero top offset, and nothing is drawn.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopDividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private int topOffset;

    public TopDividerItemDecoration2(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if(parent.getChildPosition(view) <=3 ) {
            outRect.top = topOffset;
        }
    }
}
