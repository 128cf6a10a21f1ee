/*
 * Handles the OK button of a notify dialog raised from the nickname dialog: when loginRequired is
 * set, it opens a new login dialog through the nickname dialog's fragment helper, and otherwise
 * the click does nothing.
 */
package wd.android.app.ui.fragment.dialog;

class AlterNickNameOkListener implements NotifyDialog.OnOkClickListener {

	final AlterNickNameDialog dialog;
	final boolean loginRequired;

	AlterNickNameOkListener(AlterNickNameDialog alterNickNameDialog,
							boolean login) {
		dialog = alterNickNameDialog;
		loginRequired = login;
	}

	@Override
	public void onClick() {
		if (loginRequired) {
			final LoginDialog dialog = new LoginDialog(this.dialog.context,
					this.dialog.mFragmentHelper);
			this.dialog.mFragmentHelper.showDialog(null, dialog);
		}
	}

}
