/*
 * Reports the outcome of submitting a new comment to the topic-tag view. A response the comment
 * model accepts goes to sendMessageSuccess. Anything else ends in sendMessageFail carrying the
 * comment model's cause text.
 */
package wd.android.app.presenter;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.util.util.MyLog;

class CommentSubmitListener implements ICommentModel.OnCommentListener {
    final VideoHuDongLiveRightTopicTagFragmentPresenter presenter;

    CommentSubmitListener(VideoHuDongLiveRightTopicTagFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommentResultInfo commentResultInfo) {
        MyLog.e("提交留言 成功= " + commentResultInfo);

        // Success depends on the content of the result, not just on its arrival, so a rejected
        // submission still lands in the failure branch.
        if (this.presenter.commentModel.isCommentInfoSuccess(commentResultInfo)) {
            this.presenter.view.sendMessageSuccess(commentResultInfo);
        } else {
            String err_msg = this.presenter.commentModel.getCommentFailCause(commentResultInfo);
            this.presenter.view.sendMessageFail(err_msg);
        }

    }

    @Override
    public void onFail() {
        MyLog.e("提交留言 失败");
        // With no response to inspect, null is passed and the comment model supplies its cause
        // text for that case.
        String err_msg = this.presenter.commentModel.getCommentFailCause(null);
        this.presenter.view.sendMessageFail(err_msg);
    }
}
