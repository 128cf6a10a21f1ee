package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class GuidFragment4 extends MyBaseFragment {
	// UI references.
	private View enterButton;
	private View bannerView;
    /**
     * Set through setOnJumpListener, and stays null if that is never called.
     */
    OnJumpListener     jumpListener;

	/**
	 * The banner is full screen width and 0.56 of it tall. The enter button is 336×136 before
	 * toPx, with a bottom margin of 40 that does not vary by API level.
	 */
	private void layoutViews() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)bannerView.getLayoutParams();
		layoutParams.width = ScreenUtils.getSWidth();
		layoutParams.height = (int)(ScreenUtils.getSWidth() * 0.56f);
		RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams)enterButton.getLayoutParams();
		btnLayoutParams.height = ScreenUtils.toPx(136);
		btnLayoutParams.width = ScreenUtils.toPx(336);
		btnLayoutParams.bottomMargin = ScreenUtils.toPx(40);
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// This page has no presenter.
		return null;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_guid4;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		bannerView = UIUtils.findView(rootView, R.id.guid_img4);
		enterButton = UIUtils.findView(rootView, R.id.enter_now);
		// layoutViews needs both views found first.
		layoutViews();
		enterButton.setOnClickListener(new GuidEnterClickListener(this));
	}

	public interface OnJumpListener {
		void enterNow();
	}

	public void setOnJumpListener(OnJumpListener onJumpListener) {
		this.jumpListener = onJumpListener;
	}
}
