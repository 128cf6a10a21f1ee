/*
 * Sets spacing for each item of a RecyclerView grid: a larger top gap for positions 0 to 5, extra
 * space under the last item, and a right gap that setRight switches on.
 */
package wd.android.app.ui.card;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

public class SixDividerItemDecoration extends RecyclerView.ItemDecoration {
	private boolean right = false;

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
		int layoutPosition = parent.getChildLayoutPosition(view);
		int position = parent.getAdapter().getItemCount() - 1;

		outRect.top = ScreenUtils.toPx(24);
		// Positions 0 to 5 are the first row of a six-column grid and get 36 instead of 24.
		if (layoutPosition <= 5) {
			outRect.top = ScreenUtils.toPx(36);
		}
		if (layoutPosition == position) {
			outRect.bottom = ScreenUtils.toPx(72);
		}

		if (right) {
			outRect.right = ScreenUtils.toPx(36);
		}
	}

	public void setRight(boolean pIsRight) {
		right = pIsRight;
	}

}
