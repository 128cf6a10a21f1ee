/*
 * A FrameLayout video player that inflates a layout holding a media controller and an ijk player,
 * wires its listener objects to them and to a CBoxPresenter, and drives playback. playVideoInfo
 * stores the target, styles the controller by the target's flag and asks the presenter to analyze
 * it, with the ban-ad setting copied in first; the presenter reports back through
 * presenterListeners, which holds this view. currentVideoInfo is the entry that replay, retry,
 * listen and watch actions work on. Two display states, normal and listen-TV (background play),
 * each set controller buttons and the ControllerConfig singleton together so both agree. A hide
 * runnable is posted on the handler 10 seconds after postHide.
 */
package wd.android.app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.player.bean.Definition;
import wd.android.app.player.bean.PlayMode;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.ijk.CBoxIjkPlayer;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxVideoAgent;
import wd.android.custom.view.TimeShiftView;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;

public class CBoxVideoView extends FrameLayout {
    int viewWidth;
    int viewHeight;
    CBoxMediaController controller;
    CBoxPresenter presenter;
    CBoxVideoAgent videoAgent;
    PlayVideoInfo currentVideoInfo, targetVideoInfo;
    OnCBoxVideoViewListeners videoViewListeners;
    ICBoxMediaPlayer mediaPlayer;
    Context context;
    /**
     * paused blocks start from resuming the player; liveStrategyEnabled, true by default, allows
     * retryPlay to switch between the PD and AD definitions for flag 101.
     */
    boolean paused, liveStrategyEnabled = true;
    /**
     * These listener objects are built in field initialisers, before the constructor body, so they
     * already exist when initViews wires them in.
     */
    private OnMediaControllerListeners controllerListeners = new MediaControllerListenerImpl(this);
    private OnCBoxPresenterListeners presenterListeners = new VideoViewPresenterListener(this);
    private OnMediaPlayerListeners mediaPlayerListeners = new MediaPlayerListener(this);
    private MyHandler handler = new VideoViewHandler(this);
    private Runnable hideRunnable = new PlayCompletionRunnable(this);
    private boolean adBanned;

    /**
     * Set from outside; when true, onInterceptTouchEvent asks the parent not to intercept.
     */
    private boolean obtainEvent;

    public CBoxVideoView(Context context) {
        this(context, null);
    }

    public CBoxVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBoxVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout listener is registered before the children are inflated.
        initMeasure();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_cbox_video, this);
        controller = (CBoxMediaController) findViewById(R.id.media_controller);
        controller.setOnMediaControllerListeners(controllerListeners);
        // The layout's ijk_player view must be a CBoxIjkPlayer, or this cast throws
        // ClassCastException.
        mediaPlayer = (CBoxIjkPlayer) findViewById(R.id.ijk_player);
        mediaPlayer.setOnMediaPlayerListeners(mediaPlayerListeners);
        presenter = new CBoxPresenter();
        presenter.setOnCBoxPresenterListeners(presenterListeners);
        videoAgent = new CBoxVideoAgent(context);
    }

    final void analyzeTargetInfo() {
        // The view's ban flag reaches the presenter only here, so calling banAd on the view takes
        // effect at the next playVideoInfo.
        presenter.banAd(adBanned);
        presenter.analyzeTargetPlayVideoInfo(targetVideoInfo);
    }

    final void retryPlay() {
        try {
            // The fail count lives on currentVideoInfo, so each info is retried at most once
            // before the failure path below.
            if (currentVideoInfo != null && currentVideoInfo.getFailCount() < 1) {
                currentVideoInfo.setFailCount(currentVideoInfo.getFailCount() + 1);
                PlayMode np = currentVideoInfo.getCurrentPlayMode();
                // For flag 101 with a current mode, the retry switches definition: a failed PD
                // tries AD, and any other failed mode tries PD.
                if (liveStrategyEnabled && currentVideoInfo.getFlag() == 101 && np != null) {
                    if (np.getDefinition() == Definition.PD) {
                        MyLog.e("极速（P2P）加载失败，判断直播策略配置中是否支持自动码率，若支持加载HLS1（自动）");
                        List<PlayMode> playModeList = currentVideoInfo.getPlayModeList();
                        // Checks AD if the list has it and unchecks the failed mode; each mode
                        // logs once. For [PD, STD, AD] two "not supported" lines and one
                        // "supported" line are logged, and AD becomes checked. With no AD the same
                        // mode is retried.
                        for (int i = 0; i < playModeList.size(); i++) {
                            PlayMode mode = playModeList.get(i);
                            if (mode.getDefinition() == Definition.AD) {
                                mode.setChecked(true);
                                np.setChecked(false);
                                MyLog.e("支持加载HLS1（自动）");
                            } else {
                                MyLog.e("不支持加载HLS1（自动）");
                            }
                        }
                    } else {
                        MyLog.e("HLS加载失败：加载极速（P2P）。需要验证bitrate参数是否支持P2P。");
                        List<PlayMode> playModeList = currentVideoInfo.getPlayModeList();
                        // Same search for PD; if the list has none, the failed HLS mode stays
                        // checked and is retried.
                        for (int i = 0; i < playModeList.size(); i++) {
                            PlayMode mode = playModeList.get(i);
                            if (mode.getDefinition() == Definition.PD) {
                                mode.setChecked(true);
                                np.setChecked(false);
                                MyLog.e("验证bitrate参数支持P2P。");
                            } else {
                                MyLog.e("验证bitrate参数不支持P2P。");
                            }
                        }
                    }
                    // The controller is refreshed before the player reloads, and the current
                    // background-play setting is kept.
                    controller.setPlayVideoInfo(currentVideoInfo);
                    mediaPlayer.setVideoInfo(currentVideoInfo, mediaPlayer.getEnableBackgroundPlay(), false);
                } else {
                    // Any other info is replayed unchanged.
                    mediaPlayer.setVideoInfo(currentVideoInfo, mediaPlayer.getEnableBackgroundPlay(), false);
                }
                Log.e("CBoxVideoView", "再次请求播放视频");
            } else {
                // Retry used up: background play shows the listen-TV error dialog; this branch
                // requires videoViewListeners to be set.
                if (mediaPlayer.getEnableBackgroundPlay()) {
                    controller.setListenTvHintErrorDialog();
                    videoViewListeners.onListenTvError("音频播放出错，请稍后再试");
                } else {
                    // Shows the loading overlay with the result text visible, unlike
                    // showLoadingView, which hides it.
                    controller.setLoadingRootVisiable(true);
                    controller.setLoadingBackroundVisiable(true);
                    controller.setLoadingPressgressVisiable(true);
                    controller.setTextResultVisiable(true);
                    if (videoViewListeners != null) {
                        videoViewListeners.onFail(currentVideoInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null field, is printed and dropped, so no
            // failure callback runs for it.
            e.printStackTrace();
        }
    }

    final void cancelHide() {
        handler.getHandler().removeCallbacks(hideRunnable);
    }

    final void postHide() {
        // Removing first keeps at most one hide pending, and each call restarts the 10 × 1000 ms
        // countdown.
        handler.getHandler().removeCallbacks(hideRunnable);
        handler.getHandler().postDelayed(hideRunnable, 10 * 1000);
    }

    /**
     * Restores full opacity and clicks; the time-shift view follows isLive and both seek bars
     * follow isVod, written to ControllerConfig and the controller alike.
     */
    final void setNormalMode() {
        controller.setListenTvVisible(false);
        controller.setBtnLisTVBgResource(R.drawable.listener_tv);
        controller.hideLoadingRootView();
        controller.setBtnPlayBgResource(R.drawable.view_seek_bar_video_pause);
        controller.setDlnaAlphaClick(1.0f, true);
        controller.setModeAlphaClickColor(1f, true, R.color.white);
        controller.setMoreBtnClick(1f, true);
        ControllerConfig.getInstance().setListenerTV(false);
        ControllerConfig.getInstance().setTimeShiftView(ControllerConfig.getInstance().isLive());
        controller.setTimeShiftVisiable(ControllerConfig.getInstance().isLive());
        ControllerConfig.getInstance().setSeekBarTopVisible(ControllerConfig.getInstance().isVod());
        controller.setSeekBarTopVisiable(ControllerConfig.getInstance().isVod());
        ControllerConfig.getInstance().setSeekBarVisible(ControllerConfig.getInstance().isVod());
        controller.setSeekBarVisiable(ControllerConfig.getInstance().isVod());
    }


    /**
     * Dims the controls to 0.3 and disables them, hides the time-shift view and seek bars, then
     * hides the controller.
     */
    private void setListenTvMode() {
        controller.setBtnPlayBgResource(R.drawable.view_seek_bar_video_pause);
        controller.setListenTvVisible(true);
        controller.setBtnLisTVBgResource(R.drawable.tv_look);
        controller.setDlnaAlphaClick(0.3f, false);
        controller.setModeAlphaClickColor(0.3f, false, R.color.card_view_gallery_keyword_item_text_color);
        controller.setMoreBtnClick(0.3f, false);
        ControllerConfig.getInstance().setListenerTV(true);
        ControllerConfig.getInstance().setTimeShiftView(false);
        controller.setTimeShiftVisiable(false);
        ControllerConfig.getInstance().setSeekBarTopVisible(false);
        controller.setSeekBarTopVisiable(false);
        ControllerConfig.getInstance().setSeekBarVisible(false);
        controller.setSeekBarVisiable(false);
        hideController();
    }

    public void banAd(boolean b) {
        adBanned = b;
    }

    public int getBottomBarHeight() {
        return controller.getBottomBarHeight();
    }

    public PlayVideoInfo getCurrentPlayVideoInfo() {
        return currentVideoInfo;
    }

    public TimeShiftView getTimeShiftView() {
        return controller.getTimeShiftView();
    }

    public int getTopBarHeight() {
        return controller.getTopBarHeight();
    }

    public void hideController() {
        if (controller != null) controller.hideController();
    }

    public void initMeasure() {
        // Each call adds another global layout listener.
        getViewTreeObserver().addOnGlobalLayoutListener(new VideoViewLayoutListener(this));
    }

    public boolean isFullScreen() {
        return controller.getFullScreen();
    }

    public boolean isListenerTV() {
        return mediaPlayer.getEnableBackgroundPlay();
    }

    public boolean isLocking() {
        return controller.isLocking();
    }

    public boolean isTimeShiftView() {
        return controller.isTimeShifView();
    }

    public void listenerTV() {
        setListenTvMode();
        // Listen mode is applied even without network; only the player switch is skipped, with a
        // toast instead.
        if (!Utility.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_net1), Toast.LENGTH_SHORT).show();
        } else {
            controller.setPauseAdViewVisible(false);
            controller.setPlayBtnBg(true);
            if (currentVideoInfo != null) {
                currentVideoInfo.setListenVideo(true);
                // true enables background play; false is passed as the third argument, where
                // watchTV passes true.
                mediaPlayer.setVideoInfo(currentVideoInfo, true, false);
            }
        }
    }

    public void onCBoxPause() {
        // In background play the player keeps running; the agent is told the app went to the back
        // either way.
        if (!mediaPlayer.getEnableBackgroundPlay()) mediaPlayer.pause();
        videoAgent.setPlayToBack();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (obtainEvent){
            // Stops the parent from taking over the gesture; this view still returns its own
            // intercept result.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void playCurrentVideoInfo() {
        if (currentVideoInfo != null) {
            // Does nothing when there is no current info.
            mediaPlayer.setVideoInfo(currentVideoInfo);
            controller.setPlayVideoInfo(currentVideoInfo);
            controller.setLoadingRootVisiable(false);
        }
    }

    public void playFinish() {
        controller.onPlayCompletion();
    }

    public void playVideoInfo(PlayVideoInfo info) {
        if (info == null) return;
        targetVideoInfo = info;
        controller.setStyle(info.getFlag());
        // targetVideoInfo must be set before this, since analysis reads that field.
        analyzeTargetInfo();
    }

    public void release() {
        // Null checks let this run before or after the views are set up.
        if (mediaPlayer != null) mediaPlayer.release();
        if (controller != null) controller.stop();
        if (presenter != null) presenter.release();
    }

    public void reset() {
        // The presenter keeps its stamp, so an analysis already under way still counts as current.
        targetVideoInfo = null;
        presenter.reset();
    }

    public void setCollect(boolean b) {
        if (controller != null) controller.setCollect(b);
    }

    public void setControllAutoVisible(boolean b) {
        controller.setControllAutoVisible(b);
    }

    public void setDownload(boolean b) {
        if (controller != null) controller.setDownBtnBgResource(b ? R.drawable.video_down_c : R.drawable.play_down_icon);
    }

    public void setEnableBackgroundPlay(boolean b) {
        mediaPlayer.setEnableBackgroundPlay(b);
        // Switching the player flag and the display state together keeps the two in step.
        if (b) setListenTvMode();
        else setNormalMode();
    }

    public void setLocalController() {
        controller.setDownBtnClick(0.3f, false);
        controller.setListenerBtnClick(0.3f, false);
        controller.setModeAlphaClickColor(0.3f, false, R.color.card_view_gallery_keyword_item_text_color);
    }

    public void setLocking(boolean b) {
        controller.setLocking(b);
    }

    public void setMenuBtnBg(boolean b) {
        controller.setMenuBtnBg(b);
    }

    public void setObtainEvent(boolean obtainEvent) {
        this.obtainEvent = obtainEvent;
    }

    public void setOnCBoxVideoViewListeners(OnCBoxVideoViewListeners listeners) {
        videoViewListeners = listeners;
    }

    public void setOnControllerConfigListeners(OnControllerConfigListeners listeners) {
        if (controller != null) controller.setOnControllerConfigListeners(listeners);
    }

    public void setOnlyFullScreen(boolean b) {
        if (controller != null) controller.setOnlyFullScreen(b);
    }

    public void setScreenSize(int s) {
        // Size changes are ignored while the controller is locked.
        if (!controller.isLocking()) controller.setScreenSize(s);
    }

    public void setSurfaceUrl(String url) {
        controller.setSurfaceUrl(url);
    }

    public void setSurfaceViewVisible(boolean b) {
        controller.setSurfaceViewVisible(b);
    }

    public void showLoadingView() {
        controller.setLoadingRootVisiable(true);
        controller.setLoadingBackroundVisiable(true);
        controller.setLoadingPressgressVisiable(true);
        controller.setTextResultVisiable(false);
    }

    public void start() {
        // Resumes only when not in background play and not paused; the agent is told the app is in
        // front either way.
        if (!mediaPlayer.getEnableBackgroundPlay() && !paused) mediaPlayer.start();
        videoAgent.setPlayToFront();
    }

    public void watchTV() {
        setNormalMode();
        if (!Utility.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_net1), Toast.LENGTH_SHORT).show();
        } else {
            controller.setPauseAdViewVisible(false);
            controller.setPlayBtnBg(true);
            if (currentVideoInfo != null) {
                currentVideoInfo.setListenVideo(false);
                // Turns off background play; true is passed as the third argument, where
                // listenerTV passes false.
                mediaPlayer.setVideoInfo(currentVideoInfo, false, true);
            }
        }
    }
}
