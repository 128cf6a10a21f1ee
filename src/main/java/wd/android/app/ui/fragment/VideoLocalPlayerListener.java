/*
 * Player callbacks for the local video fragment. Collect clicks toggle the stored collect record
 * and log an event. New play info is saved as a record, and completion stores a finished record
 * and offline download progress. Failures show an error dialog, and share and DLNA actions go to
 * the fragment.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.dialog.MyBaseDialog;
import wd.android.app.ui.fragment.dialog.VideoDialogFactory;

class VideoLocalPlayerListener extends SimpleOnCBoxVideoViewListeners {

    final VideoLocalFragment fragment;

    VideoLocalPlayerListener(VideoLocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCollectClick(View v, boolean isCollect) {
        Collect record = fragment.buildCollect();
        boolean isCollected = record != null ? CollectHelper.getInstance().isCollect(record) : false;
        if (isCollected) {
            CollectHelper.getInstance().deleteCollectDBAndSync(record);
            fragment.showPostCard(fragment.getString(R.string.text_collect_delete));
        } else {
            CollectHelper.getInstance().saveCollectDb(record);
            fragment.showPostCard(fragment.getString(R.string.text_collect_save));
        }
        String contentId = "", title = "";
        if (fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getVodId())) {
            contentId = fragment.videoView.getCurrentPlayVideoInfo().getVodId();
        }
        if (fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getTitle())) {
            title = fragment.videoView.getCurrentPlayVideoInfo().getTitle();
        }
        // Local playback reports the vod id as the content id.
        PairAttr paiAttr = PairAttr.create().setPage("点播底层页").setColumn("").setPosition("收藏").setType("点击").setContentID(contentId);
        CBoxAppAgent.onEvent(fragment.mActivity, title,paiAttr);

    }

    @Override
    public void onCurrentPlayVideoCompletion(PlayVideoInfo info) {
        //记录播放完成的记录
        if (info != null) {
            // A position of -1 is stored as the record's progress when playback completes.
            RecordHelper.getInstance().updateRecordDBAndSync("", info.getVodId(), Long.toString(-1L));
            //下载插件回调
            int playTime = (int)(info.getPlayPosition()/1000);
            HlsOfflineHelper.getInstance().savePlayedProgress(info.getVodId(),playTime);;

        }
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo info) {
        // Each new play info is saved as a record through the fragment.
        fragment.saveRecord(info);
    }

    @Override
    public void onDLNAClick(View v, PlayVideoInfo info) {
        fragment.playOnDlna(info);
    }

    @Override
    public void onFail(PlayVideoInfo info) {
        MyBaseDialog dialog = VideoDialogFactory.createDialog(VideoDialogFactory.VideoDialogType.ERROR);
        // The error dialog is shown only when the helper exists, the factory returns a dialog, and
        // the dialog is not already added.
        if (fragment.mFragmentHelper != null && dialog != null) {
            if (!dialog.isAdded()) {
                fragment.mFragmentHelper.showDialog(null, dialog);
            }
        }

    }

    @Override
    public void onMediaControllerHide() {
        // Runs the base behaviour first, then closes the share popup whenever it is showing, in
        // any screen mode.
        super.onMediaControllerHide();
        if (fragment.sharePopupWindow != null && fragment.sharePopupWindow.isShowing()) {
            fragment.sharePopupWindow.dismiss();

        }
    }

    @Override
    public void onShareClick(View v) {
        fragment.sharePlayingVideo(fragment.videoView.getCurrentPlayVideoInfo());
    }
}
