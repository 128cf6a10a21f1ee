/*
 * Handles row actions in the message-tag list: likes go to the presenter with the row position,
 * image taps open an image viewer, and reply taps notify the outer listener before opening the
 * reply dialog.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.ImageViewInfo;
import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagContentPicInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.adapter.VideoHuDongLiveRightMsgTagFragmentAdapter;
import wd.android.util.util.ObjectUtil;

class MsgTagAdapterListener implements VideoHuDongLiveRightMsgTagFragmentAdapter.OnVideoHuDongLiveRightMsgTagFragmentAdapterListener {
        final VideoHuDongLiveRightMsgTagFragment fragment;

        MsgTagAdapterListener(VideoHuDongLiveRightMsgTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void addAgreeClick(int adapterPosition, MsgTagContentInfo item) {
            fragment.presenter.addAgree(adapterPosition, item);
        }

        @Override
        public void openImgActivity(MsgTagContentInfo item) {
            ImageViewInfo imageViewInfo = new ImageViewInfo();
            // Collects the picture URLs in order, skipping empty ones; pics [a, "", b] give [a,
            // b].
            List<String> list = ObjectUtil.newArrayList();
            for (int i = 0; i < item.getPics().size(); i++) {
                MsgTagContentPicInfo itemImg = item.getPics().get(i);
                if (!TextUtils.isEmpty(itemImg.getUrl())) {
                    list.add(itemImg.getUrl());
                }
            }
            imageViewInfo.setImgUrlList(list);
            // The viewer opens even if every URL was empty and the list is empty.
            QuickOpenPageHelper.openImgActivity(fragment.mActivity, imageViewInfo);
        }

        @Override
        public void sendMessage(MsgTagContentInfo item) {
            if (fragment.msgTagListener != null) {
                // The outer listener hears of the reply before the dialog is shown.
                fragment.msgTagListener.onClickSendMessage();
            }
            fragment.showReplyDialog(item);
        }
    }
