/*
 * Base class for the app's dialog fragments, mapping the framework hooks onto subclass hooks. The
 * root view comes from getConvertViewId, initView forwards to setupView, and initData runs
 * setupData and then setDialogLocation. onCreate applies a no-title style with the subclass theme.
 * Subclasses that override initData or onCreate without calling super skip those steps.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.solnemex.R;

import wd.android.framework.ui.BaseDialogFragment;

public abstract class MyBaseDialog extends BaseDialogFragment implements
		IBaseDialogInterface {
	/**
	 * Theme styles chosen by subclasses in getTheme.
	 */
	protected static int MYTHEME1 = R.style.Theme_Base_Dialog_Fragment_1;
	protected static int MYTHEME2 = R.style.Theme_Base_Dialog_Fragment_2;
	protected static int MYTHEME3 = R.style.Theme_Base_Dialog_Fragment_3;
	protected static int MYTHEME4 = R.style.Theme_Base_Dialog_Fragment_4;
    protected Context nContext;

	@Override
	public int getRootViewId() {
		return getConvertViewId();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		setupData(savedInstanceState);
		setDialogLocation();
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		setupView(view, savedInstanceState);
	}

	@Override
	public abstract int getTheme();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int style = STYLE_NO_TITLE;
		int theme = getTheme();
		// Style and theme are set in onCreate, before the dialog is built, so they take effect on
		// it.
		setStyle(style, theme);

	}

	public abstract boolean cancelable();

	public abstract int displayWindowLocation();

	/**
	 * Needs getDialog() to be non-null. The single cancelable() value controls both Back
	 * cancelling and cancelling on an outside touch. The window gravity is then read from
	 * displayWindowLocation.
	 */
	public void setDialogLocation() {
		getDialog().setCancelable(cancelable());
		getDialog().setCanceledOnTouchOutside(cancelable());
		Window mWindow = getDialog().getWindow();
		WindowManager.LayoutParams lp = mWindow.getAttributes();
		lp.gravity = displayWindowLocation();
		mWindow.setAttributes(lp);
	}

}
