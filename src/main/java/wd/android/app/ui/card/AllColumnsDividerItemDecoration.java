/*
 * Gives items a top offset of toPx(24), raised to toPx(36) for positions 0 to 3 and set to 0 for
 * the last item, plus a right offset of toPx(36) after setRight(true).
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class AllColumnsDividerItemDecoration extends RecyclerView.ItemDecoration {

    private boolean mRightEnabled = false;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildLayoutPosition(view);
        int size = parent.getAdapter().getItemCount();
        //当前item为最后一个的话，不设置上偏移
        outRect.top = ScreenUtils.toPx(24);

        //对第一行，整体下移
        if(position<=3){
            outRect.top = ScreenUtils.toPx(36);
        }
        // Checked after the first-row rule, so in a list of three items position 2 gets 0, not 36.
        if(position ==(--size)){
            outRect.top= 0;
        }
        if(mRightEnabled){
            outRect.right= ScreenUtils.toPx(36);
        }
    }

    public void setRight(boolean rightEnabled) {
        this.mRightEnabled = rightEnabled;
    }
}
