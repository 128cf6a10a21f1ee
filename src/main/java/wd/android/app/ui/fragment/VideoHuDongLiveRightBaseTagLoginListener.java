/*
 * Passes the login dialog's result to the right-hand tag fragment, calling onLoginSuccess on
 * success and onLoginFail on failure.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class VideoHuDongLiveRightBaseTagLoginListener implements LoginDialog.OnLoginListener {

    VideoHuDongLiveRightBaseTagLoginListener(VideoHuDongLiveRightBaseTagFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveRightBaseTagFragment fragment;

    @Override
    public void onSuccess() {
        fragment.onLoginSuccess();
    }

    @Override
    public void onFailure() {
        fragment.onLoginFail();
    }
}
