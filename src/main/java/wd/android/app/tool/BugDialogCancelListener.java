/*
 * Dialog click listener that holds its BugHandler but takes no action for any button press.
 */
package wd.android.app.tool;

import android.content.DialogInterface;

class BugDialogCancelListener implements DialogInterface.OnClickListener {
    final BugHandler bugHandler;

    BugDialogCancelListener(BugHandler bugHandler) {
		 super();
		 this.bugHandler = bugHandler;
	 }

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
