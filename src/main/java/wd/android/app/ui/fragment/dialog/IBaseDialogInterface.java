/*
 * Declares the layout id, view setup and data setup callbacks each dialog supplies.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

public interface IBaseDialogInterface {
	public void setupData(Bundle savedInstanceState);

	public void setupView(View view, Bundle savedInstanceState);

	public int getConvertViewId();
}
