/*
 * Declares calls that receive VideoChatData with a hasMore flag, either as a list to show or as
 * more items to add. Guest data arrives in its own call, and the rest cover loading, no-result,
 * toast, release and clearing the edit text.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.VideoChatData;
import wd.android.app.bean.VideoChatGuestData;

public interface ILiveChatFragmentView {
   public void dispVideoPlayChatListCardViewEx(final VideoChatData videoChatData,boolean hasMore);
    public void dispVideoPlayChatListCardViewExGuestData(VideoChatGuestData videoChatGuestData);

    /**
     * This is the failure counterpart of dispVideoPlayChatListCardViewExMore and carries no error
     * detail.
     */
    public void onLoadMoreFail();

   public void dispVideoPlayChatListCardViewExMore(VideoChatData videoChatData, boolean hasMore);
    public void dispLoadingHint();
    public void hideLoadingHint();

    void releaseViewData();

    void clearEditText();

    void dispNoResult(String error_code);

    void showToast(String msg);
}
