/*
 * Handles the send button of the dialog for a new topic post. Unlike a reply, it posts to the live
 * item liveId with no parent message, and only when isLogining() returns true.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.CommentDialog;

class TopicTagPostCommentListener implements CommentDialog.OnCommentDialogListener {
        final VideoHuDongLiveRightTopicTagFragment fragment;
        final CommentDialog dialog;

        TopicTagPostCommentListener(VideoHuDongLiveRightTopicTagFragment fragment, CommentDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onSendMessage(String message) {
            // The dialog closes first, even when nothing is posted.
            dialog.dismiss();
            if (fragment.isLogining()) {
                fragment.presenter.postMessage(fragment.liveId, message);
                dialog.clear();
            }
        }
    }
