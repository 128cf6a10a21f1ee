/*
 * Wraps a ProgressBar and a percentage TextView, inflated from one layout, inside a
 * RelativeLayout. Callers set the maximum, then push progress values. They can also reach the two
 * child views directly through the getters.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

/**
 * 自定义ProgressBar 具有下载进度的自定义控件
 */
public class ArrowProgressBar extends RelativeLayout {
	/** 显示下载进度的ProgressBar*/
	private ProgressBar mProgressBar = null;
	/** 显示内容的下载进度的 TextView*/
	private TextView mProgressTxt = null;
	
	public ArrowProgressBar(Context context) {
		super(context);
		initArrowProgressBar(context);
	}

	public ArrowProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initArrowProgressBar(context);
	}

	public ArrowProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initArrowProgressBar(context);
	}
	
	private void initArrowProgressBar(Context context) {
		// The layout is inflated without a parent and then attached by addView, so the two child
		// lookups run against the detached tree first.
		View view = LayoutInflater.from(context).inflate(R.layout.arrow_progress_bar_layout, null);
		mProgressBar = (ProgressBar)view.findViewById(R.id.downloadProgressId);
		mProgressTxt = (TextView)view.findViewById(R.id.progressTxtId);
		
		addView(view);
	}
	
	public ProgressBar getProgressBar() {
		return mProgressBar;
	}
	
	public TextView getProgressTxt() {
		return mProgressTxt;
	}
	
	public void setMaxProgress(int max) {
		// The null check only guards against a missing downloadProgressId view in the layout.
		if (null != mProgressBar) {
			mProgressBar.setMax(max);
		}
	}
	
	public void setProgress(int progress, int perogressPercent, int max) {
		// The bar's value is capped at 100 whatever the maximum is, so 130 becomes 100, while 60
		// passes through unchanged.
		int finalProgress = (progress >= 100 ? 100 : progress);
		mProgressBar.setProgress(finalProgress);
		// The label comes from the separate percent argument rather than the bar value, so a call
		// with 30 as the percent shows "30%".
		mProgressTxt.setText(perogressPercent + "%");
	}
}
