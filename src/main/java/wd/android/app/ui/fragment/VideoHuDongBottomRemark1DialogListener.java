/*
 * Routes an item picked in the Remark1 more-dialog to onLiveItemSelected, the same path the
 * adapter listener uses, so both entry points select items alike.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.ui.fragment.dialog.VideoHuDongBottomRemark1MoreDialog;

class VideoHuDongBottomRemark1DialogListener implements VideoHuDongBottomRemark1MoreDialog.OVideoHuDongBottomRemark1Dialog {

    VideoHuDongBottomRemark1DialogListener(VideoHuDongBottomRemark1Fragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongBottomRemark1Fragment fragment;

    @Override
    public void onItemClick(int position, HuDongLiveListInfo item) {
        fragment.onLiveItemSelected(position, item);
    }
}
