/*
 * Process-wide application object that, on creation, starts the push engine, may register with
 * AfmobiUtil, listens for connectivity changes and sets up two image caches (the universal
 * ImageLoader and FinalBitmap). It also serves as a shared store: callers read and write network
 * state, device info, a seconds counter, VOD index and section data, ad URLs, live restrictions
 * and a cached list of VOD collection beans through its getters and setters. The ad URLs,
 * restrictions, ipArea and session fields are static, so they are shared across instances. The
 * collection list is kept newest-first by addVodCollectionDatabaseBean and pruned by
 * deleteVodCollectionDatabaseBean.
 */
package cn.solnemex;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.solnemex.beans.db.VodCollectBean;
import cn.solnemex.beans.live.player.LiveRestrictBean;
import cn.solnemex.beans.vodnew.SectionListBean;
import cn.solnemex.beans.vodnew.VodNewIndexBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.constants.Constans;
import cn.solnemex.constants.Constants;
import cn.solnemex.logs.Logs;
import cn.solnemex.push.AfmobiUtil;
import cn.solnemex.utils.StringTools;

import com.pelvania.c2u.PushEngine;
import com.pelvania.c2u.Service.OAidlService;
import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用程序入口
 */
public class MainApplication extends Application {

	/**
	 * Holds NETWORK_NONE until the connectivity receiver handles its first broadcast.
	 */
	private int networkMode = Constants.NETWORK_NONE;

	/**
	 * Seconds counter, seeded by setCurTime and advanced once per tick by MyTimerTask.
	 */
	private long curTime = 0;

	public static String JSESSIONID = null;

	public static String verifycode = null;
	public static String uct = null;

	/**
	 * Set to true to stop the timer; MyTimerTask checks it on its next tick.
	 */
	public boolean timerStatus = false;
	public int screenWidth;
	public int screenHeight;
	private String date;
	private int weekly;
	public static Boolean isSupportP2P = true;

	public static String ex_page;
	
	private String mVodHeadTitle;
	
	/*
	 * 获取网络类型：-1 表示无可用网络，否则为 NetworkInfo 的类型
	 */
	public int getNetworkMode() {
		return networkMode;
	}

	public long getCurTime() {
		return curTime;
	}

	public MainApplication() {
		Logs.d("MainApplication", "MainApplication");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 配置cctv push
		startPush();
		// Order matters only in that the push setup runs before the receiver and image caches
		// exist; none of them depend on each other here.
		this.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		initImageLoader(getApplicationContext());
		FinalBitmap.create(getApplicationContext(), Constants.CACHE_DIR);
	}

	// push

	private static final String APPID = "YOUR_PUSH_APP_ID";

	private void startPush() {
		// push: 启动推送服务
		PushEngine.StartEngine(this);
		// push: 通过appid绑定推送服务
		OAidlService.getInstance().bindAidlService(this, APPID);
		SharedPreferences sharedPreferences = getSharedPreferences("setting_on_off", MODE_PRIVATE);
		// A missing key counts as "0", so registration with AfmobiUtil happens by default until
		// the preference holds some other value.
		String tuisongOff = sharedPreferences.getString("tuisong_on_off", "0");
		if (tuisongOff.equals("0")) {
			Logs.e("jsx=", "AfmobiUtil.afmobiRegister(this)");
			AfmobiUtil.afmobiRegister(this);
		} else {
			Logs.e("jsx=111", "AfmobiUtil.afmobiRegister(this)");

		}

	}



	// end push

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Android does not call onTerminate on production devices, so this stop is not guaranteed
		// to run.
		PushEngine.StopEngine();
	}

	/**
	 * 设置定时器，每秒加一
	 */
	public void timerClock() {
		timer = new Timer();
		// Zero delay and a 1000 ms period, so the first increment happens right away and then once
		// per second.
		timer.schedule(new MyTimerTask(), 0, 1000);
		// Cleared so that a stop request left over from an earlier run does not cancel this timer
		// on its first tick.
		timerStatus = false;
	}

	public int getWeekly() {
		return weekly;
	}

	public void setWeekly(int weekly) {
		this.weekly = weekly;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager manager = (ConnectivityManager) MainApplication.this
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				if (info != null && info.isAvailable()) {
					String name = info.getTypeName();
					// The name is only written here, so after the network is lost getNetName still
					// returns the last connected type name.
					MainApplication.this.name = name;
					// Stores the NetworkInfo type constant, which callers compare against
					// Constants values.
					networkMode = info.getType();
				} else {
					networkMode = Constants.NETWORK_NONE;
					Logs.e("mark", "没有可用网络");
				}
			}
		}
	};

	private Timer timer = null;

	class MyTimerTask extends TimerTask {

		public void run() {
			curTime++;
			if (timerStatus) {
				// The increment has already happened, so curTime advances one more second after
				// timerStatus becomes true before the timer stops.
				timer.cancel();
			}
		}

	}

	/***
	 * 存放路径的Map
	 */
	private HashMap<String, String> paths = new HashMap<String, String>();

	public HashMap<String, String> getPaths() {
		return paths;
	}

	public void setPaths(HashMap<String, String> paths) {
		this.paths = paths;
	}

	private String versionName;
	private String name;
	private String cpu;
	private String ram;

	public void setCurTime(long curTime) {
		this.curTime = curTime;
		// The date string is derived only here; timer ticks change curTime but leave date
		// unchanged.
		setDate(StringTools.getDateString(curTime));
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;

	}

	public String getVersionName() {
		return this.versionName;
	}

	public String getNetName() {
		return this.name;
	}

	public void setCpu(String cpu) {
		this.cpu = cpu;

	}

	public String getCpu() {
		return this.cpu;

	}

	public void setRam(String ram) {
		this.ram = ram;
	}

	public String getRam() {
		return this.ram;
	}

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, Constans.CACHE_DIR);
		// Decoded images are capped at 480x800 for the memory cache. Three worker threads run at
		// priority NORM_PRIORITY - 2 = 3. LIFO order loads the most recently requested images
		// first. The disk cache is limited to 52428800 bytes, which is 50 * 1024 * 1024, or 50
		// MiB.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
				.tasksProcessingOrder(QueueProcessingType.LIFO).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.discCache(new TotalSizeLimitedDiscCache(cacheDir, 52428800))
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();

		// RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory at the cost of alpha.
		options = new DisplayImageOptions.Builder().cacheOnDisc().cacheInMemory().bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).build();

	}

	public String getmVodHeadTitle() {
		return mVodHeadTitle;
	}

	public void setmVodHeadTitle(String mVodHeadTitle) {
		this.mVodHeadTitle = mVodHeadTitle;
	}



	private static List<String> vodAdCallUrl;
	private static String vodAdPauseUrl;
	private static List<String> liveAdCallUrl;
	private static String liveAdPauseUrl;
	private static List<LiveRestrictBean> liveRestrictBeans;

	public List<String> getVodAdCallUrl() {
		return vodAdCallUrl;
	}

	public static void setVodAdCallUrl(List<String> vodAdCallUrl) {
		MainApplication.vodAdCallUrl = vodAdCallUrl;
	}

	public String getVodAdPauseUrl() {
		return vodAdPauseUrl;
	}

	public static void setVodAdPauseUrl(String vodAdPauseUrl) {
		MainApplication.vodAdPauseUrl = vodAdPauseUrl;
	}

	public List<String> getLiveAdCallUrl() {
		return liveAdCallUrl;
	}

	public static void setLiveAdCallUrl(List<String> liveAdCallUrl) {
		MainApplication.liveAdCallUrl = liveAdCallUrl;
	}

	public String getLiveAdPauseUrl() {
		return liveAdPauseUrl;
	}

	public static void setLiveAdPauseUrl(String liveAdPauseUrl) {
		MainApplication.liveAdPauseUrl = liveAdPauseUrl;
	}
	
	private static String ipArea;
	public static String getIpArea() {
		return ipArea;
	}

	public static List<LiveRestrictBean> getLiveRestrictBeans() {
		return liveRestrictBeans;
	}

	public static void setLiveRestrictBeans(List<LiveRestrictBean> liveRestrictBeans) {
		MainApplication.liveRestrictBeans = liveRestrictBeans;
	}

	public static void setIpArea(String ipArea) {
		try {
			// Keeps the text between the first two double quotes, e.g. var a = "xyz"; gives "xyz".
			// Input with no quote throws an index error, and null input throws as well; both are
			// caught, leaving the previous ipArea unchanged.
			ipArea = ipArea.split("\"")[1];
			MainApplication.ipArea = ipArea;
			Logs.e("jsx=ip==", ipArea);
		} catch (Exception e) {
		}
	}

	private List<SectionListBean> rightSectionListBeans;

	public List<SectionListBean> getRightSectionListBeans() {
		return rightSectionListBeans;
	}

	public void setRightSectionListBeans(List<SectionListBean> rightSectionListBeans) {
		this.rightSectionListBeans = rightSectionListBeans;
	}

	private VodNewIndexBean vodNewIndexBean;

	public VodNewIndexBean getVodNewIndexBean() {
		return vodNewIndexBean;
	}

	public void setVodNewIndexBean(VodNewIndexBean vodNewIndexBean) {
		this.vodNewIndexBean = vodNewIndexBean;
	}

	private HashMap<Integer, List<SectionListBean>> sectionBeanMap;

	public HashMap<Integer, List<SectionListBean>> getSectionBeanMap() {
		return sectionBeanMap;
	}

	public void setSectionBeanMap(HashMap<Integer, List<SectionListBean>> sectionBeanMap) {
		this.sectionBeanMap = sectionBeanMap;
	}

	public void clearDate() {
		vodNewIndexBean = null;
		rightSectionListBeans = null;
		if (sectionBeanMap != null) {
			// Cleared before being dropped so that any caller still holding the map from
			// getSectionBeanMap sees it empty.
			sectionBeanMap.clear();
			sectionBeanMap = null;
		}
	}
	private List<VodCollectBean> mVodCollectionDatabaseBeans;

	public List<VodCollectBean> getAllVodCollectionDatabaseBeans() {
		return mVodCollectionDatabaseBeans;
	}

	public void setAllVodCollectionDatabaseBeans(List<VodCollectBean> list) {
		mVodCollectionDatabaseBeans = list;
	}


	public void deleteVodCollectionDatabaseBean(String tagurl_vsetid) {
		if(mVodCollectionDatabaseBeans == null || mVodCollectionDatabaseBeans.size() == 0){
			return;
		}
		// bean ends up holding the last element scanned even without a match, which is why
		// findBean guards the removal.
		VodCollectBean bean = null;
		boolean findBean = false;
		int count = mVodCollectionDatabaseBeans.size();
		for(int i = 0; i < count;i++){
			bean = mVodCollectionDatabaseBeans.get(i);
			// Only the first bean with a matching vsetid is found; the scan stops there.
			if(bean.getVsetid().equals(tagurl_vsetid)){
				findBean = true;
				break;
			}
		}
		
		if(findBean){
			// List.remove(Object) deletes the first element equal to bean, which is the one just
			// found.
			mVodCollectionDatabaseBeans.remove(bean);
		}
	}

	public void addVodCollectionDatabaseBean(VodCollectBean database) {
		if (mVodCollectionDatabaseBeans != null) {
			// Inserting at index 0 keeps the list newest-first.
			mVodCollectionDatabaseBeans.add(0,database);
		} else {
			// The list is created lazily on the first add when nothing has been set or loaded yet.
			mVodCollectionDatabaseBeans = new LinkedList<VodCollectBean>();
			mVodCollectionDatabaseBeans.add(0,database);
		}
	}


}
