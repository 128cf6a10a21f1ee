/*
 * Builds a horizontal, vertically centered row of text labels from a list of categories. setData
 * removes existing children, then inflates one TextView per category and gives it scaled margins
 * and text size. It adds the label only when the category's TabChannels stype is not the empty
 * string.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.MyLog;

public class ScreenView extends LinearLayout {

	private int size;
	private Context mContext;

	public ScreenView(Context context) {
		this(context, null);
	}

	public ScreenView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	public void setData(List<CategoryLayout.Category> list) {
		removeAllViews();
		this.size = list.size();
		for (int i = 0; i < this.size; i++) {
			MyLog.e(list.size() + "111111111111");
			Tab tab = new Tab();
			tab.textView = (TextView) inflate(mContext, R.layout.textview, null);

			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.setMargins(ScreenUtils.toPx(40), 0, ScreenUtils.toPx(40), 0);
			tab.textView.setLayoutParams(lp);

			// Each category's payload is cast to TabChannels, so any other payload type throws
			// ClassCastException.
			CategoryLayout.Category category = list.get(i);
			// A null stype does not equal the empty string, so such a category is still shown;
			// only an exactly empty stype is skipped.
			if( !TextUtils.equals("", ((TabChannels) category.getCategory()).getStype())) {
				String title = ((TabChannels) category.getCategory()).getName();
				tab.textView.setText(title);
				tab.textView.setTextColor(Color.parseColor("#009be5"));
				tab.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
				addView(tab.textView);
			}
		}
	}
	public static class Tab {
		public TextView textView;
	}
}
