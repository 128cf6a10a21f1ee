/*
 * A RecyclerView decoration that spaces grid items: every item gets mBottomSpace below it, and its
 * horizontal gaps depend on its column, taken as its adapter position modulo the span count.
 */
package wd.android.custom.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

	int mBottomSpace;  //距离底部的
	int mRightSpace;  //距离右侧的
	int mSpanCount;	//需要将recycle分成多少份
	public MyItemDecoration(int rightSpace, int bottomSpace, int spanCount) {
		this.mRightSpace = rightSpace;
		this.mBottomSpace = bottomSpace;
		this.mSpanCount = spanCount;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		parent.getAdapter().getItemCount();
		// NO_POSITION (-1) gives a negative remainder in Java, so such a view matches no column
		// branch and gets only the bottom space.
		int itemPosition = parent.getChildAdapterPosition(view);

		outRect.left = 0;
		outRect.top = 0;
		outRect.bottom = 0;
		outRect.right = 0;
			outRect.bottom = mBottomSpace;
		// The first column gets right space only, the last column left only and inner columns
		// both, so neighbours are 2 × mRightSpace apart and the outer edges get none; span counts
		// other than 2, 3 and 4 get no horizontal offsets.
		if (mSpanCount == 2) {
			if (itemPosition % 2 == 0) {//i=0时   最前最左按钮
				outRect.right = mRightSpace;
			}
			//奇数位置
			else if (itemPosition % 2 == 1) {
				outRect.left = mRightSpace;
			}
		} else if (mSpanCount == 3) {
			// With a span count of 3, position 4 gives 4 % 3 = 1, a middle column, so both left
			// and right are set to mRightSpace.
			if (itemPosition % 3 == 0) {//i=0时   最前最左按钮
				outRect.right = mRightSpace;
			}
			else if (itemPosition % 3 == 1) {
				outRect.left = mRightSpace;
				outRect.right = mRightSpace;
			}
			else if (itemPosition % 3 == 2) {
				outRect.left = mRightSpace;
			}
		} else if (mSpanCount == 4) {
			if (itemPosition % 4 == 0) {//i=0时   最前最左按钮
				outRect.right = mRightSpace;
			}
			else if (itemPosition % 4 == 1) {
				outRect.left = mRightSpace;
				outRect.right = mRightSpace;
			}
			else if (itemPosition % 4 == 2) {
				outRect.left = mRightSpace;
				outRect.right = mRightSpace;
			}
			else if (itemPosition % 4 == 3) {
				outRect.left = mRightSpace;
			}
		}
	}
}
