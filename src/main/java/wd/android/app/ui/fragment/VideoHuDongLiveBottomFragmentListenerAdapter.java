/*
 * Connects the bottom list fragment to the VideoHuDongLiveFragment's player. A clicked item first
 * saves the current playback position when the playing info's flag is 102. Its fields are then
 * copied into a new VideoHuDongTopInfo, which goes to one of three refresh methods chosen by the
 * item's live type. Scroll events switch the player's automatic controller display, and bar
 * heights are read from the player view.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.bean.VideoHuDongTopInfo;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.bean.PlayVideoInfo;

class VideoHuDongLiveBottomFragmentListenerAdapter implements VideoHuDongLiveBottomFragment.OnVideoHuDongLiveBottomFragmentListener {


    VideoHuDongLiveBottomFragmentListenerAdapter(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public void onItemClick(HuDongLiveListInfo clickHuDongLiveListInfo) {
        PlayVideoInfo playVideoInfo = fragment.cboxVideoView.getCurrentPlayVideoInfo();
        // A null current info skips the record save, and the new item still loads.
        if (playVideoInfo != null) {
            if (playVideoInfo.getFlag() == 102) {
                // The position is divided by 1000 with integer division and sent as a string, so
                // 65400 becomes "65".
                RecordHelper.getInstance().updateRecordDBAndSync(playVideoInfo.getVodSetId(), playVideoInfo.getVodId(),
                        playVideoInfo.getPlayPosition() / 1000 + "");
            }
        }
        String status = clickHuDongLiveListInfo.getLiveType();
        String livePlayUrl = clickHuDongLiveListInfo.getLiveUrl();
        String liveTitle = clickHuDongLiveListInfo.getLiveTitle();
        String liveImage = clickHuDongLiveListInfo.getLiveImage();
        String width = clickHuDongLiveListInfo.getWidth();
        String height = clickHuDongLiveListInfo.getHeight();
        String liveAveRate=clickHuDongLiveListInfo.getLiveRate();
        // liveImage is stored on the fragment for every status, including values that no branch
        // below handles.
        fragment.liveImage = liveImage;
        VideoHuDongTopInfo videoHuDongTopInfo=new VideoHuDongTopInfo();
        videoHuDongTopInfo.setLiveRate(liveAveRate);
        videoHuDongTopInfo.setLiveUrl(livePlayUrl);
        videoHuDongTopInfo.setLiveTitle(liveTitle);
        videoHuDongTopInfo.setLiveImage(liveImage);
        videoHuDongTopInfo.setWidth(width);
        videoHuDongTopInfo.setHeight(height);
        // Status "1", "2" and "3" choose the image, live or on-demand refresh. Any other value,
        // null included, leaves the player as it is, although liveImage has already changed.
        if (TextUtils.equals("1", status)) {
            //图片切换
            fragment.refreshCBoxVideoViewImg(videoHuDongTopInfo,false);
        } else if (TextUtils.equals("2", status)) {
            //直播切换
            fragment.refreshCBoxVideoViewLive(videoHuDongTopInfo,false);
        } else if (TextUtils.equals("3", status)) {
            //点播切换
            fragment.refreshCBoxVideoViewVod(videoHuDongTopInfo,false);
        }
    }

    @Override
    public int getTopBarHeight() {
        return fragment.cboxVideoView.getTopBarHeight();
    }

    @Override
    public void onScrollFling() {
        // While the list flings, the controller stops showing by itself; onScrollIdle turns that
        // back on.
        fragment.cboxVideoView.setControllAutoVisible(false);
    }

    @Override
    public void onScrollIdle() {
        fragment.cboxVideoView.setControllAutoVisible(true);
    }

    @Override
    public int getBottomBarHeight() {
        return fragment.cboxVideoView.getBottomBarHeight();
    }
}
