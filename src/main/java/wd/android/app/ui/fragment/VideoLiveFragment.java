/*
 * Hosts the live-channel player screen: it reads a LiveDetailInfo from its arguments, fills in a
 * default P2P address, asks the presenter for the channel's strategy, and mounts a tab strip and a
 * two-tab right panel. The bottom panel, and the program guide for catch-up, come only through
 * isHuiKanVisible. Listener objects built with a reference to this fragment are attached to the
 * player, the time-shift bar, the back button, the child fragments and the dialogs. Catch-up
 * playback edits the player's current PlayVideoInfo in place, tagging it with flag 104 and start
 * and end times, while playVideo tags the new info with 101 and rewinds to zero.
 */
package wd.android.app.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.bean.DlnaVideoInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveMenuBean;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.VideoLiveBottomInfo;
import wd.android.app.bean.VideoLiveRightTabInfo;
import wd.android.app.bean.VideoLiveTabInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.OnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.presenter.VideoLiveFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;
import wd.android.app.ui.fragment.dialog.LiveMenuDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.interfaces.IVideoLiveFragmentView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.SharePopupWindow;
import wd.android.custom.view.TimeShiftView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoLiveFragment extends VideoFragment implements IVideoLiveFragmentView {

    CBoxVideoView videoView;
    LiveDetailInfo liveDetail;
    String title;
    LiveMenuDialog liveMenuDialog;
    boolean isLiveChecked;
    VideoLiveTabFragment tabFragment;
    VideoLiveBottomFragment bottomFragment;
    private VideoLiveRightFragment rightFragment;
    private PostCardDialog postCardDialog;
    private VideoLiveFragmentPresenter presenter;

    private static final String shareUrl = UrlData.cbox_download_shareUrl;//分享下载地址
    SharePopupWindow sharePopupWindow;
    List<LiveProgramListInfo> programList;
    /**
     * When true, onResume does not restart the player.
     */
    boolean isPlayerStopped = false;
    /**
     * Start of the program last chosen for catch-up, in milliseconds: both playback methods set it
     * from the program's st seconds times 1000, so "1200" becomes 1200000.
     */
    long backTime = TimeUtils.currentTimeMillis();
    /**
     * share reads this: null gives an empty position, anything else gives "回看".
     */
    LiveProgramListInfo currentProgram;
    private TimeShiftView timeShiftView;
    private View nullView;
    private View backView;
    /**
     * The detail is stored under "accountData", the key initData reads back.
     */
    public static VideoLiveFragment newInstance(LiveDetailInfo account) {
        VideoLiveFragment fragment = new VideoLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", account);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // The parameter is replaced, and the typed field keeps the presenter so initData and
        // isHuiKanVisible can call its loading methods.
        presenter = new VideoLiveFragmentPresenter(mActivity, this);
        this.presenter = (VideoLiveFragmentPresenter) presenter;
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_video_live;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without braces only the next line is guarded, so the arguments are read only while no
        // detail is held yet.
        if(liveDetail == null)
        liveDetail = (LiveDetailInfo) getArguments().getSerializable("accountData");
        if (liveDetail != null) {
            this.title = liveDetail.getTitle();
            // The incoming title is kept in the title field, and later reads of
            // liveDetail.getTitle(), as in buildCollect and share, see the empty string set here.
            liveDetail.setTitle("");
            if (TextUtils.isEmpty(liveDetail.getP2pUrl())) {
                String p2pUrl = "pa://cctv_p2p_hd" + liveDetail.getChannelId();
                liveDetail.setP2pUrl(p2pUrl);
            }
            presenter.loadLiveStrategy(liveDetail.getChannelId());
            // The right panel and tab strip are built only when a detail exists, since both need
            // its channel id.
            initRightFragment();
            showTabFragment(new VideoLiveTabInfo());
        }
    }

    @Override
    public void onNetworkChanged(boolean isNetworkAvailable) {
        if (videoView != null) {
            // Only a regained network replays the current video info; a lost network is ignored.
            if (isNetworkAvailable) {
                videoView.playCurrentVideoInfo();
            }
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mActivity.getWindow().setBackgroundDrawable(null);
        videoView = (CBoxVideoView) rootView.findViewById(R.id.cbox_video);
        // The loading view is shown before any video info is handed to the player.
        videoView.showLoadingView();

        videoView.setOnCBoxVideoViewListeners(videoViewListener);
        timeShiftView = videoView.getTimeShiftView();
        timeShiftView.setOnTimeShiftViewClickListener(new LiveTimeShiftClickListener(this));
        nullView = UIUtils.findView(rootView, R.id.null_view);
        backView = UIUtils.findView(rootView, R.id.back_view);
        backView.setOnClickListener(new BackClickListener(this));
        lineSplit = UIUtils.findView(rootView, R.id.line_split);
        tabRoot = UIUtils.findView(rootView, R.id.ll_tab_root);
        // Sizing needs every view found above, so this call must stay last.
        adjustSmallWindowLayout();
    }

    /**
     * 调整VideoView及播放器控制布局
     */
    private void adjustSmallWindowLayout() {
        ViewGroup.LayoutParams param = nullView.getLayoutParams();
        param.width = ScreenUtils.getSmallWindowVideoWidth();
        param.height = ScreenUtils.getSmallWindowVideoHeight();
        param = videoView.getLayoutParams();
        param.width = ScreenUtils.getSmallWindowVideoWidth();
        param.height = ScreenUtils.getSmallWindowVideoHeight();

        // These casts need a RelativeLayout parent, or they throw ClassCastException.
        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) backView.getLayoutParams());
        // The back button is a square of 84 by 84 units, 12 from the top and 36 from the left,
        // each passed through ScreenUtils.toPx.
        lp.height = ScreenUtils.toPx(84);
        lp.width = ScreenUtils.toPx(84);
        lp.topMargin = ScreenUtils.toPx(12);
        lp.leftMargin = ScreenUtils.toPx(36);
        lineSplit.getLayoutParams().width = ScreenUtils.toPx(1);

        RelativeLayout.LayoutParams llp = ((RelativeLayout.LayoutParams) tabRoot.getLayoutParams());
        llp.height = ScreenUtils.toPx(96);
    }

    @Override
    public void isHuiKanVisible(boolean isHuiKanVisibility) {
        // A new bottom panel is built on every call, replacing the one shown before.
        VideoLiveBottomInfo bottomInfo = new VideoLiveBottomInfo();
        bottomInfo.setChannelId(liveDetail.getChannelId());
        bottomInfo.setHuiKanVisible(isHuiKanVisibility);
        bottomInfo.setP2pUrl(liveDetail.getP2pUrl());

        showBottomFragment(bottomInfo);
        // Program data is requested only when catch-up is visible, so otherwise the time-shift
        // view never gets a program list here.
        if (isHuiKanVisibility) {
            presenter.loadProgramData(liveDetail.getChannelId());
        }
    }

    @Override
    public void isListenerTv(boolean isListenerTvVisibility) {
        // A call before the tab strip exists is dropped.
        if (tabFragment != null) {
            tabFragment.setListenerTv(isListenerTvVisibility);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        // The dialog and the popup are dismissed only if they are currently shown.
        if (liveMenuDialog != null && liveMenuDialog.isVisible()) {
            liveMenuDialog.dismiss();
        }
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
    }

    /**
     * Like playBackProgram, but playback starts at the given time instead of the program's st,
     * while still ending at the program's et; the listener background is left as it is.
     */
    final void playBackFromTime(long currentTime, LiveProgramListInfo data) {
        if (videoView != null && data != null) {
            if (videoView.getCurrentPlayVideoInfo() != null) {
                backTime = Utility.getLongFromString(data.getSt()) * 1000;
                PlayVideoInfo info = videoView.getCurrentPlayVideoInfo();
                // With no catch-up stream set, the hls4 address from the live VDN info is used, if
                // that info and its HLS block exist.
                if (TextUtils.isEmpty(info.getBackFlv()) && info.getLiveVdnInfo() != null && info.getLiveVdnInfo().getHls_url() != null) {
                    info.setBackFlv(info.getLiveVdnInfo().getHls_url().getHls4());
                }
                // Background play is switched off before any catch-up playback starts.
                videoView.setEnableBackgroundPlay(false);
                info.setBackSTime(currentTime + "");
                info.setBackETime(data.getEt());
                // 104 is the flag both catch-up paths set, while playVideo sets 101.
                info.setFlag(104);
                videoView.playVideoInfo(info);
                if (tabFragment != null) {
                    tabFragment.setListenerTvBtnVisible(false);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processEvent = false;
        // videoView is read without a null check, so a key event must come after initView.
        if (keyCode == KeyEvent.KEYCODE_BACK && videoView.isFullScreen()) {
            // Back in full screen drops to screen size 1, resets the menu button, closes the menu
            // and consumes the event; any other key goes to the parent.
            videoView.setScreenSize(1);
            videoView.setMenuBtnBg(false);

            //关闭菜单栏
            if(liveMenuDialog != null){
                liveMenuDialog.dismiss();
            }
            processEvent = true;
        }else {
            processEvent = super.onKeyDown(keyCode, event);
        }
        return processEvent;
    }

    /**
     * 弹出转发卡片弹出框
     *
     * @param postCardUrl 转发卡片内容
     */
    void showPostCardDialog(String postCardUrl) {
        // A fresh dialog is built on every call and replaces the one held in the field.
        postCardDialog = new PostCardDialog();
        postCardDialog.setContent(postCardUrl);
        if (mFragmentHelper != null && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null, postCardDialog);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause is skipped while the activity is finishing, which leaves the player to the
        // release in onDestroy.
        if (videoView != null && !mActivity.isFinishing()) {
            videoView.onCBoxPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            if (!isPlayerStopped) {
                videoView.start();
            }
            if (videoView.isFullScreen()) {
                // The immersive flags are applied again on every resume in full screen, and only
                // on API 19 or later.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    View decorView = mActivity.getWindow().getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }
    }

    /**
     * 显示直播底部数据
     * @param info 底部数据，含是否显示回看按钮
     */
    private void showBottomFragment(VideoLiveBottomInfo info) {
        // The field is set even when mFragmentHelper is null, though the panel is then never
        // mounted.
        bottomFragment = VideoLiveBottomFragment.newInstance(info);
        bottomFragment.setOnVideoLiveBottomItemFragmentListener(new VideoLiveBottomItemListener(this));
        if (mFragmentHelper != null) {
            mFragmentHelper.replace(null, R.id.ll_bottom_root, bottomFragment);
        }
    }

    private void showTabFragment(VideoLiveTabInfo info){
        // As with the bottom panel, a new tab strip replaces the one in ll_tab_root.
        tabFragment = VideoLiveTabFragment.newInstance(info);
        tabFragment.setOnVideoLiveTabFragmentListener(new VideoLiveTabListener(this));
        if (mFragmentHelper != null) {
            mFragmentHelper.replace(null, R.id.ll_tab_root, tabFragment);
        }
    }

    /**
     * Plays the whole program from its st to its et and also turns off the tab strip's listener
     * background.
     */
    void playBackProgram(LiveProgramListInfo data) {
        if (videoView != null && data != null) {
            if (videoView.getCurrentPlayVideoInfo() != null) {
                backTime = Utility.getLongFromString(data.getSt()) * 1000;
                PlayVideoInfo info = videoView.getCurrentPlayVideoInfo();
                if (TextUtils.isEmpty(info.getBackFlv()) && info.getLiveVdnInfo() != null && info.getLiveVdnInfo().getHls_url() != null) {
                    info.setBackFlv(info.getLiveVdnInfo().getHls_url().getHls4());
                }
                videoView.setEnableBackgroundPlay(false);
                info.setBackSTime(data.getSt());
                info.setBackETime(data.getEt());
                info.setFlag(104);
                videoView.playVideoInfo(info);
                if (tabFragment != null) {
                    tabFragment.setListenerTvBtnVisible(false);
                    tabFragment.setListenerBackground(false);
                }
            }
        }
    }

    /**
     * 播放视频
     */
    void playVideo(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo != null && videoView != null) {
            if (tabFragment != null) {
                tabFragment.setListenerTvBtnVisible(true);
            }
            playVideoInfo.setFlag(101);
            // The player is reset and the current info's position set to 0 before the new info
            // plays, so getCurrentPlayVideoInfo must not be null here.
            videoView.reset();
            videoView.getCurrentPlayVideoInfo().setPlayPosition(0);
            videoView.playVideoInfo(playVideoInfo);
        }
    }

    /**
     * 检查收藏数据是否存在
     */
    final boolean isCollected() {
        // buildCollect returns null when there is no detail, and that null is passed on to
        // isCollect.
        Collect collect = buildCollect();
        return CollectHelper.getInstance().isCollect(collect);
    }

    void updateCollect(boolean isCheck) {
        Collect collect = buildCollect();
        if (collect != null) {
            // true saves the record, false deletes it and syncs; a null record does nothing.
            if (!isCheck) {
                CollectHelper.getInstance().deleteCollectDBAndSync(collect);
            } else {
                CollectHelper.getInstance().saveCollectDb(collect);
            }
        }
    }

    private Collect buildCollect() {
        Collect collect = null;
        if (liveDetail != null) {
            collect = new Collect();
            // Needs a non-null login response to read the user id from.
            collect.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
            collect.setObject_id(liveDetail.getChannelId());
            collect.setObject_title(liveDetail.getTitle());
            collect.setObject_logo(liveDetail.getImageUrl());
            collect.setObject_url(liveDetail.getP2pUrl());
            collect.setVideo_pid("");
            collect.setCollect_id("");
            // Milliseconds become whole seconds by integer division, so 5999 ms gives 5.
            collect.setCollect_date(System.currentTimeMillis() / 1000);
            collect.setCollect_type("3");
            collect.setSource("3");
            collect.setProduct("2");
            collect.setObject_type("1");
            collect.setField("");
            collect.setCallback("");
        }
        return collect;
    }

    /**
     * 初始化右侧Fragment
     */
    private void initRightFragment() {
        // Two tabs, program then chat, both for the same channel, in that order.
        List<VideoLiveRightTabInfo> infoList = ObjectUtil.newArrayList();
        VideoLiveRightTabInfo programTabInfo = new VideoLiveRightTabInfo();
        programTabInfo.setTabTitle("王牌栏目");
        programTabInfo.setChannelId(liveDetail.getChannelId());
        infoList.add(programTabInfo);

        VideoLiveRightTabInfo chatTabInfo = new VideoLiveRightTabInfo();
        chatTabInfo.setTabTitle("边看边聊");
        chatTabInfo.setChannelId(liveDetail.getChannelId());
        infoList.add(chatTabInfo);
        rightFragment = VideoLiveRightFragment.newInstance(infoList);
        if (mFragmentHelper != null && !rightFragment.isAdded()) {
            mFragmentHelper.replace(null, R.id.ll_right_root, rightFragment);
        }
        // VideoLiveRightFragment copies these listeners into its adapter inside initView, so they
        // reach the pages only if set before that view is created.
        rightFragment.setOnLiveProgramFragmentAdapterListener(new LiveProgramItemClickListener(this));
        rightFragment.setOnLiveChatFragmentListener(new VideoLiveChatListener(this));
    }

    /**
     * 显示dlna选择设备Dialog
     */
    final void showDlnaDevices(PlayVideoInfo playVideoInfo) {
        // Nothing is shown when the info is null or its play path is empty.
        if (playVideoInfo != null) {
            DlnaPlayCallbackListener callback = new DlnaPlayCallbackListener(this);
            String playPath = playVideoInfo.getVideoPlayPath();
            String title = playVideoInfo.getTitle();
            if (!TextUtils.isEmpty(playPath)) {
                DlnaVideoInfo dlnaInfo = new DlnaVideoInfo();
                dlnaInfo.setDlnaTvPlayUrl(playPath);
                dlnaInfo.setVideoTitle(title);
                DlnaDevicesSelectDialog dialog = new DlnaDevicesSelectDialog(mActivity, dlnaInfo, callback, mFragmentHelper);
                if (mFragmentHelper != null && !dialog.isAdded()) {
                    mFragmentHelper.showDialog(null, dialog);
                }
            }
        }
    }

    /**
     * 显示菜单列表
     */
    void showLiveMenu(LiveDetailInfo liveDetail) {
        if (liveDetail != null) {
            LiveMenuBean liveMenuBean = new LiveMenuBean();
            liveMenuBean.setChannelSign(liveDetail.getChannelSign());
            liveMenuBean.setChannelId(liveDetail.getChannelId());
            liveMenuBean.setTimeShiftView(videoView.isTimeShiftView());
            // The dialog is made once, and the scroll and dialog listeners are attached only then;
            // later calls just swap in the new bean.
            if (liveMenuDialog == null) {
                liveMenuDialog = new LiveMenuDialog(liveMenuBean);
                liveMenuDialog.addScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                        // Idle passes true to setControllAutoVisible, while dragging or settling
                        // passes false.
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                videoView.setControllAutoVisible(true);
                                break;
                            case RecyclerView.SCROLL_STATE_DRAGGING:
                                videoView.setControllAutoVisible(false);
                                break;
                            case RecyclerView.SCROLL_STATE_SETTLING:
                                videoView.setControllAutoVisible(false);
                                break;
                        }

                    }
                });
                liveMenuDialog.setOnLiveMenuDialogListener(new LiveMenuDialogListener(this));
            } else {
                liveMenuDialog.setLiveMenuBean(liveMenuBean);
            }
            if (mFragmentHelper != null && !liveMenuDialog.isAdded()) {
                mFragmentHelper.showDialog(null, liveMenuDialog);
            }
        }
    }

    /**
     * 刷新TimeShiftView
     */
    @Override
    public void refreshTimeShiftView(List<LiveProgramListInfo> programList) {
        //刷新EPG
        this.programList = programList;
        // The list is both cached in programList and handed to the time-shift view.
        timeShiftView.setEPGList(programList);
    }

    /**
     * 显示分享弹出框
     */
    final void share(){
        // Returns early without a detail or without current play info.
        if(liveDetail == null || videoView.getCurrentPlayVideoInfo() == null){
            return;
        }
        String liveTitle = liveDetail.getTitle();
        String channelId = liveDetail.getChannelId();
        // The rdm query takes the current time, so each share gives a different image address.
        String liveImgUrl = UrlData.autoimg_url + channelId + "_01.png" +  "?rdm=" + TimeUtils.currentTimeMillis();
        String programTitle = liveDetail.getProgramName();
        // The message is the first share string, then the title and program name, then the second
        // string, with the download address appended.
        String msgText = getString(R.string.live_share_context_1) + liveTitle + programTitle + getString(R.string.live_share_context_2);
        msgText += shareUrl;
        SharePopupWindowBean bean = new SharePopupWindowBean();
        bean.setContent(msgText);
        bean.setTitle(liveTitle);
        bean.setImgUrl(liveImgUrl);
        bean.setShareUrl(shareUrl);
        bean.setPosition(currentProgram == null ? "" : "回看");
        bean.setPage("直播底层页");
        bean.setVodId(liveDetail.getP2pUrl());
        // The popup is created once and then reused with the current bean.
        if(sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(mActivity, bean);
            sharePopupWindow.setOnSharePopupWindowListener(new VideoLiveShareListener(this));
        } else {
            sharePopupWindow.setSharePopupWindowBean(bean);
        }
        if (!sharePopupWindow.isShowing()) {
            // In full screen the popup is centred over the video; otherwise it drops below the tab
            // strip's share view, which needs tabFragment to be set.
            if(videoView.isFullScreen()){
                sharePopupWindow.showScreenCenter(videoView);
            }else{
                sharePopupWindow.showAsDropDown(tabFragment.getShareView());
            }
        }
    }

    /**
     * Built when the fragment is constructed and attached to the player in initView.
     */
    private OnCBoxVideoViewListeners videoViewListener = new LiveVideoPlayerListener(this);//video监听事件
    /**
     * lineSplit and tabRoot are set in initView and resized in adjustSmallWindowLayout.
     */
    private View lineSplit;
    private View tabRoot;
}
