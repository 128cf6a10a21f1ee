/*
 * Shows a centered, non-cancelable card dialog; text given to setContent reaches the PostCard view
 * when the dialog is shown to the user, and the back key dismisses the dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.solnemex.R;

import wd.android.app.ui.card.PostCard;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class PostCardDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {
	
	private PostCard postCard;
	/**
	 * Created along with the dialog and given a reference to it, before any view exists.
	 */
	private PostCard.OnPostCardListener postCardListener = new PostCardClickListener(this);
	private String content;
	
	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public boolean cancelable() {
		return false;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dialog_postcard;
	}

	@Override
	public int getTheme() {
		return R.style.PostCardDialog_style;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		return null;
	}

    @Override
	public void setupView(final View convertView, Bundle savedInstanceState) {
    	Window window = getDialog().getWindow();
    	// FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
    	window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, 
    			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		postCard = (PostCard)UIUtils.findView(convertView, R.id.postCard);
		postCard.setOnPostCardListener(postCardListener);
	}

	@Override
	public void setupData(Bundle savedState) {
		getDialog().setOnKeyListener(this);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean isHandled = false;
		// Only the back key is consumed; any other key returns false and gets the default dialog
		// handling.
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
		// postCard is null until setupView has run, so text stored earlier is applied here and not
		// in setContent.
		if(null!=postCard){
		    postCard.setContent(content);
		    postCard.showView();
		}
	}
	
	/**
	 * Only stores the text; it reaches the card on the next onShowToUser.
	 */
	public void setContent(String content){
	    this.content = content;
	}
}
