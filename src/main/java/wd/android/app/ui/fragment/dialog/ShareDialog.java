/*
 * Shows a centered, cancelable dialog holding a ShareCardView; the card's share listener is an
 * object created with this dialog, and the back key dismisses it. The activity and share info
 * given to the constructor are kept in fields.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import cn.solnemex.R;

import wd.android.app.helper.IShareInfo;
import wd.android.app.ui.card.ShareCardView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class ShareDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {
	
	/**
	 * Adds no methods to ShareCardView.OnShareListener; it gives callers a listener type named for
	 * this dialog.
	 */
	public interface OnShareDialogListener extends ShareCardView.OnShareListener{
		
	}
	
	private ShareCardView shareCard;
	private Activity activity;
	private IShareInfo shareInfo;
	/**
	 * Set by setOnShareDialogListener; being package-private, classes in this package can read it.
	 */
	OnShareDialogListener shareListener;
	
	/**
	 * Leaves activity and shareInfo null.
	 */
	public ShareDialog() {
	}

	public ShareDialog(Activity activity, IShareInfo shareInfo) {
		this.activity = activity;
		this.shareInfo=shareInfo;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public boolean cancelable() {
		return true;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dialog_share;
	}

	@Override
	public int getTheme() {
		return R.style.ShareDialog_style;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		return null;
	}

    @Override
	public void setupView(final View convertView, Bundle savedInstanceState) {
		shareCard = (ShareCardView)UIUtils.findView(convertView, R.id.shareCardView);
		shareCard.setOnShareListener(new ShareDialogShareListener(this));

	}

	@Override
	public void setupData(Bundle savedState) {
		// The key listener is attached in setupData, after setupView has found the card.
		getDialog().setOnKeyListener(this);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean isHandled = false;
		// Only the back key is consumed, and it closes the dialog; other keys return false.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			dismiss();
			isHandled = true;
		}
		return isHandled;
	}
	
	@Override
	protected void onShowToUser()
	{
		super.onShowToUser();
	}
	
	public void setOnShareDialogListener(OnShareDialogListener listener){
		this.shareListener = listener;
	}

}
