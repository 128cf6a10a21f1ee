/*
 * Reacts to VideoSetFragment2's player events and keeps the title card, episode menu, share popup,
 * collect state and watch records in step with the player. When playback ends, it picks the next
 * video from the bottom fragment's next item, falling back to the base listener. It writes the
 * fragment's isEnabled from each new video's flag. VideoSetFragment2TitleCardListener reads that
 * field to decide whether a listen tap reaches the player.
 */
package wd.android.app.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.telbemex.downloader.HlsOfflineHelper;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.SettingHelper;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.MyLog;

class VideoSetFragment2PlayerListener extends SimpleOnCBoxVideoViewListeners
{
    final VideoSetFragment2 fragment;

    @Override
    public void onMenuClick(View menuBtn, boolean open, PlayVideoInfo playVideoInfo) {

        if (open) {

            // Without the bottom fragment there is no list to show, so the menu is not opened.
            if (fragment.bottomFragment != null)
            {
                final List<RecycleViewItemData> list = fragment.bottomFragment.getList();
                final String vodId = fragment.bottomFragment.getVodId();
                // The menu tabs are converted from the bottom fragment's list, and the menu opens
                // on that fragment's current vod id.
                fragment. showVideoSetMenu(fragment.toMenuTabInfos(list), vodId);
            }
        }
        else
        {
            // Closing needs no bottom fragment, so it is done whether or not one exists.
            fragment.hideVideoSetMenu();
        }
    }

    @Override
    public void onShareClick(View shareBtn) {

        fragment.showSharePopup();
    }

    @Override
    public void onCollectClick(View playerCollectBtn, boolean collect) {

        // The collect state is applied first and then mirrored onto the title card's collect
        // button, so both controls agree.
        fragment.executeCollect(collect);

        fragment.titleCard.setCollectBtnBg(collect);
    }

    @Override
    public void onWatchTvClick(PlayVideoInfo playVideoInfo) {


        // Going back to watching from the player resets the title card's listen button.
        fragment.titleCard.setListenerBtnBg(false);
    }

    @Override
    public void onMediaControllerHide() {

        fragment.hideVideoSetMenu();

        // The share popup is closed with the controller only in full screen; in half screen it
        // stays open.
        if (fragment.sharePopupWindow != null && fragment.sharePopupWindow.isShowing() && fragment.videoView.isFullScreen())
             fragment.sharePopupWindow.dismiss();
    }

    @Override
    public void onListenerClick(PlayVideoInfo playVideoInfo) {

        fragment.titleCard.setListenerBtnBg(true);
    }

    @Override
    public void onFullScreenLayoutChanged(boolean layoutFullScreen) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.videoView.getLayoutParams();
        // From API 19 the half-screen player gets a top margin equal to the status bar height;
        // full screen, and every layout on older versions, gets no margins.
        if (Build.VERSION.SDK_INT >= 19)
        {
            if (layoutFullScreen)
                layoutParams.setMargins(0, 0, 0, 0);
            else
                layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
        else
        {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        // requestLayout makes the changed margins take effect.
        fragment.videoView.requestLayout();
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo playVideoInfo) {

        if (null != playVideoInfo)
        {
            // Flag 99 disables listening and skips the record save; any other flag enables
            // listening and saves a record with false.
            if (playVideoInfo.getFlag() == 99)
                fragment.isEnabled = false;
            else
            {
                fragment.isEnabled = true;
                fragment.saveRecord(playVideoInfo, false);
            }

            // The listen button is shown only while isEnabled holds, and an open menu dialog is
            // closed on every new video.
            fragment.titleCard.setListenBtnVisible(fragment.isEnabled);

            if (null != fragment.menuDialog && fragment.menuDialog.isVisible()) {
                fragment.menuDialog.dismiss();
            }
        }
    }

    @Override
    public void onFullScreenSwitch(boolean fullScreen) {

        if (!fullScreen) fragment.hideVideoSetMenu();
    }

    @Override
    public PlayVideoInfo getNextTargetPlayVideoInfo() {

        PlayVideoInfo nextPlayVideoInfo = null;

        // With auto-play-next turned off, null is returned and nothing else changes.
        if (!SettingHelper.getInstance().isPlayNext())
        {
            MyLog.e("不允许自动播放下一集");
        }
        else
        {
            // If the player is in listen mode, background play and the listen button are turned
            // off before moving to the next video.
            if (fragment.videoView.isListenerTV())
            {
                fragment.videoView.setEnableBackgroundPlay(false);

                fragment.titleCard.setListenerBtnBg(false);
            }

            VideoSetCardComInfo next = null;
            if (fragment.bottomFragment != null)
            {
                next = fragment.bottomFragment.getNextInfo();
            }

            // If the bottom fragment has no next item, the base listener decides what plays next.
            // Otherwise its vod id is updated to the video about to play.
            if (null == next)
            {
                nextPlayVideoInfo = super.getNextTargetPlayVideoInfo();
            }
            else
            {
                fragment.bottomFragment.setVodId(next.getVodId());

                nextPlayVideoInfo = fragment.getPlayVideoInfo(next);
            }
        }

        return nextPlayVideoInfo;
    }

    @Override
    public void onCurrentPlayVideoCompletion(PlayVideoInfo playVideoInfo) {

        // Completion of a flag 102 or 103 video stores "-1" as its record position, plus an
        // offline progress of the position divided by 1000.
        if (playVideoInfo.getFlag() == 102 || playVideoInfo.getFlag() == 103) {

            RecordHelper.getInstance().updateRecordDBAndSync(
                    playVideoInfo.getVodSetId(),
                    playVideoInfo.getVodId(),
                    "" + -1);

            int progress = (int) (playVideoInfo.getPlayPosition() / 1000);
            HlsOfflineHelper.getInstance().savePlayedProgress(playVideoInfo.getVodId(), progress);
        }
    }

    VideoSetFragment2PlayerListener(VideoSetFragment2 videoSetFragment2)
    {
        fragment = videoSetFragment2;
    }
}
