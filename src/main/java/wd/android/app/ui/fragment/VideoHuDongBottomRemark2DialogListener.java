/*
 * Routes an item picked in the Remark2 more-dialog to selectItem, the same path the adapter
 * listener uses, so both entry points select items alike.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.fragment.dialog.VideoHuDongBottomRemark2MoreDialog;

class VideoHuDongBottomRemark2DialogListener implements
        VideoHuDongBottomRemark2MoreDialog.OnVideoHuDongBottomRemark2DialogListener {


    VideoHuDongBottomRemark2DialogListener(VideoHuDongBottomRemark2Fragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongBottomRemark2Fragment fragment;

    @Override
    public void onItemClick(int position, HuDongLiveListInfo item) {
        fragment.selectItem(position, item);
    }
}
