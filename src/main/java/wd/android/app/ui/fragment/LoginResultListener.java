/*
 * Reacts to the login dialog's result on the collect screen. On success it hides the login layout,
 * makes the current collectView refreshable and shows a confirmation dialog; on failure it does
 * nothing.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

/**
 * 登录结果监听
 *
  */
class LoginResultListener implements LoginDialog.OnLoginListener {
    final MyCollectFragment collectFragment;

    LoginResultListener(MyCollectFragment _v) {
        this.collectFragment = _v;
    }

    @Override
    public void onSuccess() {
        collectFragment.loginLayout.setVisibility(View.INVISIBLE);
        //登录成功后设置可刷新
        collectFragment.collectView.setRefreshAble();
        PostCardDialog dialog = new PostCardDialog();
        dialog.setContent("登陆成功");
        collectFragment.mFragmentHelper.showDialog(null, dialog);
    }

    @Override
    public void onFailure() {
    }
}
