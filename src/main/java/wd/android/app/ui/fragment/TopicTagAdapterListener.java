/*
 * Handles row actions in the topic-tag list. Likes go to the presenter with the row position, and
 * reply taps open the reply dialog for that message with no outer listener call.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.ui.adapter.VideoHuDongLiveRightTopicTagFragmentAdapter;

class TopicTagAdapterListener implements VideoHuDongLiveRightTopicTagFragmentAdapter.OnVideoHuDongLiveRightTopicTagFragmentAdapterListener {
        final VideoHuDongLiveRightTopicTagFragment fragment;

        TopicTagAdapterListener(VideoHuDongLiveRightTopicTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void addAgreeClick(int adapterPosition, MsgTagContentInfo item) {
            fragment.presenter.addAgree(adapterPosition, item);
        }

        @Override
        public void sendMessage(MsgTagContentInfo item) {
            fragment.showReplyDialog(item);
        }
    }
