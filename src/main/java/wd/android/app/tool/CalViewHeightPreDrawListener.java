/*
 * Pre-draw hook that, on the first frame with a positive measured height, marks the owner measured
 * and gives its listener the height and width, each alone and paired with owner.maxHeight.
 */
package wd.android.app.tool;

import android.view.ViewTreeObserver;

class CalViewHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CalViewHeight owner;

    CalViewHeightPreDrawListener(CalViewHeight calviewHeight) {
		super();
		this.owner = calviewHeight;
	}

	@Override
	public boolean onPreDraw() {
		int width = owner.view.getMeasuredWidth();
		int height=  owner.view.getMeasuredHeight();
		// Only height is checked, so a zero width is still reported once height is positive.
		if(height>0 && !owner.measured){
			owner.measured =true;
			if(owner.listener != null){
				owner.listener.getViewHeight(height);
				owner.listener.getViewHeight(height, owner.maxHeight);
			}
			if(owner.listener != null){
				owner.listener.getViewWidth(width);
				owner.listener.getViewWidth(width, owner.maxHeight);
			}
		}
		return true;
	}
}
