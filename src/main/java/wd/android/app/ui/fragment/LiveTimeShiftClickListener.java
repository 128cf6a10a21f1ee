/*
 * Reacts to clicks on the time-shift bar of a VideoLiveFragment. Going back sets the current
 * program, moves the bottom list to that program's start and starts playback at the clicked time;
 * going live clears the program, moves the list to now and replays the current video.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.TimeShiftView;

class LiveTimeShiftClickListener implements TimeShiftView.OnTimeShiftViewClickListener  {
        final VideoLiveFragment fragment;

        LiveTimeShiftClickListener(VideoLiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClickBack(long time, LiveProgramListInfo info) {
            fragment.currentProgram = info;
            // The list is positioned at the program start (seconds times 1000), while playback
            // starts at the clicked time, which can be later within the program.
            fragment.bottomFragment.setCurrentTime(Utility.getLongFromString(info.getSt()) * 1000L, true);
            fragment.playBackFromTime(time, info);
            PairAttr pairAttr = PairAttr.create()
                    .setPage("\u76f4\u64ad\u5e95\u5c42\u9875")
                    .setColumn("")
                    .setPosition("\u56de\u770b")
                    .setType("\u70b9\u51fb")
                    .setContentID(fragment.liveDetail.getChannelId());

            CBoxAppAgent.onEvent(fragment.mActivity, info.getT(), pairAttr);
        }

        @Override
        public void onClickLive() {
            // A null currentProgram marks that live playback, not playback of a past program, is
            // active.
            fragment.currentProgram = null;
            fragment.bottomFragment.setCurrentTime(TimeUtils.currentTimeMillis(), true);
            // Restarts the video the view is currently playing, taken from the video view itself.
            fragment.playVideo(fragment.videoView.getCurrentPlayVideoInfo());
        }
    }
