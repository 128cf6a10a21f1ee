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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

/**
 * Fixed-size confirm/cancel dialog. The listener defaults to a no-op, so it is never null.
 */
public class IsLoginDialog extends Dialog {
	private Context context;
	private Button confirmButton;
	private Button cancelButton;
	private LinearLayout confirmMsgLayout;
	private LinearLayout buttonLayout;
	private TextView confirmMsgText1;
	private TextView confirmMsgText2;
	/**
	 * Design sizes converted with toPx once, when the dialog is constructed.
	 */
	private int dialogHeight = ScreenUtils.toPx(252);
	private int dialogWidth = ScreenUtils.toPx(542);
	ConfirmListener confirmListener = new SimpleConfirmListener() ;
	private View.OnClickListener clickListener = new IsLoginDialogClickListener(this);

	public IsLoginDialog(Context paramContext) {
		super(paramContext);
		this.context = paramContext;
	}

	public IsLoginDialog(Context paramContext, int paramInt) {
		super(paramContext, paramInt);
	}

	protected IsLoginDialog(Context paramContext, boolean paramBoolean,
			DialogInterface.OnCancelListener paramOnCancelListener) {
		super(paramContext, paramBoolean, paramOnCancelListener);
	}

	/**
	 * The first argument is the width and the second the height, applied to the root layout's
	 * parameters.
	 */
	private void setDialogSize(int paramInt1, int paramInt2) {
		RelativeLayout localRelativeLayout = (RelativeLayout) findViewById(R.id.dialog_root);
		ViewGroup.LayoutParams localLayoutParams = localRelativeLayout
				.getLayoutParams();
		localLayoutParams.height = paramInt2;
		localLayoutParams.width = paramInt1;
	}

	protected void initViews() {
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

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// A transparent background, and FEATURE_NO_TITLE, which must be requested before
		// setContentView or the platform throws.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().requestFeature(1);
		setContentView(R.layout.dialog_fragment_islogin);
		// Runs after setContentView because it looks up views in that layout.
		initViews();
	}

	/**
	 * On back the dialog dismisses, and the key still goes to the default handling.
	 */
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			dismiss();
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	/**
	 * A null argument keeps the current listener.
	 */
	public void setListener(ConfirmListener paramConfirmListener) {
		if (paramConfirmListener != null) {
			this.confirmListener = paramConfirmListener;
		}
	}


	public void show() {
		super.show();
	}

	public static abstract interface ConfirmListener {
		public abstract void onConfirm();
	}

	/**
	 * Default listener that does nothing when confirm is pressed.
	 */
	public static final class SimpleConfirmListener implements
			IsLoginDialog.ConfirmListener {
		public void onConfirm() {
		}
	}
}
