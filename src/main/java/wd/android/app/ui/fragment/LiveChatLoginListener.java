/*
 * Shows a post card with a login-success message after the login dialog succeeds; a failed login
 * does nothing.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class LiveChatLoginListener implements LoginDialog.OnLoginListener {

	final LiveChatFragment fragment;
	
	LiveChatLoginListener(LiveChatFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess() {
		fragment. showPostCard("登录成功");
	}

	@Override
	public void onFailure() {

	}

}
