package wd.android.app.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class GuidFragment2 extends MyBaseFragment {
	// UI references.
	private View jumpButton;
	private ImageView bannerImage;
    /**
     * Set through setOnJumpListener, and stays null if that is never called.
     */
    OnJumpListener     jumpListener;

	/**
	 * The banner is full screen width and 0.56 of it tall, e.g. 1280 px wide gives (int)716.8 =
	 * 716 px. The button is 140×70 before toPx.
	 */
	private void layoutViews() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)bannerImage.getLayoutParams();
		layoutParams.width = ScreenUtils.getSWidth();
		layoutParams.height = (int)(ScreenUtils.getSWidth() * 0.56f);
		RelativeLayout.LayoutParams btnLayoutParams = (RelativeLayout.LayoutParams)jumpButton.getLayoutParams();
		// The top margin depends on API level: 60 from KitKat up, 10 below, both passed through
		// toPx.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			btnLayoutParams.topMargin = ScreenUtils.toPx(60);
		} else {
			btnLayoutParams.topMargin = ScreenUtils.toPx(10);
		}
		btnLayoutParams.height = ScreenUtils.toPx(70);
		btnLayoutParams.width = ScreenUtils.toPx(140);

	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// This page has no presenter.
		return null;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_guid2;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		bannerImage = (ImageView)UIUtils.findView(rootView, R.id.guid_img2);
		jumpButton = UIUtils.findView(rootView, R.id.guid_jump2);
		// layoutViews needs both views found first.
		layoutViews();
		jumpButton.setOnClickListener(new GuidFragment2JumpClickListener(this));
	}

	public interface OnJumpListener {
		void onJump();
	}

	public void setOnJumpListener(OnJumpListener onJumpListener) {
		this.jumpListener = onJumpListener;
	}
}
