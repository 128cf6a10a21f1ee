// Stand-in for the lemon UI library's filter list: a GridView that lays out all its items at full height, so a row of filter choices shows whole inside a scrolling list.
package com.lemon.android.customedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class LemonUniversalListView extends GridView {
	public LemonUniversalListView(Context context) {
		super(context);
	}

	public LemonUniversalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LemonUniversalListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
