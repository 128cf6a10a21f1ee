/*
 * Turns a comment submission result into feedback in the live chat view. When the model judges the
 * result successful, the edit text is cleared. In both cases the model's cause text is shown as a
 * toast, and a request that never returns a result shows a fixed resource string.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.model.interfaces.ICommentModel;

class CommentListener implements ICommentModel.OnCommentListener {

	final LiveChatFragmentPresenter presenter;

	CommentListener(LiveChatFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(CommentResultInfo commentResultInfo) {
		// Only the successful branch clears the typed text, so after a rejected comment the user's
		// input stays in place.
		if (presenter.commentModel.isCommentInfoSuccess(commentResultInfo)) {
			presenter.view.clearEditText();
			String msg = presenter.commentModel.getCommentFailCause(commentResultInfo);
			presenter.view.showToast(msg);
		} else {
			String msg = presenter.commentModel.getCommentFailCause(commentResultInfo);
			presenter.view.showToast(msg);
		}
	}

	@Override
	public void onFail() {
		presenter.view.showToast(presenter.context.getString(R.string.display_result_leave_message_fail));
	}
}
