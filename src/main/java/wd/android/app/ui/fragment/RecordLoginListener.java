/*
 * Reacts to the login dialog's result for a RecordFragment. On success it hides the login prompt
 * layout, turns on pull-to-refresh and shows a short login-success card through the fragment
 * helper. On failure it does nothing.
 */
package wd.android.app.ui.fragment;

import android.view.View;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

class RecordLoginListener implements LoginDialog.OnLoginListener {
    final RecordFragment fragment;

    RecordLoginListener(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void onSuccess() {
        // Pull-to-refresh is only enabled once the user is logged in.
        this.fragment.loginLayout.setVisibility(View.GONE);
        this.fragment.refreshList.setPullToRefreshEnabled(true);
        PostCardDialog dialog = new PostCardDialog();
        dialog.setContent("登陆成功");
        this.fragment.mFragmentHelper.showDialog(null, dialog);
    }

    @Override
    public void onFailure() {
    }
}
