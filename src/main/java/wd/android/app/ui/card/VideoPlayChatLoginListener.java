/*
 * Handles the login dialog result for the chat card: on success the card posts the comment, and on
 * failure a short toast says login failed and commenting is not possible.
 */
package wd.android.app.ui.card;

import android.widget.Toast;

import wd.android.app.ui.fragment.dialog.LoginDialog;

class VideoPlayChatLoginListener implements LoginDialog.OnLoginListener {
    final VideoPlayChatListCardViewEx owner;
    VideoPlayChatLoginListener(VideoPlayChatListCardViewEx cardViewEx){
        owner=cardViewEx;
    }
    @Override
    public void onFailure() {
        Toast.makeText(owner.getContext(), "登录失败！无法评论！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        owner.postComment();
    }
}
