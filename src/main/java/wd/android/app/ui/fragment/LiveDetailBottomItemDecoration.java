/*
 * Spaces the schedule list: every row gets a top gap of ScreenUtils.toPx(12), and the last row
 * also gets a bottom gap of toPx(20) so the list does not end flush.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.tool.ScreenUtils;

class LiveDetailBottomItemDecoration extends RecyclerView.ItemDecoration {

	final LiveDetailBottomFragment2 fragment;
	
	
	LiveDetailBottomItemDecoration(
			LiveDetailBottomFragment2 liveDetailBottomFragment2) {
		this.fragment = liveDetailBottomFragment2;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int count = parent.getAdapter().getItemCount();
		outRect.top = ScreenUtils.toPx(12);
		// Compares the adapter position with the adapter's item count, so the check follows the
		// data rather than the visible children.
		if (count -1 == position) {//最后一项
			outRect.bottom = ScreenUtils.toPx(20);
		}
	}
}
