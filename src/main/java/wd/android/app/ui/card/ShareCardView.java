/*
 * Shows a share panel with four share targets and a close button, and forwards each tap to an
 * OnShareListener. The constructor inflates the share layout into this frame, finds the views and
 * routes all five clicks to one onClick. It then scales sizes, margins and text sizes with
 * ScreenUtils.toPx. Callers attach a listener and may hide targets with the visibility setters;
 * with no listener, taps do nothing.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class ShareCardView extends FrameLayout implements View.OnClickListener {
	private OnShareListener shareListener;
	private View closeView;
	private View wxView;
	private View wxFriendView;
	private View sinaView;
	private View qqSpaceView;
	private View icon1;
	private View icon2;
	private View icon3;
	private View icon4;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private View linearLayout;
	private View closeButton;
	private TextView shareHintText;
	private View shareRoot;

	public ShareCardView(Context context) {
		this(context, null);
	}

	public ShareCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}


	private void initViews() {
		inflate(getContext(), R.layout.share_popwindow_layout, this);
		// closeView and closeButton are both looked up by R.id.closeShare, so they are the same
		// view: one is used for the click and the other for sizing.
		closeView = UIUtils.findView(this, R.id.closeShare);
		// The weixin target is share2 and the friend target is share1; the numbering does not
		// follow field order.
		wxView = UIUtils.findView(this, R.id.share2);
		wxFriendView = UIUtils.findView(this, R.id.share1);
		sinaView = UIUtils.findView(this, R.id.share3);
		// This must come after sinaView is found, because the setter dereferences it; the Sina
		// target starts visible.
		setSinaVisible(true);
		qqSpaceView = UIUtils.findView(this, R.id.share4);
		icon1 = UIUtils.findView(this, R.id.ic_share1);
		icon2 = UIUtils.findView(this, R.id.ic_share2);
		icon3 = UIUtils.findView(this, R.id.ic_share3);
		icon4 = UIUtils.findView(this, R.id.ic_share4);
		text1 = (TextView) UIUtils.findView(this, R.id.tv_share1);
		text2 = (TextView) UIUtils.findView(this, R.id.tv_share2);
		text3 = (TextView) UIUtils.findView(this, R.id.tv_share3);
		text4 = (TextView) UIUtils.findView(this, R.id.tv_share4);
		linearLayout = UIUtils.findView(this, R.id.shareLinear);
		closeButton = UIUtils.findView(this, R.id.closeShare);
		shareHintText = (TextView) UIUtils.findView(this, R.id.tv_fenxiangdao);
		shareRoot = UIUtils.findView(this, R.id.share_root);

		closeView.setOnClickListener(this);
		wxView.setOnClickListener(this);
		wxFriendView.setOnClickListener(this);
		sinaView.setOnClickListener(this);
		qqSpaceView.setOnClickListener(this);

		applyLayoutParams();
	}


	/**
	 * The icon params are cast to LinearLayout.LayoutParams, and the close, hint and root params
	 * to RelativeLayout.LayoutParams. Those parents must have these types in
	 * share_popwindow_layout, or a ClassCastException follows. The params are edited in place
	 * before the first layout pass.
	 */
	private void applyLayoutParams() {
		linearLayout.getLayoutParams().height = ScreenUtils.toPx(320);

		LinearLayout.LayoutParams icon1LP = (LinearLayout.LayoutParams) icon1.getLayoutParams();
		icon1LP.width = ScreenUtils.toPx(96);
		icon1LP.height = ScreenUtils.toPx(96);
		icon1LP.bottomMargin = ScreenUtils.toPx(30);

		LinearLayout.LayoutParams icon2LP = (LinearLayout.LayoutParams) icon2.getLayoutParams();
		icon2LP.width = ScreenUtils.toPx(96);
		icon2LP.height = ScreenUtils.toPx(96);
		icon2LP.bottomMargin = ScreenUtils.toPx(30);

		LinearLayout.LayoutParams icon3LP = (LinearLayout.LayoutParams) icon3.getLayoutParams();
		icon3LP.width = ScreenUtils.toPx(96);
		icon3LP.height = ScreenUtils.toPx(96);
		icon3LP.bottomMargin = ScreenUtils.toPx(30);

		LinearLayout.LayoutParams icon4LP = (LinearLayout.LayoutParams) icon4.getLayoutParams();
		icon4LP.width = ScreenUtils.toPx(96);
		icon4LP.height = ScreenUtils.toPx(96);
		icon4LP.bottomMargin = ScreenUtils.toPx(30);

		text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		text4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

		RelativeLayout.LayoutParams closeButtonLP = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
		closeButtonLP.width = ScreenUtils.toPx(46);
		closeButtonLP.height = ScreenUtils.toPx(46);
		closeButtonLP.rightMargin = ScreenUtils.toPx(30);
		closeButtonLP.topMargin = ScreenUtils.toPx(40);

		RelativeLayout.LayoutParams shareHintLP = (RelativeLayout.LayoutParams) shareHintText.getLayoutParams();
		shareHintLP.leftMargin = ScreenUtils.toPx(50);
		shareHintLP.topMargin = ScreenUtils.toPx(40);
		shareHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

		RelativeLayout.LayoutParams shareRootLP = (RelativeLayout.LayoutParams) shareRoot.getLayoutParams();
		shareRootLP.topMargin = ScreenUtils.toPx(30);
		shareRootLP.rightMargin = ScreenUtils.toPx(140);
		shareRootLP.leftMargin = ScreenUtils.toPx(140);

	}


	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Without a listener, the exit call still runs before returning, so the trace enter and
		// exit stay paired.
		if(shareListener == null) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		// Callbacks are chosen by id: share2 calls onWeiXinClick and share1 calls
		// onWeiXinFriendClick.
		switch (view.getId()) {
		case R.id.closeShare:
			shareListener.onCloseClick(view);
			break;
		case R.id.share2:
			shareListener.onWeiXinClick(view);
			break;
		case R.id.share1:
			shareListener.onWeiXinFriendClick(view);
			break;
		case R.id.share3:
			shareListener.onSinaClick(view);
			break;
		case R.id.share4:
			shareListener.onQQSpace(view);
			break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}


	public void setOnShareListener(OnShareListener shareListener) {
		this.shareListener = shareListener;
	}

	/**
	 * Hidden targets use GONE, so they take no space in the layout, unlike INVISIBLE.
	 */
	public void setQQSpaceVisible(boolean b) {
		qqSpaceView.setVisibility(b ? VISIBLE : GONE);
	}

	public void setSinaVisible(boolean b) {
		sinaView.setVisibility(b ? VISIBLE : GONE);
	}

	public void setWXFriendVisible(boolean b) {
		wxFriendView.setVisibility(b ? VISIBLE : GONE);
	}

	public void setWXVisible(boolean b) {
		wxView.setVisibility(b ? VISIBLE : GONE);
	}

	/**
	 * Each callback receives the tapped view, and only the five ids handled in onClick reach it.
	 */
	public interface OnShareListener {
		public void onCloseClick(View closeButton);

		public void onWeiXinClick(View wxButton);

		public void onWeiXinFriendClick(View wxFriendButton);

		public void onSinaClick(View sinaButton);

		public void onQQSpace(View qqSpaceButton);
	}
}
