/*
 * Completes a like on a topic-tag comment. When the server result passes the comment model's
 * success check, a CommentLike record is saved to the local database and the view is told the like
 * succeeded at the list position given at construction. A rejected result or a failed request
 * reports failure instead. The record ties the presenter's tagId, tid, pid and the current user
 * together.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.CommentLike;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.CommentLikeModel;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.app.tool.Utility;

class CommentLikeListener implements ICommentModel.OnCommentListener {
    final VideoHuDongLiveRightTopicTagFragmentPresenter presenter;
    final MsgTagContentInfo tagInfo;
    final String tid;
    final String pid;
    final int position;

    CommentLikeListener(VideoHuDongLiveRightTopicTagFragmentPresenter presenter, String tid, String pid, MsgTagContentInfo tagInfo, int position) {
        this.presenter = presenter;
        this.tid = tid;
        this.pid = pid;
        this.tagInfo = tagInfo;
        this.position = position;
    }

    @Override
    public void onSuccess(CommentResultInfo commentResultInfo) {
        // A response can arrive and still report failure, so the result is checked instead of
        // treating onSuccess alone as success.
        if (this.presenter.commentModel.isCommentInfoSuccess(commentResultInfo)) {
            CommentLike commentLike = new CommentLike();
            commentLike.setItemId(this.presenter.tagId);
            commentLike.setTid(tid);
            commentLike.setPid(pid);
            // The saved count is the agree count the item already showed plus one. For example, an
            // agree string of 41 stores 42.
            commentLike.setLikeNum(Utility.getLongFromString(tagInfo.getAgree()) + 1L);
            // The user id is read from LoginHelper's current login result, so this path assumes a
            // login result exists.
            commentLike.setUserId(LoginHelper.getInstance().getLoginRes().user_seq_id);
            // The key is the plain string concatenation of tagId, tid and pid. For example, 7, 12
            // and 3 give 7123.
            commentLike.setKey(this.presenter.tagId + tid + pid);

            // The like is saved before the view is told, so the database already holds it when
            // addAgreeSuccess runs.
            CommentLikeModel.newInstance().addCommentLikeDB(commentLike);

            this.presenter.view.addAgreeSuccess(position, tagInfo, commentResultInfo);
        } else {
            this.presenter.view.addAgreeFail();
        }
    }

    @Override
    public void onFail() {
        this.presenter.view.addAgreeFail();
    }
}
