/*
 * A plain Dialog with confirm and cancel buttons and two message lines on a transparent, untitled
 * window. onCreate sets up the window, inflates the layout and calls initViews. initViews sizes
 * the root to 542 × 252 design units and scales the text. Both buttons share one click listener
 * built with this dialog. A ConfirmListener set through setListener replaces the no-op default.
 */
package wd.android.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

public class IsLoginDialog extends Dialog {
	private Context context;
	private Button confirmButton;
	private Button cancelButton;
	private LinearLayout confirmMsgLayout;
	private LinearLayout buttonLayout;
	private TextView confirmMsgText1;
	private TextView confirmMsgText2;
	/**
	 * Converted by ScreenUtils.toPx when the object is built, not when it is shown.
	 */
	private int dialogHeight = ScreenUtils.toPx(252);
	private int dialogWidth = ScreenUtils.toPx(542);
	/**
	 * The no-op default means confirmListener is never null.
	 */
	ConfirmListener confirmListener = new SimpleConfirmListener() ;
	/**
	 * Built during field initialization, with this dialog passed in, before any constructor body
	 * runs.
	 */
	private View.OnClickListener clickListener = new IsLoginDialogClickListener(this);

	public IsLoginDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Unlike the first constructor, this one and the next leave the context field null.
	 */
	public IsLoginDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	protected IsLoginDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Sets the root layout's width and height.
	 */
	private void setDialogSize(int width, int height) {
		// Looks up dialog_root, so it works only after setContentView.
		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.dialog_root);
		ViewGroup.LayoutParams layoutParams = rootLayout
				.getLayoutParams();
		layoutParams.height = height;
		layoutParams.width = width;
	}

	protected void initViews() {
		// onCreate calls this only after setContentView, because every lookup here needs the
		// inflated layout.
		setDialogSize(this.dialogWidth, this.dialogHeight);
		this.confirmButton = ((Button) findViewById(R.id.confirm_btn));
		this.cancelButton = ((Button) findViewById(R.id.cancel_btn));
		this.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(32));
		this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(32));
		this.confirmButton.setOnClickListener(this.clickListener);
		this.cancelButton.setOnClickListener(this.clickListener);
		this.confirmMsgLayout = ((LinearLayout) findViewById(R.id.ll_dialog_confirm_msg));
		this.confirmMsgText1 = ((TextView) findViewById(R.id.dialog_confirm_msg1));
		this.confirmMsgText2 = ((TextView) findViewById(R.id.dialog_confirm_msg2));
		this.buttonLayout = ((LinearLayout) findViewById(R.id.dialog_button_layout));
		this.confirmMsgText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(34));
		this.confirmMsgText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(28));
		((LinearLayout.LayoutParams) this.confirmMsgText2.getLayoutParams()).topMargin = ScreenUtils
				.toPx(12);
		this.buttonLayout.getLayoutParams().height = ScreenUtils.toPx(90);
	}

	public boolean isShow() {
		return isShowing();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A zero color gives a transparent window background.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// requestFeature must come before setContentView, or Android throws because content has
		// already been added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_fragment_islogin);
		initViews();
	}

	/**
	 * On back the dialog dismisses, and the key still goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void setListener(ConfirmListener listener) {
		// Passing null keeps the current listener, whether that is the default or an earlier one.
		if (listener != null) {
			this.confirmListener = listener;
		}
	}


	public void show() {
		super.show();
	}

	public static interface ConfirmListener {
		public void onConfirm();
	}

	public static final class SimpleConfirmListener implements
			IsLoginDialog.ConfirmListener {
		public void onConfirm() {
		}
	}
}
