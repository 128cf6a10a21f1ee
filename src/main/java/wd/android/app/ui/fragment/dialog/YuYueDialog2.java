/*
 * Reservation reminder dialog: it tells the user a reserved programme starts in one minute and
 * offers to watch it now. setupView attaches the key listener and builds the views, filling the
 * message from liveDetail and scaling sizes to the screen. The confirm button checks the network
 * and opens VideoActivity with liveDetail; cancel and back only dismiss.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 预约提醒res/layout/yuyue_notify.xml
 */
@NBSInstrumented
public class YuYueDialog2 extends MyBaseDialog implements DialogInterface.OnKeyListener, View.OnClickListener {

	/**
	 * 用于展示文字的TextView
	 */
	private TextView notifyTitleView;
	/**
	 * 取消TextView
	 */
	private TextView cancelButton;
	/**
	 * 确定TextView
	 */
	private TextView okButton;
	/**
	 * contex对象
	 */
	private Context context;
	/**
	 * 返回的预约类
	 */
	private LiveDetailInfo liveDetail;
	/**
	 * 预约TextView
	 */
	private TextView yuyueTitleView;
	/**
	 * 主要设置高度的画面类
	 */
	private LinearLayout notifyDialogLayout;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            contex对象
	 * @param liveDetail
	 *            返回的预约信息类
	 */
	public YuYueDialog2(Context context, LiveDetailInfo liveDetail) {
		// Keeps both references for the click handler; nothing is checked here, so either may be
		// null.
		this.context = context;
		this.liveDetail = liveDetail;
	}

	@Override
	public void setupData(Bundle bundle) {

	}

	@Override
	public void setupView(View rootView, Bundle bundle) {
		this.getDialog().setOnKeyListener(this);
		initView(rootView);
	}

	/**
	 * 初始化画面
	 * 
	 * @param rootView
	 *            View对象
	 */
	protected void initView(View rootView) {
		notifyDialogLayout = (LinearLayout) UIUtils.findView(rootView, R.id.yuyue_notify_dialog_ll);
		// Width is a scaled 540 and height wraps the content; the cast assumes a RelativeLayout
		// parent.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) notifyDialogLayout.getLayoutParams();
		layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.width = ScreenUtils.toPx(540);
		notifyDialogLayout.setLayoutParams(layoutParams);

		yuyueTitleView = (TextView) UIUtils.findView(rootView, R.id.yuyue_title1);

		notifyTitleView = (TextView) UIUtils.findView(rootView, R.id.yuyue_notify_title);
		// Without liveDetail, the layout's own text stays in place.
		if (null != liveDetail) {
			String content = "您预约的"+liveDetail.getTitle()+"节目1分钟后播放,是否立即观看?";
			notifyTitleView.setText(content);
		}
		okButton = (TextView) UIUtils.findView(rootView, R.id.yuyue_ok);
		cancelButton = (TextView) UIUtils.findView(rootView, R.id.yuyue_cancle);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Sizes are applied only after every view they touch has been found.
		applyLayoutSizes();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back dismisses the dialog but returns false, so the key is not consumed and default
		// handling still runs.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.dismiss();
			break;
		}
		return false;
	}

	/**
	 * 将Textview等控件按屏幕比例进行缩放，填充字体大小
	 */
	private void applyLayoutSizes() {
		// yuyue_title1
		LinearLayout.LayoutParams title1LayoutParams = (LinearLayout.LayoutParams) yuyueTitleView.getLayoutParams();
		// Each value is a design size scaled by ScreenUtils.toPx; text sizes use COMPLEX_UNIT_PX
		// because toPx already returns pixels.
		title1LayoutParams.topMargin = ScreenUtils.toPx(44);
		yuyueTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

		// yuyue_notify_title
		notifyTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
		LinearLayout.LayoutParams notifyTitleViewLayoutParams = (LinearLayout.LayoutParams) notifyTitleView.getLayoutParams();
		notifyTitleViewLayoutParams.topMargin = ScreenUtils.toPx(16);
		notifyTitleViewLayoutParams.leftMargin = ScreenUtils.toPx(44);
		notifyTitleViewLayoutParams.rightMargin = ScreenUtils.toPx(44);
		notifyTitleViewLayoutParams.bottomMargin = ScreenUtils.toPx(46);

		// yuyue_cancle
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		LinearLayout.LayoutParams cancelViewLayoutParams = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
		cancelViewLayoutParams.topMargin = ScreenUtils.toPx(30);
		cancelViewLayoutParams.leftMargin = ScreenUtils.toPx(99);
		cancelViewLayoutParams.rightMargin = ScreenUtils.toPx(99);
		cancelViewLayoutParams.bottomMargin = ScreenUtils.toPx(28);

		// yuyue_ok
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		LinearLayout.LayoutParams okViewLayoutParams = (LinearLayout.LayoutParams) okButton.getLayoutParams();
		okViewLayoutParams.topMargin = ScreenUtils.toPx(30);
		okViewLayoutParams.leftMargin = ScreenUtils.toPx(100);
		okViewLayoutParams.rightMargin = ScreenUtils.toPx(100);
		okViewLayoutParams.bottomMargin = ScreenUtils.toPx(28);
	}

	@Override
	public boolean cancelable() {
		// Reports the dialog as not cancelable to the base class; the buttons and onKey do the
		// dismissing.
		return false;
	}

	@Override
	public int getTheme() {
		// MYTHEME3 comes from the base class.
		return MYTHEME3;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		return null;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.yuyue_notify;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.yuyue_ok:
			// A null liveDetail skips the launch and only dismisses.
			if (null != liveDetail) {
				// With no network, a toast is shown, passing 3000, and the method returns early,
				// leaving the dialog open for another try.
				if (!Utility.isNetworkAvailable(context)) {
					ToastUtils.showToast(context, "网络未连接，请检查网络设置", 3000);
					// Each early return calls the trace exit itself to keep it paired with the
					// enter call.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// 判断数据是否正确
				if (context == null || liveDetail == null) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				} else {
					// 切换到VideoActivity界面
					Intent intent = new Intent(context, VideoActivity.class);
					// NEW_TASK allows starting from a non-Activity context; CLEAR_TOP closes
					// activities above an existing VideoActivity instead of stacking another one.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// liveDetail travels under the "intent_page" key, so it must be a type that an
					// Intent extra accepts.
					intent.putExtra("intent_page", liveDetail);
					context.startActivity(intent);
				}
			}
			// Reached after a launch or when liveDetail is null; the no-network path never gets
			// here.
			this.dismiss();
			break;
		case R.id.yuyue_cancle:
			this.dismiss();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}



}
