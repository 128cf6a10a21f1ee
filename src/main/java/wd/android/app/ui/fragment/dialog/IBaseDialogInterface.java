package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

/**
 * Hooks for dialogs built from a layout id: view setup, data setup and the layout to inflate.
 */
public abstract interface IBaseDialogInterface {
	public abstract void setupData(Bundle savedInstanceState);

	public abstract void setupView(View view, Bundle savedInstanceState);

	public abstract int getConvertViewId();
}
