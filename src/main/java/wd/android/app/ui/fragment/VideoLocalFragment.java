/*
 * Plays a local video in a full-screen CBoxVideoView and keeps its play record, collect state and
 * offline progress up to date. initData reads the VideoLocalDetailInfo passed through newInstance,
 * starts playback from the saved resume point and marks whether the user has collected the video.
 * Player, controller, share, DLNA and back-button events go to listener objects built with this
 * fragment, and the package-private methods here can be called from classes in the same package.
 * The lifecycle callbacks pause, restart and release the player, and onStop writes the current
 * position in seconds to the record store and the offline helper.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.Record;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.DlnaVideoInfo;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.VideoLocalDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.OnCBoxVideoViewListeners;
import wd.android.app.player.OnControllerConfigListeners;
import wd.android.app.player.bean.PlayVideoHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.SharePopupWindow;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

public class VideoLocalFragment extends VideoFragment{
    private View backView;
    private VideoLocalDetailInfo detailInfo;
    
    private PostCardDialog postCardDialog;
    
    /**
     * Sizes the back button to 84 square and sets its top margin to 12 plus the status bar height,
     * so the button sits below the status bar. The cast requires a RelativeLayout parent.
     */
    private void adjustBackViewLayout(){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        params.height = ScreenUtils.toPx(84);
        params.width = ScreenUtils.toPx(84);
        params.topMargin = ScreenUtils.toPx(12) + ScreenUtils.getStatusBarHeight();
        params.leftMargin = ScreenUtils.toPx(36);
    }
    
    /**
     * A new dialog is created on every call. It is shown only when a FragmentHelper exists, and
     * the isAdded check stops the same instance from being shown twice.
     */
    void showPostCard(String toPerson){
        postCardDialog = new PostCardDialog();
        postCardDialog.setContent(toPerson);
        if (mFragmentHelper != null && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null, postCardDialog);
        }
    }
    
    /**
     * A null info does nothing. An empty play path only shows a toast. Otherwise the path and
     * title are wrapped in a DlnaVideoInfo and the device picker dialog is shown, with
     * VideoLocalDlnaListener receiving its events.
     */
    void playOnDlna(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo != null) {
            VideoLocalDlnaListener l = new VideoLocalDlnaListener(this);

            String videoUrl = playVideoInfo.getVideoPlayPath();
            String title = playVideoInfo.getTitle();
            if (TextUtils.isEmpty(videoUrl)) {
                UIUtils.showToast(mActivity, "亲,远程播放地址暂未生成,请稍候再试!");
            } else {
                DlnaVideoInfo videoInfo = new DlnaVideoInfo();
                videoInfo.setDlnaTvPlayUrl(videoUrl);
                videoInfo.setVideoTitle(title);

                DlnaDevicesSelectDialog dialog = new DlnaDevicesSelectDialog(mActivity, videoInfo, l, mFragmentHelper);
                if (mFragmentHelper != null && !dialog.isAdded()) {
                    mFragmentHelper.showDialog(null, dialog);
                }
            }
        }
    }
    
    /**
     * Returns null when no detail info has been loaded. Otherwise the entry is built for the
     * logged-in user from the detail's vod id, title and image, stamped with
     * TimeUtils.currentTimeSecond(), and given fixed type, source, product and object type codes.
     * Unused fields are set to empty strings.
     */
    final Collect buildCollect(){
        if (detailInfo == null) return null;
        String vodId = detailInfo.getVodId();
        String title = detailInfo.getTitle();
        String objLogo = detailInfo.getImgUrl();
        
        Collect collect = new Collect();
        collect.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
        collect.setObject_id(vodId);
        collect.setObject_title(title);
        collect.setObject_logo(objLogo);
        collect.setObject_url("");
        collect.setVideo_pid("");
        collect.setCollect_id("");
        collect.setCollect_date(TimeUtils.currentTimeSecond());
        collect.setCollect_type("1");
        collect.setSource("3");
        collect.setProduct("1");
        collect.setObject_type("2");
        collect.setField("");
        collect.setCallback("");
        
        return collect;
    }
    
    /**
     * Each is created once per fragment instance and registered on the video view in initView.
     */
    private final OnCBoxVideoViewListeners videoViewListener = new VideoLocalPlayerListener(this);
    private final OnControllerConfigListeners controllerConfigListener = new VideoLocalControllerListener(this);

    /**
     * Does nothing without detail info or a video. The share link is video_share_url followed by
     * the given video's vod id. The separate vod id field comes from the player's current video,
     * or is an empty string when that is missing. A new popup replaces any earlier one on each
     * call, and its listener is attached after it is shown.
     */
    final void sharePlayingVideo(PlayVideoInfo videoInfo) {
        if (detailInfo == null) return;
        if (videoInfo == null) return;
        String PlayVideoName = videoInfo.getTitle();
        String sharePlayVideoUrl = UrlData.video_share_url + videoInfo.getVodId();
        String imageUrl = detailInfo.getImgUrl();

        SharePopupWindowBean shareItem = new SharePopupWindowBean();
        shareItem.setContent(PlayVideoName);
        shareItem.setShareUrl(sharePlayVideoUrl);
        shareItem.setTitle(PlayVideoName);
        shareItem.setImgUrl(imageUrl);
        shareItem.setPage("点播底层页");
        shareItem.setVodId((videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(videoView.getCurrentPlayVideoInfo().getVodId())) ? videoView
                .getCurrentPlayVideoInfo().getVodId() : "");

        sharePopupWindow = new SharePopupWindow(mActivity, shareItem);

        if (!sharePopupWindow.isShowing()) {
            sharePopupWindow.showScreenCenter(videoView);
        }
        sharePopupWindow.setOnSharePopupWindowListener(new VideoLocalShareListener(this));
    }

    /**
     * Set in initView. The lifecycle methods check it for null before use.
     */
    CBoxVideoView videoView;

    SharePopupWindow sharePopupWindow;
    
    /**
     * Stores a play record for the logged-in user and syncs it through RecordHelper. The position
     * is saved in whole seconds: 95500 ms becomes 95500 / 1000 = 95, written as "95". The play
     * time is the current time in milliseconds as text, and a missing image becomes an empty
     * string.
     */
    final void saveRecord(PlayVideoInfo videoInfo){
        if (detailInfo == null) return;
        if (videoInfo == null) return;
        String imgUrl = detailInfo.getImgUrl();
        String vodId = videoInfo.getVodId();
        String vodSetId = detailInfo.getvSetId();
        String name = videoInfo.getTitle();

        String itemResumePoint = Math.round(videoInfo.getPlayPosition() / 1000L) + "";
        String itemDate = TimeUtils.currentTimeMillis() + "";

        MyLog.e("Record imageUrl = " + imgUrl);
        MyLog.e("Record vodId = " + vodId);
        MyLog.e("Record title = " + name);
        MyLog.e("Record seekTo = " + itemResumePoint);
        MyLog.e("Record currentTime = " + itemDate);

        Record r = new Record();
        r.setUid(LoginHelper.getInstance().getLoginRes().user_seq_id);
        r.setVid(vodId);
        r.setCid("");
        r.setVsetid(vodSetId);
        r.setTitle(name);
        r.setVideoimg(TextUtils.isEmpty(imgUrl) ? "" : imgUrl);
        r.setPageurl("");
        r.setPlaytime(itemDate);
        r.setPosition(itemResumePoint);
        r.setIp(Utility.getLocalIpAddress(mActivity));
        r.setClienttype("6");

        RecordHelper.getInstance().saveRecordDBAndSync(r);
    }
    
    
    @Override
    public BasePresenter getPresenter(BasePresenter persenter) {
        return null;
    }

    public static VideoLocalFragment newInstance(VideoLocalDetailInfo videoDetailInfo) {
        VideoLocalFragment fragment = new VideoLocalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", videoDetailInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_local_video_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This key matches the one newInstance writes.
        detailInfo = (VideoLocalDetailInfo) getArguments().getSerializable("accountData");

        String url = detailInfo.getVodUrl();
        String vodId = detailInfo.getVodId();
        String vodSetId = detailInfo.getvSetId();
        // With no vod url nothing is played, but the collect state below is still set.
        if (!TextUtils.isEmpty(url)) {
            PlayVideoInfo playVideoInfo = PlayVideoHelper.getLocal(detailInfo.getTitle(), detailInfo.getVodUrl());
            playVideoInfo.setVodId(vodId);
            playVideoInfo.setVodSetId(vodSetId);
            // Saved records hold seconds, so the position is multiplied by 1000 to get
            // milliseconds; a record of "95" resumes at 95000 ms.
            if (RecordHelper.getInstance().getRecordSyncModel().getRecordDB("", vodId) != null) {
                long pos = Utility.getLongFromString(RecordHelper.getInstance().getRecordSyncModel()
                        .getRecordDB("", vodId).getPosition());

                playVideoInfo.setPlayPosition(pos * 1000L);
            }
            playVideoInfo.iBreadcrumb = detailInfo.getBreadcrumb();
            videoView.playVideoInfo(playVideoInfo);
        }

        // Only the user id, object id, title and logo are filled in for the
        // CollectHelper.isCollect lookup, and its result sets the player's collect state.
        Collect c = new Collect();
        c.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
        c.setObject_id(vodId);
        c.setObject_title(detailInfo.getTitle());
        c.setObject_logo(detailInfo.getImgUrl());
        boolean hasCollected = CollectHelper.getInstance().isCollect(c);
        videoView.setCollect(hasCollected);
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // The player gets both listener objects, is limited to full screen and uses the local
        // controller.
        videoView = (CBoxVideoView) root.findViewById(R.id.cbox_video);
        videoView.setOnCBoxVideoViewListeners(videoViewListener);
        videoView.setOnControllerConfigListeners(controllerConfigListener);
        videoView.setOnlyFullScreen(true);
        videoView.setLocalController();
        backView = UIUtils.findView(root, R.id.back_view);
        backView.setOnClickListener(new VideoLocalBackClickListener(this));
        adjustBackViewLayout();
    }

    @Override
    public void onDestroy() {
        // The player is released after the base class finishes its own teardown.
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onCBoxPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();

            // On API 19 and above, this re-applies immersive sticky flags that hide the status and
            // navigation bars while the player is full screen.
            if (videoView.isFullScreen() && Build.VERSION.SDK_INT >= 19) {
                mActivity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            PlayVideoInfo playVideoInfo = videoView.getCurrentPlayVideoInfo();
            if (playVideoInfo != null) {
                // Converts milliseconds to whole seconds, the same unit that saveRecord and
                // initData use for record positions.
                int playPosition = (int) (playVideoInfo.getPlayPosition() / 1000);
                RecordHelper.getInstance().updateRecordDBAndSync("", playVideoInfo.getVodId(), Long.toString(playPosition));

                MyLog.e("mVideoLocalDetailInfo.getVodId() = " + playVideoInfo.getVodId());
                MyLog.e("playPosition = " + playPosition);
                
                HlsOfflineHelper.getInstance().savePlayedProgress(playVideoInfo.getVodId(),playPosition);
                // Broadcasts the com.offlineVideoDialog action so that any receiver registered for
                // it can react to the new progress.
                Intent intent = new Intent();
                intent.setAction("com.offlineVideoDialog");
                mActivity.sendBroadcast(intent);
            }
        }
    }
    
}
