/*
 * Shows a non-cancelable, centred confirmation with a title, a message and confirm and cancel
 * buttons at a fixed 542 by 252 design size. The constructor creates one
 * NotifyTwoButtonClickListener wrapping this dialog, which both buttons share, plus a no-op
 * SimpleConfirmListener. setListener replaces that default only with a non-null listener.
 * setupView registers the Back handler and then calls initViews, which sizes and fills the views.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment") public class NotifyDialogTwoButtom extends MyBaseDialog implements DialogInterface.OnKeyListener {
	/**
	 * Never null: it starts as SimpleConfirmListener and setListener ignores null.
	 */
	ConfirmListener confirmListener;// 提示框的监听器
    private Context context;
    /**
     * Converted once when the instance is constructed.
     */
    private int dialogHeight = ScreenUtils.toPx(252);
    private int dialogWidth = ScreenUtils.toPx(542);
    private Button confirmButton;
    private Button cancelButton;
    private String messageText = "";
    private View.OnClickListener clickListener;
    private LinearLayout messageLayout;
    private LinearLayout buttonLayout;
    private TextView titleView1;
    private TextView titleView2;

	public NotifyDialogTwoButtom(Context mContext, String message) {
		super();
		clickListener = new NotifyTwoButtonClickListener(this);
		confirmListener = new SimpleConfirmListener();
		this.context = mContext;
		this.messageText = message;
	}
	/**
	 * Root must be a RelativeLayout; its existing params are edited in place.
	 */
	private void resizeRootLayout(View v, int w, int h) {
		RelativeLayout layout = (RelativeLayout) UIUtils.findView(v, R.id.dialog_root);
		ViewGroup.LayoutParams lp = layout.getLayoutParams();
		lp.height = h;
		lp.width = w;
	}

	public interface ConfirmListener {
		public void onConfirm();
	}

	@Override
	public int getTheme() {
		return MYTHEME3;
	}

	@Override
	public boolean cancelable() {
		return false;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dialog_fragment_islogin;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter p) {
		return null;
	}

	/**
	 * The message goes into titleView2, while titleView1 keeps whatever text the layout gives it.
	 * The margin cast requires titleView2's parent to be a LinearLayout.
	 */
	protected void initViews(View view) {
		resizeRootLayout(view, dialogWidth, dialogHeight);

		confirmButton = (Button) UIUtils.findView(view, R.id.confirm_btn);
		cancelButton = (Button) UIUtils.findView(view, R.id.cancel_btn);
		
		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ScreenUtils.toPx(32));
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ScreenUtils.toPx(32));
		
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		messageLayout = (LinearLayout) UIUtils.findView(view, R.id.ll_dialog_confirm_msg);
		titleView1 = (TextView) UIUtils.findView(view, R.id.dialog_confirm_msg1);
		titleView2 = (TextView) UIUtils.findView(view, R.id.dialog_confirm_msg2);
		buttonLayout = (LinearLayout) UIUtils.findView(view, R.id.dialog_button_layout);
		titleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
		titleView2.setText(messageText);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)titleView2.getLayoutParams();
		params.topMargin = ScreenUtils.toPx(12);
		buttonLayout.getLayoutParams().height = ScreenUtils.toPx(90);
		
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.dismiss();
		}
		return false;
	}
	/**
	 * A null argument keeps the current listener.
	 */
	public void setListener(ConfirmListener lst) {
		if (lst != null) {
			confirmListener = lst;
		}
	}
	@Override
	public void setupData(Bundle savedInstanceState) {
		
	}

	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		getDialog().setOnKeyListener(this);
		initViews(view);
	}

	/**
	 * Default that lets onConfirm be called without a null check.
	 */
	public static final class SimpleConfirmListener implements ConfirmListener {
		@Override
		public void onConfirm() {
			// 默认空实现
		}
	}

}
