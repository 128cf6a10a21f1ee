/*
 * Adds a left inset of offset pixels to every RecyclerView item except position 0, so items get
 * gaps between them but none before the first.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LeftDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int offset;

    public LeftDividerItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildPosition(view);
        if (pos != 0) {
            outRect.left = offset;
        }
    }
}
