/*
 * Shows a non-cancelable, centred notice with one OK button. The message must be set with
 * setNotifyText before the view is built, because setupView copies it into the TextView once. OK
 * runs the optional OnOkClickListener and then dismisses. Back also dismisses through onKey, even
 * though cancelable() returns false.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented public class NotifyDialog extends MyBaseDialog implements View.OnClickListener,DialogInterface.OnKeyListener{
	private OnOkClickListener okListener;
    /**
     * Starts as an empty string so setText receives a non-null value when setNotifyText was never
     * called.
     */
    private String messageText = "";
    private Context context;
    private TextView messageView;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView okView;
    public NotifyDialog() {
    }
    public NotifyDialog(Context mContext) {
        this.context = mContext;
    }

	@Override
	public boolean cancelable() {
		return false;
	}
	@Override
	public int getTheme() {
		return MYTHEME3;
	}
	
	/**
	 * Casts the content layout's params to FrameLayout.LayoutParams, so notify_dialog_ll must sit
	 * inside a FrameLayout. The box is sized to 540 by 250 design units converted by
	 * ScreenUtils.toPx.
	 */
	private void applyLayoutSizes() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
		params.height = ScreenUtils.toPx(250);
		params.width = ScreenUtils.toPx(540);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
		okView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(33));
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dialog_notify;
	}
	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}
	@Override
	public BasePresenter getPresenter(BasePresenter p) {
		return null;
	}
	
	/**
	 * Only updates the field. Calling it after setupView has run does not change the shown text.
	 */
	public void setNotifyText(String text){
		this.messageText = text;
	}
	public void setOkOnClickListener(OnOkClickListener listener){
		this.okListener = listener;
	}
	@Override
	public void setupData(Bundle savedInstanceState) {
	}
	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		getDialog().setOnKeyListener(this);
		contentLayout = (LinearLayout) UIUtils.findView(view, R.id.notify_dialog_ll);
		titleView = (TextView) UIUtils.findView(view, R.id.notify_title1);
		messageView = (TextView) UIUtils.findView(view, R.id.notify_tv);
		messageView.setText(messageText);
		okView = (TextView) UIUtils.findView(view, R.id.notify_ok);
		applyLayoutSizes();
		okView.setOnClickListener(this);
	}
	/**
	 * 点击ok时候的回掉
	 */
	public interface OnOkClickListener{
		public void onClick();
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		// The listener runs before dismiss, so it sees the dialog still open; with no listener, OK
		// only dismisses.
		case R.id.notify_ok:
			if(okListener != null){
				okListener.onClick();
			}
			this.dismiss();
			break;
			
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.dismiss();
		}
		return false;
	}
}
