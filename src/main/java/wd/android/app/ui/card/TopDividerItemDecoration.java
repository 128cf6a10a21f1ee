/*
 * Adds the same fixed top gap, in pixels, above every item of the RecyclerView it is attached to;
 * nothing is drawn, only the item offset changes.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int topOffset;

    public TopDividerItemDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.top = topOffset;
    }
}
