/*
 * Builds a horizontal, centred LinearLayout holding one inflated loading layout. Every constructor
 * funnels into the three-argument one, which calls find() once. find() inflates the layout, pads
 * it on all four sides, resizes its progress bar and attaches it as the only child.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

public class LoadingView extends LinearLayout {

	private Context mContext;
	private FrameLayout loading_view;

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER);
		find();
	}

	private void find() {
		loading_view = (FrameLayout) View.inflate(mContext, R.layout.loading_view3, null);
		int padding = ScreenUtils.toPx(40);
		loading_view.setPadding(padding, padding, padding, padding);
		ProgressBar pb = (ProgressBar) loading_view.findViewById(R.id.pb);
		// The progress bar's existing params object is changed in place before addView, so its
		// first layout already uses the 60 by 60 size converted by ScreenUtils.toPx.
		ViewGroup.LayoutParams defaultLayoutParams = pb.getLayoutParams();
		defaultLayoutParams.width = ScreenUtils.toPx(60);
		defaultLayoutParams.height = ScreenUtils.toPx(60);
		addView(loading_view);
	}

}
