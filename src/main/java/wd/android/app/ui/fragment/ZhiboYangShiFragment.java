/*
 * Runs a live-TV page that puts a player and a program schedule side by side above a
 * pull-to-refresh grid of channels. initView binds the views, adapters and listener objects.
 * initData then asks the presenter for the channel grid and, when the page's live-window switch is
 * "1", for the first channel's schedule and time-shift list; the presenter answers through the
 * disp*, refresh* and update* view methods. Visibility reports from setUserVisibleHint,
 * onHiddenChangedSupper and onResume/onPause all go through onFragmentShow/onFragmentHide. Those
 * two are guarded by fragmentShown, so EventBus registration, the network receiver, player
 * start/release and handler messages stay paired. Live, replay, time-shift and from-start playback
 * all end in startPlayVideoInfo.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wd.android.app.bean.ChannelListItemBean;
import wd.android.app.bean.DlnaVideoInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.LiveHomePageResponseInfoData;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.LiveWinInfo;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.TabChannels;
import wd.android.app.eventbus.MessageEvent;
import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.OnCBoxVideoViewListeners;
import wd.android.app.player.OnControllerConfigListeners;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.player.bean.PlayVideoHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.presenter.ZhiboYangShiFragmentPresenter;
import wd.android.app.tool.NetworkUtils;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.adapter.YangShiProgramAdapter;
import wd.android.app.ui.adapter.ZhiboYangShiFragmentAdapter;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.card.ZhiboDividerItemDecoration;
import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.interfaces.IZhiboYangShiFragmentView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.SharePopupWindow;
import wd.android.custom.view.TimeShiftView;
import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

/**
 * 直播页面-央视直播Fragment
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class ZhiboYangShiFragment extends MyBaseFragment implements
        IZhiboYangShiFragmentView, View.OnClickListener {
    /**
     * Share link used twice by shareLive: at the end of the share text and as the bean's share
     * URL.
     */
    private final String shareUrl = UrlData.cbox_download_shareUrl;
    private TextView titleView;
    private ImageView titleLineView;
    private View centerRootView;
    private TextView centerTextView;
    private String programTitle;
    /**
     * Created in initView; fed the schedule in dispZhiboYUyueCardView and re-timed by
     * setCurrentTime.
     */
    YangShiProgramAdapter programAdapter;
    /**
     * 列表
     */
    private LinearLayoutManager programLayoutManager;

    /**
     * 结果提示按钮
     */
    private ResultCard resultCard;
    /**
     * 主根布局
     */
    View rootLayout;
    /**
     * Created on the first shareLive call and reused afterwards.
     */
    SharePopupWindow sharePopupWindow;
    /**
     * 一个装载PullRefreshScrollView的frameLayout
     */
    private FrameLayout scrollFrameLayout;
    private View tabRootView;
    View backView;
    /**
     * 播放器上的时光轴
     */
    private TimeShiftView timeShiftView;
    /**
     * 当前正在播放的节目
     */
    LiveProgramListInfo currentProgram;
    /**
     * 切换全屏解耦
     */
    OnZhiboYangShiFragmentListener fragmentListener;
    /**
     * Replaced by a new dialog on every showPostCardDialog call.
     */
    private PostCardDialog postCardDialog;

    /**
     * Set in getPresenter; initData calls it without a null check, so getPresenter must have run
     * first.
     */
    ZhiboYangShiFragmentPresenter presenter;
    /**
     * 刷新控件
     */
    PullToRefreshScrollView refreshScrollView;

    RecyclerView bottomRecyclerView;
    /**
     * 适配器
     */
    private ZhiboYangShiFragmentAdapter gridAdapter;

    /**
     * 当liveWinControl为非1时需要隐藏上面的播放器和节目单，显示下面的channel列表
     */
    private View nullView;
    /**
     * 节目单区域
     */
    private View programListArea;
    /**
     * 播放器上方的节目名称
     */
    private TextView programNameView;
    /**
     * 右侧节目单recyclerView
     */
    private RecyclerView rightRecyclerView;
    /**
     * Last schedule list handed over by the presenter in dispZhiboYUyueCardView.
     */
    List<LiveProgramListInfo> programList;
    /**
     * Read from the live-window data in initData; only the exact string "1" shows the player, the
     * schedule and the tab header.
     */
    private String liveWinControl; //布局控制开关

    /**
     * 播放器
     */
    CBoxVideoView videoView;
    /**
     * 当前直播信息
     */
    LiveWinInfo liveWinInfo;

    /**
     * Message codes for the handler. msgShowDelayed is sent at once on show, msgHide after
     * refreshDelayMillis, and msgShow by show(int); onFragmentHide removes the first two.
     */
    private final int msgShow = 0x01;// 显示
    private final int msgShowDelayed = 0x02;
    private final int msgHide = 0x03;

    private final int hideDelayMillis = 1 * 60 * 1000;
    /**
     * 5 * 60 * 1000 = 300,000 ms, the delay before msgHide is delivered after each show.
     */
    private final int refreshDelayMillis = 5 * 60 * 1000;// 刷新时间

    /**
     * Delivers the msg* codes above to ZhiboYangShiMessageHandler, which is built with this
     * fragment.
     */
    final MyHandler handler = new ZhiboYangShiMessageHandler(this);
    /**
     * 节目列表-点击回调
     */
    private YangShiProgramAdapter.OnYangShiProgramAdapterListener programAdapterListener = new ZhiboYangShiProgramClickListener(this);
    /**
     * 频道列表-点击回调
     */
    private ZhiboYangShiFragmentAdapter.OnZhiboYangShiFragmentAdapterListener gridAdapterListener = new ZhiboYangShiChannelClickListener(this);

    /**
     * 当前时间
     */
    long currentTime = TimeUtils.currentTimeMillis();
    /**
     * 播放器回调
     */
    private OnCBoxVideoViewListeners videoViewListener = new ZhiboYangShiPlayerListener(this);
    /**
     * Filled from liveWinInfo in initData. If the live window is switched off they stay empty, and
     * shareLive then builds its text and image URL from empty strings.
     */
    private String channelImg = "";
    private String channelTitle = "";
    private String channelId = "";
    /**
     * Set by setUserVisibleHint; with resumed and hiddenFlag it decides whether a lifecycle event
     * may show or hide the page.
     */
    private boolean userVisible = false;
    /**
     * Set by both hidden-change callbacks; onResume and onPause act only while it is false.
     */
    private boolean hiddenFlag = false;
    /**
     * True between onResume and onPause; setUserVisibleHint acts only while it is true.
     */
    private boolean resumed = false;
    /**
     * Guard for onFragmentShow/onFragmentHide, so repeated show or hide reports are ignored until
     * the state flips.
     */
    private boolean fragmentShown = false;
    /**
     * Snapshot taken in onFragmentShow just before the network receiver is registered.
     */
    boolean netAvailable = false;
    /**
     * Cleared on each show and set by any MessageEvent received while registered; on hide it
     * forces the player to be released.
     */
    private boolean userClickJump = false;
    /**
     * 网络监听
     */
    BroadcastReceiver netReceiver = new ZhiboYangShiNetworkReceiver(this);
    /**
     * 播放器控制器开关
     */
    private OnControllerConfigListeners controllerListener = new ZhiboYangShiControllerConfigListener(this);
    /**
     * Saved under "tab" in onSaveInstanceState and read back in initView when the fragment is
     * recreated.
     */
    TabChannels channels;
    /**
     * Falls back to the host activity in initView when the fragment was built with the no-argument
     * constructor.
     */
    private Context context;
    /**
     * Attached only to the first live video info, while the player has no current video.
     */
    String breadcrumb;
    /**
     * Only stored by the four-argument constructor.
     */
    TPage pageTracker;

    /**
     * Used when Android recreates the fragment; context and channels stay null until initView
     * restores them.
     */
    public ZhiboYangShiFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only channels are saved; liveWinInfo and the schedule are rebuilt by initData after
        // recreation.
        outState.putSerializable("tab", channels);
    }

    /**
     * Context and channels are set through these non-default constructors; a recreated fragment
     * takes them back in initView. Context feeds the layout managers and the grid adapter.
     */
    public ZhiboYangShiFragment(Context context, TabChannels channels) {
        super();
        this.channels = channels;
        this.context = context;
    }

    /**
     * Same as the two-argument form, plus the breadcrumb that buildLiveVideoInfo attaches to the
     * first play.
     */
    public ZhiboYangShiFragment(Context context, TabChannels channels, String breadcrumb) {
        super();
        this.channels = channels;
        this.context = context;
        this.breadcrumb = breadcrumb;
    }

    /**
     * Adds the page tracker to the three-argument form.
     */
    public ZhiboYangShiFragment(Context context, TabChannels channels, String breadcrumb, TPage pageTracker) {
        super();
        this.channels = channels;
        this.context = context;
        this.breadcrumb = breadcrumb;
        this.pageTracker = pageTracker;
    }

    /**
     * 创建一个收藏对象
     */
    private Collect buildCollect(String objectId, String title, String imgUrl, String liveAddress) {
        Collect collect = new Collect();
        // Reads the user id from the login response for every call, including the isCollected
        // check.
        String userId = LoginHelper.getInstance().getLoginRes().user_seq_id;
        collect.setUser_id(userId);
        collect.setObject_id(objectId);
        collect.setObject_title(title);
        collect.setObject_logo(imgUrl);
        collect.setObject_url(liveAddress);
        collect.setVideo_pid("");
        collect.setCollect_id("");
        // Collect date is stored in whole seconds; for example 12,345 ms becomes 12.
        collect.setCollect_date(System.currentTimeMillis() / 1000);
        collect.setCollect_type("3");
        collect.setSource("3");
        collect.setProduct("2");
        collect.setObject_type("1");
        collect.setField("");
        collect.setCallback("");
        return collect;
    }

    /**
     * Sizes views in design units converted by ScreenUtils.toPx. The player area is 1390 x 780 and
     * the schedule 540 x 780, so the two share one height side by side. The layout params are
     * changed in place rather than reassigned, and this runs at the end of initView, before the
     * views are first laid out.
     */
    private void layoutViews() {
        // /////////////////////////////////////////////////////////播放器上半部分
        rootLayout.setPadding(0, ScreenUtils.toPx(36), 0, 0);// 根布局

        // The cast assumes backView sits in a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backView.getLayoutParams();
        params.height = ScreenUtils.toPx(84);
        params.width = ScreenUtils.toPx(84);
        // Adds the status bar height so the back button sits below the status bar.
        params.topMargin = ScreenUtils.toPx(12) + ScreenUtils.getStatusBarHeight();
        params.leftMargin = ScreenUtils.toPx(36);

        // /////////////////////////////////////////////////////////播放器实际尺寸
        ViewGroup.LayoutParams params0 = nullView.getLayoutParams();
        params0.height = ScreenUtils.toPx(780);
        params0.width = ScreenUtils.toPx(1390);
        ViewGroup.LayoutParams params00 = videoView.getLayoutParams();
        params00.height = ScreenUtils.toPx(780);
        params00.width = ScreenUtils.toPx(1390);
        ViewGroup.LayoutParams params01 = programListArea.getLayoutParams();
        params01.height = ScreenUtils.toPx(780);
        params01.width = ScreenUtils.toPx(540);

        refreshScrollView.setPadding(ScreenUtils.toPx(36), 0, ScreenUtils.toPx(36), 0);
        // /////////////////////////////////////////////////////////节目名字
        programNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tabRootView.getLayoutParams();
        params1.bottomMargin = ScreenUtils.toPx(20);
        params1.topMargin = ScreenUtils.toPx(72);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleLineView.getLayoutParams();
        params2.width = ScreenUtils.toPx(10);
        params2.height = ScreenUtils.toPx(40);
        params2.rightMargin = ScreenUtils.toPx(14);
        ViewGroup.LayoutParams params5 = centerRootView.getLayoutParams();
        params5.width = ScreenUtils.toPx(540);
        params5.height = ScreenUtils.toPx(270);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
        // 一个装载PullRefreshScrollView的frameLayout
        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) scrollFrameLayout.getLayoutParams();
        params6.bottomMargin = ScreenUtils.toPx(20);
        params6.topMargin = ScreenUtils.toPx(20);
    }

    /**
     * Codes: 1 from setUserVisibleHint, 2 from a hidden change, 3 from onResume. On code 3 with
     * the player reporting isListenerTV, the player is left running rather than reset, so only the
     * registrations and messages are redone.
     */
    private void onFragmentShow(int code) {
        if (!fragmentShown) {
            fragmentShown = true;
            Log.e("lkr", "-------------- onFragmentShow");
            // Must stay paired with the unregister in onFragmentHide; EventBus throws if the same
            // subscriber registers twice, and the fragmentShown guard prevents that.
            EventBus.getDefault().register(this);

            userClickJump = false;

            if (!(code == 3 && videoView.isListenerTV())) {
                // Returns null when liveWinInfo was never set, for example when the live window is
                // switched off.
                PlayVideoInfo videoInfo = buildLiveVideoInfo();
                videoView.setCollect(isCollected());
                videoView.reset();
                videoView.setEnableBackgroundPlay(false);// 不使用后台播放
                videoView.playVideoInfo(videoInfo);
            }

            netAvailable = NetworkUtils.isNetAvailable(mActivity);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered here and unregistered in onFragmentHide. Unregistering a receiver that is
            // not registered throws, so both calls depend on the guard.
            mActivity.registerReceiver(netReceiver, filter);

            handler.getHandler().sendEmptyMessage(msgShowDelayed);

            handler.getHandler().sendEmptyMessageDelayed(msgHide, refreshDelayMillis);
        }
    }

    /**
     * Plays a time-shifted stream starting at observableTime up to the program's end. Unlike
     * playReplayProgram it leaves currentProgram unchanged and logs no tracking event. Both null
     * arguments return without doing anything.
     */
    final void playBackProgram(long observableTime, PlayVideoInfo pvi, LiveProgramListInfo backProgram) {
        if (null != backProgram) {
            if (null == pvi) {
                return;
            }
            String backSTime = backProgram.getSt();
            // Program start is in seconds, as the schedule comparison in dispZhiboYUyueCardView
            // shows; for example "1000" becomes 1,000,000 ms for the schedule's start time.
            long observableTimeLong = Utility.getLongFromString(backSTime) * 1000;
            setCurrentTime(observableTimeLong);

            // With no back stream set, the HLS stream of the live info is used when the player
            // info carries one.
            if (TextUtils.isEmpty(pvi.getBackFlv()) && null != pvi.getLiveVdnInfo() && null != pvi.getLiveVdnInfo().getHls_url()) {
                pvi.setBackFlv(pvi.getLiveVdnInfo().getHls_url().getHls4());
            }

            videoView.setEnableBackgroundPlay(false);
            pvi.setBackSTime(observableTime + "");
            pvi.setBackETime(backProgram.getEt());
            // Flag 104 is the same marker playReplayProgram sets; playFromStart uses 101 instead.
            pvi.setFlag(104);

            startPlayVideoInfo(pvi);
        }
    }

    void showPostCardDialog(String str) {
        postCardDialog = new PostCardDialog();
        postCardDialog.setContent(str);
        // A fresh dialog is built on every call, so this shows it whenever the fragment helper
        // exists.
        if (null != mFragmentHelper && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null, postCardDialog);
        }
    }

    /**
     * Shows the device picker only when the video has a non-empty play path; otherwise nothing
     * appears.
     */
    void showDlnaDialog(PlayVideoInfo videoInfo) {
        if (null == videoInfo) {
            return;
        }
        ZhiboYangShiDlnaDialogListener listener = new ZhiboYangShiDlnaDialogListener(this);

        String playUrl = videoInfo.getVideoPlayPath();
        String videoTitle = videoInfo.getTitle();
        if (!TextUtils.isEmpty(playUrl)) {
            DlnaVideoInfo dlnaVideoInfo = new DlnaVideoInfo();
            dlnaVideoInfo.setDlnaTvPlayUrl(playUrl);
            dlnaVideoInfo.setVideoTitle(videoTitle);
            DlnaDevicesSelectDialog dialog = new DlnaDevicesSelectDialog(mActivity, dlnaVideoInfo, listener, mFragmentHelper);
            if (!dialog.isAdded()) {
                mFragmentHelper.showDialog(null, dialog);
            }
        }
    }

    /**
     * Makes the chosen program current, so toggleCollect and shareLive report a replay position.
     * The replay runs from the program's own start to its end, then a click event is sent.
     */
    final void playReplayProgram(PlayVideoInfo pvi, final LiveProgramListInfo replayProgram) {
        if (null != replayProgram) {
            if (null == pvi) {
                return;
            }
            currentProgram = replayProgram;
            String replaySTime = replayProgram.getSt();
            long observableTimeLong = Utility.getLongFromString(replaySTime) * 1000;
            // Moves the schedule adapter's start time to the program start, so the adapter gets
            // the replayed program's time.
            setCurrentTime(observableTimeLong);

            if (TextUtils.isEmpty(pvi.getBackFlv()) && null != pvi.getLiveVdnInfo() && null != pvi.getLiveVdnInfo().getHls_url()) {
                pvi.setBackFlv(pvi.getLiveVdnInfo().getHls_url().getHls4());
            }

            videoView.setEnableBackgroundPlay(false);

            pvi.setBackSTime(replayProgram.getSt());
            pvi.setBackETime(replayProgram.getEt());
            pvi.setFlag(104);

            startPlayVideoInfo(pvi);

            PairAttr pair = PairAttr.create()
                    .setPage("直播底层页")
                    .setColumn("")
                    .setPosition("回看")
                    .setType("点击")
                    .setContentID(liveWinInfo.getChannelId());
            // liveWinInfo is dereferenced without a check, so replay assumes initData picked a
            // live window.
            CBoxAppAgent.onEvent(mActivity, replayProgram.getT(), pair);
        }

    }

    /**
     * The result is reported through the same post-card dialog as collect results.
     */
    void showBookingResult(boolean success) {
        String resultStr;
        if (success) {
            resultStr = "预约成功";
        } else {
            resultStr = "取消预约";
        }
        showPostCardDialog(resultStr);

    }

    /**
     * Same effect as a click on the center view in onClick.
     */
    final void hideCenterView() {
        centerRootView.setVisibility(View.GONE);
    }

    /**
     * Releases the player unless the hide came from onPause (code 3) while the player reports
     * isListenerTV. A MessageEvent since the last show overrides that: with userClickJump true,
     * onPause also releases.
     */
    private void onFragmentHide(int code) {
        if (fragmentShown) {
            fragmentShown = false;
            Log.e("lkr", "-------------- onFragmentHide");
            EventBus.getDefault().unregister(this);

            if (!(code == 3 && videoView.isListenerTV())
                    || userClickJump) {
                videoView.setEnableBackgroundPlay(false);
                videoView.release();
            }
            mActivity.unregisterReceiver(netReceiver);
            // Drops pending msgShowDelayed and msgHide so a queued message cannot act on a hidden
            // page; msgShow is not removed here.
            handler.getHandler().removeMessages(msgShowDelayed);
            handler.getHandler().removeMessages(msgHide);
        }
    }

    /**
     * Time and currentProgram are reset before the null check, so even a null pvi leaves the
     * schedule on live time.
     */
    void playFromStart(PlayVideoInfo pvi) {
        setCurrentTime(TimeUtils.currentTimeMillis());

        currentProgram = null;

        if (null == pvi) {
            return;
        }
        // Flag 101 with position 0 starts the given stream from its beginning.
        pvi.setFlag(101);
        pvi.setPlayPosition(0);
        startPlayVideoInfo(pvi);
    }

    /**
     * Builds live-stream info from liveWinInfo, or returns null when there is none. An empty P2P
     * address is replaced by a fixed prefix followed by the channel id.
     */
    final PlayVideoInfo buildLiveVideoInfo() {
        PlayVideoInfo pvi = null;
        if (liveWinInfo != null) {
            String episodeP2PUrl = liveWinInfo.getP2pUrl();
            if (TextUtils.isEmpty(episodeP2PUrl)) {
                episodeP2PUrl = "pa://cctv_p2p_hd" + liveWinInfo.getChannelId();// 如果文件ID为空，手动的加上
            }
            pvi = PlayVideoHelper.getLive(liveWinInfo.getTitle(), liveWinInfo.getChannelId(), episodeP2PUrl);
            // The breadcrumb is attached only while the player has no current video, which is the
            // first play after the player is created.
            if (videoView.getCurrentPlayVideoInfo() == null) {
                pvi.setBreadcrumb(breadcrumb);//面包屑-播放源
            }
        }
        return pvi;
    }

    /**
     * Flips the collected state of the current channel, then logs a collect event. That event
     * carries the player's current P2P id and title, or empty strings when the player has none.
     */
    final void toggleCollect() {
        if (liveWinInfo != null) {
            Collect collect = buildCollect(liveWinInfo.getChannelId(), liveWinInfo.getTitle(), liveWinInfo.getChannelImg(), liveWinInfo.getP2pUrl());
            if (CollectHelper.getInstance().isCollect(collect)) {
                CollectHelper.getInstance().deleteCollectDBAndSync(collect);
                showPostCardDialog("取消收藏");
            } else {
                CollectHelper.getInstance().saveCollectDb(collect);
                showPostCardDialog("收藏成功");
            }

            String channelPid = (null != videoView.getCurrentPlayVideoInfo() && !TextUtils.isEmpty(videoView.getCurrentPlayVideoInfo().getChannelP2P()))
                    ? videoView.getCurrentPlayVideoInfo().getChannelP2P() : "";
            String albumTitle = (null != videoView.getCurrentPlayVideoInfo() && !TextUtils.isEmpty(videoView.getCurrentPlayVideoInfo().getTitle()))
                    ? videoView.getCurrentPlayVideoInfo().getTitle() : "";
            // A non-null currentProgram means a replay was chosen, so the event is tagged as
            // playback.
            String state = (null != currentProgram) ? "回看" : "";

            PairAttr pair = PairAttr.create()
                    .setPage("直播底层页")
                    .setColumn("")
                    .setPosition(state)
                    .setType("收藏")
                    .setContentID(channelPid);
            CBoxAppAgent.onEvent(mActivity, albumTitle, pair);
        }
    }

    /**
     * Builds the same Collect as toggleCollect and asks CollectHelper whether it is stored; false
     * when no live window is set.
     */
    final boolean isCollected() {
        boolean result = false;
        if (liveWinInfo == null) {
            result = false;
        } else {
            Collect mCollect = buildCollect(liveWinInfo.getChannelId(), liveWinInfo.getTitle(), liveWinInfo.getChannelImg(), liveWinInfo.getP2pUrl());
            result = CollectHelper.getInstance().isCollect(mCollect);
        }
        return result;
    }

    final void shareLive() {
        String tWeimingame = channelTitle;
        // The current time in ms is appended as a query value, so each share builds a different
        // image URL.
        String imgUrl = UrlData.autoimg_url + channelId + "_01.png" + "?rdm=" + TimeUtils.currentTimeMillis();
        String programName = programTitle;
        String content = getString(R.string.live_share_context_1)
                + tWeimingame
                + programName
                + getString(R.string.live_share_context_2)
                + shareUrl;

        SharePopupWindowBean bean = new SharePopupWindowBean();
        bean.setContent(content);
        bean.setTitle(tWeimingame);
        bean.setImgUrl(imgUrl);
        bean.setShareUrl(shareUrl);

        String position = (null != currentProgram) ? "回看" : "";
        bean.setPosition(position);
        bean.setPage("直播底层页");
        // liveWinInfo is dereferenced here without a check, so sharing assumes a live window is
        // set.
        bean.setVodId(liveWinInfo.getP2pUrl());

        // The popup and its listener are created on the first share and reused afterwards; a
        // reused popup gets the current bean.
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(mActivity, bean);
            sharePopupWindow.setOnSharePopupWindowListener(new ZhiboYangShiSharePopupListener(this));
        } else {
            sharePopupWindow.setSharePopupWindowBean(bean);
        }

        // The popup appears only in full screen and only if it is not already open; otherwise only
        // its bean is updated.
        if (!sharePopupWindow.isShowing() && videoView.isFullScreen()) {
            sharePopupWindow.showScreenCenter(videoView);
        }
    }

    /**
     * Shows the loading view only on the first load: not during a pull refresh, and only when both
     * lists are empty or not yet created.
     */
    @Override
    public void dispLoadingHint() {
        boolean emptyGrid = gridAdapter == null || gridAdapter.getItemCount() <= 0;
        boolean emptyProgram = programAdapter == null || programAdapter.getItemCount() <= 0;

        if (!refreshScrollView.isRefreshing() &&
                emptyGrid && emptyProgram) {
            dispLoadingView();
        }
    }

    @Override
    public void dispNoResult(String msg) {
        // Unlike the other overload, this one hides only the grid and leaves the scroll view and
        // its refresh state alone.
        resultCard.setVisibility(View.VISIBLE);
        bottomRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void dispNoResult(ResultCard.ResultType type) {
        resultCard.setVisibility(View.VISIBLE);
        // Hides the whole scroll area and ends any pull refresh, so the spinner does not stay up
        // on failure.
        refreshScrollView.setVisibility(View.GONE);
        resultCard.setResultType(type);
        if (refreshScrollView.isRefreshing()) {
            refreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void dispProgramNoResult(ResultCard.ResultType type) {
        // Only the schedule list is hidden; the player and grid stay as they are.
        rightRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void dispZhiboGridListCardView(List<ChannelListItemBean> list, AdCommonInfo spaceInfo) {
        // Undoes dispNoResult and the INVISIBLE set in initView, then ends the pull refresh before
        // binding the new data.
        refreshScrollView.setVisibility(View.VISIBLE);
        resultCard.setVisibility(View.INVISIBLE);
        bottomRecyclerView.setVisibility(View.VISIBLE);
        if (refreshScrollView.isRefreshing()) {
            refreshScrollView.onRefreshComplete();
        }
        gridAdapter.setData(list, spaceInfo);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void dispZhiboYUyueCardView(List<LiveProgramListInfo> items) {
        this.programList = items;
        programAdapter.setStartTime(TimeUtils.currentTimeMillis());
        programAdapter.setNowTime(TimeUtils.currentTimeMillis());
        programAdapter.setDate(items);
        programAdapter.notifyDataSetChanged();

        rightRecyclerView.setVisibility(View.VISIBLE);
        if (refreshScrollView.isRefreshing()) {
            refreshScrollView.onRefreshComplete();
        }

        // A program is current when st <= now <= et in seconds. The scroll target is three rows
        // above it when its index is above 3; for example index 5 scrolls to 2, while index 3 or 2
        // scrolls to the item itself. If several items match, the last one wins. Long.parseLong
        // throws on a null or non-numeric time.
        for (int i = 0; i < items.size(); i++) {
            LiveProgramListInfo item = items.get(i);
            String sTime = item.getSt();
            String eTime = item.getEt();
            long lstartTime = Long.parseLong(sTime);
            long lendTime = Long.parseLong(eTime);
            if (lstartTime <= (System.currentTimeMillis() / 1000) && (System.currentTimeMillis() / 1000) <= lendTime) {
                int findPosition;
                int value = i - 3;
                if (value > 0) {
                    findPosition = i - 3;
                } else {
                    findPosition = i;
                }
                programLayoutManager.scrollToPositionWithOffset(findPosition, 0);
            }
        }
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    /**
     * Reuses a retained presenter and rebinds it to the current activity and view, or creates one
     * on first use.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        if (basePresenter == null) {
            presenter = new ZhiboYangShiFragmentPresenter(mActivity, this);
        } else {
            presenter = (ZhiboYangShiFragmentPresenter) basePresenter;
            presenter.setParam(mActivity, this);
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_zhibo_yangshi;
    }

    @Override
    public void hideLoadingHint() {
        hideLoadingView();
    }

    /**
     * channels may be null if the fragment was recreated without saved state; then nothing loads.
     * With no live-window entries, the layout's default visibility is kept.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (null != channels) {
            presenter.loadData(channels);

            LiveHomePageResponseInfoData liveInfoData = channels.getmLiveHomePageResponseInfoData();
            //当前直播是否播放，默认是以第一个做为播放源
            if (liveInfoData != null && liveInfoData.getData().getLiveWin() != null
                    && liveInfoData.getData().getLiveWin().size() >= 1) {

                liveWinControl = liveInfoData.getData().getLiveWinControl();//获取LiveWinControl，字段为1显示，否则隐藏
                // When switched off, tabRootView is hidden too, but the visible branch never shows
                // it again.
                if (!TextUtils.equals("1", liveWinControl)) {
                    nullView.setVisibility(View.GONE);
                    programListArea.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    tabRootView.setVisibility(View.GONE);
                } else {
                    nullView.setVisibility(View.VISIBLE);
                    programListArea.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    // Only the first live-window entry is used, and it becomes the source for
                    // collect, share and the schedule.
                    liveWinInfo = liveInfoData.getData().getLiveWin().get(0);
                    channelImg = liveWinInfo.getChannelImg();
                    channelTitle = liveWinInfo.getTitle();
                    channelId = liveWinInfo.getChannelId();
                    programAdapter.setLiveWinInfo(liveWinInfo);
                    presenter.loadProgramData(channelId);
                    presenter.loadTimeShiftData(channelId);
                    if (!TextUtils.isEmpty(liveWinInfo.getTitle())) {
                        programNameView.setText(liveWinInfo.getTitle());
                    }
                }
            }
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A recreated fragment is built without its context and channels; they are taken back here.
        if (context == null) {
            context = mActivity;
        }
        if (channels == null && savedInstanceState != null) {
            channels = (TabChannels) savedInstanceState.getSerializable("tab");
        }
        centerRootView = UIUtils.findView(view, R.id.center_root);
        centerTextView = (TextView) UIUtils.findView(view, R.id.center_text);
        refreshScrollView = (PullToRefreshScrollView) UIUtils.findView(view, R.id.sv_root);
        // Stays invisible until dispZhiboGridListCardView shows it, so an empty area is not shown
        // while loading.
        refreshScrollView.setVisibility(View.INVISIBLE);

        //当liveWinControl为非1时需要隐藏上面的播放器和节目单，显示下面的channel列表
        nullView = UIUtils.findView(view, R.id.null_view);
        programListArea = UIUtils.findView(view, R.id.programeListArea);
        programNameView = (TextView) UIUtils.findView(view, R.id.programeName);

        rightRecyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView_right);
        rightRecyclerView.setHasFixedSize(true);
        programLayoutManager = new LinearLayoutManager(context);
        programLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list starts from the top; dispZhiboYUyueCardView then scrolls it to the airing
        // program.
        programLayoutManager.setStackFromEnd(false);
        rightRecyclerView.setLayoutManager(programLayoutManager);
        programAdapter = new YangShiProgramAdapter(mActivity);
        programAdapter.setOnYangShiProgramAdapterListener(programAdapterListener);
        rightRecyclerView.setAdapter(programAdapter);

        rootLayout = UIUtils.findView(view, R.id.fl_root);
        scrollFrameLayout = (FrameLayout) UIUtils.findView(view, R.id.scrollFrameLayout);
        videoView = (CBoxVideoView) UIUtils.findView(view, R.id.cbox_video);
        videoView.setOnCBoxVideoViewListeners(videoViewListener);
        videoView.setOnControllerConfigListeners(controllerListener);
        // Turns off ads for this player.
        videoView.banAd(true);

        bottomRecyclerView = (RecyclerView) UIUtils.findView(view, R.id.recyclerView_bottom);
        // Three columns, with a divider decoration using 36 design units spacing and the same span
        // count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        bottomRecyclerView.setLayoutManager(gridLayoutManager);
        ZhiboDividerItemDecoration decoration = new ZhiboDividerItemDecoration(ScreenUtils.toPx(36), 3);
        decoration.setBottom(true);
        decoration.setRight(true);
        bottomRecyclerView.addItemDecoration(decoration);
        // The grid scrolls with the outer pull-to-refresh scroll view instead of on its own.
        bottomRecyclerView.setNestedScrollingEnabled(false);
        gridAdapter = new ZhiboYangShiFragmentAdapter(context);
        bottomRecyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnZhiboYangShiFragmentAdapterListener(gridAdapterListener);

        titleView = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
        titleLineView = (ImageView) UIUtils.findView(view, R.id.iv_line);
        refreshScrollView.setOnRefreshListener(new ZhiboYangShiRefreshListener(this));

        resultCard = (ResultCard) UIUtils.findView(view, R.id.resultCard);
        resultCard.setOnResultCardListener(new ZhiboYangShiResultCardListener(this));

        centerRootView.setOnClickListener(this);
        tabRootView = UIUtils.findView(view, R.id.tab_root2);

        backView = UIUtils.findView(view, R.id.back_view);
        backView.setOnClickListener(new ZhiboYangShiFullScreenClickListener(this));

        // Comes from the player, so it must run after videoView is bound.
        timeShiftView = videoView.getTimeShiftView();
        timeShiftView.setOnTimeShiftViewClickListener(new ZhiboYangShiTimeShiftListener(this));

        // Runs last because it changes views found above.
        layoutViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Back presses are routed here only when the host is MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setOnBackPressedListener(new ZhiboYangShiBackPressedListener(this));
        }
    }

    @Override
    public void onCheckIndex(int index) {

    }

    @Override
    public void onClick(View v) {
        // The NBS enter/exit calls wrap the click so each handled click is traced.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.center_root:
                centerRootView.setVisibility(View.GONE);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onCurrentPlay(LiveProgramListInfo liveProgramListInfo) {
        if (liveProgramListInfo != null) {
            programTitle = liveProgramListInfo.getT();
        }
    }

    @Override
    public void onHiddenChangedAuxiliary(boolean hidden) {
        hiddenFlag = hidden;
    }

    @Override
    public void onHiddenChangedSupper(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenFlag = hidden;
        Log.e("lkr", "onHiddenChangedSupper:" + hiddenFlag);

        if (!hiddenFlag) {
            onFragmentShow(2);
        } else {
            onFragmentHide(2);
        }
    }

    /**
     * POSTING mode runs this on the poster's thread. Any MessageEvent marks the next hide as a
     * user jump.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessagePosting(MessageEvent event) {
        Log.e("lkr", "isUserClickJump:" + userClickJump);
        userClickJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so a setUserVisibleHint after pause only records visibility.
        resumed = false;
        Log.e("lkr", "onPause()");
        if (userVisible && !hiddenFlag) {
            onFragmentHide(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        Log.e("lkr", "onResume()");
        // Covers a hint that arrived before resume: setUserVisibleHint(true) then records
        // userVisible, and this call shows the page with code 3.
        if (userVisible && !hiddenFlag) {
            onFragmentShow(3);
        }
    }

    @Override
    public void refreshTimeShifView(List<LiveProgramListInfo> list) {
        timeShiftView.setEPGList(list);
    }


    @Override
    public void releaseViewData() {

    }

    /**
     * Schedule start moves to the given time in ms while "now" stays the real clock, so the
     * adapter can tell the viewed time from the current time.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        if (null != programAdapter) {
            programAdapter.setStartTime(currentTime);
            programAdapter.setNowTime(TimeUtils.currentTimeMillis());
            programAdapter.notifyDataSetChanged();
        }
    }

    public void setOnZhiboYangShiFragmentListener(
            OnZhiboYangShiFragmentListener listener) {
        this.fragmentListener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        Log.e("lkr", "setUserVisibleHint:" + userVisible);
        // Before onResume only the flag is recorded; onResume then acts on it.
        if (resumed) {
            if (userVisible) {
                onFragmentShow(1);
            } else {
                onFragmentHide(1);
            }
        }
    }

    public void show(int delayMillis) {
        // Removing first keeps at most one msgShow pending; each call restarts the delay.
        handler.getHandler().removeMessages(msgShow);
        Message msg = handler.getHandler().obtainMessage(msgShow);
        handler.getHandler().sendMessageDelayed(msg, delayMillis);
    }

    @Override
    public void showToast(String msg) {

    }

    public void startPlayVideoInfo(PlayVideoInfo pvi) {
        if (null == pvi) {
            return;
        }

        // Collect state is set before reset and play, so the controller starts with the right
        // collect mark.
        videoView.setCollect(isCollected());
        videoView.reset();
        videoView.playVideoInfo(pvi);
    }

    @Override
    public void updateAdapterItem(LiveGridListInfo data, int index) {
        // Returns null for items not laid out on screen, so off-screen items are skipped here and
        // show the new data when they are next bound.
        RecyclerView.ViewHolder viewHolder = bottomRecyclerView
                .findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof ZhiboYangShiFragmentAdapter.ZhiboYangShiFragmentAdapterViewHolder) {
            (( ZhiboYangShiFragmentAdapter.ZhiboYangShiFragmentAdapterViewHolder) viewHolder).updateAdapterItem(data);
        }
    }

    @Override
    public void updateItemState(int index) {
        programAdapter.notifyItemChanged(index);
        // Scrolls so the changed item sits about three rows below the top. This call does not
        // apply the small-index case used in dispZhiboYUyueCardView.
        programLayoutManager.scrollToPositionWithOffset(index - 3, 0);
    }

    /**
     * Full-screen and half-screen callbacks for the host, set through
     * setOnZhiboYangShiFragmentListener.
     */
    public interface OnZhiboYangShiFragmentListener {

        void onClickFullScreen();

        void onClickHalfScreen();
    }

}
