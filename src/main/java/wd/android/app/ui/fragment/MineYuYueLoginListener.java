package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;

/**
 * After a successful login from LoginDialog, it hides the fragment's login layout and shows a
 * PostCardDialog with a fixed success text. A login failure is ignored.
 */
class MineYuYueLoginListener implements LoginDialog.OnLoginListener {


    final MineYuYueFragment fragment;

    MineYuYueLoginListener(MineYuYueFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.loginLayout.setVisibility(View.GONE);
        // Pull-to-refresh is turned back on only when the adapter exists and holds at least one
        // item; with a null adapter or zero items it stays as it was.
        if (fragment.adapter != null && fragment.adapter.getItemCount() > 0) {
            fragment.refreshRecyclerView
                    .setPullToRefreshEnabled(true);
        }
        PostCardDialog postCard = new PostCardDialog();
        postCard.setContent("登陆成功");
        fragment.mFragmentHelper.showDialog(null, postCard);
    }

    @Override
    public void onFailure() {
    }
}
