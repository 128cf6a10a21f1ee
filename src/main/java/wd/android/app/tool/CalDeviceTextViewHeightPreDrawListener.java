/*
 * Pre-draw hook that reports the owner's view height once, on the first frame where the measured
 * height is positive; setting owner.measured makes later frames skip the callback.
 */
package wd.android.app.tool;

import android.view.ViewTreeObserver;

class CalDeviceTextViewHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CalDeviceTextViewHeight owner;

    CalDeviceTextViewHeightPreDrawListener(CalDeviceTextViewHeight caltextViewHeight) {
		super();
		this.owner = caltextViewHeight;
	}

	@Override
	public boolean onPreDraw() {
		int height=  owner.view.getMeasuredHeight();
		if(height>0 && !owner.measured){
			owner.measured =true;
			if (owner.listener != null) {
				owner.listener.getViewHeight(height);
			}
		}
		// Returning true lets every frame draw, including the ones that carry the report.
		return true;
	}
}
