// Stand-in for the lemon UI library's column filter list: the same full-height GridView as LemonUniversalListView.
package com.lemon.android.customedview;

import android.content.Context;
import android.util.AttributeSet;

public class LemonFilterListView extends LemonUniversalListView {
	public LemonFilterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
