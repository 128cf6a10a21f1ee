package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

/**
 * Hooks for dialogs built from a layout id: view setup, data setup and the layout to inflate.
 */
public abstract interface IBaseDialogInterface {
	public abstract void setupData(Bundle paramBundle);

	public abstract void setupView(View paramView, Bundle paramBundle);

	public abstract int getConvertViewId();
}
