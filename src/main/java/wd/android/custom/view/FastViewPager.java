/*
 * A ViewPager whose one-argument setCurrentItem jumps to the page without animation; the
 * two-argument overload keeps the caller's smoothScroll choice.
 */
package wd.android.custom.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class FastViewPager extends ViewPager {
	
	public FastViewPager(Context context) {
		super(context);
	}
	
	public FastViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
