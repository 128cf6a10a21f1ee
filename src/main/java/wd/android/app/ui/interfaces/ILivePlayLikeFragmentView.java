/*
 * Declares card display calls that each take a single AllChannelsInfo, covering the chat list,
 * guest data and the other common list, each with a more variant. Completion arrives through
 * dispFinsh with a result string or through dispCommentFinsh. Failure arrives through dispFail
 * with no detail.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.AllChannelsInfo;

public interface ILivePlayLikeFragmentView {
    public void dispVideoPlayChatListCardViewEx(AllChannelsInfo commonTVItemChatData);

    public void dispVideoPlayChatListCardViewExGuestData(AllChannelsInfo commonTVItemChatData);

    public void dispVideoPlayChatListCardViewExMore(AllChannelsInfo commonTVItemChatData);

    public void dispVideoPlayOtherCommonListCardViewEx(AllChannelsInfo commonTVItemChatData);

    public void dispVideoPlayOtherCommonListCardViewExMore(AllChannelsInfo allChannelsInfo);


    public void dispFinsh(String rst);

    public void dispCommentFinsh();

    public void dispFail();

    public void dispLoadingHint();

    public void hideLoadingHint();
    public void releaseViewData();

    void dispNoResult(String error_code);
}
