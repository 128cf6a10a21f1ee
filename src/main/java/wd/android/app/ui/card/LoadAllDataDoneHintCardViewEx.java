/*
 * Card that only reveals a hint layout when loadData runs; the layout is inflated when
 * initMyBaseCardView calls initView, since the constructors build nothing.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;

public class LoadAllDataDoneHintCardViewEx extends MyBaseCardView {
	private RelativeLayout hintLayout;

	public LoadAllDataDoneHintCardViewEx(Context context) {
		this(context, null);
	}

	public LoadAllDataDoneHintCardViewEx(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadAllDataDoneHintCardViewEx(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void initView() {
		View.inflate(getContext(), R.layout.card_view_load_all_data_done_hint, this);
		hintLayout = (RelativeLayout) findViewById(this, R.id.loadAllDataHintRL);
	}

	/**
	 * Ignores both arguments and only shows the hint, so initView must have run first or
	 * hintLayout is still null.
	 */
	@Override
	public void loadData(AllChannelsInfo channelsInfo, Activity activity) {
		hintLayout.setVisibility(VISIBLE);
	}
}
