/*
 * Hosts the on-demand player panel. It reads a VideoVodDetailInfo from the arguments that
 * newInstance stores, adds a bottom and a right child fragment keyed by its vod id, and hands the
 * player and each button a listener object built with this fragment. The package-private fields
 * and methods (videoView, vodDetailInfo, collect, shareVod, downloadVod, saveRecord, buildCollect
 * and others) are the shared state and actions those objects can reach. Lifecycle callbacks pause,
 * restart and release the player, and onStop stores the current position in seconds through
 * RecordHelper.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.HlsOffline;
import com.valtazo.greendao.dbean.Record;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.bean.DlnaVideoInfo;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.SettingHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.OnCBoxVideoViewListeners;
import wd.android.app.player.OnControllerConfigListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;
import wd.android.app.ui.fragment.dialog.DownloadAlertDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.MainApp;
import wd.android.custom.view.SharePopupWindow;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 点播播放详情面板上的播放器
 */
public class VideoVodFragment extends VideoFragment {
    private RelativeLayout collectShareLayout;              // 收藏分享区域
    CBoxVideoView videoView;          // 播放器
    VideoVodDetailInfo vodDetailInfo;                       // 点播视频Bean实体

    /**
     * Only sized here: adjustLayoutParams gives it the same small-window width and height as the
     * player.
     */
    private View nullView;

    private View backView, lineSplit;                       // 退出播放
    TextView videoTitle;                                  // 视频标题

    ImageView collectButton;                 // 收藏
    private ImageView shareButton, downloadButton;          // 分享，下载
    ImageView listenButton;                  // 听电视

    SharePopupWindow sharePopupWindow;// 分享窗口

    private PostCardDialog postCardDialog;

    // 底部控制面板上的推荐相关视频fragment事务
    private PlayVodVideoBottomCommonFrag bottomCommonFragment;
    // 右侧控制面板上事务
    private PlayVodVideoRightCommonFrag rightCommonFragment;

    // 当前视频的收藏信息
    Collect collect = null;
    boolean enabled = false;

    // 播放器中对播放过程操作的监听接口
    private OnCBoxVideoViewListeners videoViewListener = new VideoVodPlayerListener(
            this);

    // 播放器中对播放控件的总体布局及功能做更改的监听接口
    private OnControllerConfigListeners controllerConfigListener = new VideoVodControllerConfigListener(
            this);
    /**
     * The bean is stored as a Serializable under "accountData", and initData reads it back from
     * that same key, so the two keys must stay in step.
     */
    public static VideoVodFragment newInstance(VideoVodDetailInfo accountData) {
        VideoVodFragment fragment = new VideoVodFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", accountData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_video_full_screen;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on arguments written by newInstance; the result may still be null, which the
        // checks below allow for.
        vodDetailInfo = (VideoVodDetailInfo) getArguments()
                .getSerializable("accountData");

        // 底部推荐视频事务
        if (mFragmentHelper != null && vodDetailInfo != null
                && !TextUtils.isEmpty(vodDetailInfo.getVodId())) {
            // The two child fragments are created only when the helper exists and the vod id is
            // non-empty; otherwise both fields stay null and no right-panel listener is attached.
            bottomCommonFragment = new PlayVodVideoBottomCommonFrag(vodDetailInfo.getVodId());
            mFragmentHelper.replace(null, R.id.ll_bottom_root,
                    bottomCommonFragment);

            // 右侧选集推荐视频事务
            rightCommonFragment = new PlayVodVideoRightCommonFrag(vodDetailInfo.getVodId());
            mFragmentHelper
                    .replace(null, R.id.ll_right_root, rightCommonFragment);

            // The listener is given this fragment as its target and is attached after the fragment
            // has been handed to the helper.
            rightCommonFragment
                    .setOnPlayVodVideoRightCommonFragListener(new VideoVodBriefDataListener(this));
        }
    }

    @Override
    public void initView(final View view, Bundle savedInstanceState) {
        // Both listener fields are created when the fragment is constructed, so they already exist
        // when they are handed to the player here.
        videoView = (CBoxVideoView) view.findViewById(R.id.cbox_video);
        videoView.setOnControllerConfigListeners(controllerConfigListener);
        videoView.setOnCBoxVideoViewListeners(videoViewListener);

        nullView = UIUtils.findView(view, R.id.null_view);
        videoTitle = (TextView) UIUtils.findView(view, R.id.videoTitle);
        collectShareLayout = (RelativeLayout) UIUtils.findView(view, R.id.collectShareL);
        collectButton = (ImageView) UIUtils.findView(view, R.id.collect1);
        shareButton = (ImageView) UIUtils.findView(view, R.id.share1);
        downloadButton = (ImageView) UIUtils.findView(view, R.id.download_video);
        listenButton = (ImageView) UIUtils.findView(view, R.id.listenTV);

        // Each click listener is constructed with this fragment, which gives it access to the
        // package-private members above.
        listenButton.setOnClickListener(new VideoVodTvToggleListener(this));
        shareButton.setOnClickListener(new VideoVodShareClickListener(this));
        downloadButton.setOnClickListener(new VideoVodDownloadClickListener(this));
        collectButton.setOnClickListener(new VideoVodCollectClickListener(this));

        backView = UIUtils.findView(view, R.id.back_view);
        backView.setOnClickListener(new VideoVodBackClickListener(this));
        lineSplit = UIUtils.findView(view, R.id.line_split);

        // Must come after every lookup above, because it reads and edits the layout params of each
        // of those views.
        adjustLayoutParams();
    }
	/*
	 * 退出时释放视频资源
	 */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never assigned the player.
        if (videoView != null) {
            videoView.release();
        }
    }


    /**
     * 处理回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as true so that a back press used only to leave full screen is reported as
        // consumed.
        boolean rtnValue = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In full screen, back only calls setScreenSize(1) and stops there; in normal size the
            // parent class handles the key.
            if (videoView.isFullScreen()) {
                // change full screen as normal screen
                videoView.setScreenSize(1);
            } else {
                rtnValue = super.onKeyDown(keyCode, event);
            }
        } else {
            rtnValue = super.onKeyDown(keyCode, event);
        }
        return rtnValue;
    }


    @Override
    public void onNetworkChanged(final boolean isConnected) {
        // Playback restarts only on a reconnect; losing the connection leaves the player as it is.
        if (videoView != null && isConnected) {
            videoView.playCurrentVideoInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // No pause while the activity is finishing, so in that case cleanup falls to the release
        // in onDestroy.
        if (videoView != null && !mActivity.isFinishing()) {
            videoView.onCBoxPause();
        }
    }

    /* 恢复播放，全屏时重新隐藏系统栏 */
    @SuppressLint("InlinedApi")
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();

            // The fixed flag value is applied only while in full screen and only on API 19 and
            // later.
            if (videoView.isFullScreen() && Build.VERSION.SDK_INT >= 19) {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        }
    }

    /*播放器的播放进度保存   */
    @Override
    public void onStop() {
        super.onStop();
        // The position is in milliseconds and is stored as whole seconds, for example 125400 ms
        // becomes "125"; nothing is saved when the player has no current info.
        PlayVideoInfo info = videoView.getCurrentPlayVideoInfo();

        if (info != null) {
            RecordHelper.getInstance().updateRecordDBAndSync("",
                    info.getVodId(), Long.toString(info.getPlayPosition()
                            / 1000));
        }
    }

    /**
     * 分享视频
     */
    void shareVod() {
        if (vodDetailInfo != null) {
            String title = vodDetailInfo.getTitle();
            String content = title;
            // The share link is the base share URL with the vod id appended.
            String shareUrl = UrlData.video_share_url
                    + vodDetailInfo.getVodId();
            String imgUrl = vodDetailInfo.getImgUrl();
            SharePopupWindowBean sharePopupWindowBean = new SharePopupWindowBean();

            sharePopupWindowBean.setContent(content);
            sharePopupWindowBean.setShareUrl(shareUrl);
            sharePopupWindowBean.setTitle(title);
            sharePopupWindowBean.setImgUrl(imgUrl);
            sharePopupWindowBean.setPage("点播底层页");
            // Title, link and image come from vodDetailInfo, but the vod id comes from what the
            // player is playing now, or an empty string when nothing is loaded or its id is empty.
            sharePopupWindowBean.setVodId(videoView.getCurrentPlayVideoInfo() == null
                    || TextUtils.isEmpty(videoView.getCurrentPlayVideoInfo().getVodId()) ? ""
                    : videoView.getCurrentPlayVideoInfo().getVodId());
            // A new popup is built on each call, so the isShowing check runs on that fresh
            // instance.
            sharePopupWindow = new SharePopupWindow(mActivity,
                    sharePopupWindowBean);
            if (!sharePopupWindow.isShowing()) {
                // In full screen the popup is centred on the player; otherwise it drops down below
                // the collect and share bar.
                if (videoView.isFullScreen()) {
                    sharePopupWindow.showScreenCenter(videoView);
                } else {
                    sharePopupWindow.showAsDropDown(collectShareLayout);
                }
            }

            sharePopupWindow
                    .setOnSharePopupWindowListener(new VideoVodSharePopupListener(this));
        }
    }

    /**
     * 创建一个新的dialog
     *
     * @param content
     */
    void showPostCardDialog(String content) {
        // Each call creates a new dialog and replaces the earlier reference; nothing is shown when
        // the helper is null.
        postCardDialog = new PostCardDialog();
        postCardDialog.setContent(content);
        if (mFragmentHelper != null && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null, postCardDialog);
        }
    }

    /**
     * 听电视按钮
     */
    void showDlnaDialog(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo != null) {
            VideoVodDlnaDevicesListener operateCallBackListener = new VideoVodDlnaDevicesListener(this);
            String dlnaTvPlayUrl = playVideoInfo.getVideoPlayPath();
            String videoTitle = playVideoInfo.getTitle();
            // An empty play path means no remote address exists yet, so only a toast is shown and
            // no device dialog opens.
            if (TextUtils.isEmpty(dlnaTvPlayUrl)) {
                UIUtils.showToast(mActivity, "亲,远程播放地址暂未生成,请稍候再试!");
            } else {
                DlnaVideoInfo dlnaVideoInfo = new DlnaVideoInfo();
                dlnaVideoInfo.setDlnaTvPlayUrl(dlnaTvPlayUrl);
                dlnaVideoInfo.setVideoTitle(videoTitle);
                DlnaDevicesSelectDialog dlnaDevicesSelectDialog = new DlnaDevicesSelectDialog(
                        mActivity, dlnaVideoInfo, operateCallBackListener,
                        mFragmentHelper);

                if (mFragmentHelper != null && !dlnaDevicesSelectDialog.isAdded()) {
                    mFragmentHelper.showDialog(null, dlnaDevicesSelectDialog);
                }
            }
        }

    }

    /**
     * 同步保存播放记录（点播、直播）
     */
    void saveRecord(PlayVideoInfo info, boolean isReset) {
        // A record is written only for flags 103 and 102; a null info or any other flag saves
        // nothing.
        if (info != null && (info.getFlag() == 103 || info.getFlag() == 102)) {
            String imgurl = (vodDetailInfo != null ? vodDetailInfo.getImgUrl() : "");
            String videoid = info.getVodId();
            String videosetid = info.getVodSetId();
            String title = info.getTitle();
            // A reset stores "-1". Otherwise the value is whole seconds: 90999 ms gives 90999 /
            // 1000L = 90, because the long division truncates before Math.round runs, so the round
            // changes nothing.
            String videoposition = isReset ? "-1" : (Math.round(info
                    .getPlayPosition() / 1000L) + "");
            String time = System.currentTimeMillis() + "";
            Record record = new Record();
            // The user id is taken from LoginHelper's login result, so a login result must be
            // available here.
            record.setUid(LoginHelper.getInstance().getLoginRes().user_seq_id);
            record.setVid(videoid);
            record.setCid("");
            record
                    .setVsetid((videosetid == null ? "" : videosetid));
            record.setTitle(title);
            record.setVideoimg(imgurl);
            record.setPageurl("");
            record.setPlaytime(time);
            record.setPosition(videoposition);
            record.setIp(Utility.getLocalIpAddress(mActivity));
            record.setClienttype("6");
            RecordHelper.getInstance().saveRecordDBAndSync(record);
        }

    }

    /**
     * 下载视频
     */
    void downloadVod() {
        // Checks run in a fixed order: connectivity, the non-WiFi setting, an empty id, a
        // completed download, an active download, then the alert preference. Each failing check
        // returns early, and every one except the empty-id check shows a toast.
        if (!Utility.isNetworkAvailable(MainApp.context)) {
            ToastUtils.showGreenToast(MainApp.context, "网络无法连接，请检查网络设置",
                    2000);
            return;
        }
        boolean is = SettingHelper.getInstance().isAllowNonWifiDownLoad();
        boolean wifi = Utility.isWifiNetworkType(MainApp.context);
        // Blocked only when both hold: for example, on WiFi the download goes ahead whatever the
        // setting, and on mobile data it goes ahead only if the setting allows it.
        if (!is && !wifi) {
            ToastUtils.showGreenToast(MainApp.context,
                    "非WiFi网络下缓存可能产生额外费用，若仍需缓存请到个人中心设置", 2000);
            return;
        }

        if (vodDetailInfo != null) {
            String title = vodDetailInfo.getTitle();
            final String imgUrl = vodDetailInfo.getImgUrl();
            final String vodId = vodDetailInfo.getVodId();
            if (TextUtils.isEmpty(vodId)) {
                return;
            }
            HlsOffline hlsOffline = HlsOfflineHelper.getInstance()
                    .getOfflineCompleted(vodId);
            // A completed offline entry for this id stops here with the "already downloaded"
            // toast.
            if (hlsOffline != null) {
                ToastUtils.showGreenToast(mActivity, "该视频已下载", 2000);
                return;
            }
            final HlsOffline hlsOfflineBean = new HlsOffline();
            hlsOfflineBean.setTitle(title);
            hlsOfflineBean.setPic(imgUrl);
            hlsOfflineBean.setVodId(vodId);
            hlsOfflineBean.setSetId("");
            // The bean has an empty set id; a true result means the item is already being
            // downloaded.
            boolean has = HlsOfflineHelper.getInstance().hasDownloaded(
                    hlsOfflineBean);
            if (has) {
                ToastUtils.showGreenToast(mActivity, "该视频正在下载", 2000);
                return;
            }

            SharedPreferences sharedPreferences = mActivity
                    .getSharedPreferences("alert", Context.MODE_PRIVATE);
            // Unless "noAlert" is stored as true, the dialog takes over and the download is left
            // to its listener, which receives the same image, title and bean.
            if (sharedPreferences.getBoolean("noAlert", false) == false) {
                final DownloadAlertDialog dialog = new DownloadAlertDialog(
                        mActivity);
                dialog.setListener(new VideoVodDownloadAlertListener(
                        this, imgUrl, title, hlsOfflineBean));
                dialog.setCancelable(false);
                dialog.show();
                return;
            }

            HlsOfflineHelper.getInstance().startOrResumeDownloader(
                    imgUrl, title, hlsOfflineBean);
            // Checked again after starting, so the "added to queue" toast shows only if the helper
            // now reports the item.
            boolean hasAfter = HlsOfflineHelper.getInstance()
                    .hasDownloaded(hlsOfflineBean);
            if (hasAfter) {
                ToastUtils.showGreenToast(mActivity, "该视频已加入下载队列", 2000);
            }

        }

    }

    /**
     * 调整各控件的尺寸 位置
     */
    private void adjustLayoutParams() {

        // Factor relative to a 1536-pixel screen height, for example 1080 / 1536 ≈ 0.703. Only the
        // two-argument toPx calls receive it: the title text, the button-bar height and the four
        // icon sizes.
        float scale = ((float) ScreenUtils.getSHeight()) / 1536;

        // 播放器的长宽
        ViewGroup.LayoutParams params = nullView.getLayoutParams();
        params.width = ScreenUtils.getVodSmallWindowVideoWidth();
        params.height = ScreenUtils.getVodSmallWindowVideoHeight();
        // The player gets the same small-window size as nullView.
        params = videoView.getLayoutParams();
        params.width = ScreenUtils.getVodSmallWindowVideoWidth();
        params.height = ScreenUtils.getVodSmallWindowVideoHeight();

        // 顶部栏
        // 退出按钮
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backView
                .getLayoutParams();
        lp.height = ScreenUtils.toPx(84);
        lp.width = ScreenUtils.toPx(84);
        lp.topMargin = ScreenUtils.toPx(12);
        lp.leftMargin = ScreenUtils.toPx(36);
        // Only the width of the split line is set, to one scaled pixel.
        params = lineSplit.getLayoutParams();
        params.width = ScreenUtils.toPx(1);
        // 按钮组
        lp = (RelativeLayout.LayoutParams) videoTitle.getLayoutParams();
        lp.leftMargin = ScreenUtils.toPx(36);
        lp.rightMargin = ScreenUtils.toPx(36);
        videoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(
                36, scale));

        lp = (RelativeLayout.LayoutParams) collectShareLayout.getLayoutParams();
        lp.height = ScreenUtils.toPx(96, scale);

        lp = (RelativeLayout.LayoutParams) collectButton.getLayoutParams();
        lp.width = ScreenUtils.toPx(72, scale);
        lp.height = ScreenUtils.toPx(72, scale);
        lp.rightMargin = ScreenUtils.toPx(20);

        lp = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
        lp.width = ScreenUtils.toPx(72, scale);
        lp.height = ScreenUtils.toPx(72, scale);
        lp.rightMargin = ScreenUtils.toPx(20);

        lp = (RelativeLayout.LayoutParams) downloadButton.getLayoutParams();
        lp.width = ScreenUtils.toPx(72, scale);
        lp.height = ScreenUtils.toPx(72, scale);
        lp.rightMargin = ScreenUtils.toPx(20);

        lp = (RelativeLayout.LayoutParams) listenButton.getLayoutParams();
        lp.width = ScreenUtils.toPx(72, scale);
        lp.height = ScreenUtils.toPx(72, scale);
        lp.rightMargin = ScreenUtils.toPx(36);

    }

    /**
     * Returns null when there is no detail info. Otherwise it builds a Collect for the current vod
     * with the logged-in user id and the current time in seconds; every other field is a fixed
     * code or an empty string.
     */
    Collect buildCollect() {
        Collect info;
        if (vodDetailInfo == null) {
            info = null;
        } else {
            String videoid = vodDetailInfo.getVodId();
            String title = vodDetailInfo.getTitle();
            String imgurl = vodDetailInfo.getImgUrl();

            info = new Collect();
            info.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
            info.setObject_id(videoid);
            info.setObject_title(title);
            info.setObject_logo(imgurl);
            info.setObject_url("");
            info.setVideo_pid("");
            info.setCollect_id("");
            info.setCollect_date(TimeUtils.currentTimeSecond());
            info.setCollect_type("1");
            info.setSource("3");
            info.setProduct("1");
            info.setObject_type("2");
            info.setField("");
            info.setCallback("");
        }
        return info;
    }

}
