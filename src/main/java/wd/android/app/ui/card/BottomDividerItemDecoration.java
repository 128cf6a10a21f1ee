/*
 * Puts the constructor's offset under the final adapter item alone, giving the list trailing
 * space; earlier items receive no offsets at all.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mBottomOffset;

    public BottomDividerItemDecoration(int bottomDecoration) {
        mBottomOffset = bottomDecoration;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (position == itemCount - 1) {
            outRect.bottom = mBottomOffset;
        }
    }
}
