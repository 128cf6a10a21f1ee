/*
 * A ViewPager that can be locked. While the prohibit flag is set, scrollTo and both setCurrentItem
 * overloads do nothing, and D-pad left and right presses go to a pluggable key listener instead of
 * paging. Key-up events always reach both the listener and the normal ViewPager handling. The
 * default listener does nothing, so a locked pager with no custom listener simply drops horizontal
 * key presses.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CustomViewPager extends ViewPager{
	/**
	 * Changed only through setIsProhibitLeftAndRightKey; the key, scroll and page-selection
	 * overrides all read it.
	 */
	private boolean isProhibitLeftAndRightKey = false;
	private simpleMyViewPaperKeyListener mSimpleKeyListener = new simpleMyViewPaperKeyListener();

	public CustomViewPager(Context context) {
		this(context, null);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		this.setFocusable(true);
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
								  Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While locked, every key-down returns false, including left and right after the listener
		// has seen them, so the event can still reach parent views.
		boolean isKeyDown = false;
		if(!isProhibitLeftAndRightKey) {
			isKeyDown = super.onKeyDown(keyCode, event);
		} else {
			if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				if(mSimpleKeyListener != null) {
					mSimpleKeyListener.onKeyDown(keyCode, event);
				}
			}
		}

		return isKeyDown;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(mSimpleKeyListener != null) {
			mSimpleKeyListener.onKeyUp(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void scrollTo(int x, int y) {
		// Blocking scrollTo freezes both touch-drag scrolling and programmatic scrolls while
		// locked.
		if(!isProhibitLeftAndRightKey) {
			super.scrollTo(x, y);
		}
	}

	@Override
	public void setCurrentItem(int item) {
		if(!isProhibitLeftAndRightKey) {
			super.setCurrentItem(item);
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		if(!isProhibitLeftAndRightKey) {
			super.setCurrentItem(item, smoothScroll);
		}
	}

	public void setIsProhibitLeftAndRightKey(boolean isProhibitLeftAndRightKey) {
		this.isProhibitLeftAndRightKey = isProhibitLeftAndRightKey;
	}

	public void setSimpleKeyListener(simpleMyViewPaperKeyListener simpleKeyListener) {
		// A null argument is ignored, so mSimpleKeyListener is never null and the null checks in
		// the key methods always pass.
		if(simpleKeyListener != null) {
			this.mSimpleKeyListener = simpleKeyListener;
		}
	}

	public interface myViewPaperKeyListener {
		public void onKeyDown(int keyCode, KeyEvent event);
		public void onKeyUp(int keyCode, KeyEvent event);
	}

	/**
	 * A base class with empty callbacks; subclass it and override only the callback you need.
	 */
	public static class simpleMyViewPaperKeyListener implements myViewPaperKeyListener {
		@Override
		public void onKeyDown(int keyCode, KeyEvent event) {

		}

		@Override
		public void onKeyUp(int keyCode, KeyEvent event) {

		}

	}
}
