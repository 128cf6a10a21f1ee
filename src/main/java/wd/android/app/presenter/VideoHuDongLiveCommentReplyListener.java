/*
 * Handles the result of sending a reply in the live chat. A result the comment model accepts goes
 * to sendMessageSuccess. A rejected result or a failed request goes to sendMessageFail, with a tip
 * text from getCommentFailCause.
 */
package wd.android.app.presenter;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.util.util.MyLog;

class VideoHuDongLiveCommentReplyListener implements ICommentModel.OnCommentListener {

    final VideoHuDongLiveRightMsgTagFragmentPresenter presenter;

     VideoHuDongLiveCommentReplyListener(VideoHuDongLiveRightMsgTagFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommentResultInfo result) {

        MyLog.e("回复留言 成功= " + result);
        if (this.presenter.commentModel.isCommentInfoSuccess(result)) {
            this.presenter.view.sendMessageSuccess(result);
        } else {
            String tip = this.presenter.commentModel.getCommentFailCause(result);
            this.presenter.view.sendMessageFail(tip);
        }

    }

    @Override
    public void onFail() {
        MyLog.e("回复留言 失败");
        // No result exists here, so null is passed to getCommentFailCause to obtain the tip.
        String tip = this.presenter.commentModel.getCommentFailCause(null);
        this.presenter.view.sendMessageFail(tip);

    }

}
