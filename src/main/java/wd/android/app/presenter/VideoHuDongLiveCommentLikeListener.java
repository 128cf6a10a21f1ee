/*
 * Handles the reply to a like sent on a live-chat message. When the comment model judges the
 * result a success, a CommentLike row is written to the local database and the view shows the new
 * count. Otherwise, and on a request failure, the view shows the like as failed.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.CommentLike;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.CommentLikeModel;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.app.tool.Utility;
import wd.android.util.util.MyLog;

class VideoHuDongLiveCommentLikeListener implements ICommentModel.OnCommentListener {

    final VideoHuDongLiveRightMsgTagFragmentPresenter presenter;
    /**
     * tid and pid, together with the presenter's tagId, identify the liked message and form the
     * database key.
     */
    final String tid;
    final String pid;
    final MsgTagContentInfo msgInfo;
    final int position;

     VideoHuDongLiveCommentLikeListener(VideoHuDongLiveRightMsgTagFragmentPresenter presenter, String tid, String pid, MsgTagContentInfo msgInfo, int position) {
        this.presenter = presenter;
        this.tid = tid;
        this.pid = pid;
        this.msgInfo = msgInfo;
        this.position = position;
    }

    @Override
    public void onSuccess(CommentResultInfo result) {
        MyLog.e("点赞 成功= " + result);
        if (this.presenter.commentModel.isCommentInfoSuccess(result)) {
            CommentLike like=new CommentLike();
            like.setItemId(presenter.tagId);
            like.setTid(tid);
            like.setPid(pid);
            // The stored count is the message's agree string plus one; for example, an agree of
            // "12" stores 13.
            like.setLikeNum(Utility.getLongFromString(msgInfo.getAgree())+1);
            like.setUserId(LoginHelper.getInstance().getLoginRes().user_seq_id);
            // The key is the plain concatenation of tagId, tid and pid, with no separator between
            // them.
            like.setKey(presenter.tagId+tid+pid);
            CommentLikeModel.newInstance().addCommentLikeDB(like);

            this.presenter.view.addAgreeSuccess(this.position, msgInfo, result);
        } else {
            this.presenter.view.addAgreeFail();
        }
    }

    @Override
    public void onFail() {
        MyLog.e("点赞 失败");
        this.presenter.view.addAgreeFail();

    }

}
