/*
 * Reports the outcome of posting a comment through the channel-data listener interface. It reads
 * only the boolean flag and ignores both channel lists.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class CommentPostCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern
{
    final LivePlayLikeFragmentPresenter    presenter;

    CommentPostCallback(LivePlayLikeFragmentPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> lstAllChannels, List<TabChannels> lstTabChannels, boolean success)
    {
        // On success the view gets the review notice and then dispCommentFinsh. On failure only
        // the retry message is shown.
        if (success)
        {
            this.presenter.view.dispFinsh("审核通过后，将显示您的评论。");
            this.presenter.view.dispCommentFinsh();
        } else
        {
            this.presenter.view.dispFinsh("提交评论失败，请再次提交。");
        }
    }
}
