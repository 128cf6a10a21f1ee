/*
 * Handles the send button of a reply dialog in the message-tag list. It sends the text as a reply
 * to the stored message, but only for a logged-in user.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.ui.fragment.dialog.CommentDialog;

class MsgTagCommentDialogListener implements CommentDialog.OnCommentDialogListener {
        final VideoHuDongLiveRightMsgTagFragment fragment;
        final CommentDialog dialog;
        final MsgTagContentInfo info;

        MsgTagCommentDialogListener(VideoHuDongLiveRightMsgTagFragment fragment, CommentDialog dialog, MsgTagContentInfo info) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.info = info;
        }

        @Override
        public void onSendMessage(String message) {
            // The dialog closes whether or not the message is sent.
            dialog.dismiss();
            if (fragment.isLogining()) {
                fragment.presenter.sendMessage(message, info);
                // Cleared only after a send, so when isLogining() is false the text is not
                // cleared.
                dialog.clear();
            }
        }
    }
