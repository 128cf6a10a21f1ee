/*
 * Handles a tap on an episode card under VideoSetFragment2's player. It saves how far the current
 * video got, points the menu dialog at the chosen vod id, and turns off the listen button and
 * background play. It then releases the player and plays the chosen video with a breadcrumb path,
 * and sends a click event for tracking. All state is read and written on the owning fragment: its
 * player, title card, menu dialog, collect title and activity.
 */
package wd.android.app.ui.fragment;

import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.holder.VideoSetBaseViewHolder;
import wd.android.util.util.MyLog;

class VideoSetFragment2ItemClickListener implements VideoSetBaseViewHolder.OnVideoSetBaseViewHolderClickListener
{
    final VideoSetFragment2 fragment;

    @Override
    public void onItemClick(VideoSetCardComInfo videoSetCardComInfo, String videoSetId) {

        PlayVideoInfo currentPlayVideoInfo = fragment.videoView.getCurrentPlayVideoInfo();
        if (currentPlayVideoInfo != null)
        {
            // A position is saved only when a current video exists and its flag is 103. It goes
            // both to the record store as a string and to the offline downloader's played
            // progress.
            if (currentPlayVideoInfo.getFlag() == 103)
            {
                RecordHelper.getInstance().updateRecordDBAndSync(
                        currentPlayVideoInfo.getVodSetId(),
                        currentPlayVideoInfo.getVodId(),
                        "" + (currentPlayVideoInfo.getPlayPosition() / 1000));

                // Integer division truncates, so a position of 65400 gives 65, the same value
                // passed to the record store above.
                int progress = (int)(currentPlayVideoInfo.getPlayPosition() / 1000);
                HlsOfflineHelper.getInstance().savePlayedProgress(currentPlayVideoInfo.getVodId() , progress);
            }
        }

        // The menu dialog may not exist yet; when it does, it is pointed at the newly chosen vod
        // id.
        if (null != fragment.menuDialog)
        {
            fragment.menuDialog.setVodId(videoSetCardComInfo.getVodId());
        }

        // The listen button and background play are both turned off before the player is released
        // and the next video is started.
        fragment.titleCard.setListenerBtnBg(false);
        fragment.videoView.setEnableBackgroundPlay(false);

        fragment.videoView.release();


        // The breadcrumb is built by nested appendCrumb calls, innermost first: two fixed labels,
        // then a third, then the fragment's collect title.
        String path = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb(CBoxAgent.appendCrumb("播放页推荐", "点播"), "选集"), fragment.collectTitle);

        PlayVideoInfo playVideoInfo = fragment.getPlayVideoInfo(videoSetCardComInfo);
        playVideoInfo.setBreadcrumb(path);
        MyLog.e("面包屑路径：" + path);
        fragment.videoView.playVideoInfo(playVideoInfo);


        String vodId = videoSetCardComInfo.getVodId();
        // The event carries the new vod id, empty column and position fields and a click type, and
        // is named by the card's title.
        PairAttr pairAttr = PairAttr.create().setPage("点播底层页").setColumn("").setPosition("").setType("点击").setContentID(vodId);
        CBoxAppAgent.onEvent(fragment.mActivity, videoSetCardComInfo.getTitle(), pairAttr);
    }

    VideoSetFragment2ItemClickListener(VideoSetFragment2 videoSetFragment2)
    {
        fragment = videoSetFragment2;
    }
}
