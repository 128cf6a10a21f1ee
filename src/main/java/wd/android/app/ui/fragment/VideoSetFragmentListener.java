/*
 * Links VideoSetFragment's child-fragment events to the player: collect, episode choice, listen or
 * watch toggling, brief info, item image URL and right-fragment updates. Collect and listen
 * changes flow from the child fragment to the player, while VideoSetPlayerListener carries player
 * changes back the other way. The fragment's unusedFlag, written by that player listener from each
 * video's flag, decides whether a listen toggle is honoured.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.listener.OnVideoSetFragmentListener;

class VideoSetFragmentListener implements OnVideoSetFragmentListener
{
    final VideoSetFragment fragment;

    @Override
    public void onCollectState(boolean collectState) {
        // The player's collect control is set first, then the collect is executed and tracked.
        fragment.videoView.setCollect(collectState);
        fragment.executeCollect(collectState);
        // Vod id and title fall back to "" when there is no current video or the field is empty.
        String vodId = fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getVodId()) ? fragment.videoView.getCurrentPlayVideoInfo().getVodId() : "";
        String videoTitle = fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getTitle()) ? fragment.videoView.getCurrentPlayVideoInfo().getTitle() : "";
        PairAttr pairAttr = PairAttr.create().setPage("点播底层页").setColumn("").setPosition("收藏").setType("点击").setContentID(vodId);
        CBoxAppAgent.onEvent(fragment.mActivity, videoTitle, pairAttr);
    }

    @Override
    public void onItemVideoClick(PlayVideoInfo videoSetCardComInfo) {
        PlayVideoInfo currentPlayVideoInfo = fragment.videoView.getCurrentPlayVideoInfo();
        if (currentPlayVideoInfo != null) {
            // Before switching, a flag 103 current video has its position divided by 1000 saved as
            // a string, so 65400 becomes "65".
            if (currentPlayVideoInfo.getFlag() == 103) {
                RecordHelper.getInstance().updateRecordDBAndSync(
                        currentPlayVideoInfo.getVodSetId(),
                        currentPlayVideoInfo.getVodId(),
                        "" + (currentPlayVideoInfo.getPlayPosition() / 1000));
            }
        }
        fragment.startCBoxVideoView(videoSetCardComInfo);
    }

    @Override
    public void onListenerState(boolean listenerState) {
        // When unusedFlag is false, the toggle is undone by setting the child fragment's listen
        // state back to the opposite; when it is true, the player switches to listen or watch
        // mode.
        if (!fragment.unusedFlag) {
            fragment.childFragment.setListenerState(!listenerState);
        } else {
            if (listenerState) {
                fragment.videoView.listenerTV();
            } else {
                fragment.videoView.watchTV();
            }
        }
    }

    @Override
    public void refreshVideoSetBriefInfo(VideoSetBriefInfo videoSetBriefInfo) {
        // The brief info is only stored on the fragment; nothing is refreshed here.
        fragment.briefInfo = videoSetBriefInfo;
    }

    @Override
    public void setItemImgUrl(String itemImgUrl) {
        fragment.setItemImgUrl(itemImgUrl);
    }

    @Override
    public void updateRightFragment(String channelCode, String vidId) {
        fragment.updateRightFragment(channelCode, vidId);
    }

    VideoSetFragmentListener(VideoSetFragment fragment) {
        this.fragment = fragment;
    }
}
