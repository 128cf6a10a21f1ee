/*
 * Handles a pick from the VideoSetMenuDialog2 episode menu. It saves the current video's position,
 * moves the bottom fragment to the chosen vod id, releases the player, and plays the chosen video
 * with a breadcrumb and a tracking event. Unlike the card click handler, it leaves the menu
 * dialog, listen button and background play alone and saves no offline progress.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.dialog.VideoSetMenuDialog2;
import wd.android.util.util.MyLog;

class VideoSetFragment2MenuListener implements VideoSetMenuDialog2.OnVideoSetMenuDialogListener
{
    final VideoSetFragment2 fragment;

    @Override
    public void onItemClick(VideoSetCardComInfo videoSetCardComInfo) {

        PlayVideoInfo currentPlayVideoInfo = fragment.videoView.getCurrentPlayVideoInfo();
        if (currentPlayVideoInfo != null)
        {
            // Only a current video with flag 103 has its position recorded, as the position
            // divided by 1000 in a string, so 65400 becomes "65"; a null current video skips
            // saving.
            if (currentPlayVideoInfo.getFlag() == 103)
            {
                RecordHelper.getInstance().updateRecordDBAndSync(
                        currentPlayVideoInfo.getVodSetId(),
                        currentPlayVideoInfo.getVodId(),
                        "" + (currentPlayVideoInfo.getPlayPosition() / 1000));
            }

        }

        // The order is: update the bottom fragment's vod id, release the current player, then build and
        // play the new info.
        fragment.bottomFragment.setVodId(videoSetCardComInfo.getVodId());

        fragment.videoView.release();



        // Uses the same nested breadcrumb as the card click path: two fixed labels, a third, then
        // the fragment's collect title.
        String path = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb(CBoxAgent.appendCrumb("播放页推荐", "点播"), "选集"), fragment.collectTitle);

        PlayVideoInfo playVideoInfo = fragment.getPlayVideoInfo(videoSetCardComInfo);
        playVideoInfo.setBreadcrumb(path);
        MyLog.e("面包屑路径：" + path);
        fragment.videoView.playVideoInfo(playVideoInfo);


        String vodId = videoSetCardComInfo.getVodId();
        // The click event is keyed by the chosen vod id and named by its title, with empty column
        // and position fields.
        PairAttr pairAttr = PairAttr.create().setPage("点播底层页").setColumn("").setPosition("").setType("点击").setContentID(vodId);
        CBoxAppAgent.onEvent(fragment.mActivity, videoSetCardComInfo.getTitle(), pairAttr);

        // The title is logged after the tracking event has been sent.
        MyLog.e("videoSetCardComInfo.getTitle() = " + videoSetCardComInfo.getTitle());

    }

    VideoSetFragment2MenuListener(VideoSetFragment2 videoSetFragment2)
    {
        fragment = videoSetFragment2;
    }


}
