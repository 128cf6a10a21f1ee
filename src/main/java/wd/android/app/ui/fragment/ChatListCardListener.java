/*
 * Forwards events from the chat list card to LivePlayLikeFragment and its presenter. A refresh
 * drops the cached chat data and reloads the chat tab, while posting and paging pass the
 * fragment's current chatTab to the presenter.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.CommentInfo;
import wd.android.app.ui.card.VideoPlayChatListCardViewEx;

class ChatListCardListener implements VideoPlayChatListCardViewEx.VideoPlayChatListCardViewExListener {
    final LivePlayLikeFragment fragment;

    ChatListCardListener(LivePlayLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refrest() {
        this.fragment.presenter.setChatReFresh(true);
        // With chatInfo null, TabCheckedChangeListener loads the chat tab again instead of
        // redisplaying the old data.
        this.fragment.chatInfo = null;
        this.fragment.loadChatTab();
    }

    @Override
    public void postMessage(CommentInfo info) {
        this.fragment.presenter.postMessage(this.fragment.chatTab, info);
    }

    @Override
    public void loadMoreData() {
        this.fragment.presenter.loadMoreChat(this.fragment.chatTab);
    }
}
