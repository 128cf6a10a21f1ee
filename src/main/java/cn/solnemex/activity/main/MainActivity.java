/*
 * Runs the main screen of a tablet video client. A top tab bar switches three lower content
 * fragments: live, lanmu and vod. A side radio bar slides an upper panel over them, holding the
 * account, collection, history, reservation, recommend and setting fragments, and "more" fragments
 * are swapped into that same upper container. onCreate reads timing and endpoint settings from the
 * application's paths map, builds the views, binds MainService, starts the P2P plugin and queues
 * background fetches whose callbacks store results in MainApplication statics. Lower fragments
 * stay alive and are toggled with hide/show so their state survives tab switches, while upper
 * fragments are replaced and removed on close. The mIsAboveFragmentShown flag gates the top-bar
 * listeners, and the activity doubles as an in-memory cache that fragments fill and read through
 * the listener interfaces it implements.
 */
package cn.solnemex.activity.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.live.player.VideoAdPathsBean;
import cn.solnemex.beans.lanmu.LanmuBean;
import cn.solnemex.beans.lanmu.LanmuDetailBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.LiveHomeBean;
import cn.solnemex.beans.live.player.LiveRestrictBean;
import cn.solnemex.beans.vod.VodHomeBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.player.HttpVideoAdCommand;
import cn.solnemex.command.live.player.LiveRestrictCommand;
import cn.solnemex.constants.Constants;
import cn.solnemex.constants.Variables;
import cn.solnemex.fragment.CollectionFragment;
import cn.solnemex.fragment.CountFragment;
import cn.solnemex.fragment.FragmentAboveCloseCallback;
import cn.solnemex.fragment.LanmuFragment;
import cn.solnemex.fragment.LiveFragment;
import cn.solnemex.fragment.PlayHistoryFragment;
import cn.solnemex.fragment.RecommendFragment;
import cn.solnemex.fragment.ReservationFragment;
import cn.solnemex.fragment.SettingFragment;
import cn.solnemex.fragment.VodFragment;
import cn.solnemex.fragment.VodNewFragment;
import cn.solnemex.logs.Logs;
import cn.solnemex.more.fragment.ActiveEmailFragment;
import cn.solnemex.more.fragment.MoreAboutFragment;
import cn.solnemex.more.fragment.MoreEmailRegisterFragment;
import cn.solnemex.more.fragment.MoreFeedbackFragment;
import cn.solnemex.more.fragment.MoreMessageFragment;
import cn.solnemex.more.fragment.MorePhoneFragment;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.popupwindow.SearchPopupwindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.StringTools;
import cn.solnemex.weibo.CntvRegisterActivity;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the fragment callback interfaces so each fragment can push fetched lists here and
 * read them back after being hidden or rebuilt; deprecation warnings are suppressed for the older
 * APIs it calls, such as Resources.getColor.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity implements VodFragment.VodFragmentListener, LiveFragment.LiveFragmentListener, FragmentAboveCloseCallback, LanmuFragment.LanmuFragmentInterface, ShowMoreFragmentCallback {

	/**
	 * 延迟检查是否由通知启动
	 */
	private final static int NOTIFY = 9527;
	
	/**
	 * Counts consecutive failed live-restriction fetches; getLiveRestrict retries while it stays
	 * below 5 and resets it to 0 after the fifth failure.
	 */
	private int tryLiveRestrictCount = 0;
	/**
	 * Both strings go, in this order, into the custom-property list that onCreate sets on the
	 * tracker.
	 */
	private static String md1 = "Andorid";
	private static String md2 = "_Pad";
	
	/**
	 * Cast once in onCreate; its paths map supplies every endpoint and timing value read here, so
	 * it must already be filled when this activity is created.
	 */
	private MainApplication mMainApplication;

	private LinearLayout mRootLinearLayout;
	private RelativeLayout mTopRelativeLayout;
	private RadioGroup mFragmentRadioGroup;
	private RadioButton mTopLiveRadioButton;
	private RadioButton mTopLanmuRadioButton;
	private RadioButton mTopVodRadioButton;


	private RadioGroup mMainRadioGroup;
	private RadioButton mCountRadioButton;
	private RadioButton mCollectionRadioButton;
	private RadioButton mPlayHistoryRadioButton;
	private RadioButton mLiveReservationRadioButton;
	private RadioButton mRecommendRadioButton;
	private RadioButton mSettingRadioButton;
	private SearchPopupwindow mSearchPopupWindow;

	/**
	 * Tags of the upper-panel fragments; each is both the fragment-manager tag and the key that
	 * showAboveFragment and onAboveFragmentClose switch on.
	 */
	public static final String ABOVE_FRAGMENT_COUNT = "count";
	public static final String ABOVE_FRAGMENT_COLLECTION = "collection";
	public static final String ABOVE_FRAGMENT_HISTORY = "history";
	public static final String ABOVE_FRAGMENT_RESERVATION = "reservation";
	public static final String ABOVE_FRAGMENT_RECOMMEND = "recommend";
	public static final String ABOVE_FRAGMENT_SETTING = "setting";

	/**
	 * Upper-panel positions in side-bar order; INVALIDE (-1) means the panel is closed, and
	 * comparing old and new positions picks the slide direction.
	 */
	private static final int ABOVE_FRAGMENT_INVALIDE = -1;
	private static final int ABOVE_FRAGMENT_FIRST = 0;
	private static final int ABOVE_FRAGMENT_SECOND = 1;
	private static final int ABOVE_FRAGMENT_THIRD = 2;
	private static final int ABOVE_FRAGMENT_FOURTH = 3;
	private static final int ABOVE_FRAGMENT_FIFTH = 4;
	private static final int ABOVE_FRAGMENT_SIXTH = 5;
	

	/**
	 * Lower-tab positions in top-bar order (live, lanmu, vod), compared in showBelowFragment for
	 * the slide direction and read by the refresh button and onAboveFragmentClose.
	 */
	private static final int BELOW_FRAGMENT_FIRST = 0;
	private static final int BELOW_FRAGMENT_SECOND = 1;
	private static final int BELOW_FRAGMENT_THIRD = 2;

	/**
	 * Starts at the live position, so the first showBelowFragment call from initView sees no
	 * change and adds the live fragment without a slide.
	 */
	private int mCurrentBelowFragmentIndex = BELOW_FRAGMENT_FIRST;

	/**
	 * Tag of the fragment now in the upper container; tapping the overlay closes by this tag, and
	 * onShowMoreFragmentCallback overwrites it when it builds a "more" fragment.
	 */
	private String mCurrentAboveFragmentTag;
	/**
	 * -1 while the panel is closed; showAboveFragment sets 0 to 5 and onAboveFragmentClose
	 * restores -1.
	 */
	private int mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_INVALIDE;

	/**
	 * Made visible by showAboveFragment and set GONE only once the close animation ends.
	 */
	private LinearLayout mAboveLinearLayout;

	/**
	 * Tapping this view closes the upper panel through onClickHideAboveViewClick.
	 */
	private View mClickHideAboveView;

	private static final String BELOW_FRAGMENT_LIVE = "live";
	private static final String BELOW_FRAGMENT_LANMU = "lanmu";
	private static final String BELOW_FRAGMENT_VOD = "vod";

	/**
	 * Tags of the secondary fragments that the more-fragment callbacks put into container_above,
	 * the same container the upper-panel fragments use.
	 */
	public static final String MORE_FRAGMENT_ACTIVE_EMAIL = "activeEmail";
	public static final String MORE_FRAGMENT_EMAIL_REGISTER = "email";
	public static final String MORE_FRAGMENT_MESSAGE_REGISTER = "message";
	public static final String MORE_FRAGMENT_PHONE_REGISTER = "phone";
	public static final String MORE_FRAGMENT_ABOUT = "about";
	public static final String MORE_FRAGMENT_FEEDBACK = "feedback";
	
	
	/**
	 * Static, so it outlives this activity object; created in initP2PPlugin and stopped on a
	 * worker thread when the user exits with the back key.
	 */
	public static CBoxP2P pPlugin;
	
	/**
	 * Written only by p2pHandler: code 101 sets both to true, and 102 sets complete to true and
	 * success to false, so "not finished" and "failed" can be told apart.
	 */
	public static Boolean mP2pInitSuccess = false;
	public static Boolean mP2pInitComplete = false;
	
	/**
	 * Built on the main thread when the activity is constructed, so it runs on the main looper; it
	 * gets the plugin's status codes and the delayed NOTIFY check that onCreate posts.
	 */
	private Handler p2pHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg)
		{
			int msgNum = msg.what;
			switch(msgNum){
			// Codes 100 and 103 both restart the plugin by calling Start again; 103 also carries a
			// string in obj.
			case 100:
				pPlugin.Start();
				break;
			case 101:
				Log.e("jsx=handle", "P2P_INIT_SUCCESS");
				mP2pInitComplete = true;
				mP2pInitSuccess = true;
				break;
			case 102:
				mP2pInitComplete = true;
				mP2pInitSuccess = false;
				break;
			case 103:
				String displayInfo = (String)msg.obj;
				if(displayInfo != null){
					if("".equals(displayInfo)){
					}
				}
				pPlugin.Start();
				break;
			// Same value as NOTIFY; posted once from onCreate, one second after start-up.
			case 9527:
				isNotifyFromGotoPlay();
				break;
			// Any other code gets the default Handler handling.
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

	
	// ServiceConnection
	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName className) {
		}

		// Casts the binder to MainService.MainServiceBinder, so the bound service must return that
		// binder type or this throws ClassCastException.
		public void onServiceConnected(ComponentName className, IBinder binder) {
			((MainService.MainServiceBinder) binder).getService();
		}
	};

	/**
	 * Order matters: mMainApplication is set first because initView and initData read its paths
	 * map, mRefreshTimeDuration is set before resetCurrentRandom makes the first token, and
	 * p2pHandler already exists when initP2PPlugin hands it to the plugin.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mMainApplication = (MainApplication) getApplication();
		// Starts the tracker with debug off and tags the session with the list [md1, md2].
		MobileAppTracker.initialize(this);
		MobileAppTracker.setDebug(false);
		ArrayList<String> mdString = new ArrayList<String>();
		mdString.add(md1);
		mdString.add(md2);
		MobileAppTracker.setCustomProperty(mdString);
		
		setContentView(R.layout.activity_main);
		MainApplication mainApplication = (MainApplication) getApplication();
		// imgrf_time holds seconds. "300", for example, gives 300 * 1000 = 300000 ms and replaces
		// the five-minute default; a missing or non-numeric value makes Long.parseLong throw here.
		String durationString = mainApplication.getPaths().get("imgrf_time");
		long duration = Long.parseLong(durationString);
		mRefreshTimeDuration = duration*1000;
		initView();
		bindMainService();
		// Makes the first random token now that the refresh period is known.
		resetCurrentRandom();
		initData();
		initP2PPlugin();
		// Publishes this instance through a static field; the back-key exit path sets it to null
		// again.
		Constants.MAINACTIVITY = this;
		MobclickAgent.setDebugMode(false);
		// Waits 1000 ms before checking the launch intent, so any jump to a player happens after
		// onCreate has finished setting up the main screen.
		p2pHandler.sendEmptyMessageDelayed(NOTIFY, 1000);    //检查是否由通知启动
	}
	
	/**
	 * Sends a launch from a notification straight to a player, with this activity left underneath.
	 * The "isNotify" extra picks the case: "Notify" and "pushlive" open LivePlayActivity,
	 * "pushvod" opens VodPlayActivity, and any other value or none does nothing. Each case maps
	 * its own bundle keys to the player's extra names: "Notify" reads url, p2p, shareUrl,
	 * showChannel and channel, while "pushlive" reads keys that already have the player's names.
	 */
	private void isNotifyFromGotoPlay() {
		Intent intent = getIntent();
		if (intent != null) {
			String isNotify = intent.getStringExtra("isNotify");
			Logs.e("jsx==isNotifyFromGotoPlay==notify==", isNotify + "");
			// isNotEmpty guards the equals calls below against a null extra.
			if(StringTools.isNotEmpty(isNotify)) {
				if (isNotify.equals("Notify")) { // 来自通知栏
					// getExtras is non-null here because the intent carries at least the isNotify
					// extra.
					Bundle bundle0 = intent.getExtras();
					Intent intent0 = new Intent(MainActivity.this, LivePlayActivity.class); // 直接返回直播播放界面
					Logs.e("jsx===p2p====", bundle0.getString("p2p") + "");
					intent0.putExtra("liveUrl", bundle0.getString("url"));
					intent0.putExtra("p2pUrl", bundle0.getString("p2p"));
					intent0.putExtra("shareURL", bundle0.getString("shareUrl"));
					intent0.putExtra("channelTitle", bundle0.getString("showChannel")); // 传递频道名字
					// 其他属性也需要传递过去播放页面的
					intent0.putExtra("ChannelId", bundle0.getString("channel")); // 频道id
					// Boolean extras that are absent are read from the Bundle as false.
					intent0.putExtra("baidu", bundle0.getBoolean("baidu"));
					intent0.putExtra("appon", bundle0.getBoolean("appon"));
					startActivity(intent0);
				} else if (isNotify.equals("pushvod")) { // 来自点播
					Bundle bundle = intent.getExtras();
					Intent intent1 = new Intent(MainActivity.this, VodPlayActivity.class); // 直接返回点播播放界面
					Logs.e("jsx=pushvod==vsetid====", bundle.getString("vsetid") + "");
					intent1.putExtra("vsetid", bundle.getString("vsetid")); // 视频id
					// getInt gives 0 when category is absent.
					intent1.putExtra("category", bundle.getInt("category")); // 点播栏目
					intent1.putExtra("baidu", bundle.getBoolean("baidu"));
					intent1.putExtra("appon", bundle.getBoolean("appon"));
					startActivity(intent1);
				} else if (isNotify.equals("pushlive")) { // 来自直播
					Bundle bundle = intent.getExtras();
					Intent intent2 = new Intent(MainActivity.this, LivePlayActivity.class); // 直接返回直播播放界面
					Logs.e("jsx=pushlive==p2p====", bundle.getString("p2pUrl") + "");
					intent2.putExtra("liveUrl", bundle.getString("liveUrl"));
					intent2.putExtra("p2pUrl", bundle.getString("p2pUrl"));
					intent2.putExtra("channelTitle", bundle.getString("channelTitle")); // 传递频道名字
					// 其他属性也需要传递过去播放页面的
					intent2.putExtra("ChannelId", bundle.getString("ChannelId")); // 频道id
					intent2.putExtra("baidu", bundle.getBoolean("baidu"));
					intent2.putExtra("appon", bundle.getBoolean("appon"));
					startActivity(intent2);
				}
			}
		}
	}
	
	/**
	 * The plugin gets p2pHandler and reports back through it with codes 100 to 103; Start is
	 * called right after it is built.
	 */
	private void initP2PPlugin(){
		pPlugin = new CBoxP2P(MainActivity.this,p2pHandler);
		pPlugin.Start();  //启动插件
	} 
	
	/**
	 * Stores the screen size in Variables, then starts three background fetches: ad URLs, IP area
	 * and live restrictions. Results come back later and go to MainApplication statics, so nothing
	 * here waits for them.
	 */
	private void initData() {
		DisplayMetrics dms = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics( dms ); 
		Variables.screenW = dms.widthPixels;
		Variables.screenH = dms.heightPixels;
		getVideoAdUrl(mMainApplication.getPaths().get("adandroid_url"));
		getIpArea();
		getLiveRestrict(mMainApplication.getPaths().get("papad_url"));
	}

	/**
	 * Finds views and wires the listeners. Checking the live tab at the end fires the top listener
	 * and shows the first lower fragment, so the listener must be set before that call.
	 */
	private void initView() {
		mRootLinearLayout = (LinearLayout) findViewById(R.id.root_view);
		mTopRelativeLayout = (RelativeLayout) findViewById(R.id.main_top);
		mFragmentRadioGroup = (RadioGroup) findViewById(R.id.fragment_radio_group);
		mTopLiveRadioButton = (RadioButton) findViewById(R.id.top_live_button);
		mTopLanmuRadioButton = (RadioButton) findViewById(R.id.top_lanmu_button);
		mTopVodRadioButton = (RadioButton) findViewById(R.id.top_vod_button);

		mFragmentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Top tabs do nothing while the upper panel is open; onAboveFragmentClose
				// re-checks a tab before clearing the flag, so that re-check is ignored too.
				if (mIsAboveFragmentShown == false) {
					// Being offline blocks a tab only if its data was never loaded: live needs
					// mLiveHomeBeans, vod needs the application's vod index bean and lanmu needs
					// mLanmuChildBean. With cached data the tab still opens offline.
					final ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
					final NetworkInfo info=cm.getActiveNetworkInfo();
					boolean Net = true;
					if(info == null || !info.isAvailable()){
						Logs.e("jsx=onCreate", "info == null");
						Net = false;
					}

					if (checkedId == mTopLiveRadioButton.getId()) {
						if(!Net && mLiveHomeBeans == null){
							DialogUtils.getInstance().showToast(MainActivity.this, "网络异常，请检查网络");
						}else{
							showBelowFragment(BELOW_FRAGMENT_LIVE);
						}
					} else if (checkedId == mTopVodRadioButton.getId()) {
						if(!Net && mMainApplication.getVodNewIndexBean() == null){
							// Unchecks the vod button when the tab is refused offline.
							mTopVodRadioButton.setChecked(false);
							DialogUtils.getInstance().showToast(MainActivity.this, "网络异常，请检查网络");
						}else{
							showBelowFragment(BELOW_FRAGMENT_VOD);
						}
					} else if (checkedId == mTopLanmuRadioButton.getId()) {
						if(!Net && mLanmuChildBean == null){
							mTopLanmuRadioButton.setChecked(false);
							DialogUtils.getInstance().showToast(MainActivity.this, "网络异常，请检查网络");
						}else{
							showBelowFragment(BELOW_FRAGMENT_LANMU);
						}
					}
				}
			}
		});
		// Fires onCheckedChanged, which calls showBelowFragment(BELOW_FRAGMENT_LIVE) unless the
		// device is offline with no live data.
		mTopLiveRadioButton.setChecked(true);

		Button topRefreshButton = (Button) findViewById(R.id.top_refresh__button);
		// Refresh acts on the visible lower fragment, found by tag. Only the live branch also
		// calls resetCurrentRandom, so a live refresh can get a new token once the refresh period
		// has passed.
		topRefreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIsAboveFragmentShown == false) {
					if (mCurrentBelowFragmentIndex == BELOW_FRAGMENT_FIRST) {
						Fragment fragment = MainActivity.this.getSupportFragmentManager().findFragmentByTag(BELOW_FRAGMENT_LIVE);
						Logs.e("jsx==refreshlive", fragment + "");
						if (fragment != null) {
							LiveFragment liveFragment = (LiveFragment) fragment;
							resetCurrentRandom();
							liveFragment.onLiveFragmentRefreshCallback();
						}
					} else if (mCurrentBelowFragmentIndex == BELOW_FRAGMENT_SECOND) {
						Fragment fragment = MainActivity.this.getSupportFragmentManager().findFragmentByTag(BELOW_FRAGMENT_LANMU);
						if (fragment != null) {
							LanmuFragment lanmuFragment = (LanmuFragment) fragment;
							lanmuFragment.onLanmuFragmentRefreshCallback();
						}
					} else if (mCurrentBelowFragmentIndex == BELOW_FRAGMENT_THIRD) {
						Fragment fragment = MainActivity.this.getSupportFragmentManager().findFragmentByTag(BELOW_FRAGMENT_VOD);
						if (fragment != null) {
							VodNewFragment vodFragment = (VodNewFragment) fragment;
							vodFragment.onVodFragmentRefreshCallback();
						}
					}
				}
			}
		});
		Button topHotButton = (Button) findViewById(R.id.top_hot_button);
		final String hotUrl = mMainApplication.getPaths().get("hottj_url");
		// Hides the hot button when hottj_url is absent or empty; otherwise a click starts an
		// activity with that URL as its url extra and slides from right to left.
		if (hotUrl == null || hotUrl.equals("")) {
			topHotButton.setVisibility(View.GONE);
		} else {
			topHotButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mIsAboveFragmentShown == false) {
						Intent intent = new Intent();
						intent.setClass(MainActivity.this, CntvRegisterActivity.class);
						intent.putExtra("url", hotUrl);
						startActivity(intent);
						overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
					}
				}
			});
		}


		Button topSearchButton = (Button) findViewById(R.id.top_search_button);
		topSearchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIsAboveFragmentShown == false) {
					// Allows one search popup at a time: the field stays set until dismissal, and
					// onDismiss clears it so the next click builds a new popup.
					if (mSearchPopupWindow == null) {
						MobileAppTracker.trackEvent("搜索", "", "我的cbox", 0, MainActivity.this);
						mSearchPopupWindow = new SearchPopupwindow(MainActivity.this);
						mSearchPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
						mSearchPopupWindow.setHeight(LayoutParams.MATCH_PARENT);
						// The full-screen popup has a translucent black backdrop and is anchored
						// right below the top bar.
						mSearchPopupWindow.setBackgroundDrawable(new ColorDrawable(0xCF000000));
						mSearchPopupWindow.showAsDropDown(mTopRelativeLayout, 0, 0);
						mSearchPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
							@Override
							public void onDismiss() {
								mSearchPopupWindow = null;
							}
						});

					}
				}
			}
		});

		mMainRadioGroup = (RadioGroup) findViewById(R.id.main_radio_group);
		mCountRadioButton = (RadioButton) findViewById(R.id.count_radio_button);
		mCollectionRadioButton = (RadioButton) findViewById(R.id.collect_radio_button);
		mPlayHistoryRadioButton = (RadioButton) findViewById(R.id.play_history_radio_button);
		mLiveReservationRadioButton = (RadioButton) findViewById(R.id.reservation_radio_button);
		mRecommendRadioButton = (RadioButton) findViewById(R.id.recommmend_radio_button);
		mSettingRadioButton = (RadioButton) findViewById(R.id.setting_radio_button);
		// Each side button logs a tracking event and opens its upper fragment; clearCheck in
		// onAboveFragmentClose also reaches this listener, but with id -1 it matches no button and
		// opens nothing.
		mMainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Logs.e("jsx==onCheckedChanged", "onCheckedChanged");
				if (checkedId == mCountRadioButton.getId()) {
					Logs.e("jsx==onCheckedChanged", "onCheckedChanged" + mCountRadioButton.isChecked());
					MobileAppTracker.trackEvent("帐号管理", "", "我的cbox", 0, MainActivity.this);
					MainActivity.this.showAboveFragment(ABOVE_FRAGMENT_COUNT);
				} else if (checkedId == mCollectionRadioButton.getId()) {
					MobileAppTracker.trackEvent("我的收藏", "", "我的cbox", 0, MainActivity.this);
					MainActivity.this.showAboveFragment(ABOVE_FRAGMENT_COLLECTION);
				} else if (checkedId == mPlayHistoryRadioButton.getId()) {
					MobileAppTracker.trackEvent("播放历史", "", "我的cbox", 0, MainActivity.this);
					MainActivity.this.showAboveFragment(ABOVE_FRAGMENT_HISTORY);
				} else if (checkedId == mLiveReservationRadioButton.getId()) {
					MobileAppTracker.trackEvent("直播预约", "", "我的cbox", 0, MainActivity.this);
					MainActivity.this.showAboveFragment(ABOVE_FRAGMENT_RESERVATION);
				} else if (checkedId == mRecommendRadioButton.getId()) {
					MobileAppTracker.trackEvent("精品推荐", "", "我的cbox", 0, MainActivity.this);
					MainActivity.this.showAboveFragment(ABOVE_FRAGMENT_RECOMMEND);
				} else if (checkedId == mSettingRadioButton.getId()) {
					MobileAppTracker.trackEvent("设置", "", "我的cbox", 0, MainActivity.this);
					MainActivity.this.showAboveFragment(ABOVE_FRAGMENT_SETTING);
				}
			}
		});

		mAboveLinearLayout = (LinearLayout) findViewById(R.id.above_linear_layout);
		mClickHideAboveView = findViewById(R.id.click_hide_view);
		mClickHideAboveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickHideAboveViewClick();
			}
		});

	}

	/**
	 * Switches the lower area to the live, lanmu or vod fragment. The three fragments are cached
	 * in fields and swapped with hide/show rather than replace, so each keeps its state, and
	 * exFragment holds the visible one. Moving to a higher position slides in from the right and a
	 * lower one from the left; vod (2) to live (0), for example, uses slide_in_left.
	 */
	private void showBelowFragment(String tag) {
		FinalBitmap.create(this).clearMemoryCache();
		Resources res = getResources();
		int preBelowFragmentIndex = mCurrentBelowFragmentIndex;
		if (BELOW_FRAGMENT_LIVE.equals(tag)) {
			mCurrentBelowFragmentIndex = BELOW_FRAGMENT_FIRST;
			mTopLiveRadioButton.setTextColor(res.getColor(R.color.blue));
			mTopVodRadioButton.setTextColor(res.getColor(R.color.white));
			mTopLanmuRadioButton.setTextColor(res.getColor(R.color.white));
		} else if (BELOW_FRAGMENT_LANMU.equals(tag)) {
			mCurrentBelowFragmentIndex = BELOW_FRAGMENT_SECOND;
			mTopLiveRadioButton.setTextColor(res.getColor(R.color.white));
			mTopLanmuRadioButton.setTextColor(res.getColor(R.color.blue));
			mTopVodRadioButton.setTextColor(res.getColor(R.color.white));
		} else if (BELOW_FRAGMENT_VOD.equals(tag)) {
			mCurrentBelowFragmentIndex = BELOW_FRAGMENT_THIRD;
			mTopLiveRadioButton.setTextColor(res.getColor(R.color.white));
			mTopLanmuRadioButton.setTextColor(res.getColor(R.color.white));
			mTopVodRadioButton.setTextColor(res.getColor(R.color.blue));
		}
		// For the three known tags this lookup is overwritten below by the cached field instance.
		Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		if (BELOW_FRAGMENT_LIVE.equals(tag)) {
			if (mLiveFragment == null) {
				Logs.e("jsx==0000", "BELOW_FRAGMENT_VOD");
				mLiveFragment = new LiveFragment();
			}
			fragment = mLiveFragment;
			Logs.e("jsx==33333", "BELOW_FRAGMENT_VOD");
		} else if (BELOW_FRAGMENT_VOD.equals(tag)) {
			if (mVodNewFragment == null) {
				Logs.e("jsx==1111", "BELOW_FRAGMENT_VOD");
				mVodNewFragment = new VodNewFragment();
			}
			fragment = mVodNewFragment;
			Logs.e("jsx==2222", "BELOW_FRAGMENT_VOD");
		} else if (BELOW_FRAGMENT_LANMU.equals(tag)) {
			if (mLanmuFragment == null) {
				mLanmuFragment = new LanmuFragment();
			}
			fragment = mLanmuFragment;
		}
		if (preBelowFragmentIndex != mCurrentBelowFragmentIndex) {
			if (preBelowFragmentIndex < mCurrentBelowFragmentIndex) {
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
			} else {
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		}
		// On the first call nothing is shown yet, so the fragment is simply added under its tag.
		if (exFragment == null) {
			exFragment = fragment;
			fragmentTransaction.add(R.id.container_below, fragment, tag).commit();
		} else {
			// Picking the tab already shown commits nothing.
			if (exFragment != fragment) {
				Logs.e("jsx==exFragment != fragment", "exFragment != fragment");
				// 符合项目需求：在项目运行时，切换之前的状态得保存下来，比如：当你在电视直播的频道选择时，跳转到其他页面，那么返回
				// 的时候还得是跳转前的状态，所以我们可以让fragment跳转之前，并没有被销毁，而是采用加了缓存的隐藏，当判断fragment被添加时，再跳转
				// 的状态，这样
				// 就可以解决build fragment无缓存的问题。
				if (!fragment.isAdded()) { // 先判断是否被add过
					Logs.e("jsx==isAdded==", "false");
					// A fragment not yet in the manager is added beside the hidden one; later
					// visits to it take the show branch.
					fragmentTransaction.hide(exFragment).add(R.id.container_below, fragment, tag).commit(); // 隐藏当前的fragment，add下一个到Activity中
				} else {
					Logs.e("jsx==isAdded==", "true");
					fragmentTransaction.hide(exFragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
				}
				exFragment = fragment;
			}
		}
	}

	/**
	 * Puts a "more" fragment in the upper container, reusing one already registered under the tag.
	 * mCurrentAboveFragmentTag changes only when a new fragment is built, and the slide goes right
	 * to left as a forward step.
	 */
	@Override
	public void onShowMoreFragmentCallback(String tag) {
		Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		if (MORE_FRAGMENT_ABOUT.equals(tag)) { // 关于
			if (fragment == null) {
				mCurrentAboveFragmentTag = MORE_FRAGMENT_ABOUT;
				fragment = new MoreAboutFragment();
			}
		} else if (MORE_FRAGMENT_FEEDBACK.equals(tag)) { // 反馈
			if (fragment == null) {
				mCurrentAboveFragmentTag = MORE_FRAGMENT_FEEDBACK;
				fragment = new MoreFeedbackFragment();
			}
		} else if (MORE_FRAGMENT_EMAIL_REGISTER.equals(tag)) { // 邮箱注册
			if (fragment == null) {
				mCurrentAboveFragmentTag = MORE_FRAGMENT_EMAIL_REGISTER;
				fragment = new MoreEmailRegisterFragment();
			}
		} else if (MORE_FRAGMENT_MESSAGE_REGISTER.equals(tag)) { // 手机消息注册
			if (fragment == null) {
				mCurrentAboveFragmentTag = MORE_FRAGMENT_MESSAGE_REGISTER;
				fragment = new MoreMessageFragment();
			}
		} else if (MORE_FRAGMENT_PHONE_REGISTER.equals(tag)) { // 手机号注册
			if (fragment == null) {
				mCurrentAboveFragmentTag = MORE_FRAGMENT_PHONE_REGISTER;
				fragment = new MorePhoneFragment();
			}
		}
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		fragmentTransaction.replace(R.id.container_above, fragment, tag);
		fragmentTransaction.commit();
	}
	
	/**
	 * Forward step from a "more" fragment. Only the active-email tag builds a new fragment, which
	 * gets extra in its constructor; mCurrentAboveFragmentTag is left unchanged.
	 */
	@Override
	public void onNextMoreFragemntCallback(String enterFragment, String extra) {
		Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(enterFragment);
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		if(MORE_FRAGMENT_ACTIVE_EMAIL.equals(enterFragment)) {
			if(fragment == null) {
				fragment = new ActiveEmailFragment(extra);
			}
		} 
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		fragmentTransaction.replace(R.id.container_above, fragment, enterFragment);
		fragmentTransaction.commit();
	}
	
	/**
	 * Back step to the setting or count fragment, sliding left to right, the reverse of the
	 * forward steps; a missing instance is rebuilt.
	 */
	@Override
	public void onBackMoreFragmentCallback(String tag) {
		Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		if (ABOVE_FRAGMENT_SETTING.equals(tag)) {
			if (fragment == null) {
				fragment = new SettingFragment();
			}
		} else if (ABOVE_FRAGMENT_COUNT.equals(tag)) {
			if (fragment == null) {
				fragment = new CountFragment();
			}
		}
		fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		fragmentTransaction.replace(R.id.container_above, fragment, tag);
		fragmentTransaction.commit();
	}

	/**
	 * Opens or switches the upper panel. It resets all six side icons, highlights the chosen one,
	 * records tag and position, and replaces container_above with the fragment found by tag or
	 * newly built. If the panel was closed (-1), the whole panel slides in; otherwise the fragment
	 * slides, so collection (1) to setting (5) uses slide_in_left and the reverse uses
	 * slide_in_right.
	 */
	private void showAboveFragment(String tag) {
		// Set first so the top-bar listeners ignore input while the panel is open.
		mIsAboveFragmentShown = true;
		if (mAboveLinearLayout.getVisibility() != View.VISIBLE) {
			mAboveLinearLayout.setVisibility(View.VISIBLE);
		}

		mCountRadioButton.setBackgroundResource(R.drawable.shouye_zhanghao_normal);
		mCollectionRadioButton.setBackgroundResource(R.drawable.shouye_shoucang_normal);
		mPlayHistoryRadioButton.setBackgroundResource(R.drawable.shouye_lishi_normal);
		mLiveReservationRadioButton.setBackgroundResource(R.drawable.shouye_yuyue_normal);
		mRecommendRadioButton.setBackgroundResource(R.drawable.shouye_tuijian_normal);
		mSettingRadioButton.setBackgroundResource(R.drawable.shouye_shezhi_normal);

		int preAboveFragmentIndex = mCurrentAboveFragmentIndex;
		if (ABOVE_FRAGMENT_COUNT.equals(tag)) {
			mCurrentAboveFragmentTag = ABOVE_FRAGMENT_COUNT;
			mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_FIRST;
			mCountRadioButton.setBackgroundResource(R.drawable.shouye_zhanghao_choose);
		} else if (ABOVE_FRAGMENT_COLLECTION.equals(tag)) {
			mCurrentAboveFragmentTag = ABOVE_FRAGMENT_COLLECTION;
			mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_SECOND;
			mCollectionRadioButton.setBackgroundResource(R.drawable.shouye_shoucang_choose);
		} else if (ABOVE_FRAGMENT_HISTORY.equals(tag)) {
			mCurrentAboveFragmentTag = ABOVE_FRAGMENT_HISTORY;
			mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_THIRD;
			mPlayHistoryRadioButton.setBackgroundResource(R.drawable.shouye_lishi_choose);
		} else if (ABOVE_FRAGMENT_RESERVATION.equals(tag)) {
			mCurrentAboveFragmentTag = ABOVE_FRAGMENT_RESERVATION;
			mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_FOURTH;
			mLiveReservationRadioButton.setBackgroundResource(R.drawable.shouye_yuyue_choose);
		} else if (ABOVE_FRAGMENT_RECOMMEND.equals(tag)) {
			mCurrentAboveFragmentTag = ABOVE_FRAGMENT_RECOMMEND;
			mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_FIFTH;
			mRecommendRadioButton.setBackgroundResource(R.drawable.shouye_tuijian_choose);
		} else if (ABOVE_FRAGMENT_SETTING.equals(tag)) {
			mCurrentAboveFragmentTag = ABOVE_FRAGMENT_SETTING;
			mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_SIXTH;
			mSettingRadioButton.setBackgroundResource(R.drawable.shouye_shezhi_choose);
		}

		Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		if (ABOVE_FRAGMENT_COUNT.equals(tag)) {
			if (fragment == null) {
				fragment = new CountFragment();
			}
		} else if (ABOVE_FRAGMENT_COLLECTION.equals(tag)) {
			if (fragment == null) {
				fragment = new CollectionFragment();
			}
		} else if (ABOVE_FRAGMENT_HISTORY.equals(tag)) {
			if (fragment == null) {
				fragment = new PlayHistoryFragment();
			}
		} else if (ABOVE_FRAGMENT_RESERVATION.equals(tag)) {
			if (fragment == null) {
				fragment = new ReservationFragment();
			}
		} else if (ABOVE_FRAGMENT_RECOMMEND.equals(tag)) {
			if (fragment == null) {
				fragment = new RecommendFragment();
			}
		} else if (ABOVE_FRAGMENT_SETTING.equals(tag)) {
			if (fragment == null) {
				fragment = new SettingFragment();
			}
		}
		if (preAboveFragmentIndex == ABOVE_FRAGMENT_INVALIDE) {
			mAboveLinearLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
		} else {
			if (preAboveFragmentIndex < mCurrentAboveFragmentIndex) {
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
			} else {
				fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		}
		fragmentTransaction.replace(R.id.container_above, fragment, tag);
		fragmentTransaction.commit();
	}

	/**
	 * Same reset as at the start of showAboveFragment, used when the panel closes.
	 */
	private void resetAboveFragmentRadioButtons() {
		mCountRadioButton.setBackgroundResource(R.drawable.shouye_zhanghao_normal);
		mCollectionRadioButton.setBackgroundResource(R.drawable.shouye_shoucang_normal);
		mPlayHistoryRadioButton.setBackgroundResource(R.drawable.shouye_lishi_normal);
		mLiveReservationRadioButton.setBackgroundResource(R.drawable.shouye_yuyue_normal);
		mRecommendRadioButton.setBackgroundResource(R.drawable.shouye_tuijian_normal);
		mSettingRadioButton.setBackgroundResource(R.drawable.shouye_shezhi_normal);
	}

	/**
	 * Closes by the stored tag, which can be a "more" fragment's tag after
	 * onShowMoreFragmentCallback.
	 */
	private void onClickHideAboveViewClick() {
		onAboveFragmentClose(mCurrentAboveFragmentTag);
	}

	/**
	 * Closes the upper panel: it clears the side selection, hides the keyboard and slides the
	 * panel out. The tagged fragment is removed and the container hidden only when the animation
	 * ends, but the flag and position reset at once, so the top tabs respond straight away.
	 */
	@Override
	public void onAboveFragmentClose(final String tag) {
		mMainRadioGroup.clearCheck();

		InputMethodManager imm = (InputMethodManager) mMainRadioGroup.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard if input is active, in case an upper fragment left it open.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(mMainRadioGroup.getApplicationWindowToken(), 0);
		}
		Animation backOffAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
		backOffAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Fragment fragment = MainActivity.this.getSupportFragmentManager().findFragmentByTag(tag);
				FragmentTransaction fragmentTransaction = MainActivity.this.getSupportFragmentManager()
						.beginTransaction();
				// If no fragment carries the tag, only the container is hidden.
				if (fragment != null) {
					fragmentTransaction.remove(fragment);
					fragmentTransaction.commit();
				}
				mAboveLinearLayout.setVisibility(View.GONE);
			}
		});
		mAboveLinearLayout.startAnimation(backOffAnimation);
		resetAboveFragmentRadioButtons();
		// Restores the top tab that matches the lower fragment still shown; mIsAboveFragmentShown
		// is still true here, so the top listener does not run showBelowFragment again.
		if (mCurrentBelowFragmentIndex == BELOW_FRAGMENT_FIRST) {
			mTopLiveRadioButton.setChecked(true);
		} else if (mCurrentBelowFragmentIndex == BELOW_FRAGMENT_SECOND) {
			mTopLanmuRadioButton.setChecked(true);
		} else if (mCurrentBelowFragmentIndex == BELOW_FRAGMENT_THIRD) {
			mTopVodRadioButton.setChecked(true);
		}
		mIsAboveFragmentShown = false;
		// -1 makes the next showAboveFragment slide the whole panel in.
		mCurrentAboveFragmentIndex = ABOVE_FRAGMENT_INVALIDE;
	}

	/**
	 * BIND_AUTO_CREATE creates MainService if needed; onDestroy unbinds with the same connection.
	 */
	private void bindMainService() {
		Intent mainServiceIntent = new Intent(this, MainService.class);
		this.bindService(mainServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * True from showAboveFragment until onAboveFragmentClose.
	 */
	private boolean mIsAboveFragmentShown = false;
	/**
	 * Time of the last back press that asked for confirmation, or -1 before the first such press.
	 */
	private long mPreviousTime = -1;

	/**
	 * Always consumes the back key. With the upper panel open, a press closes it by position.
	 * Otherwise the first press shows a toast, a second press within 3000 ms exits, and a slower
	 * press shows the toast again and restarts the window. Presses at 10000 and 12500 ms exit
	 * (2500 < 3000), while presses at 10000 and 14000 ms only re-arm at 14000.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mIsAboveFragmentShown) {
				if (mCurrentAboveFragmentIndex == ABOVE_FRAGMENT_FIRST) {
					onAboveFragmentClose(ABOVE_FRAGMENT_COUNT);
				} else if (mCurrentAboveFragmentIndex == ABOVE_FRAGMENT_SECOND) {
					onAboveFragmentClose(ABOVE_FRAGMENT_COLLECTION);
				} else if (mCurrentAboveFragmentIndex == ABOVE_FRAGMENT_THIRD) {
					onAboveFragmentClose(ABOVE_FRAGMENT_HISTORY);
				} else if (mCurrentAboveFragmentIndex == ABOVE_FRAGMENT_FOURTH) {
					onAboveFragmentClose(ABOVE_FRAGMENT_RESERVATION);
				} else if (mCurrentAboveFragmentIndex == ABOVE_FRAGMENT_FIFTH) {
					onAboveFragmentClose(ABOVE_FRAGMENT_RECOMMEND);
				} else if (mCurrentAboveFragmentIndex == ABOVE_FRAGMENT_SIXTH) {
					onAboveFragmentClose(ABOVE_FRAGMENT_SETTING);
				}
			} else if (mPreviousTime == -1) {
				mPreviousTime = System.currentTimeMillis();
				DialogUtils.getInstance().showToast(MainActivity.this, R.string.exit_cbox);
			} else {
				long now = System.currentTimeMillis();
				long duration = now - mPreviousTime;
				if (duration < 3000) {
					mPreviousTime = -1;
					// Stops the plugin on a worker thread so the UI thread does not wait;
					// exceptions from Stop are only printed.
					new Thread(){public void run(){
						try{
							if(pPlugin != null){
								pPlugin.Stop();
							}
						}catch(Exception e) {
							e.printStackTrace();
						}
					}}.start();
					
					// Before finish, drops the cached fragments and static activity references,
					// and asks MainApplication to clear its data and FinalBitmap to shut down.
					exFragment = null;
					mLiveFragment = null;
					mLanmuFragment = null;
					mMainApplication.timerStatus = true;
					mMainApplication.clearDate();
					FinalBitmap.create(this.getApplicationContext()).onDestroy();
					Constants.MAINACTIVITY = null;
					Variables.activityLive = null;
					Variables.activityVod = null;
					finish();
				} else {
					mPreviousTime = now;
					DialogUtils.getInstance().showToast(MainActivity.this, R.string.exit_cbox);
				}
			}
		} else {
			// Keys other than back get the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	private Fragment exFragment = null; // 声明一个临时对象
	private LiveFragment mLiveFragment = null;
	private VodNewFragment mVodNewFragment = null;
	private LanmuFragment mLanmuFragment = null;

	/**
	 * Unbinds the service that onCreate bound.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unbindService(mServiceConnection);
		System.gc();
	}

	/**
	 * The list fields below cache fragment data across hide/show and rebuilds while this activity
	 * lives; fragments reach them only through the listener getters and setters.
	 */
	private List<LiveChannelBean> mLiveCctvChannelBeans;

	private List<VodHomeBean> mVodHomeBeans;

	/**
	 * Stores the reference as given, without clearing the previous list.
	 */
	@Override
	public void setVodHomeData(List<VodHomeBean> vodHomeBeans) {
		this.mVodHomeBeans = vodHomeBeans;
	}

	@Override
	public List<VodHomeBean> getVodHomeData() {
		return mVodHomeBeans;
	}

	private List<LiveHomeBean> mLiveHomeBeans;

	/**
	 * Clears the old list in place before replacing it, so anything still holding it sees it
	 * empty, and passing the same instance back stores an empty list. The three channel setters
	 * below work the same way.
	 */
	@Override
	public void setLiveHomeData(List<LiveHomeBean> liveHomeBeans) {
		if (mLiveHomeBeans != null) {
			mLiveHomeBeans.clear();
			mLiveHomeBeans = null;
		}
		this.mLiveHomeBeans = liveHomeBeans;
	}

	@Override
	public List<LiveHomeBean> getLiveHomeData() {
		return mLiveHomeBeans;
	}

	@Override
	public void setLiveChannelData(List<LiveChannelBean> liveChannelBeans) {
		if(mLiveCctvChannelBeans != null){
			mLiveCctvChannelBeans.clear();
			mLiveCctvChannelBeans = null;
		}
		this.mLiveCctvChannelBeans = liveChannelBeans;
	}

	@Override
	public List<LiveChannelBean> getLiveChannelData() {
		return this.mLiveCctvChannelBeans;
	}

	private List<LiveChannelBean> mTvChannelBeans;

	@Override
	public void setTvChannelData(List<LiveChannelBean> tvChannelBeans) {
		if(this.mTvChannelBeans != null){
			mTvChannelBeans.clear();
			mTvChannelBeans = null;
		}
		this.mTvChannelBeans = tvChannelBeans;
	}

	@Override
	public List<LiveChannelBean> getTvChannelData() {
		return this.mTvChannelBeans;
	}

	private List<LiveChannelBean> mLocalChannelBean;

	@Override
	public void setLocalChannelData(List<LiveChannelBean> localChannelBeans) {
		if(mLocalChannelBean != null){
			mLocalChannelBean.clear();
			mLocalChannelBean = null;
		}
		this.mLocalChannelBean = localChannelBeans;
	}

	@Override
	public List<LiveChannelBean> getLocalChannelData() {
		return this.mLocalChannelBean;
	}

	private String mCurrentRandom;
	private long mPreviousTimeMillis;

	/**
	 * Keeps a time-based token that changes at most once per mRefreshTimeDuration. The first call
	 * stores the current millis as text, and later calls replace it only when more than the period
	 * has passed. With a 300000 ms period, calls at t and t+200000 keep the token and a call at
	 * t+300001 renews it.
	 */
	@Override
	public void resetCurrentRandom() {
		if (mCurrentRandom == null) {
			mPreviousTimeMillis = System.currentTimeMillis();
			mCurrentRandom = String.valueOf(mPreviousTimeMillis);
		} else {
			long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis - mPreviousTimeMillis > mRefreshTimeDuration) {
				mPreviousTimeMillis = currentTimeMillis;
				mCurrentRandom = String.valueOf(mPreviousTimeMillis);
			}
		}
	}

	@Override
	public String getCurrentRandom() {
		return mCurrentRandom;
	}

	private List<LanmuBean.LanmuChildBean> mLanmuChildBean;

	@Override
	public List<LanmuBean.LanmuChildBean> getLanmuRcList() {
		return mLanmuChildBean;
	}

	/**
	 * Stores the lanmu list and filter and allocates one empty detail slot per entry. Replacing
	 * the list discards every detail bean cached so far, and lanmuChildBeans must be non-null.
	 */
	@Override
	public void setLanmuRcList(List<LanmuBean.LanmuChildBean> lanmuChildBeans, String filter) {
		this.mLanmuChildBean = lanmuChildBeans;
		this.mLanmuFilteUrl = filter;
		int size = lanmuChildBeans.size();
		this.mLanmuDetailBeans = new LanmuDetailBean[size];
	}

	@Override
	public String getFilter() {
		return mLanmuFilteUrl;
	}

	private String mLanmuFilteUrl;
	private LanmuDetailBean[] mLanmuDetailBeans;

	/**
	 * index must lie in [0, size of the last list given to setLanmuRcList); slots not yet filled
	 * return null.
	 */
	@Override
	public void setLanmuDetailBean(LanmuDetailBean lanmuDetailBean, int index) {
		mLanmuDetailBeans[index] = lanmuDetailBean;
	}

	@Override
	public LanmuDetailBean getLanmuDetailBean(int index) {
		return mLanmuDetailBeans[index];
	}

	/**
	 * Five-minute default (300000 ms), overwritten in onCreate from imgrf_time before its first
	 * use.
	 */
	private long mRefreshTimeDuration = 5 * 60 * 1000;

	/**
	 * Fetches live-restriction data through a command queued on MainService, and a non-null result
	 * is stored in MainApplication. A null result triggers a retry with paphone_url, so a run of
	 * failures makes five requests, one with the given path and four with paphone_url, before the
	 * counter returns to 0.
	 */
	public void getLiveRestrict(String paths){
		LiveRestrictCommand cmd = new LiveRestrictCommand(paths);
		cmd.addCallBack("liveCallBack", new ICallBack<List<LiveRestrictBean>>() {
			@Override
			public void callBack(AbstractCommand<List<LiveRestrictBean>> command, List<LiveRestrictBean> result, Exception ex) {
				if(result != null){
					MainApplication.setLiveRestrictBeans(result);
				}else{
					tryLiveRestrictCount++;
					if(tryLiveRestrictCount<5){
						Logs.e("jsx==getLiveRestrict","tryLiveRestrictCount=="+tryLiveRestrictCount);
						getLiveRestrict(mMainApplication.getPaths().get("paphone_url"));
					}else{
						tryLiveRestrictCount = 0;
					}
						
				}
				
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * On a new thread, reads the pmode_url response and stores it as the IP area. Only the bytes
	 * of the first read call are kept, at most 1024, decoded with the platform default charset; on
	 * any exception the trace is printed and nothing is stored.
	 */
	public void getIpArea(){
		new Thread(){
			public void run(){
				// 获取IP所在地区信息并保存
				try{
					URL myURL = new URL(mMainApplication.getPaths().get("pmode_url"));
					URLConnection ucon = myURL.openConnection();    
	        		InputStream is = ucon.getInputStream();    
	        		byte[] data = new byte[1024];
	        		int length = is.read(data);        
	        		String str = new String(data, 0, length);
	        		MainApplication.setIpArea(str);
           		}catch(Exception e) {
            	e.printStackTrace();
            	}
			}
		}.start();
	}
	// VOD and live ad call/pause URLs
	private void getVideoAdUrl(String paths){
		// A null result leaves the four ad URLs in MainApplication unchanged.
		HttpVideoAdCommand cmd = new HttpVideoAdCommand(paths);
		cmd.addCallBack("liveCallBack", new ICallBack<VideoAdPathsBean>(){
			@Override
			public void callBack(AbstractCommand<VideoAdPathsBean> command, VideoAdPathsBean result, Exception ex) {
				if(result != null){
					MainApplication.setVodAdCallUrl(result.getVodAdCallUrl());
					MainApplication.setVodAdPauseUrl(result.getVodAdPauseUrl());
					MainApplication.setLiveAdCallUrl(result.getLiveAdCallUrl());
					MainApplication.setLiveAdPauseUrl(result.getLiveAdPauseUrl());
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}
	/**
	 * Both analytics agents are paused and resumed along with the activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobileAppTracker.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobileAppTracker.onResume(this);
		MobclickAgent.onResume(this);
	}
}
