/*
 * Gives every item a bottom gap of the given size, and the first item an equal top gap, so the
 * outer and in-between gaps match.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DialogDownloadingDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing ;
    public DialogDownloadingDividerItemDecoration(int spacing) {
        this.spacing = spacing ;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the adapter position of the child; only position 0 gets the top gap.
        int itemPosition = parent.getChildPosition(view);
        if(itemPosition == 0){
            outRect.top = spacing ;
        }
        outRect.bottom = spacing ;
    }
}
