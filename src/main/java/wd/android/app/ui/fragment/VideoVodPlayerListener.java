package wd.android.app.ui.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.dialog.MyBaseDialog;
import wd.android.app.ui.fragment.dialog.NoCopyrightDialog;
import wd.android.app.ui.fragment.dialog.VideoDialogFactory;
import wd.android.util.util.MyLog;

class VideoVodPlayerListener extends SimpleOnCBoxVideoViewListeners {

    final VideoVodFragment videoVodFragment;

    VideoVodPlayerListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }

    @Override
    public void onAdDetailClick(View v) {
        //	如果要控制点击广告详情按钮之后的界面跳转, 则需要重写
    }

    @Override
    public void onCollectClick(View v, boolean isFull) {
        // The null check short-circuits, so isCollect is only queried with a built record; unlike
        // the fragment's own collect button, this path logs the analytics event after toggling.
        videoVodFragment.collect = videoVodFragment.buildCollect();
        boolean isCollect = videoVodFragment.collect != null && CollectHelper.getInstance().isCollect(videoVodFragment.collect);
        if (isCollect) {
            videoVodFragment.collectButton.setBackgroundResource(R.drawable.ic_paybox_collect);
            CollectHelper.getInstance().deleteCollectDBAndSync(videoVodFragment.collect);
            videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.text_collect_delete));
        } else {
            videoVodFragment.collectButton.setBackgroundResource(R.drawable.ic_paybox_collect_s);
            CollectHelper.getInstance().saveCollectDb(videoVodFragment.collect);
            videoVodFragment.showPostCardDialog(videoVodFragment.getString(R.string.text_collect_save));
        }
        PairAttr pairAttr = PairAttr.create()
                .setPage("点播底层页")
                .setColumn("")
                .setPosition("")
                .setType("收藏")
                .setContentID("");
        CBoxAppAgent.onEvent(videoVodFragment.mActivity, videoVodFragment.vodDetailInfo.getTitle(), pairAttr);
        MyLog.e("mCollectTitle = " + videoVodFragment.vodDetailInfo.getTitle());
    }

    @Override
    public void onCopyright(PlayVideoInfo playVideoInfo) {
        NoCopyrightDialog dialog = (NoCopyrightDialog) VideoDialogFactory.createDialog(VideoDialogFactory.VideoDialogType.NO_COPYRIGHT);
        if (dialog != null && !dialog.isAdded() && videoVodFragment.mFragmentHelper != null){
            videoVodFragment.mFragmentHelper.showDialog(null,dialog);
            // Dismissing the dialog closes the activity through
            // VideoVodNoCopyrightDismissListener.
            dialog.setOnNoCopyrightDialogListener(new VideoVodNoCopyrightDismissListener(this));
        }
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo playVideoInfo) {
        super.onCurrentPlayVideoInfo(playVideoInfo);
        if (playVideoInfo != null) {
            // The listen button is shown and the record is saved only when the flag is not 99 and
            // vod_audio_type is "1"; TextUtils.equals tolerates a null type, and a null info hides
            // the button.
            if (playVideoInfo.getFlag() != 99 && TextUtils.equals("1", UrlData.vod_audio_type)) {
                videoVodFragment.listenButton.setVisibility(View.VISIBLE);
                videoVodFragment.saveRecord(playVideoInfo, false);
            } else {
                videoVodFragment.listenButton.setVisibility(View.INVISIBLE);
            }
        } else {
            videoVodFragment.listenButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDLNAClick(View v, PlayVideoInfo currentPlayVideoInfo) {
        videoVodFragment.showDlnaDialog(currentPlayVideoInfo);
    }

    @Override
    public void onDownLoadClick(View v, PlayVideoInfo currentPlayVideoInfo) {
        videoVodFragment.downloadVod();

        // The event title falls back to an empty string when there is no current video info or its
        // title is empty.
        String title = videoVodFragment.videoView.getCurrentPlayVideoInfo() != null
                && !TextUtils.isEmpty(videoVodFragment.videoView.getCurrentPlayVideoInfo().getTitle())
                ? videoVodFragment.videoView.getCurrentPlayVideoInfo().getTitle() : "";
        PairAttr pairAttr = PairAttr.create()
                .setPage("点播底层页")
                .setColumn("")
                .setPosition("")
                .setType("下载")
                .setContentID("");
        CBoxAppAgent.onEvent(videoVodFragment.mActivity, title, pairAttr);
    }

    @Override
    public void onFail(PlayVideoInfo info) {
        MyBaseDialog dialog = VideoDialogFactory.createDialog(VideoDialogFactory.VideoDialogType.ERROR);
        if (dialog != null && !dialog.isAdded() && videoVodFragment.mFragmentHelper != null) {
            videoVodFragment.mFragmentHelper.showDialog(null, dialog);
        }
    }

    @Override
    public void onFullScreenLayoutChanged(boolean isFullScreen) {
        // The cast requires the video view's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)videoVodFragment.videoView.getLayoutParams();

        // From KitKat on, the windowed player is pushed down by the status bar height while full
        // screen uses no margin; older versions always use zero margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(isFullScreen) {
                lp.setMargins(0,0,0,0);
            }else {
                lp.setMargins(0,ScreenUtils.getStatusBarHeight(),0,0);
            }
        } else {
            lp.setMargins(0,0,0,0);
        }

        // requestLayout makes the changed margins take effect, since editing the params alone does
        // not trigger a new layout pass.
        videoVodFragment.videoView.requestLayout();
    }

    @Override
    public void onFullScreenSwitch(boolean isFull) {

    }

    @Override
    public void onListenerClick(PlayVideoInfo currentPlayVideoInfo) {
        super.onListenerClick(currentPlayVideoInfo);
        videoVodFragment.listenButton.setImageResource(R.drawable.tv_look_selector);
        // Setting enabled to true matches the listen state and the tv_look icon, the same pairing
        // VideoVodTvToggleListener uses, so the next click on the fragment's button switches back
        // to watching.
        videoVodFragment.enabled = true;
    }

    @Override
    public void onMediaControllerHide() {
        super.onMediaControllerHide();
        // The share popup is dismissed along with the controls only in full screen; in windowed
        // mode it stays open.
        if (videoVodFragment.sharePopupWindow != null && videoVodFragment.sharePopupWindow.isShowing() && videoVodFragment.videoView.isFullScreen()) {
            videoVodFragment.sharePopupWindow.dismiss();
        }
    }

    @Override
    public void onShareClick(View v) {
        videoVodFragment.shareVod();
    }

    @Override
    public void onWatchTvClick(PlayVideoInfo currentPlayVideoInfo) {
        super.onWatchTvClick(currentPlayVideoInfo);
        videoVodFragment.listenButton.setImageResource(R.drawable.listener_tv_selector);
        // Setting enabled to false pairs with the listener_tv icon, so the next click on the
        // button switches to listening.
        videoVodFragment.enabled = false;
    }
}
