/*
 * RecyclerView decoration that adds fixed pixel offsets to each item: a larger top gap for the
 * first four positions, extra bottom space after the last item, and an optional right gap set
 * through setRight.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class FourDividerItemDecoration extends RecyclerView.ItemDecoration {



  private boolean rightEnabled = false;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildLayoutPosition(view);
    int count = parent.getAdapter().getItemCount();
    outRect.top = ScreenUtils.toPx(24);
    // Positions 0-3 get toPx(36) on top, and later positions get toPx(24).
    if (position <= 3)
      outRect.top = ScreenUtils.toPx(36);

    if (position == count - 1)
      outRect.bottom = ScreenUtils.toPx(72);
    if (rightEnabled) {
      outRect.right = ScreenUtils.toPx(36);
    }

  }


  /**
   * Takes effect the next time offsets are computed.
   */
  public void setRight(boolean enable) {
    rightEnabled = enable;
  }
}
