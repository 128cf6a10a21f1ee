/*
 * After a successful login it hides the history dialog's login layout, enables pull-to-refresh and
 * shows a "登陆成功" post card; a failed login changes nothing.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

class LoginResultListener implements LoginDialog.OnLoginListener
{
	final HistoryDialog dialog;

	LoginResultListener(HistoryDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onSuccess()
	{
		dialog.loginLayout.setVisibility(View.GONE);
		dialog.refreshView.setPullToRefreshEnabled(true);
		PostCardDialog c = new PostCardDialog();
		c.setContent("登陆成功");
		dialog.mFragmentHelper.showDialog(null, c);
	}

	@Override
	public void onFailure()
	{

	}
}
