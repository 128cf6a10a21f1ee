/*
 * Applies brief VOD metadata from the right-hand describe fragment to a VideoVodFragment and then
 * starts playback. onBriefData fills gaps in vodDetailInfo from the bean and shows the title. It
 * sets the collect and download indicators from the local collect and offline stores. Finally it
 * builds a PlayVideoInfo, with a resume position from the play record when one exists, and hands
 * it to the video view.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.Utility;

class VideoVodBriefDataListener implements PlayVodVideoRightCommonFrag.OnPlayVodVideoRightCommonFragListener{
     final VideoVodFragment videoVodFragment;

    VideoVodBriefDataListener(VideoVodFragment videoVodFragment){
        this.videoVodFragment=videoVodFragment;
    }
    @Override
    public void onBriefData(PlayVodVideoRightDescribeBean bean) {
        // Each field is copied from the bean only when empty, so values already on vodDetailInfo
        // win; these fills must come before the reads below, which use the title and image.
        if(TextUtils.isEmpty(videoVodFragment.vodDetailInfo.getTitle())){
            videoVodFragment.vodDetailInfo.setTitle(bean.getTitle());
        }
        if(TextUtils.isEmpty(videoVodFragment.vodDetailInfo.getvSetId())){
            videoVodFragment.vodDetailInfo.setvSetId(bean.getVsetid());
        }
        if(TextUtils.isEmpty(videoVodFragment.vodDetailInfo.getImgUrl())){
            videoVodFragment.vodDetailInfo.setImgUrl(bean.getImg());
        }
        if(!TextUtils.isEmpty(videoVodFragment.vodDetailInfo.getTitle())) {
            videoVodFragment.videoTitle.setText(videoVodFragment.vodDetailInfo.getTitle());
        }
        //是否收藏过，收藏按钮状态
        String object_id = videoVodFragment.vodDetailInfo.getVodId();
        String object_title = videoVodFragment.vodDetailInfo.getTitle();
        String object_logo = videoVodFragment.vodDetailInfo.getImgUrl();
        Collect collect = new Collect();
        // The lookup record carries the logged-in user's sequence id, so the collect state is
        // checked per user.
        collect.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
        collect.setObject_id(object_id);
        collect.setObject_title(object_title);
        collect.setObject_logo(object_logo);
        boolean isCollect = CollectHelper.getInstance().isCollect(collect);
        // One isCollect result drives both the player's collect state and the fragment's button
        // icon, so the two stay consistent.
        videoVodFragment.videoView.setCollect(isCollect);
        if (isCollect) {
            videoVodFragment.collectButton.setBackgroundResource(R.drawable.ic_paybox_collect_s);
        } else {
            videoVodFragment.collectButton.setBackgroundResource(R.drawable.ic_paybox_collect);
        }
        //是否下载过，下载按钮状态
        HlsOffline hlsOffline = HlsOfflineHelper.getInstance().getHlsOffline(object_id);
        // Any stored offline record for the vod id marks the video as downloaded; a null result
        // means none.
        videoVodFragment.videoView.setDownload(hlsOffline != null);
        String vodId = object_id;
        String vodAdID = videoVodFragment.vodDetailInfo.getAdId();
        PlayVideoInfo playVideoInfo = new PlayVideoInfo();
        playVideoInfo.setFlag(102);
        playVideoInfo.setTitle(videoVodFragment.vodDetailInfo.getTitle());
        playVideoInfo.setVodId(vodId);
        playVideoInfo.setVodAdID(vodAdID);
        // A record found for vodId gives the start position: a stored position of "90" becomes 90
        // * 1000 = 90000 passed to setPlayPosition; with no record the position is left unset.
        if (RecordHelper.getInstance().getRecordSyncModel().getRecordDB("", vodId) != null) {
            playVideoInfo.setPlayPosition(Utility.getLongFromString(RecordHelper.getInstance().getRecordSyncModel().getRecordDB("", vodId).getPosition())*1000L);
        }
        playVideoInfo.iBreadcrumb = videoVodFragment.vodDetailInfo.getBreadcrumb();
        // Playback starts only after every field above has been set.
        videoVodFragment.videoView.playVideoInfo(playVideoInfo);
    }
}
