/*
 * HorizontalScrollView that lets outside code follow scrolling: after the superclass handles each
 * scroll change, the new and old offsets go to one optional listener.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MHorizontalScrollView extends HorizontalScrollView {

	public MHorizontalScrollView(Context context) {
		super(context);
	}

	public MHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public interface ScrollViewListener {

		void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
	}

	/**
	 * Holds at most one listener; setting another replaces it, and null turns callbacks off.
	 */
	private ScrollViewListener scrollViewListener = null;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			// Passes this view first, then the new offsets and the old ones in the order x, y,
			// oldx, oldy.
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
}
