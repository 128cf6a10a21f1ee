/*
 * Chat model for the live screen, as three void requests that each take their own listener. One
 * fetches guest chat data by page title, one fetches chat data from a URL, and one posts a single
 * chat message. The two fetch listeners split results into success, empty and failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.VideoChatData;
import wd.android.app.bean.VideoChatGuestData;
import wd.android.app.bean.VideoChatGuestDataInfo;

public interface ILiveChatFragmentModel {

    void requestChatData(String pageTitle, OnILiveChatFragmentModelListener onILiveChatFragmentModelListener);

    public interface OnILiveChatFragmentModelListener {
        void onSuccess(VideoChatGuestData videoChatGuestInfo);

        void onEmpty();

        void onFail();
    }

    void requestChatDataItemId(String url, OnILiveChatFragmentModelItemIdListener onILiveChatFragmentModelItemIdListener);

    public interface OnILiveChatFragmentModelItemIdListener {
        void onSuccess(VideoChatData videoChatInfo);

        void onEmpty();

        void onFail();
    }

    void postMessage(String itemelive, VideoChatGuestDataInfo chatInfo, OnILiveChatFragmentModelPostMessageListener onILiveChatFragmentModelPostMessageListener);



    /**
     * Unlike the fetch listeners, this has no empty outcome: a post either succeeds or fails, with
     * no payload either way.
     */
    public interface OnILiveChatFragmentModelPostMessageListener {
        void onSuccess();


        void onFail();
    }
}
