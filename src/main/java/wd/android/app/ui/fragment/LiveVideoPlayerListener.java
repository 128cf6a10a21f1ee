/*
 * Player callbacks for the live video fragment, turning video view events into changes on the
 * fragment, its tab and bottom fragments, dialogs and analytics. Most of the state lives on the
 * fragment. backTime and programList choose the next replay program, and a non-null currentProgram
 * marks replay for collect analytics. liveMenuDialog and sharePopupWindow are closed as the
 * controller hides or the screen mode changes.
 */
package wd.android.app.ui.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.dialog.MyBaseDialog;
import wd.android.app.ui.fragment.dialog.VideoDialogFactory;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.MyLog;

class LiveVideoPlayerListener extends SimpleOnCBoxVideoViewListeners {

    final VideoLiveFragment fragment;

    LiveVideoPlayerListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Picks the program after the one that contains backTime and retargets the current play info
     * at it for replay. Each program's st and et strings are multiplied by 1000 to match
     * backTime's unit, and the match is half-open. For example, with backTime 3,600,000 a program
     * with st 3000 and et 4000 matches, while one ending at 3600 does not. It returns null if the
     * list is null or empty, if no program matches, or if the match is the last program.
     */
    @Override
    public PlayVideoInfo getNextTargetPlayVideoInfo() {
        MyLog.e("mCurrentPlayTime = " + fragment.backTime);
        MyLog.e("mLiveProgramListInfoList = " + (fragment.programList == null ? "null" : String.valueOf(fragment.programList.size())));
        if (fragment.programList != null && fragment.programList.size() >= 1) {
            int position = -1;
            for (int i = 0; i < fragment.programList.size(); i++) {
                LiveProgramListInfo model = fragment.programList.get(i);
                long startTime = Utility.getLongFromString(model.getSt()) * 1000;
                long endTime = Utility.getLongFromString(model.getEt()) * 1000;
                boolean bool = (fragment.backTime >= startTime) && (fragment.backTime < endTime);
                if (bool) {
                    position = i;
                    break;
                }
            }
            MyLog.e("position = " + position);
            if (position > -1 && position + 1 < fragment.programList.size()) {
                LiveProgramListInfo nextProgram = fragment.programList.get(position + 1);
                PlayVideoInfo info = fragment.videoView.getCurrentPlayVideoInfo();
                // When no back stream address is set, the info falls back to the live VDN hls4
                // address if one is present.
                if (TextUtils.isEmpty(info.getBackFlv())) {
                    if (info.getLiveVdnInfo() != null && info.getLiveVdnInfo().getHls_url() != null) {
                        info.setBackFlv(info.getLiveVdnInfo().getHls_url().getHls4());
                    }
                }
                fragment.videoView.setEnableBackgroundPlay(false);
                info.setBackSTime(nextProgram.getSt());
                info.setBackETime(nextProgram.getEt());
                // The info switches to flag 104 with the next program's back times. backTime and
                // the bottom bar's time move to that program's start, so the next call searches
                // from there.
                info.setFlag(104);
                fragment.backTime = Utility.getLongFromString(nextProgram.getSt()) * 1000;
                fragment.bottomFragment.setCurrentTime(Utility.getLongFromString(nextProgram.getSt()) * 1000, false);
                return info;
            }
        }
        return null;
    }

    @Override
    public void onBackLive(PlayVideoInfo info) {
        // Returning to live moves the bottom bar's time to now before the given info is played.
        fragment.bottomFragment.setCurrentTime(TimeUtils.currentTimeMillis(), true);
        fragment.playVideo(info);
    }

    @Override
    public void onCollectClick(View v, boolean isCollect) {
        fragment.updateCollect(isCollect);
        fragment.tabFragment.setCollectBtnState(isCollect);
        if (isCollect)
            fragment.showPostCardDialog(fragment.mActivity.getString(R.string.text_collect_save));
        else
            fragment.showPostCardDialog(fragment.mActivity.getString(R.string.text_collect_delete));

        // Content id and title stay as empty strings when there is no current info or the field is
        // empty.
        String contentId = "", title = "";
        if (fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getChannelP2P())) {
            contentId = fragment.videoView.getCurrentPlayVideoInfo().getChannelP2P();
        }
        if (fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getTitle())) {
            title = fragment.videoView.getCurrentPlayVideoInfo().getTitle();
        }
        String position = "";
        // A non-null currentProgram means replay and sets the position label; live playback leaves
        // the label empty.
        if (fragment.currentProgram != null) {
            position = "回看";
        }
        PairAttr paiAttr = PairAttr.create().setPage("直播底层页").setColumn("").setPosition(position).setType("收藏").setContentID(contentId);
        CBoxAppAgent.onEvent(fragment.mActivity, title, paiAttr);
    }

    @Override
    public void onCopyright(PlayVideoInfo info) {
        MyBaseDialog dialog = VideoDialogFactory.createDialog(VideoDialogFactory.VideoDialogType.NO_COPYRIGHT);
        // The dialog is skipped if the helper is missing, the factory returns null, or the dialog
        // is already added.
        if (fragment.mFragmentHelper != null && dialog != null) {
            if (!dialog.isAdded()) {
                fragment.mFragmentHelper.showDialog(null, dialog);
            }
        }
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo info) {
        // Only flag 101 shows the listen-to-TV button. Flags 101, 104, 105 and 107 enable the
        // bottom fragment's buttons, and any other flag disables them.
        fragment.tabFragment.setListenerTvBtnVisible(info.getFlag() == 101);
        fragment.videoView.banAd(true);
        fragment.bottomFragment.setBtnClick(info.getFlag() == 101 || info.getFlag() == 105 || info.getFlag() == 104 || info.getFlag() == 107);
    }

    @Override
    public void onDLNAClick(View v, PlayVideoInfo info) {
        fragment.showDlnaDevices(info);
    }

    @Override
    public void onFail(PlayVideoInfo info) {
        MyBaseDialog dialog = VideoDialogFactory.createDialog(VideoDialogFactory.VideoDialogType.ERROR);
        if (fragment.mFragmentHelper != null && dialog != null) {
            if (!dialog.isAdded()) {
                fragment.mFragmentHelper.showDialog(null, dialog);
            }
        }
    }

    @Override
    public void onFullScreenLayoutChanged(boolean isFullScreen) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.videoView.getLayoutParams();

        // From KitKat on, the windowed player keeps a top margin equal to the status bar height;
        // full screen and older versions use no margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isFullScreen) {
                lp.setMargins(0, 0, 0, 0);
            } else {
                lp.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            }
        } else {
            lp.setMargins(0, 0, 0, 0);
        }
        fragment.videoView.requestLayout();
    }

    @Override
    public void onFullScreenSwitch(boolean isFullScreen) {
        // Leaving full screen closes an open live menu and resets the menu button background;
        // entering full screen changes nothing here.
        if (!isFullScreen) {
            if (fragment.liveMenuDialog != null) {
                fragment.liveMenuDialog.dismiss();
                fragment.videoView.setMenuBtnBg(false);
            }

        }
    }

    @Override
    public void onListenerClick(PlayVideoInfo info) {
        // Listen and watch-TV clicks only toggle the tab's listener background, to true and false
        // respectively.
        fragment.tabFragment.setListenerBackground(true);
    }

    @Override
    public void onMediaControllerHide() {
        //隐藏分享
        if (fragment.sharePopupWindow != null && fragment.sharePopupWindow.isShowing() && fragment.videoView.isFullScreen()) {
            fragment.sharePopupWindow.dismiss();

        }
        //隐藏菜单
        if (fragment.liveMenuDialog != null && fragment.liveMenuDialog.isVisible()) {
            // The menu button background is reset together with the dismiss, as in the other
            // places that close this menu.
            fragment.liveMenuDialog.dismiss();
            fragment.videoView.setMenuBtnBg(false);
        }
    }

    @Override
    public void onMenuClick(View v, boolean isFullScreen, PlayVideoInfo info) {
        // In full screen the menu opens for the current live detail; in window mode it is closed
        // instead and the button background is reset.
        if (isFullScreen) {
            fragment.showLiveMenu(fragment.liveDetail);
        } else {
            if (fragment.liveMenuDialog != null) {
                fragment.liveMenuDialog.dismiss();
            }
            if (fragment.videoView != null) {
                fragment.videoView.setMenuBtnBg(false);
            }
        }
    }

    @Override
    public void onShareClick(View v) {
        fragment.share();
    }

    @Override
    public void onWatchTvClick(PlayVideoInfo infoe) {
        fragment.tabFragment.setListenerBackground(false);
    }
}
