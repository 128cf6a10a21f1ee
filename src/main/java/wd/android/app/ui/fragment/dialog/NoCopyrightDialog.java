/*
 * Shows a non-cancelable, centred notice with a title, a message and two buttons, all sized in
 * pixels through ScreenUtils.toPx. setupData registers this dialog as the key listener. setupView
 * finds the views, attaches click listeners that each wrap this dialog and applies fixed sizes.
 * Any dismissal that goes through this class's dismiss() notifies OnNoCopyrightDialogListener
 * before the dialog closes.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment") public class NoCopyrightDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {
    private OnNoCopyrightDialogListener listener;
    
    private View buttonRoot;
    private View dialogRoot;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView sureView;

    @Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}
    
	@Override
	public boolean cancelable() {
		return false;
	}
	@Override
	public void dismiss() {
		if(listener != null){
			listener.onDismiss();
		}
		super.dismiss();
	}

	@Override
	public void setupData(Bundle savedInstanceState) {
		getDialog().setOnKeyListener(this);
	}

	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		cancelView = (TextView) UIUtils.findView(view, R.id.cancel);
		sureView = (TextView) UIUtils.findView(view, R.id.sure);
		dialogRoot = UIUtils.findView(view, R.id.dialog_root);
		titleView = (TextView) UIUtils.findView(view, R.id.title);
		messageView = (TextView) UIUtils.findView(view, R.id.message);
		buttonRoot = UIUtils.findView(view, R.id.ll_btn_root);
		// The sure view gets NoCopyrightCloseClickListener and the cancel view gets
		// NoCopyrightOkClickListener, as paired here.
		sureView.setOnClickListener(new NoCopyrightCloseClickListener(this));
		cancelView.setOnClickListener(new NoCopyrightOkClickListener(this));
		applyTextSizes();
	}

	/**
	 * Writes width and height into the existing layout params objects rather than replacing them.
	 * Sizes are fixed design values converted by ScreenUtils.toPx.
	 */
	private void applyTextSizes() {
		ViewGroup.LayoutParams dialogParams = dialogRoot.getLayoutParams();
		dialogParams.width = ScreenUtils.toPx(540);
		dialogParams.height = ScreenUtils.toPx(250);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
		buttonRoot.getLayoutParams().height = ScreenUtils.toPx(90);
		cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		sureView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
	}
    
	@Override
	public int getConvertViewId() {
		return R.layout.dialog_copyright;
	}
	@Override
	public BasePresenter getPresenter(BasePresenter p) {
		return null;
	}
	@Override
	public int getTheme() {
		return MYTHEME3;
	}

	@Override
	protected void onShowToUser() {
		super.onShowToUser();
	}
    
    public void setOnNoCopyrightDialogListener(OnNoCopyrightDialogListener listener) {
		this.listener = listener;
    }

    public interface OnNoCopyrightDialogListener {
		/**
		 * 关闭对话框时候调用
		 */
		public void onDismiss();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean handle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			dismiss();
			handle = true;
		}
		return handle;
	}
}
