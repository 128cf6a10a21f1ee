/*
 * Reacts to VideoSetFragment's player events and forwards menu, collect, listen and share actions
 * to the child fragment. It also moves the back button when the screen mode changes, records watch
 * progress and gets the next video from the child fragment. It sets the fragment's unusedFlag from
 * each new video's flag, which VideoSetFragmentListener reads before passing a listen toggle to
 * the player.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.SettingHelper;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

class VideoSetPlayerListener extends SimpleOnCBoxVideoViewListeners {
    final VideoSetFragment fragment;

    @Override
    public void onMenuClick(View menuBtn, boolean open, PlayVideoInfo playVideoInfo) {
        // Without a child fragment, the menu click is ignored; closing the menu also resets the
        // player's menu button.
        if (fragment.childFragment != null) {
            if (open) {
                fragment.childFragment.showMenuDialog();
            } else {
                fragment.childFragment.hideMenuDialog();
                fragment.videoView.setMenuBtnBg(false);
            }
        }
    }

    @Override
    public void onCollectClick(View collectBtn, boolean collect) {
        // The collect state is applied and mirrored to the child fragment if there is one, then
        // tracked with vod id and title falling back to "".
        fragment.executeCollect(collect);
        if (fragment.childFragment != null)
            fragment.childFragment.setCollect(collect);
        String vodId = fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getVodId()) ? fragment.videoView.getCurrentPlayVideoInfo().getVodId() : "";
        String videoTitle = fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getTitle()) ? fragment.videoView.getCurrentPlayVideoInfo().getTitle() : "";
        PairAttr pairAttr = PairAttr.create().setPage("点播底层页").setColumn("").setPosition("收藏").setType("点击").setContentID(vodId);
        CBoxAppAgent.onEvent(fragment.mActivity, videoTitle, pairAttr);
    }

    @Override
    public void onListenerClick(PlayVideoInfo playVideoInfo) {
        if (fragment.childFragment != null)
            fragment.childFragment.setListenerState(true);
    }

    @Override
    public void onWatchTvClick(PlayVideoInfo playVideoInfo) {
        if (fragment.childFragment != null)
            fragment.childFragment.setListenerState(false);
    }

    @Override
    public void onShareClick(View shareBtn) {

        if (fragment.childFragment != null)
            fragment.childFragment.showShareDialog();
    }

    @Override
    public void onFullScreenSwitch(boolean fullScreen) {
        // Both modes give the back view an 84 by 84 size and a left margin of 36, converted by
        // toPx. Only full screen adds the status bar height to the top margin of 12.
        if (fullScreen) {
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) fragment.backView.getLayoutParams();
            rlParams.height = ScreenUtils.toPx(84);
            rlParams.width = ScreenUtils.toPx(84);
            rlParams.topMargin = ScreenUtils.toPx(12) + ScreenUtils.getStatusBarHeight();
            rlParams.leftMargin = ScreenUtils.toPx(36);
            fragment.backView.setLayoutParams(rlParams);
        } else {
            // Leaving full screen also closes the child fragment's menu and resets the player's
            // menu button.
            fragment.childFragment.hideMenuDialog();
            fragment.videoView.setMenuBtnBg(false);
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) fragment.backView.getLayoutParams();
            rlParams.height = ScreenUtils.toPx(84);
            rlParams.width = ScreenUtils.toPx(84);
            rlParams.topMargin = ScreenUtils.toPx(12);
            rlParams.leftMargin = ScreenUtils.toPx(36);
            fragment.backView.setLayoutParams(rlParams);
        }
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo playVideoInfo) {
        if (null != playVideoInfo) {
            // Flag 99 sets unusedFlag to false and saves no record; any other flag sets it to true
            // and saves a record with false.
            if (playVideoInfo.getFlag() == 99) {
                fragment.unusedFlag = false;
            } else {
                fragment.unusedFlag = true;
                fragment.saveRecord(playVideoInfo, false);
            }
            if (fragment.childFragment != null)
                fragment.childFragment.setListenBtnVisible(fragment.unusedFlag);
        }
    }

    @Override
    public PlayVideoInfo getNextTargetPlayVideoInfo() {
        // With auto-play-next off, null is returned. Otherwise background play is turned off if
        // the player is in listen mode, and the child fragment supplies the next video.
        if (!SettingHelper.getInstance().isPlayNext()) {
            Log.e("lmfc", "不允许自动播放下一集");
            return null;
        } else {
            if (fragment.videoView.isListenerTV()) {
                fragment.videoView.setEnableBackgroundPlay(false);
            }
            return fragment.childFragment.getNextPlayVideo();
        }
    }

    @Override
    public void onCurrentPlayVideoCompletion(PlayVideoInfo playVideoInfo) {
        // Completion of a flag 102 or 103 video stores "-1" as its record position; no offline
        // progress is saved here.
        if (playVideoInfo.getFlag() == 102 || playVideoInfo.getFlag() == 103) {
            RecordHelper.getInstance().updateRecordDBAndSync(
                    playVideoInfo.getVodSetId(),
                    playVideoInfo.getVodId(),
                    "" + -1
            );
        }
    }

    @Override
    public void onMediaControllerHide() {
        // Hiding the controller always closes the child fragment's menu and resets the player's
        // menu button.
        fragment.childFragment.hideMenuDialog();
        fragment.videoView.setMenuBtnBg(false);
    }

    VideoSetPlayerListener(VideoSetFragment fragment) {
        this.fragment = fragment;
    }
}
