/*
 * Gives a fixed top gap in pixels only to the two items at positions 0 and 1; from position 2 on,
 * items keep a zero top offset.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopDividerItemDecoration5 extends RecyclerView.ItemDecoration {

    private int topOffset;

    public TopDividerItemDecoration5(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if(parent.getChildPosition(view) < 2) {
            outRect.top = topOffset;
        }
    }
}
