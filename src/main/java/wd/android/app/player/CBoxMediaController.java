/*
 * A FrameLayout overlay that draws the video player's controls: a title bar, a bottom bar with
 * seek bars and buttons, a left tool bar and a centre bar, plus loading, replay, listen-TV,
 * ad-countdown and pause-ad layers. setPlayVideoInfo reads the video's flag, picks a styleMode,
 * and then calls setConfig. setConfig loads a ControllerConfig preset for full or half screen, and
 * setViewVisible applies that preset to each control. show and hide toggle the bars, and show
 * queues a delayed MSG_HIDE_DELAY on uiHandler as an auto-hide timer. updateProgress and the
 * gesture callbacks drive the 0–1000 seek bars, the volume and the time-shift view. The fields
 * fullScreen, locked, controlsShowing and playInfo are shared by almost every method, so their
 * order of update matters.
 */
package wd.android.app.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import cn.solnemex.R;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.view.GestureControlView;
import wd.android.app.player.view.SelectPlayModeView;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.fragment.dialog.CBoxAlertDialog;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.AdCBoxPauseView;
import wd.android.custom.view.TimeShiftView;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * 播放器控制器(视频播放)
 */
@NBSInstrumented
public class CBoxMediaController extends FrameLayout implements View.OnClickListener
{
    /**
     * What code of the message that uiHandler holds as the auto-hide timer; show and
     * setControllAutoVisible remove any pending copy before posting, so at most one is queued.
     */
    static final int MSG_HIDE_DELAY = 1;
    /**
     * Values that setScreenSize accepts; any other int leaves the screen mode and the UI
     * unchanged.
     */
    public static final int SCREEN_FULL = 0;
    public static final int SCREEN_HALF = 1;

    /** 全屏和半屏的操作栏显示隐藏延迟管理 */
    static int hideDelay = 5 * 1000;

    // 控制器根视图
    private View controllerRoot;
    // 广告控制器
    private View adControlRoot;

    // 上下播放栏
    private View topBarRoot, bottomBarRoot;
    // 上下播放栏的标题根视图
    private View topBar;
    // 底部播放栏及其中的视图
    private View bottomView, bottomBar;
    // 底部播放栏布局
    private View bottomBarLayout;

    // 画面图片
    private ImageView surfaceImage;

    // 控件
    // 播放模式选择按钮
    Button modeBtn;
    // 静音按钮
    Button volumeBtn;
    // 播放按钮
    private Button playBtn;
    /**
     * Cast-screen button; its clicks go to DlnaClickListener, and setDlnaVisiable and
     * setDlnaAlphaClick set its visibility, alpha and clickability.
     */
    private Button deviceBtn;
    // 选集按钮
    Button menuBtn;
    /**
     * Download button; setDownBtnVisiable, setDownBtnClick and setDownBtnBgResource control it,
     * and all three null-check it.
     */
    private Button downBtn;
    // 听电视
    private View listenerBtn;

    // 控件
    ToggleButton screenToggle, adToggle;

    // 标题
    private TextView titleText;
    // 播放时间
    private TextView timeText;
    /**
     * Receives the text built by setAdCountDownText, which setPlayVideoInfo fills for the ad flag
     * and updateProgress refreshes while an ad plays.
     */
    private TextView countDownText; // 广告展示

    /**
     * 暂停播放器广告展示
     */
    private View adPauseRoot;
    /**
     * Sized in initPauseAdView to half the screen width; setPauseAdViewVisible shows it only when
     * it reports data.
     */
    private AdCBoxPauseView adPauseView;

    // 底部SeekBar
    SeekBar seekBar;
    // 顶部SeekBar
    SeekBar topSeek;
    // 音量SeekBar
    SeekBar volumeSeek;
    // 播放器状态信息
    long durationMs;
    /**
     * Last position passed to updateProgress, in milliseconds; durationMs is stored beside it and
     * updateProgressPreview reads that duration.
     */
    private long positionMs;
    // 当前视频信息
    PlayVideoInfo playInfo;
    /** 播放栏播放和暂停的状态 */
    private boolean playing = true;
    /** 锁屏的状态 */
    boolean locked = false;
    /** 收藏状态 */
    private boolean collecting = false;
    /** 拖动进度条Seekbar */
    boolean seekingFlag;
    /**
     * True from show until hide; onClick opens the play mode panel only while it is true, and
     * setViewVisible shows the left and top bars only while it is true.
     */
    private boolean controlsShowing;
    /** 未静音时为true，可切换到静音 */
    private boolean volumeToggle = true;
    /** 音量手势所用高度的系数 */
    float dragFactor = 0.6f;
    /** 手势进度长度相对视图宽度的倍数 */
    private float maxScale = 2f;
    private float minScale = 0.3f;
    /** 滑动基数 */
    private float baseScale = dragFactor;

    // 静音前的音量
    private int savedVolume;
    // 当前音量
    int currentVolume;
    // 最后的音量
    int lastVolume;

    // 拖多少距离产生的声音的心变值
    float gestureFraction;
    // 进度滑动轮数的累加值
    float seekAccum;
    // 进度滑动的轮数
    int seekStepsDone;
    /**
     * Flipped by toggleMenu and overwritten by setMenuBtnBg; it picks the pressed or normal icon
     * of the menu button.
     */
    boolean menuToggled = false;

    // 直播
    TimeShiftView timeShiftView;
    // 直播时移的进度起始值
    private int timeShiftBase = 0;
    // 中间回拖时提示
    TextView liveBackToast;
    // 回看手势滑动距离的累加值
    long dragOffset = 0;
    // 回看的时长和播放位置
    int backDuration = 0;
    /**
     * backDuration and backPosition are snapshots of the time-shift view used by seekTimeShiftBy.
     * They are multiplied by 1000 before being formatted as times, so they are kept in seconds.
     */
    int backPosition = 0;

    // 切换样式
    private int styleMode = 5;

    // 设备服务
    AudioManager audioManager;

    // 主界面和控制器切换监听
    OnMediaControllerListeners mediaListener;
    /**
     * Called at the start of every setViewVisible with the full-screen flag and the shared config,
     * before this class applies that config.
     */
    private OnControllerConfigListeners configListener;

    // 播放窗口大小切换
    boolean fullScreen = false;
    /**
     * Set together with fullScreen by setOnlyFullScreen.
     */
    boolean onlyFullScreen;
    /**
     * True only when the channel's lb value is the string "1" (see setLiveStrategy); it gates
     * setTimeShiftVisiable and the height that getBottomBarHeight returns.
     */
    private boolean timeShiftEnabled = false;
    /**
     * True only when the channel's audio value is the string "1", set in setLiveStrategy.
     */
    private boolean audioEnabled = false;

    // UI更新处理
    final Handler uiHandler = new ControlHideHandler(this);
    /**
     * Registered for volume-change broadcasts in onAttachedToWindow and unregistered in
     * onDetachedFromWindow; the attached flag keeps the two calls paired.
     */
    private final BroadcastReceiver volumeReceiver = new VolumeReceiver(this);
    // 音量广播是否已注册
    boolean attached = false;
    /**
     * The gesture view's measured width, refreshed on every onLayout. It is 0 until the first
     * layout, and seekByGesture and seekTimeShiftBy use it as their scale.
     */
    private int viewWidth;
    /**
     * The context given to the constructor. syncScreenBrightness and the status-bar methods cast
     * it to Activity; only the brightness method catches a failed cast.
     */
    private Context context;

    // 手势控制
    GestureControlView gestureView;

    // 播放模式面板
    private SelectPlayModeView playModeView;

    // 锁屏的中间控制
    private View centerBar;
    // 中间的按钮
    private TextView collectText;
    /**
     * Shown only by showCenterLocked; the other centre modes hide it.
     */
    View lockImage;
    // 滑动屏幕时中间位置进度根布局
    private View centerProgressRoot;
    // 滑动屏幕时中间位置图片的控件
    private ImageView forwardIcon;
    // 滑动屏幕时中间位置当前时间的进度控件
    private TextView progressText;
    // 滑动屏幕时中间位置当前时间总时间的进度控件
    private TextView progressText2;

    // 全屏时左边的工具栏
    private View leftBar;
    // 收藏按钮
    private ImageView collectBtn;

    // 加载等待显示
    private View loadingRoot, loadingProgress;
    /**
     * Default picture under the loading spinner; the loading-view methods toggle it together with
     * loadingRoot.
     */
    private ImageView loadingBg;
    /**
     * Message text for loading states; showHearView, showNoCopyrightView and showNoNetworkView
     * write into it, and showLoadingRootView hides it.
     */
    private TextView toastText;
    // 听电视布局
    private RelativeLayout listenTvContainer;
    /**
     * Icon and hint of the listen-TV layer; setListenTvVisible and the setListenTvHint methods
     * write the hint text.
     */
    private View listenTvIcon;
    private TextView listenTvHint;

    // 重播布局
    private RelativeLayout replayLayout;
    /**
     * Replay icon, button and text; the button's clicks go to ReplayClickListener, and
     * adjustReplayLayout sizes the icon and text.
     */
    private View replayIcon;
    private View replayBtn;
    private TextView replayText;

    /**
     * Holds the last dialog made by setListenTvHintErrorDialog, so that onDetachedFromWindow can
     * dismiss it if it is still showing.
     */
    private CBoxAlertDialog alertDialog;

    /**
     * 进入全屏模式的试图变化
     */
    final void enterFullScreenUi()
    {
        // setConfig runs first so that setViewVisible reads the full-screen preset. onSizeChanged
        // reads the fullScreen field, so the caller must already have set it to true.
        setConfig(true);
        // 测量宽高
        onSizeChanged();
        // 设置需要显示的部分
        setViewVisible();
    }

    /**
     * 切换到半屏模式的试图变化
     */
    final void exitFullScreenUi()
    {
        // Mirror of enterFullScreenUi. It loads the half-screen preset, and the caller must
        // already have set fullScreen to false.
        setConfig(false);
        // 测量宽高
        onSizeChanged();
        // 设置需要显示的部分
        setViewVisible();
    }

    /**
     * 0全屏 1半屏
     * @param screen
     */
    public void setScreenSize(int screen)
    {
        // Without a media listener the whole call is ignored: fullScreen, both toggles and the
        // layout all stay as they were.
        if (mediaListener == null)
        {
            return;
        }

        if (screen == SCREEN_FULL)
        {
            // fullScreen is set before enterFullScreenUi because adjustTopBarLayout,
            // adjustBottomBarLayout and refreshTimeShift read the field, not the argument. Both
            // toggle buttons are checked so that the normal and ad controllers agree.
            fullScreen = true;
            screenToggle.setChecked(true);
            adToggle.setChecked(true);
            enterFullScreenUi();
            mediaListener.onFullScreenSwitch(true);
        }
        else if (screen == SCREEN_HALF)
        {
            fullScreen = false;
            screenToggle.setChecked(false);
            adToggle.setChecked(false);
            exitFullScreenUi();
            mediaListener.onFullScreenSwitch(false);
            // Leaving full screen also clears the lock, so the half-screen gesture view is never
            // left locked.
            clearLockingScreen();
        }
    }

    /**
     * 设置静音
     */
    final void toggleMute()
    {
        // Does nothing until initVolumeBar has fetched the AudioManager; volumeToggle records
        // which way the next call goes.
        if (audioManager == null)
        {
            return;
        }

        if (isToggleVolume())
        {
            // The current music volume is saved before it is set to 0, so the next call can
            // restore it. For example, at volume 7 the first call mutes and the second call sets 7
            // again. Flag 0 shows no system volume UI.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumeToggle = false;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
        else
        {
            volumeToggle = true;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    public CBoxMediaController(Context context)
    {
        this(context, null);
    }

    public CBoxMediaController(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. initViews runs inside the constructor, so all view fields are
     * bound once construction returns.
     */
    public CBoxMediaController(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 控制器的视图初始化
     */
    private void initViews()
    {
        // Inflates the layout into this frame. The normal and ad controller roots both start GONE
        // until setPlayVideoInfo or setAdControlVisibility reveals one.
        LayoutInflater.from(context).inflate(R.layout.view_cbox_media_controller, this);
        controllerRoot = findViewById(R.id.controller);
        controllerRoot.setVisibility(GONE);
        adControlRoot = findViewById(R.id.controller_ad);
        adControlRoot.setVisibility(GONE);

        // Order matters: initVolumeBar sets volumeBtn's icon, so it must follow initBottomBar,
        // which binds that button.
        initTopBar();
        initBottomBar();
        initLeftBar();
        initCenterBar();
        initGesture();
        initSeekBars();
        initVolumeBar();
        // Copies the system brightness setting into this Activity's window at construction time.
        syncScreenBrightness();
        initLoadingView();
        initAdViews();
        initListenTvView();
        initReplayView();
        initPauseAdView();
        initSurfaceView();
    }


    /** 标题父级布局 */
    private void initTopBar()
    {
        // Binds the title bar and sizes it. Every dimension goes through ScreenUtils.toPx before
        // it is assigned.
        topBar = findViewById(R.id.top_bar);
        topBarRoot = findViewById(R.id.top_bar_root);
        titleText = (TextView) findViewById(R.id.title);

        // The menu and download buttons each send their clicks to their own listener object, which
        // holds this controller.
        menuBtn = (Button) UIUtils.findView(this, R.id.menu);
        menuBtn.setOnClickListener(new MenuClickListener(this));
        downBtn = (Button) UIUtils.findView(this, R.id.down);
        downBtn.setOnClickListener(new DownloadClickListener(this));

        // These casts assume RelativeLayout parents in the inflated layout; any other parent would
        // throw ClassCastException during construction.
        RelativeLayout.LayoutParams topBarLayoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        topBarLayoutParams.height = ScreenUtils.toPx(96);

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        titleText.setPadding(ScreenUtils.toPx(120), 0, ScreenUtils.toPx(144), 0);

        RelativeLayout.LayoutParams menuLayoutParams = (RelativeLayout.LayoutParams) menuBtn.getLayoutParams();
        menuLayoutParams.width = ScreenUtils.toPx(72);
        menuLayoutParams.height = ScreenUtils.toPx(72);
        menuLayoutParams.rightMargin = ScreenUtils.toPx(36);

        RelativeLayout.LayoutParams downLayoutParams = (RelativeLayout.LayoutParams) downBtn.getLayoutParams();
        downLayoutParams.width = ScreenUtils.toPx(72);
        downLayoutParams.height = ScreenUtils.toPx(72);
        downLayoutParams.rightMargin = ScreenUtils.toPx(36);
    }

    /** 底部栏 */
    private void initBottomBar()
    {
        // Binds the bottom bar's buttons, the seek-related views and the time-shift view, and
        // wires each one to its listener.
        bottomView = findViewById(R.id.bottom_bar);
        bottomBarRoot = findViewById(R.id.bottom_bar_root);
        bottomBarLayout = findViewById(R.id.bottom_bar_ll);

        playBtn = (Button) findViewById(R.id.play);
        playBtn.setOnClickListener(new BroadcastClickListener(this));
        timeText = (TextView) UIUtils.findView(this, R.id.time);

        // 大小屏切换
        screenToggle = (ToggleButton) findViewById(R.id.screen);
        // Full-screen toggle; setScreenSize sets it checked or unchecked to match the mode.
        screenToggle.setOnCheckedChangeListener(new FullScreenCheckListener(this));
        bottomBar = UIUtils.findView(this, R.id.view);

        // 听电视
        listenerBtn = UIUtils.findView(this, R.id.listener);
        // The listen-TV button starts hidden; setListenerVisiable later applies the config's
        // choice.
        listenerBtn.setVisibility(View.GONE);
        listenerBtn.setOnClickListener(new ListenerTvClickListener(this));

        // 投屏按钮
        deviceBtn = (Button) UIUtils.findView(this, R.id.device);
        deviceBtn.setOnClickListener(new DlnaClickListener(this));

        // 播放模式下选择
        modeBtn = (Button) findViewById(R.id.mode);
        // The mode button is the only control whose clicks reach this class's own onClick.
        modeBtn.setOnClickListener(this);

        volumeBtn = (Button) UIUtils.findView(this, R.id.volume);
        volumeBtn.setOnClickListener(new ControlClickListener(this));
        timeShiftView = (TimeShiftView) UIUtils.findView(this, R.id.timeShiftView);
        timeShiftView.setOnTimeShiftViewListener(new TimeShiftListener(this));

        bottomBarLayout.getLayoutParams().height = ScreenUtils.toPx(96);
        bottomBarLayout.setPadding(0, 0, ScreenUtils.toPx(36), 0);

        // The bottom view is taller than the bar layout by half of 18dp. For example, if dp2px
        // returned 54, toPx would receive 96 + 27 = 123.
        bottomView.getLayoutParams().height = ScreenUtils.toPx(96 + Utility.dp2px(context, 18) / 2);


        LinearLayout.LayoutParams playBtnLayoutParams = (LinearLayout.LayoutParams) playBtn.getLayoutParams();
        playBtnLayoutParams.width = ScreenUtils.toPx(72);
        playBtnLayoutParams.height = ScreenUtils.toPx(72);
        playBtnLayoutParams.leftMargin = ScreenUtils.toPx(36);
        playBtnLayoutParams.rightMargin = ScreenUtils.toPx(36);

        LinearLayout.LayoutParams screenToggleLayoutParam = (LinearLayout.LayoutParams) screenToggle.getLayoutParams();
        screenToggleLayoutParam.width = ScreenUtils.toPx(72);
        screenToggleLayoutParam.height = ScreenUtils.toPx(72);
        screenToggleLayoutParam.leftMargin = ScreenUtils.toPx(36);

        LinearLayout.LayoutParams listenerBtnLayoutParams = (LinearLayout.LayoutParams) listenerBtn.getLayoutParams();
        listenerBtnLayoutParams.width = ScreenUtils.toPx(96);
        listenerBtnLayoutParams.height = ScreenUtils.toPx(96);
        listenerBtnLayoutParams.leftMargin = ScreenUtils.toPx(48);

        LinearLayout.LayoutParams deviceBtnLayoutParams = (LinearLayout.LayoutParams) deviceBtn.getLayoutParams();
        deviceBtnLayoutParams.width = ScreenUtils.toPx(96);
        deviceBtnLayoutParams.height = ScreenUtils.toPx(96);
        deviceBtnLayoutParams.leftMargin = ScreenUtils.toPx(48);

        LinearLayout.LayoutParams modeBtnLayoutParams = (LinearLayout.LayoutParams) modeBtn.getLayoutParams();
        modeBtnLayoutParams.width = ScreenUtils.toPx(120);
        modeBtnLayoutParams.height = ScreenUtils.toPx(70);
        modeBtnLayoutParams.leftMargin = ScreenUtils.toPx(48);
        modeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        LinearLayout.LayoutParams volumeBtnLayoutParams = (LinearLayout.LayoutParams) volumeBtn.getLayoutParams();
        volumeBtnLayoutParams.width = ScreenUtils.toPx(72);
        volumeBtnLayoutParams.height = ScreenUtils.toPx(72);
        volumeBtnLayoutParams.leftMargin = ScreenUtils.toPx(48);

        timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
    }

    /**
     * 手势中间部分和播放状态信息
     */
    private void initCenterBar()
    {
        // Binds the centre bar and its four children (collect text, lock image, live-back toast,
        // progress block); the showCenter* methods switch between these children.
        centerBar = UIUtils.findView(this, R.id.center_bar);
        collectText=(TextView) UIUtils.findView(this, R.id.collect_text);
        lockImage= UIUtils.findView(this, R.id.lock_image);
        liveBackToast= (TextView) UIUtils.findView(this, R.id.live_back_toast);
        centerProgressRoot= UIUtils.findView(this, R.id.center_jindu_root);
        forwardIcon= (ImageView) UIUtils.findView(this, R.id.iv_forward);
        progressText= (TextView) UIUtils.findView(this, R.id.tv_progress);
        progressText2= (TextView) UIUtils.findView(this, R.id.tv_progress2);


        // A tap anywhere on the centre bar goes to LockClickListener.
        centerBar.setOnClickListener(new LockClickListener(this));

        ViewGroup.LayoutParams centerBarLayoutParams = centerBar.getLayoutParams();
        centerBarLayoutParams.width = ScreenUtils.toPx(540);
        centerBarLayoutParams.height = ScreenUtils.toPx(270);

        RelativeLayout.LayoutParams forwardIconLayoutParams = (RelativeLayout.LayoutParams) forwardIcon.getLayoutParams();
        forwardIconLayoutParams.width = ScreenUtils.toPx(60);
        forwardIconLayoutParams.height = ScreenUtils.toPx(60);
        forwardIconLayoutParams.bottomMargin = ScreenUtils.toPx(40);

        collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
        progressText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
        liveBackToast.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
    }

    /**
     * 鎖屏时左边的工具欄
     */
    private void initLeftBar()
    {
        // The collect, share and lock buttons each send their clicks to the listener class named
        // below. Only collectBtn is kept as a field; the share and lock buttons stay local.
        leftBar = UIUtils.findView(this, R.id.left_bar);
        collectBtn = (ImageView) UIUtils.findView(this, R.id.collect);
        ImageView shareBtn = (ImageView) UIUtils.findView(this, R.id.share);
        ImageView lockBtn = (ImageView) UIUtils.findView(this, R.id.lock);

        collectBtn.setOnClickListener(new PlayPauseClickListener(this));
        shareBtn.setOnClickListener(new ShareClickListener(this));
        lockBtn.setOnClickListener(new ControlClickListener2(this));

        ViewGroup.LayoutParams leftBarLayoutParams = leftBar.getLayoutParams();
        leftBarLayoutParams.width = ScreenUtils.toPx(120);

        leftBar.setPadding(0,ScreenUtils.toPx(36),0,0);

        LinearLayout.LayoutParams collectLayoutParams = (LinearLayout.LayoutParams) collectBtn.getLayoutParams();
        collectLayoutParams.width = ScreenUtils.toPx(80);
        collectLayoutParams.height = ScreenUtils.toPx(80);
        collectLayoutParams.bottomMargin=ScreenUtils.toPx(36);
        LinearLayout.LayoutParams shareLayoutParams = (LinearLayout.LayoutParams) shareBtn.getLayoutParams();
        shareLayoutParams.width = ScreenUtils.toPx(80);
        shareLayoutParams.height = ScreenUtils.toPx(80);
        shareLayoutParams.bottomMargin=ScreenUtils.toPx(36);
        LinearLayout.LayoutParams lockLayoutParams = (LinearLayout.LayoutParams) lockBtn.getLayoutParams();
        lockLayoutParams.width = ScreenUtils.toPx(80);
        lockLayoutParams.height = ScreenUtils.toPx(80);
        lockLayoutParams.bottomMargin=ScreenUtils.toPx(36);
    }

    /**
     * 画面图片
     */
    private void initSurfaceView()
    {
        surfaceImage = (ImageView) UIUtils.findView(this, R.id.surface_imageView);
    }

    /**
     * 广告控制
     */
    private void initAdViews()
    {
        // The ad toggle mirrors screenToggle inside the ad controller, and setScreenSize keeps the
        // two checked states equal.
        View screenAdRoot = findViewById(R.id.screen_ad_root);
        countDownText = (TextView) findViewById(R.id.count_down);
        adToggle = (ToggleButton) UIUtils.findView(this, R.id.screen_ad);
        adToggle.setOnCheckedChangeListener(new FullScreenCheckListener2(this));
        TextView clickAdView = (TextView) UIUtils.findView(this, R.id.click_ad);
        clickAdView.setOnClickListener(new AdDetailClickListener(this));


        RelativeLayout.LayoutParams screenAdRootLayoutParams = (RelativeLayout.LayoutParams) screenAdRoot.getLayoutParams();
        screenAdRootLayoutParams.width = ScreenUtils.toPx(80);
        screenAdRootLayoutParams.height = ScreenUtils.toPx(80);
        screenAdRootLayoutParams.rightMargin = ScreenUtils.toPx(30);
        screenAdRootLayoutParams.bottomMargin=ScreenUtils.toPx(30);
        RelativeLayout.LayoutParams countDownLayoutParams = (RelativeLayout.LayoutParams) countDownText.getLayoutParams();
        countDownLayoutParams.width = ScreenUtils.toPx(300);
        countDownLayoutParams.height = ScreenUtils.toPx(80);
        countDownLayoutParams.topMargin=ScreenUtils.toPx(30);
        countDownLayoutParams.rightMargin=ScreenUtils.toPx(30);

        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));

        RelativeLayout.LayoutParams clickAdLayoutParams = (RelativeLayout.LayoutParams) clickAdView.getLayoutParams();
        clickAdLayoutParams.height = ScreenUtils.toPx(80);
        clickAdLayoutParams.width = ScreenUtils.toPx(240);
        clickAdLayoutParams.bottomMargin=ScreenUtils.toPx(30);
        clickAdLayoutParams.rightMargin=ScreenUtils.toPx(30);

        clickAdView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));
    }

    /**
     * 加载等待显示
     */
    private void initLoadingView()
    {
        // Binds the loading layer: root, default picture, spinner and message text.
        loadingRoot = UIUtils.findView(this, R.id.loading_root);
        loadingBg = (ImageView) UIUtils.findView(this, R.id.iv_default_icon);
        loadingProgress = UIUtils.findView(this, R.id.loading_progress);
        toastText = (TextView) UIUtils.findView(this, R.id.myToastTextView);

        toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(60));
        ViewGroup.LayoutParams loadingProgressLayoutParams = loadingProgress.getLayoutParams();
        loadingProgressLayoutParams.width = ScreenUtils.toPx(80);
        loadingProgressLayoutParams.height = ScreenUtils.toPx(80);
    }

    /**
     * 听电视UI控制初始化
     */
    private void initListenTvView()
    {
        // The listen-TV layer starts hidden until setListenTvVisible(true) is called.
        listenTvContainer = (RelativeLayout) findViewById(R.id.container_listenerTv);
        listenTvContainer.setVisibility(View.GONE);
        listenTvIcon = findViewById(R.id.listen_tv_icon);
        listenTvHint = (TextView) findViewById(R.id.listen_tv_hint);
    }

    /**
     * 重播UI控制view初始化
     */
    private void initReplayView()
    {
        // The replay layer starts hidden; onPlayCompletion shows it.
        replayLayout = (RelativeLayout) findViewById(R.id.replay_layout);
        replayLayout.setVisibility(View.GONE);
        replayIcon = findViewById(R.id.replay_icon);
        replayText = (TextView) findViewById(R.id.replay_text);
        replayBtn = findViewById(R.id.replay_btn);
        replayBtn.setOnClickListener(new ReplayClickListener(this));

        adjustReplayLayout();
    }

    private void adjustReplayLayout()
    {
        ViewGroup.LayoutParams replayIconLayoutParams = replayIcon.getLayoutParams();
        replayIconLayoutParams.width = ScreenUtils.toPx(80);
        replayIconLayoutParams.height = ScreenUtils.toPx(80);
        replayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(60));
    }

    /**
     * 暂停广告控制view
     */
    private void initPauseAdView()
    {
        adPauseRoot = UIUtils.findView(this, R.id.adCBoxPauseView_root);
        adPauseView = (AdCBoxPauseView) UIUtils.findView(this, R.id.adCBoxPauseView);
        // The ad is half the screen width, with height at a 470/1072 ratio in integer arithmetic.
        // For a width of 1080: 540*470/1072 = 236, then 236 + 0.5 cast to int = 236.
        int adWidth = ScreenUtils.getSWidth() / 2;
        int adHeight = (int) (0.5f + adWidth * 470 / 1072);
        ViewGroup.LayoutParams layoutParams = adPauseView.getLayoutParams();
        layoutParams.width = adWidth;
        layoutParams.height = adHeight;
    }

    /**
     * 手势控制
     */
    private void initGesture()
    {
        // The gesture view's callbacks go to GestureListener, which holds this controller.
        gestureView = (GestureControlView) findViewById(R.id.gesture);
        gestureView.setOnGestureControlListeners(new GestureListener(this));
    }

    /**
     * 音量
     */
    private void initVolumeBar()
    {
        // The AudioManager is fetched here and then read by toggleMute, syncVolumeState and the
        // volume step methods.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBtn.setBackgroundResource(volume == 0 ? R.drawable.mute_icon2 : R.drawable.view_seek_bar_video_volume);

        lastVolume = volume;
        volumeSeek = (SeekBar) UIUtils.findView(this, R.id.volumeSeek);
        // The volume slider's range is fixed at 0–15 and starts at the current music volume. The
        // mute icon shows when that volume is 0.
        volumeSeek.setMax(15);
        volumeSeek.setProgress(volume);
        volumeSeek.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        LinearLayout.LayoutParams volumeSeekLayoutParams = (LinearLayout.LayoutParams) volumeSeek.getLayoutParams();
        volumeSeekLayoutParams.width = ScreenUtils.toPx(240);
        volumeSeekLayoutParams.leftMargin = ScreenUtils.toPx(20);
    }

    private void initSeekBars()
    {
        // Both seek bars run from 0 to 1000, so progress is in thousandths of the duration (see
        // updateProgress and seekByGesture).
        seekBar = (SeekBar) findViewById(R.id.seek);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        topSeek = (SeekBar) UIUtils.findView(this, R.id.seekTop);
        topSeek.setMax(1000);
        topSeek.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // The top bar's padding is cleared so its track spans the full width.
        topSeek.setPadding(0,0,0,0);
    }

    /**
     * 选集按钮状态切换
     */
    final void toggleMenu()
    {
        // Flips the menu state and redraws the button through setMenuBtnBg, which stores the new
        // value again.
        menuToggled = !menuToggled;
        setMenuBtnBg(menuToggled);
    }

    /**
     * 解锁
     */
    public void clearLockingScreen()
    {
        // Unlocks both the field and the gesture view, keeping the two in step; setLockScreen does
        // the reverse.
        locked = false;
        gestureView.setLocking(locked);
    }

    /**
     * 锁屏
     */
    public void setLockScreen()
    {
        locked = true;
        gestureView.setLocking(locked);
    }

    public void setLocking(boolean isLocking)
    {
        // Updates only the gesture view. The locked field is left alone, so isLocking can differ
        // from what the gesture view enforces.
        gestureView.setLocking(isLocking);
    }

    /**
     * 锁屏并隐藏控制栏
     */
    final void lockAndHide()
    {
        // locked is set before hide, so hideTopBar, hideBottomBar and hideLeftBar see the lock and
        // skip their slide-out animations.
        showCenter(1);
        locked = true;
        hide();
        if (gestureView != null)
        {
            gestureView.setLocking(locked);
        }
    }

    /**
     * 选集
     */
    public void setMenuBtnBg(boolean isClicked)
    {
        // Stores the state and picks the pressed or normal menu icon, so toggleMenu and outside
        // callers agree.
        menuToggled = isClicked;
        menuBtn.setBackgroundResource(isClicked ? R.drawable.video_menu_c : R.drawable.video_menu_n);
    }

    /**
     * 收藏
     */
    public void setCollect(boolean isCollect)
    {
        // Stores the state even when collectBtn is null; the icon changes only when the button
        // exists.
        collecting = isCollect;
        if (collectBtn != null)
        {
            if (isCollect)
            {
                collectBtn.setBackgroundResource(R.drawable.video_collect_c);
            }
            else
            {
                collectBtn.setBackgroundResource(R.drawable.video_collect_n);
            }
        }
    }

    /**
     * 收藏状态
     */
    public boolean isCollecting()
    {
        return collecting;
    }

    /**
     * 锁屏状态
     */
    public boolean isLocking()
    {
        return locked;
    }

    /**
     * 切换收藏状态
     */
    final void toggleCollect()
    {
        // Flips the collect state, swaps the icon, and then reports the new state and the button
        // to the media listener, if one is set.
        if (!isCollecting())
        {
            collecting = true;
            collectBtn.setBackgroundResource(R.drawable.video_collect_c);
        }
        else
        {
            collecting = false;
            collectBtn.setBackgroundResource(R.drawable.video_collect_selector);
        }

        if (mediaListener != null)
        {
            mediaListener.onCollectClick(collectBtn, collecting);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Click handling sits between the trace engine's enter and exit calls; only the mode
        // button has a case here.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId())
        {
            // 播放模式
            case R.id.mode:
                // The panel exists only after setPlayVideoInfo, and clicks are ignored while the
                // bars are hidden.
                if (playModeView == null || !controlsShowing)
                {
                    break;
                }

                if (playModeView.isShowing())
                {
                    playModeView.dismiss();
                }
                else
                {
                    // Opening shows the panel above the mode button and tells the listener
                    // onMenuClick with false. Closing the panel tells the listener nothing.
                    playModeView.showAsDropUp(modeBtn);
                    if (mediaListener != null)
                    {
                        mediaListener.onMenuClick(menuBtn, false,  playInfo);
                    }
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The attached flag stops a second registration if the view is attached again without an
        // unregister in between.
        if (!attached)
        {
            attached = true;
            registerVolumeReceiver();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (attached)
        {
            // The receiver is unregistered before the flag is cleared, which keeps it paired with
            // the registration in onAttachedToWindow.
            unregisterVolumeReceiver();
            attached = false;
        }

        // A dialog still showing from setListenTvHintErrorDialog is dismissed along with the view.
        if (alertDialog != null && alertDialog.isShowing())
        {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onFinishInflate()
    {
        // onFinishInflate runs only when this controller is itself inflated from XML; code that
        // builds it with new does not add the layout listener.
        super.onFinishInflate();
        // 初始化 全屏和半屏
        getViewTreeObserver().addOnGlobalLayoutListener(new FullScreenLayoutListener(this));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // viewWidth is refreshed on each layout pass for the gesture math. The volume-to-pixel
        // scale is recomputed at the same time, because the gesture view's height may have
        // changed.
        viewWidth = gestureView.getMeasuredWidth();
        syncVolumeState();
    }

    public void onPlayCompletion()
    {
        if (playInfo.getFlag() != 101 && playInfo.getFlag() != 104 && playInfo.getFlag() == 105)
        {
        }
        // On completion the play button shows its play icon and playing becomes false; the replay
        // layer appears and the ad controls are hidden.
        setPlayBtnBg(false);
        setReplayVisible(true);
        setAdControlVisibility(View.GONE);
    }

    /**
     * 全屏和半屏不同
     */
    protected void onSizeChanged()
    {
        // Called after each screen-mode switch. It resizes the top and bottom bars and clears the
        // gesture seek accumulators, so a drag from the old size does not carry over. In full
        // screen it also resets the time-shift view.
        clearPendingState();
        adjustTopBarLayout();
        adjustBottomBarLayout();
        resetSeekState();
        refreshTimeShift();
    }

    /**
     * 全屏和半屏的不同显示
     */
    private void adjustBottomBarLayout()
    {
        // Full screen uses a 150-unit bar and half screen uses 96. For non-live content the outer
        // bottom view gains half of 18dp on top of the bar height.
        ViewGroup.LayoutParams bottomLayoutParams = bottomBarLayout.getLayoutParams();
        ViewGroup.LayoutParams bottomBarLayoutParams = bottomView.getLayoutParams();
        int dp2px = Utility.dp2px(context, 18);

        if (fullScreen)
        {
                bottomLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomLayoutParams.height = ScreenUtils.toPx(150);
            if(!ControllerConfig.getInstance().isLive()) {
              bottomBarLayoutParams.height = ScreenUtils.toPx(150 + dp2px / 2);
            }else{
              bottomBarLayoutParams.height = ScreenUtils.toPx(150);
            }
        }
        else
        {
                bottomLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomLayoutParams.height = ScreenUtils.toPx(96);
                bottomBarLayoutParams.height = ScreenUtils.toPx(96);
            if(!ControllerConfig.getInstance().isLive()) {
                bottomBarLayoutParams.height = ScreenUtils.toPx(96 + dp2px / 2);
            }else{
                bottomBarLayoutParams.height = ScreenUtils.toPx(96);
            }
        }
    }

    /**
     * 全屏和半屏不同的显示
     */
    private void adjustTopBarLayout()
    {
        if (fullScreen)
        {
            // In full screen the title bar drops by the status bar height, so it sits below the
            // status bar that showStateBarView can reveal.
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            topLayoutParams.height = ScreenUtils.toPx(96);
            topLayoutParams.topMargin = ScreenUtils.getStatusBarHeight();
        }
        else
        {
            // Half screen clears the top bar's padding and its top margin.
            topBar.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
            topLayoutParams.height = ScreenUtils.toPx(96);
            topLayoutParams.topMargin = 0;
        }
    }

    private void clearPendingState()
    {
    }

    private void resetSeekState()
    {
        // Zeroes the drag total and the steps already applied, so the next seekByGesture starts
        // from the seek bar's current position.
        seekAccum = 0;
        seekStepsDone = 0;
    }

    private void refreshTimeShift()
    {
        // The time-shift view is reset only in full screen; in half screen its state is left
        // unchanged.
        if (fullScreen)
        {
            timeShiftView.initState();
        }
    }

    /**
     * 音量显示状态
     */
    private void syncVolumeState()
    {
        // Each early exit sets currentVolume to 0 but leaves gestureFraction unchanged.
        if (audioManager == null)
        {
            currentVolume = 0;
            return;
        }

        final int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (gestureView == null)
        {
            currentVolume = 0;
            return;
        }

        final int height = gestureView.getMeasuredHeight();
        if (height <= 0)
        {
            currentVolume = 0;
            return;
        }

        currentVolume = current;
        // Maps the volume to pixels of drag over 0.6 of the view's height. For volume 6 of 15 and
        // a height of 500: 6*500 = 3000, then *0.6 = 1800, then /15 = 120 px.
        gestureFraction = currentVolume * height * dragFactor / maxVolume;
    }

    /**
     * 按系统亮度设置窗口亮度
     */
    private void syncScreenBrightness()
    {
        try
        {
            // Copies the system brightness (0–255) into the window. Any failure, such as a missing
            // setting or a non-Activity context, is caught and the window is left unchanged.
            int bright = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // -1 lets the window follow the system brightness instead of overriding it.
            if (bright == -1)
            {
                params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            }
            else
            {
                // Values of 0 or below are raised to 1 so the window never goes fully dark. For
                // example, 128 gives 128/255 ≈ 0.50, and 0 gives 1/255.
                params.screenBrightness = (bright <= 0 ? 1 : bright) / 255f;
            }
            window.setAttributes(params);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * 音量减
     */
    private void volumeDown()
    {
        if (audioManager != null)
        {
            // Lowers the music stream by one system step and shows the system volume UI; setVolume
            // calls this once per step.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }

    }

    /**
     * 音量加
     */
    private void volumeUp()
    {
        if (audioManager != null)
        {
            // Raises the music stream by one system step and shows the system volume UI.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * 注册声音改变的广播
     */
    private void registerVolumeReceiver()
    {
        IntentFilter filter = new IntentFilter();
        // The volume-change action is given as a literal string because the platform has no public
        // constant for it.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        // Passing the view's handler makes onReceive run on that handler's thread. This method is
        // only called from onAttachedToWindow, where the handler is available.
        getContext().registerReceiver(volumeReceiver, filter, null, getHandler());
    }

    /**
     * 注销声音改变的广播
     */
    private void unregisterVolumeReceiver()
    {
        // Paired with registerVolumeReceiver through the attached flag in onDetachedFromWindow.
        getContext().unregisterReceiver(volumeReceiver);
    }

    /**
     * 进度回调
     *
     * @param position 播放位置
     * @param duration 播放时长
     */
    public void updateProgress(long position, long duration)
    {
        // Called with position and duration in milliseconds. For the ad flag only the countdown
        // text changes; every other flag updates the seek bars and then either the time text or
        // the time-shift view.
        switch (playInfo.getFlag())
        {
            case 99:
                // Remaining seconds are the ad's countdown minus whole elapsed seconds, and never
                // shown below 1. For example, a countdown of 15 at 4500 ms gives 15 - 4 = 11.
                int time = playInfo.getAdInfo().getCountDownTime() - (int) (position / 1000f);
                this.setAdCountDownText("" + (time < 1 ? 1 : time));
                break;
           default:
               positionMs = position;
               durationMs = duration;
               // While the user drags a seek bar, or when the duration is 0, only the stored
               // values change. This also avoids dividing by zero below.
               if (seekingFlag)
               {
                   return;
               }
               else if (durationMs == 0)
               {
                   return;
               }
               // 设置底下的进度条
               int progress = (int) (positionMs * 1000L / durationMs);
               // Progress is the position in thousandths of the duration. For example, 30000 ms of
               // 120000 ms gives 30000*1000/120000 = 250. The long arithmetic keeps the
               // multiplication from overflowing int.
               seekBar.setProgress(progress);
               topSeek.setProgress(progress);
               switch (playInfo.getFlag())
               {
                   case 103:
                   case 102:
                   case 106:
                       updateTimeText(position, duration);
                       break;
                   case 105:
                   case 104:
                       // For these flags the time-shift view's bar moves instead of the time text.
                       if (timeShiftView == null)
                       {
                           return;
                       }
                       // Whole seconds of position are added to the offset recorded in
                       // updateTimeShiftType. For example, a base of 500 at 42000 ms sets progress
                       // 542.
                       int timeShiftProgress = 0;
                       if (position != 0)
                       {
                           timeShiftProgress = (int) (position / 1000);
                       }
                       MyLog.e("mTimeShiftProgress = " + timeShiftBase);
                       timeShiftView.setTimeShiftSeekBarProgress(timeShiftProgress + timeShiftBase);
                       break;
                   default:
                       break;
               }
               break;
        }
    }

    public void updateBuffering(int percent)
    {
    }

    /**
     * 广告控制器的显示
     */
    public void setAdControlVisibility(int visibility)
    {
        // Shows or hides the ad controller root (countdown, ad toggle, ad link).
        adControlRoot.setVisibility(visibility);
    }

    /**
     * 显示主的控制器
     *
     * @param visibility
     */
    public void setControlVisibility(int visibility)
    {
        controllerRoot.setVisibility(visibility);
    }

    /**
     * 停止时释放时移控件并隐藏暂停广告
     */
    public void stop()
    {
        // Releases the time-shift view and hides the pause ad; the other layers stay as they are.
        if (timeShiftView != null)
        {
            timeShiftView.release();
        }

        setPauseAdViewVisible(false);
    }

    /**
     * 显示控制器
     */
    public void show()
    {
        // Uses the shared hideDelay, which defaults to 5000 ms.
        show(hideDelay);
    }

    /** 显示播放栏 */
    public void show(int timeout){
        // Full screen and unlocked shows every bar; full screen and locked shows only the centre
        // lock image; half screen shows only the top and bottom bars.
        controlsShowing = true;

        if (fullScreen)
        {
            if (!locked)
            {
                showAllBars();
            }
            else
            {
                showLockedBars();
            }
        }
        else
        {
            showHalfBars();
        }

        // Any pending hide message is removed before a new one is queued, so each call restarts
        // the timer from this timeout.
        uiHandler.removeMessages(MSG_HIDE_DELAY);
        Message message = uiHandler.obtainMessage(MSG_HIDE_DELAY);
        uiHandler.sendMessageDelayed(message, timeout);
    }

    public boolean isShowing()
    {
        return controlsShowing;
    }

    /**
     * 隐藏半屏和全屏控制器及播放模式选择面板
     */
    public void hide()
    {
        // The flag is cleared and the timer cancelled before the bars are hidden, so a queued hide
        // cannot fire after an explicit one.
        controlsShowing = false;

        uiHandler.removeMessages(MSG_HIDE_DELAY);
        hideTopBar();
        hideBottomBar();
        hideCenterBar();
        hideLeftBar();
        dismissPlayModeMenu();
        hideStateBarView();

        if (playModeView != null && playModeView.isShowing())
        {
            playModeView.dismiss();
        }

        // The listener is told on every call, even when the controls were already hidden.
        if (mediaListener != null)
        {
            mediaListener.onMediaControllerHide();
        }
    }

    public void hideController()
    {
        // Acts only while the controls are showing, so repeated calls do not notify the listener
        // again.
        if(controlsShowing)
        {
            controlsShowing = false;
            hide();
        }
    }

    /**
     * 设置上面的的视图可见并加载动画
     */
    private void showTopBar()
    {
        // Visibility comes from the config. The slide-in animation runs only when the config
        // allows the top bar.
        setTopBarRootVisiable(ControllerConfig.getInstance().isTopRootBarVisible());
        if (ControllerConfig.getInstance().isTopRootBarVisible())
        {
            Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.cbox_top_in);
            topBarRoot.startAnimation(topAnim);
        }
    }

    /**
     * 设置上面的控制视图隐藏并加载动画
     */
    private void hideTopBar()
    {
        // The bar is set GONE first; the slide-out animation runs only when unlocked and when the
        // config allows the top bar.
        topBarRoot.setVisibility(GONE);
        if (!isLocking())
        {
            if (ControllerConfig.getInstance().isTopRootBarVisible())
            {
                Animation topAnim = AnimationUtils.loadAnimation(context, R.anim.cbox_top_out);
                topBarRoot.startAnimation(topAnim);
            }
        }
    }

    /** 底栏的显示并加载底栏的动画 */
    private void showBottomBar()
    {
        // Each time the bottom bar appears, the time-shift view is reset through initState.
        bottomBarRoot.setVisibility(VISIBLE);
        Animation bottomAnim = AnimationUtils.loadAnimation(context, R.anim.cbox_bottom_in);
        bottomBarRoot.startAnimation(bottomAnim);

        timeShiftView.initState();
    }

    /**
     * 底栏的隐藏并加载这底栏的动画
     */
    private void hideBottomBar()
    {
        // The slide-out animation is skipped while locked, so locking hides the bar at once.
        bottomBarRoot.setVisibility(GONE);
        if (!isLocking())
        {
            Animation bottomAnim = AnimationUtils.loadAnimation(context, R.anim.cbox_bottom_out);
            bottomBarRoot.startAnimation(bottomAnim);
        }
    }

    private void showLeftBar()
    {
        // Visibility comes from the config, but the slide-in animation is started either way.
        setLeftBarVisiable(ControllerConfig.getInstance().isLeftBarVisible());
        Animation leftAnim = AnimationUtils.loadAnimation(context, R.anim.cbox_left_in);
        leftBar.startAnimation(leftAnim);
    }

    /**
     * 全屏时中间位置的显示，回看时显示提示，其他情况隐藏
     */
    private void showCenterBar()
    {
        // Half screen always hides the centre bar. Full screen shows the live-back hint for flags
        // 104 and 105 and hides it otherwise. With no playInfo in full screen, nothing changes.
        if (!fullScreen)
        {
            hideCenterBar();
        }
        else if (playInfo != null)
        {
            switch (playInfo.getFlag())
            {
                case 104:
                case 105:
                    showCenterLiveBack();
                    break;
                default:
                    hideCenterBar();
                    break;
            }
        }
    }

    private void hideLeftBar()
    {
        // The slide-out animation runs only in full screen while unlocked.
        leftBar.setVisibility(GONE);
        if (fullScreen && !isLocking())
        {
            Animation leftAnim = AnimationUtils.loadAnimation(context, R.anim.cbox_left_out);
            leftBar.startAnimation(leftAnim);
        }
    }

    final void hideCenterBar()
    {
        centerBar.setVisibility(GONE);
    }

    /**
     * Each showCenter* variant makes the centre bar visible and sets all four children, so exactly
     * one child (here the collect text) shows.
     */
    private void showCenterNormal()
    {
        centerBar.setVisibility(VISIBLE);
        collectText.setVisibility(VISIBLE);
        lockImage.setVisibility(GONE);
        liveBackToast.setVisibility(GONE);
        centerProgressRoot.setVisibility(GONE);
    }

    private void showCenterLocked()
    {
        centerBar.setVisibility(VISIBLE);
        collectText.setVisibility(GONE);
        lockImage.setVisibility(VISIBLE);
        liveBackToast.setVisibility(GONE);
        centerProgressRoot.setVisibility(GONE);
    }

    private void showCenterLiveBack()
    {
        centerBar.setVisibility(VISIBLE);
        collectText.setVisibility(GONE);
        lockImage.setVisibility(GONE);
        liveBackToast.setVisibility(VISIBLE);
        centerProgressRoot.setVisibility(GONE);
    }

    private void showCenterProgress()
    {
        centerBar.setVisibility(VISIBLE);
        centerProgressRoot.setVisibility(VISIBLE);
        collectText.setVisibility(GONE);
        lockImage.setVisibility(GONE);
        liveBackToast.setVisibility(GONE);
    }

    /**
     * Hides the whole centre bar as well as the progress block, whichever child was showing.
     */
    final void hideCenterProgress()
    {
        centerBar.setVisibility(GONE);
        centerProgressRoot.setVisibility(GONE);
    }

    private void updateForwardIcon(float f)
    {
        // A positive drag shows the forward icon; zero or a negative drag shows the backward icon.
        if (forwardIcon != null)
        {
            // 快速还是后退
            if (f > 0)
            {
                forwardIcon.setImageResource(R.drawable.forward_right);
            }
            else
            {
                forwardIcon.setImageResource(R.drawable.forward_left);
            }
        }
    }

    /** 更新标题 底下的时间 */
    private void updateTimeText(long position, long duration)
    {
        try
        {
            // A position past the duration is clamped, so the text never reads later than the
            // total.
            if (position > duration)
            {
                position = duration;
            }
            // Both values are in milliseconds and cast to int before formatting.
            String positionString = TimeUtils.getTime2Int((int) position);
            String durationString = TimeUtils.getTime2Int((int) duration);

            timeText.setText(positionString + "/" + durationString);
        }
        catch (Exception e)
        {

        }

    }

    final void updateProgressPreview(float progresses)
    {
        // Converts a seek-bar value back to a time. For example, with a duration of 120000 ms and
        // progress 250: 120000*250/1000 + 0.5 = 30000 ms.
        int position = (int) ((durationMs * progresses) / seekBar.getMax() + 0.5f);

        progressText.setText(TimeUtils.getTime2Int(position));
        progressText2.setText("/" + TimeUtils.getTime2Int((int) durationMs));
    }

    /** 播放和暂停 */
    public void setPlayBtnBg(boolean isPlaying)
    {
        // false shows the play icon and true shows the pause icon; the playing field keeps the
        // same value and isPlaying returns it.
        if (isPlaying == false)
        {
            playBtn.setBackgroundResource(R.drawable.view_seek_bar_video_play);
        }
        else
        {
            playBtn.setBackgroundResource(R.drawable.view_seek_bar_video_pause);
        }
        playing = isPlaying;
    }

    public void showToastTextView(String title)
    {
        // Shows the message text without touching the loading root; callers such as showHearView
        // reveal the root first.
        toastText.setVisibility(VISIBLE);
        toastText.setText(title);
    }

    public  void setTextResultText(String title){
        if(toastText!=null){
            // Null or empty text leaves the previous message in place.
            if(!TextUtils.isEmpty(title)){
                toastText.setText(title);
            }
        }
    }

    public void setTextResultVisiable(boolean isVisible)
    {
        if (toastText != null)
        {
            toastText.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void hideToastTextView()
    {
        toastText.setVisibility(GONE);
    }

    /**
     * 加载等待视图的显示
     */
    public void showLoadingRootView()
    {
        // Shows the root, picture and spinner, and hides any message text, so callers that want a
        // message must set it after this call.
        loadingRoot.setVisibility(VISIBLE);
        loadingBg.setVisibility(VISIBLE);
        loadingProgress.setVisibility(VISIBLE);
        hideToastTextView();
    }

    /**
     * 加载等待视图的隐藏
     */
    public void hideLoadingRootView()
    {
        loadingRoot.setVisibility(GONE);
        loadingBg.setVisibility(GONE);
        loadingProgress.setVisibility(GONE);
    }

    public void hideLoadingView()
    {
        // Hides only the spinner, leaving the root and the default picture visible.
        loadingProgress.setVisibility(GONE);
    }

    public void setLoadingBackroundVisiable(boolean isVisible)
    {
        if (loadingBg != null)
        {
            loadingBg.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setLoadingPressgressVisiable(boolean isVisible)
    {
        if (loadingProgress != null)
        {
            loadingProgress.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setLoadingRootVisiable(boolean isVisible)
    {
        if (loadingRoot != null)
        {
            loadingRoot.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 画面图片的显示
     */
    public void setSurfaceViewVisible(boolean isVisible)
    {
        // Toggles the still-picture view; setSurfaceUrl loads its image through GlideTool.
        surfaceImage.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置画面图片地址
     */
    public void setSurfaceUrl(String url)
    {
        GlideTool.loadImage(getContext(), url, surfaceImage);
    }

    /**
     * 重播图标出现和显示
     */
    public void setReplayVisible(boolean isVisible)
    {
        replayLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /** 显示听电视视图 */
    public void showHearView()
    {
        // Order matters. showLoadingRootView hides the message, so the message is shown after it,
        // once the spinner is gone. hide then removes the bars, leaving just the picture and the
        // text.
        showLoadingRootView();
        hideLoadingView();
        showToastTextView("听电视");
        hide();
    }

    /**
     * 无版权时候显示视图
     */
    public void showNoCopyrightView()
    {
        showLoadingRootView();
        hideLoadingView();
        showToastTextView("因无版权，暂无法播放！！");
        hide();
    }

    /**
     * 无网络时候的显示视图
     */
    public void showNoNetworkView()
    {
        // Same sequence as showHearView, with the no-network message.
        showLoadingRootView();
        hideLoadingView();
        showToastTextView("网络未连接，请检查网络设置");
        hide();
    }

    /**
     * 状态栏的显示
     */
    public void showStateBarView()
    {
        // Skipped when playInfo is null or when in full screen with the ad flag 99. Without the
        // fullscreen flag the status bar stays visible, while navigation stays hidden in immersive
        // mode. These flags need KitKat or later.
        if (playInfo != null)
        {
            if (!fullScreen || playInfo.getFlag() != 99)
            {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    {
                        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                    }
            }
        }
    }

    /**
     * MediaController的  隐藏状态栏
     */
    public void hideStateBarView()
    {
        // Only in full screen. This adds the fullscreen flag and uses sticky immersive mode, so
        // the status bar hides again after the user swipes it in.
        if (fullScreen)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                );
            }

        }
    }

    /**
     * 鎖屏状态显示锁屏状态视图
     */
    private void showLockedBars()
    {
        // While locked, only the centre lock image shows; the top, bottom and left bars stay
        // hidden.
        showCenter(1);
    }

    /**
     * 非锁屏的情况下显示的视图
     */
    private void showAllBars()
    {
        // Full screen unlocked: every bar shows, and the status bar is revealed through
        // showStateBarView.
        showTopBar();
        showBottomBar();
        showLeftBar();
        showCenterBar();
        showStateBarView();
    }

    /** 顶层面板和低层面板显示 */
    private void showHalfBars()
    {
        // Half screen has no left bar, no centre bar and no status bar change.
        showTopBar();
        showBottomBar();
    }

    // ======================================================================

    public boolean isTimeShifView()
    {
        // Returns the channel's time-shift flag from setLiveStrategy; it does not report whether
        // the view is visible.
        return timeShiftEnabled;
    }

    public boolean isToggleVolume()
    {
        return volumeToggle;
    }

    public boolean getFullScreen()
    {
        return fullScreen;
    }

    public int getTopBarHeight()
    {
        // A measured height, so it is 0 before the first layout and while the bar is GONE.
        return topBarRoot.getMeasuredHeight();
    }

    public int getBottomBarHeight()
    {
        // For flags 102 and 103 the height is the bottom view minus 7dp. For 101, 104 and 105 with
        // time shift on, the time-shift view's top offset is added. Every other case returns the
        // bar layout height.
        if (playInfo != null && (playInfo.getFlag() == 102 || playInfo.getFlag() == 103))
        {
            return bottomView.getMeasuredHeight() - Utility.dp2px(getContext(), 7);
        }
        else if (isTimeShifView() && playInfo != null && (playInfo.getFlag() == 101 || playInfo.getFlag() == 104 || playInfo.getFlag() == 105))
        {
            return bottomBarLayout.getHeight() + timeShiftView.getTimeShiftViewTop();
        }
        else if (!isTimeShifView() && playInfo != null && (playInfo.getFlag() == 101 || playInfo.getFlag() == 104 || playInfo.getFlag() == 105))
        {
            return bottomBarLayout.getHeight();
        }
        return bottomBarLayout.getHeight();
    }

    public boolean isPlaying()
    {
        return playing;
    }

    public void setSeekBarVisiable(boolean isVisible)
    {
        if (this.seekBar != null)
        {
            // The main seek bar shows only for on-demand video in half screen. When hidden, full
            // screen uses GONE and half screen uses INVISIBLE, so in half screen the bar keeps its
            // space.
            if (!ControllerConfig.getInstance().isVod() || fullScreen)
            {
                isVisible = false;
            }
            // For example, on-demand video in half screen with true gives VISIBLE, while the same
            // call in full screen gives GONE.
            this.seekBar.setVisibility(isVisible ? VISIBLE : fullScreen ? GONE : INVISIBLE);
        }
    }

    /**
     * 顶部进度条
     */
    public void setSeekBarTopVisiable(boolean isVisible)
    {
        if (topSeek != null)
        {
            // The top seek bar is the opposite case: it shows only for on-demand video in full
            // screen.
            if (!ControllerConfig.getInstance().isVod() || !fullScreen)
            {
                isVisible = false;
            }
            topSeek.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setAdToggleButtonVisible(boolean isVisible)
    {
        if (adToggle != null)
        {
            adToggle.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setListenerBtnClick(float isLight, boolean isClick)
    {
        if (listenerBtn != null)
        {
            // The float is an alpha from 0 to 1, and the flag controls clickability. The three
            // similar setters below work the same way on their own buttons.
            listenerBtn.setAlpha(isLight);
            listenerBtn.setClickable(isClick);
        }
    }

    public void setDlnaAlphaClick(float isLight, boolean isClick)
    {
        if (deviceBtn != null)
        {
            deviceBtn.setAlpha(isLight);
            deviceBtn.setClickable(isClick);
        }
    }

    public void setDownBtnClick(float isLight, boolean isClick)
    {
        if (downBtn != null)
        {
            downBtn.setAlpha(isLight);
            downBtn.setClickable(isClick);
        }
    }

    public void setMoreBtnClick(float isLight, boolean isClick)
    {
        if (menuBtn != null)
        {
            menuBtn.setAlpha(isLight);
            menuBtn.setClickable(isClick);
        }
    }

    /**
     * 设置全屏和半屏的各个控件
     *
     * @param isFullScreen true 全屏 false 半屏
     */
    private void setConfig(boolean isFullScreen)
    {
        // Chooses a ControllerConfig preset from styleMode. Styles 3, 4 and 6 use the on-demand
        // presets, 2 and 7 the live presets, and anything else the other presets. Style 4 in full
        // screen also turns on the left bar and hides the two toggles.
        switch (styleMode)
        {
            case 4:
                if (isFullScreen)
                {
                    ControllerConfig.getInstance().setVodFullConfig();
                    ControllerConfig.getInstance().setLeftBarVisible(true);
                    ControllerConfig.getInstance().setAdToggleButtonVisible(false);
                    ControllerConfig.getInstance().setScreenTBtnVisible(false);
                }
                else
                {
                    ControllerConfig.getInstance().setVodHalfConfig();
                }
                break;
            // default sits between cases, but Java still tries every case label first, so only
            // unmatched values such as 5 reach it.
            default:
                if (isFullScreen)
                {
                    ControllerConfig.getInstance().setOtherFullConfig();
                }
                else
                {
                    ControllerConfig.getInstance().setOtherHalfConfig();
                }
                break;
            case 6: // 点播
                if (isFullScreen)
                {
                    ControllerConfig.getInstance().setVodFullConfig();
                }
                else
                {
                    ControllerConfig.getInstance().setVodHalfConfig();
                }
                break;
            case 3: // 点播
                if (isFullScreen)
                {
                    ControllerConfig.getInstance().setVodFullConfig();
                }
                else
                {
                    ControllerConfig.getInstance().setVodHalfConfig();
                }
                break;
            case 2: // 直播
                if (isFullScreen)
                {
                    ControllerConfig.getInstance().setLiveFullConfig();
                }
                else
                {
                    ControllerConfig.getInstance().setLiveHalfConfig();
                }
                break;
            case 7: // 直播的回看
                if (isFullScreen)
                {
                    ControllerConfig.getInstance().setLiveFullConfig();
                    ControllerConfig.getInstance().setListenerTV(false);
                    ControllerConfig.getInstance().setListenerVisible(false);
                    // Style 7 in full screen turns off listen-TV and dims the mode button to 0.3
                    // and makes it unclickable; updatePlayModeText restores it only for flag 101.
                    setModeAlphaClickColor(0.3f, false, R.color.download_waiting2pauseing_progress_size);
                }
                else
                {
                    ControllerConfig.getInstance().setLiveHalfConfig();
                }
                break;
        }
    }

    /**
     * 按视频类型设置切换样式
     */
    public void setStyle(int type)
    {
        // Maps a video flag to a styleMode with the same table as setPlayVideoInfo, without
        // touching any view.
        switch (type)
        {
            // The ad flag leaves styleMode as it was.
            case 99:
                break;
            case 101:
                styleMode = 2;
                break;
            case 102:
                styleMode = 6;
                break;
            case 103:
                styleMode = 3;
                break;
            case 104:
            case 105:
                styleMode = 7;
                break;
            case 106:
                styleMode = 4;
                break;
            default:
                styleMode = 5;
                break;
        }
    }

    /**
     * 显示全屏和半屏的控件设置
     */
    public void setViewVisible()
    {
        // The config listener is told before the visibilities are applied. The left bar and top
        // bar also require isShowing, so reapplying the config while the controls are hidden does
        // not reveal them.
        if(configListener != null)
        {
            configListener.onViewVisible(fullScreen, ControllerConfig.getInstance());
        }

        // 下载按钮
        setDownBtnVisiable(ControllerConfig.getInstance().isDownBtnVisible());
        // 全屏时左边的工具栏
        setLeftBarVisiable(ControllerConfig.getInstance().isLeftBarVisible() && isShowing());
        // 主底层进度条
        setSeekBarVisiable(ControllerConfig.getInstance().isSeekBarVisible());
        // 主底层上再次出现的进度条
        setSeekBarTopVisiable(ControllerConfig.getInstance().isSeekBarTopVisible());
        // 底部中间处的时间和时长
        setTimeTextViewVisiable(ControllerConfig.getInstance().isTimeTextViewVisible());
        // 播放模式选择按钮
        setModeBtnVisiable(ControllerConfig.getInstance().isModeBtnVisible());
        // 底层进度的音量进度
        setVolumeSeekVisiable(ControllerConfig.getInstance().isVolumeSeekVisible());
        // 静音按钮
        setVolumeBtnVisiable(ControllerConfig.getInstance().isVolumeBtnVisible());

        // 投屏显示控制
        setDlnaVisiable(ControllerConfig.getInstance().isDlnaVisible());
        // 选集按钮
        setMoreBtnVisiable(ControllerConfig.getInstance().isMoreVisible());
        // 听电视按钮
        setListenerVisiable(ControllerConfig.getInstance().isListenerVisible());
        // 时移进度的显示
        setTimeShiftVisiable(ControllerConfig.getInstance().isTimeShiftView());
        // 全屏和半屏切换按钮
        setScreenTBtnVisible(ControllerConfig.getInstance().isScreenTBtnVisible());
        // 中间位置的显示
        setCenterVisiable(fullScreen);
        // 收藏按钮
        setCollectBtnVisiable(ControllerConfig.getInstance().isCollectBtnVisible());
        // 上层的标题最顶层
        setTopBarRootVisiable(ControllerConfig.getInstance().isTopRootBarVisible() && isShowing());
    }

    /**
     * These setters swap backgrounds only when the button exists.
     */
    final void setBtnListenerBgResource(int resouseId) { if(listenerBtn!=null) listenerBtn.setBackgroundResource(resouseId); }
    public void setBtnPlayBgResource(int resouseId) { if(playBtn!=null) playBtn.setBackgroundResource(resouseId); }
    public void setBtnLisTVBgResource(int resouseId) { if(listenerBtn!=null) listenerBtn.setBackgroundResource(resouseId); }
    public void setDownBtnBgResource(int resouseId) { if(downBtn!=null) downBtn.setBackgroundResource(resouseId); }

    /**
     * 视频控制面板
     *
     * @param info 播放视频的信息
     */
    public void setPlayVideoInfo(PlayVideoInfo info)
    {
        // Stores the video and sets up the controller for its flag. A null info is stored, but
        // nothing else changes.
        playInfo = info;
        if (playInfo != null)
        {
            int type = playInfo.getFlag();
            // Each non-ad flag reveals the normal controller, hides the ad controller and picks
            // the styleMode that setConfig reads below; most flags also hide the bars.
            switch (type)
            {
                case 101: //直播
                    controllerRoot.setVisibility(View.VISIBLE);
                    adControlRoot.setVisibility(View.GONE);
                    styleMode = 2;
                    hide();
                    break;
                case 102:
                    controllerRoot.setVisibility(View.VISIBLE);
                    adControlRoot.setVisibility(View.GONE);
                    styleMode = 6;
                    hide();
                    break;
                case 103:
                    controllerRoot.setVisibility(View.VISIBLE);
                    adControlRoot.setVisibility(View.GONE);
                    styleMode = 3;
                    hide();
                    break;
                case 104:
                case 105: // 直播的回看
                    controllerRoot.setVisibility(View.VISIBLE);
                    adControlRoot.setVisibility(View.GONE);
                    styleMode = 7;
                    // Flags 104 and 105 do not call hide, so bars already showing stay up.
                    break;
                case 106:
                    controllerRoot.setVisibility(View.VISIBLE);
                    adControlRoot.setVisibility(View.GONE);
                    styleMode = 4;
                    hide();
                    break;
                case 99:
                    // The ad flag hides the normal controller and writes the initial countdown;
                    // the ad controller's visibility is left to setAdControlVisibility.
                    controllerRoot.setVisibility(View.GONE);
                    setAdCountDownText(""+playInfo.getAdInfo().getCountDownTime());
                    break;
                default:
                    controllerRoot.setVisibility(View.VISIBLE);
                    adControlRoot.setVisibility(View.GONE);
                    styleMode = 5;
                    hide();
                    break;
            }
            // The ad flag passes 1 to setLocking; every other flag passes the current lock state.
            if (type == 99)
            {
                gestureView.setLocking(1);
            }
            else
            {
                gestureView.setLocking(isLocking());
            }

            titleText.setText(info.getTitle());
            // A new play mode panel is built on every call, so a panel left open from the last
            // video is no longer the one that onClick and hide operate on.
            playModeView = new SelectPlayModeView(context, new PlayModeSelectListener(this));
            playModeView.setData(info.getPlayModeList());
            // The time-shift view is switched before setConfig and setViewVisible, so it is ready
            // when setTimeShiftVisiable runs.
            updateTimeShiftType(info);
            // 锁屏的按钮显示
            updateLockState(info);
            updatePlayModeText(info);
            // setConfig must come after the switch above, because the switch sets the styleMode it
            // reads.
            setConfig(fullScreen);
            setViewVisible();
        }
    }

    /**
     * 时移进度,直播和回看进度显示和直播时移显示设置
     */
    private void updateTimeShiftType(PlayVideoInfo info)
    {
        if (info != null)
        {
            // The preview picture address is taken from the HLS info when both levels exist.
            if(info.getLiveVdnInfo()!=null && info.getLiveVdnInfo().getHls_url()!=null){
                timeShiftView.setPicUrl(info.getLiveVdnInfo().getHls_url().getHls5());
            }
            // Flag 101 sets the view to live mode at the current time in seconds, and flags 104,
            // 105 and 107 set it to playback over the parsed start and end strings. Either way,
            // the view's progress is then stored as timeShiftBase for updateProgress.
            if (info.getFlag() == 101) // 直播
            {
                timeShiftView.switchType(TimeShiftView.PlayType.LIVE, TimeUtils.currentTimeMillis() / 1000, 0);
            }
            else if (info.getFlag() == 105 || info.getFlag() == 104 || info.getFlag() == 107) // 回看
            {
                timeShiftView.switchType(TimeShiftView.PlayType.BACK, Utility.getLongFromString(info.getBackSTime()), Utility
                        .getLongFromString(info.getBackETime()));
            }
            // 记录时移进度的起始值
            timeShiftBase = timeShiftView.getSeekBarProgress();
        }

    }

    /**
     * 播放模式按钮的文字
     */
    private void updatePlayModeText(PlayVideoInfo info)
    {
        // The title comes from the current play mode and is ignored when null or empty.
        if (info != null && info.getCurrentPlayMode() != null)
        {
            String title = info.getCurrentPlayMode().getTitle();
            if (!TextUtils.isEmpty(title))
            {
                modeBtn.setText(title);
                int type = info.getFlag();
                if (type == 101)
                {
                    // Only flag 101 makes the mode button fully opaque and clickable again.
                    setModeAlphaClickColor(1.0F, true, 0);
                }
            }
        }
    }

    /**
     * 锁屏时显示锁图标，否则隐藏中间栏
     */
    private void updateLockState(PlayVideoInfo info)
    {
        // The info argument is not read; only the lock field decides between the lock image and a
        // hidden centre bar.
        if (isLocking())
        {
            showCenter(1);
        }
        else
        {
            hideCenterBar();
        }
    }

    /**
     * 显示中间位置的部分
     *
     * @param currentAction 0 收藏提示，1 锁图标，2 回看提示，其他隐藏
     */
    private void showCenter(int currentAction)
    {
        if (currentAction == 0)
        {
            showCenterNormal();
        }
        else if (currentAction == 1)
        {
            showCenterLocked();
        }
        else if (currentAction == 2)
        {
            showCenterLiveBack();
        }
        else
        {
            hideCenterBar();
        }
    }

    /**
     * 选集的隐藏，如果选集面板显示的话
     */
    private void dismissPlayModeMenu()
    {
        // Closes the play mode panel only if it exists and is open.
        if (playModeView != null && playModeView.isShowing())
        {
            playModeView.dismiss();
        }
    }

    /**
     * 细滑手势控制的时候
     *
     * progress>0 快进 progress<0 后退
     */
    final void seekByGesture(float progress)
    {
        // Gesture seeking applies only to flags 102, 103 and 106. Positive drags move forward and
        // negative drags move back.
        if (playInfo != null)
        {
            if (playInfo.getFlag() == 103 || playInfo.getFlag() == 102 || playInfo.getFlag() == 106)
            {
                showCenterProgress();
                updateForwardIcon(progress);
                // One full sweep equals twice the view's width. For example, a width of 1000 gives
                // 2000 px for 1000 steps, so a total drag of 300 px gives 1000*300/2000 + 0.5 =
                // 150.5, which is 150 steps.
                int progressLenadth = (int) (viewWidth * maxScale);
                int max = seekBar.getMax();
                seekAccum += progress;

                int progresses = (int) (max * seekAccum * 1000f / progressLenadth / 1000f + 0.5f);
                // Only the new steps are applied. For example, if 100 steps were already done, 50
                // more move now and seekStepsDone becomes 150.
                setScheduleSeekBar(progresses - seekStepsDone);
                seekStepsDone = progresses;
            }
        }
    }

    /**
     * 手势进度条的显示部分
     */
    private void setScheduleSeekBar(int progress)
    {
        // Moves both seek bars one unit per step. SeekBar clamps at 0 and at its max, so extra
        // steps at either end have no effect.
        if (progress > 0)
        {
            Log.e("lmf", "增加" + progress + "个进度");
            for (int i = 0; i < progress; i++)
            {
                seekBar.setProgress(seekBar.getProgress() + 1);
                topSeek.setProgress(topSeek.getProgress() + 1);
            }
        }
        else if (progress < 0)
        {
            Log.e("lmf", "减少" + Math.abs(progress) + "个进度");
            for (int i = 0; i < Math.abs(progress); i++)
            {
                seekBar.setProgress(seekBar.getProgress() - 1);
                topSeek.setProgress(topSeek.getProgress() - 1);
            }
        }
    }

    final void setVolumeCountPx(int progress)
    {
        // Converts a slider value to drag pixels. For example, a height of 500 gives
        // (int)(500*0.6) = 300, and slider value 6 gives 300*6/15 = 120.
        gestureFraction = (int) (gestureView.getMeasuredHeight() * dragFactor) * progress / volumeSeek.getMax();
    }

    final void setVolumeSeekProgress(int progress)
    {
        // Moves the volume slider only; the stream volume is changed by setVolume.
        volumeSeek.setProgress(progress);
    }

    /**
     * 声音的改变
     *
     * @param progress
     */
    final void setVolume(int progress)
    {
        // Applies a signed count as that many single system volume steps, each showing the system
        // volume UI.
        if (progress > 0)
        {
            Log.e("lmf", "增加" + progress + "个音量");
            for (int i = 0; i < progress; i++)
            {
                volumeUp();
            }
        }
        else if (progress < 0)
        {
            Log.e("lmf", "减少" + Math.abs(progress) + "个音量");
            for (int i = 0; i < Math.abs(progress); i++)
            {
                volumeDown();
            }
        }
    }

    /**
     * 设置隐藏控制器状态是否有效
     */
    public void setControllAutoVisible(boolean enable)
    {
        // 设置隐藏控制器状态是否有效
        if (enable)
        {
            // Restarts the auto-hide timer from hideDelay, replacing any timer already pending.
            uiHandler.removeMessages(MSG_HIDE_DELAY);// 移除handler
            Message message = uiHandler.obtainMessage(MSG_HIDE_DELAY);
            // 安排要处理的一个 message在指定的时间后
            uiHandler.sendMessageDelayed(message, hideDelay);
        }
        else
        { // 关闭
            // Cancels the pending hide, so the controls stay up until hide is called.
            uiHandler.removeMessages(MSG_HIDE_DELAY);
        }
    }

    /**
     * 选集按钮的显示
     * @param isVisible
     */
    public void setMoreBtnVisiable(boolean isVisible)
    {
        // The visibility setters below each null-check their view and map true to VISIBLE and
        // false to GONE.
        if (menuBtn != null)
        {
            menuBtn.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 是否显示全屏和半屏切换按钮
     * @param isVisible
     */
    public void setScreenTBtnVisible(boolean isVisible)
    {
        if(screenToggle!=null)
        {
            screenToggle.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 是否显示播放模式按钮
     * @param isVisible
     */
    public void setModeBtnVisiable(boolean isVisible)
    {
        if (modeBtn != null)
        {
            modeBtn.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 是否显示静音按钮
     * @param isVisible
     */
    public void setVolumeBtnVisiable(boolean isVisible)
    {
        if (volumeBtn != null)
        {
            volumeBtn.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 全屏时左边的工具栏
     * @param isVisible
     */
    public void setLeftBarVisiable(boolean isVisible)
    {
        if (leftBar != null)
        {
            leftBar.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 暂停时展示广告
     * @param isVisible
     */
    public void setPauseAdViewVisible(boolean isVisible)
    {
        // Shows the pause ad only when asked and when the ad view has data; otherwise only the
        // root is hidden.
        if (isVisible && adPauseView.isHasData())
        {
            adPauseRoot.setVisibility(VISIBLE);
            adPauseView.setVisibility(VISIBLE);
        }
        else
        {
            adPauseRoot.setVisibility(GONE);
        }
    }

    /**
     *
     * 投屏
     * @param isVisible
     */
    public void setDlnaVisiable(boolean isVisible)
    {
        if (deviceBtn != null)
        {
            deviceBtn.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setDownBtnVisiable(boolean isVisible)
    {
        if (downBtn != null)
        {
            downBtn.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setCollectBtnVisiable(boolean isVisible)
    {
        collectBtn.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setListenerVisiable(boolean isVisible)
    {
        if (listenerBtn != null)
        {
            listenerBtn.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setLiveStrategy(LiveStrategy liveStrategy, LSChannelInfo channelInfo)
    {
        // A null channel leaves both flags as they were. Each flag is true only for the exact
        // string "1".
        if (channelInfo != null)
        {
            String qYTSH = channelInfo.getLb();
            String yYSH = channelInfo.getAudio();
            timeShiftEnabled = TextUtils.equals("1", qYTSH);
            audioEnabled = TextUtils.equals("1", yYSH);
        }
    }

    /**
     * 时移进度显示
     * @param isVisible
     */
    public void setTimeShiftVisiable(boolean isVisible)
    {
        // The argument can only lower the result. The view shows only for live content in full
        // screen, with channel time shift on, the config flag set and listen-TV off.
        boolean isVisibile = (ControllerConfig.getInstance().isLive()) && fullScreen && timeShiftEnabled &&
                ControllerConfig.getInstance().isTimeShiftView() && !ControllerConfig.getInstance().isListenerTV();
        if (!isVisibile)
        {
            isVisible = false;
        }
        timeShiftView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTimeShiftList(List<LiveProgramListInfo> timeShiftList)
    {
        if (timeShiftView != null)
        {
            // Hands the programme list to the time-shift view, if it exists.
            timeShiftView.setEPGList(timeShiftList);
        }
    }

    /**
     * 时间显示
     * @param isVisible
     */
    public void setTimeTextViewVisiable(boolean isVisible)
    {
        if (timeText != null)
        {
            // The time text shows only for on-demand content, whatever the argument says.
            if (!ControllerConfig.getInstance().isVod())
            {
                isVisible = false;
            }
            timeText.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 音量滑块
     * @param isVisible
     */
    public void setVolumeSeekVisiable(boolean isVisible)
    {
        if (volumeSeek != null)
        {
            volumeSeek.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 顶部栏的显示
     * @param isVisible
     */
    public void setTopBarRootVisiable(boolean isVisible)
    {
        if (topBarRoot != null)
        {
            topBarRoot.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * 中心位置的控制
     * @param isVisible
     */
    public void setCenterVisiable(boolean isVisible)
    {
        // true picks the centre content through showCenterBar, which still hides the bar outside
        // full screen; false hides the bar.
        if (isVisible)
        {
            showCenterBar();
        }
        else
        {
            hideCenterBar();
        }
    }

    /**
     * 听电视的显示
     * @param isVisible
     */
    public void setListenTvVisible(boolean isVisible)
    {
        // Showing the layer also resets the hint to the default listen-TV message.
        listenTvContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible)
        {
            listenTvHint.setText("已开启听电视功能");
        }
    }

    public void setListenTvHint(String text)
    {
        listenTvHint.setText(text);
    }

    public void setListenTvHintError()
    {
        listenTvHint.setText("音频播放出错，请稍后再试");
    }

    public void setListenTvHintErrorDialog()
    {
        // Each call creates and shows a new dialog and keeps only the latest one for dismissal on
        // detach.
        alertDialog = new CBoxAlertDialog(getContext());
        alertDialog.show("音频播放出错，请稍后再试");
    }

    /****************************************************************************************
     * 设置全屏和半屏切换的监听
     *
     *****************************************************************************************/

    public void setOnlyFullScreen(boolean onlyFull)
    {
        // Also forces fullScreen, so later layout and config calls take the full-screen branches.
        onlyFullScreen = onlyFull;// 只能全屏播放
        fullScreen = onlyFull;
    }

    /**
     * 主界面监听和 其他界面的监听
     */

    public void setOnControllerConfigListeners(OnControllerConfigListeners onControllerConfigListeners)
    {
        // Set the callbacks that setViewVisible and the controls use; setScreenSize does nothing
        // until the media listener is set.
        this.configListener = onControllerConfigListeners;
    }

    /**
     * 控制器事件的监听
     */
    public void setOnMediaControllerListeners(OnMediaControllerListeners listener)
    {
        mediaListener = listener;
    }

    /****************************************************************************************
     * 时移
     *
     *****************************************************************************************/

    /**
     * 回看时的手势滑动
     */
    final void seekTimeShiftBy(float progress)
    {
        // Applies only to flags 104 and 105. It maps the total drag to a playback time in seconds
        // and moves the time-shift view's bar to it.
        if (playInfo != null && (playInfo.getFlag() == 105 || playInfo.getFlag() == 104))
        {
            // Duration and position are read from the time-shift view only while they are still 0
            // or below; GestureListener clears the position and dragOffset when the touch ends.
            if (backDuration <= 0)
            {
                backDuration = (int) timeShiftView.getDuration();
            }
            if (backPosition <= 0)
            {
                backPosition = (int) timeShiftView.getPlayPosition();
            }
            final int curDuration = backDuration;
            final int curPosition = backPosition;
            MyLog.e("duration = " + curDuration);
            MyLog.e("playPosition = " + curPosition);
            // With a duration of 0 or below, the drag is ignored and nothing is shown.
            if (curDuration > 0)
            {
                dragOffset += progress;
                MyLog.e("mBackProgress = " + dragOffset);
                showCenterProgress();
                updateForwardIcon(progress);
                // The drag is scaled so that one view width spans the whole duration. For example,
                // 250 px on a 1000 px view with 3600 s gives 900 s, so from 1200 s the target is
                // 2100 s.
                int backProgressLocate = (int) (dragOffset * curDuration / viewWidth);
                int currentTime = curPosition + backProgressLocate;
                MyLog.e("currentTime = " + currentTime);
                // The target is clamped to the range 0 through the duration before it is displayed
                // and applied.
                if (currentTime < 0)
                {
                    currentTime = 0;
                }
                else if (currentTime > curDuration)
                {
                    currentTime = curDuration;
                }

                progressText.setText(TimeUtils.getTime2Int(currentTime * 1000));
                progressText2.setText("/" + TimeUtils.getTime2Int(curDuration * 1000));

                if (timeShiftView != null)
                {
                    // Moves the time-shift view's bar to the target second.
                    timeShiftView.setSeekBarProgress(currentTime);
                }
            }
        }
    }

    /**
     * 广告倒计时
     */

    public void setAdCountDownText(String count)
    {
        // Wraps the given count in the remaining-seconds ad text.
        countDownText.setText("广告剩余" + count + "秒");
    }
    /**
     * 暂停广告数据设置
     */
    public void setAdPauseInfo(List<AdInfo> pauseAdInfos)
    {
        // A null or empty list is ignored, so the previous pause-ad data stays.
        if (pauseAdInfos == null || pauseAdInfos.size() < 1)
        {
            return;
        }
        adPauseView.setData(pauseAdInfos);
    }

    public TimeShiftView getTimeShiftView()
    {
        // Exposes the bottom bar's time-shift view to callers.
        return timeShiftView;
    }


    public void setModeAlphaClickColor(float isLight, boolean isClick, int resouseId)
    {
        if (modeBtn != null)
        {
            // Sets only the mode button's alpha and clickability.
            modeBtn.setAlpha(isLight);
            modeBtn.setClickable(isClick);
        }
    }

}
