/*
 * Declares a content-list load from a URL plus pull-up and pull-down refreshes, each with its own
 * listener. The refresh listeners report only whether data arrived.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.AllChannelsInfo;

public interface ICommonContentModel {
    public void loadContentList(String requestUrl, final loadContentListLinstener listener);
    public interface loadContentListLinstener{
        void loadContentSuccess(AllChannelsInfo channelData, boolean hasData);
        /**
         * The failure callback still receives an AllChannelsInfo.
         */
        void loadCommentListFail(AllChannelsInfo channelData);
    }

    void doPullFreshUp(final PullFreshUpListener listener);
    public interface PullFreshUpListener{
        void getPullFreshUpData(boolean hasData);
    }
    void doPullFreshDown(final PullFreshDownListener listener);
    public interface PullFreshDownListener{
        void getPullFreshDownData(boolean hasData);
    }
}
