package cn.solnemex.activity.live;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.DateUtil;
import cn.solnemex.activity.live.timeshift.DownloadCopyRightThread;
import cn.solnemex.activity.live.timeshift.DownloadEPGThread;
import cn.solnemex.activity.live.timeshift.DownloadShotImageThread;
import cn.solnemex.activity.live.timeshift.DownloadVDNThread;
import cn.solnemex.activity.live.timeshift.ServerTimeThread;
import cn.solnemex.activity.live.timeshift.TimeShiftParams;
import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.live.ReservationBean;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.live.player.CopyRightBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.player.ChannelInfoListCommand;
import cn.solnemex.command.vod.player.CopyRightCommand;
import cn.solnemex.db.MyReservationDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.services.MainService;
import cn.solnemex.services.MyAlarmManager;
import cn.solnemex.utils.DialogUtils;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.weibo.sdk.android.net.RequestListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LivePlayActivity extends BaseActivity implements RequestListener {

	/**
	 * p2p播放插件
	 */
	private CBoxP2P pPlugin;

	/**
	 * 获取横版节目单的线程池
	 */
	private ThreadPoolExecutor epgThreadPool;

	/**
	 * 获取纵版节目链接的线程池
	 */
	private ThreadPoolExecutor vdnThreadPool;

	/**
	 * 获取版权信息的线程池
	 */
	private ThreadPoolExecutor copyrightThreadPool;

	/**
	 * 获取截图的线程池
	 */
	private ThreadPoolExecutor imageThreadPool;

	/**
	 * 获取时间的线程池
	 */
	private ThreadPoolExecutor timeThreadPool;

	/**
	 * 频道名称
	 */
	private String mChannelTitle;

	/**
	 * p2p的播放地址
	 */
	private String mP2pUrl;

	/**
	 * second播放地址
	 */
	private String mLiveURl;

	private String mShareUrl;

	/**
	 * Vdn地址头
	 */
	private String mVdnUrlHead;

	/**
	 * vdn如果拿不到纵版或者没有p2p流就去拿第二地址
	 */
	private Boolean mIsSecondVdn = false;

	/**
	 * 联网次数，作参数传入，以防播放时上一次网络请求成功
	 */
	private long mCallNetworkNum;

	/**
	 * p2p初始化是否成功
	 */
	private Boolean mP2pInitSuccess = false;

	/**
	 * 频道id
	 */
	private String mChannelId;

	/**
	 * 正在播放的标题
	 */
	private String mPlayingTitle;

	/**
	 * 横版播放点的位置
	 */
	private int mLivingPosition = -1;

	/**
	 * activity是否销毁
	 */
	private boolean mIsDestory = false;

	/**
	 * 横版列表
	 */
	private ListView[] mPlayColumnListView = new ListView[7];

	/**
	 * 加载数据视图
	 */
	private LinearLayout[] mLoadingsLinearLayout = new LinearLayout[7];

	/**
	 * 横版列表的适配器
	 */
	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];

	/**
	 * 日期集合
	 */
	private String[] mDaysDate = new String[7];

	/**
	 * ViewPager上一个被选中的位置
	 */
	private int mPrePagerIndexSelected = -1;

	/**
	 * 预约用的节目单
	 */
	private ProgramBean mBackPlayBean;

	/**
	 * 频道列表，切换频道用到
	 */
	private String mChannelUrl;

	/**
	 * 存取频道信息列表的集合
	 */
	private ChannelInfoBean[] mChannelInfoBeans = new ChannelInfoBean[7];

	private ViewPager mDaysViewPager;

	/**
	 * 时移是否创建过
	 */
	private boolean isTimeShiftCreate = false;

	/**
	 * 时移是否等待播放
	 */
	private boolean isTimeShiftCallPlay = false;

	/**
	 * 时移服务器时间线程
	 */
	private ServerTimeThread mServerTimeThread;
	/**
	 * 时移vdn数据线程
	 */
	private DownloadVDNThread mTimeShiftVdnThread;
	/**
	 * 时移节目单数据线程
	 */
	private DownloadEPGThread mTimeShiftEpgThread;
	/**
	 * 截图数据线程
	 */
	private DownloadShotImageThread mTimeShiftShotImageThread;

	/**
	 * 下载版权信息线程
	 */
	private DownloadCopyRightThread mCopyRightThread;

	/**
	 * 当前日期
	 */
	private Date timeShiftNowDay;
	/**
	 * 当前时间
	 */
	private Date timeShiftNowTime;
	/**
	 * 开始时间
	 */
	private Date timeShiftBeginTime;
	/**
	 * 结束时间
	 */
	private Date timeShiftEndTime;

	/**
	 * 大幕布的拖动条
	 */
	private SeekBar mBigTimeShiftProgressBar;

	/**
	 * 横版时移播放地址实体类
	 */
	private ChannelEPGBean mNowPlayChannelBean;

	/**
	 * 下一个要播放的横版时移节目地址实体类
	 */
	private ChannelEPGBean mNextPlayChannelBean;

	/**
	 * 最后一次播放的时间点，单位为秒，-1为无效
	 */
	private long mBigTimeShiftLastPoint = -1;

	/**
	 * 获取到的纵版时移地址
	 */
	private VdnLiveHLSBean mTimeShiftVdnBean;

	/**
	 * 存取获取到的时移节目单
	 */
	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;

	/**
	 * 上一次的时移步长,-1为无效
	 */
	private int timeShiftCurrent = -1;

	/**
	 * 上一次的时移步长理论值,-1为无效
	 */
	private int timeShiftCurrentMemory = -1;

	/**
	 * 时移过程中存在的偏差，单位为S
	 */
	private int timeShiftVideoPlayerOffSet = 30;

	/**
	 * cdn统计相关
	 */
	private String cdn;

	private String cdnUrl = "";

	private String tsTag = "-";

	private String gscm = "lvpl";

	private String mbxEd = "-";

	/**
	 * 播放是否被block
	 */
	private boolean isPlayerBlock = false;

	private MainApplication mApplication;

	private boolean isP2pPlay = true;

	/**
	 * 是否正在播放插播
	 */
	private boolean isSpacerPlay = false;

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int arg0) {
			selectButtonChoose(arg0);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	private void initViewPager() {
		LayoutInflater inflater = getLayoutInflater();
		List<View> viewList = new ArrayList<View>();
		for (int i = 0; i < 7; i++) {
			LinearLayout daysItemPlay = (LinearLayout) inflater.inflate(
					R.layout.live_play_view_pager_item, null);
			mPlayColumnListView[i] = (ListView) daysItemPlay
					.findViewById(R.id.play_column_list_view);
			mLoadingsLinearLayout[i] = (LinearLayout) daysItemPlay
					.findViewById(R.id.loading_view_top);
			mLiveChannelListViewAdapter[i] = new LiveChannelListViewAdapter(
					LivePlayActivity.this, mChannelId,
					false);

			mPlayColumnListView[i].setOnItemClickListener(new CustomedOnItemClickListener(i));
			viewList.add(daysItemPlay);
		}
		MyPagerAdapter pager = new MyPagerAdapter(viewList);
		mDaysViewPager.setAdapter(pager);
		// Keeps all seven pages alive, so the per-page lists, adapters and loading views stay
		// valid.
		mDaysViewPager.setOffscreenPageLimit(7);
		mDaysViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Page 3 is the current day, with three days on either side.
		selectButtonChoose(3);
	}

	private void getEpgByDate(String date, final int index) {
		// With no network, only a toast is shown and the loading view for this page stays visible.
		if(mApplication.getNetworkMode() == -1){
			DialogUtils.getInstance()
					.showToast(this,
							R.string.dialog_network_msg);
			return ;
		}
		ChannelInfoListCommand epgCommand = new ChannelInfoListCommand(date,
				mChannelId);

		epgCommand.addCallBack("getEpgByDateCallBack",
				new ICallBack<ChannelInfoBean>() {

					@Override
					public void callBack(
							AbstractCommand<ChannelInfoBean> arg0,
							ChannelInfoBean arg1, Exception arg2) {

						// The callback can arrive after the activity is destroyed; it is then
						// ignored.
						if (!mIsDestory) {

							if (mLoadingsLinearLayout[index].getVisibility() != View.GONE) {
								mLoadingsLinearLayout[index]
										.setVisibility(View.GONE);
							}

							if (arg1 == null || arg1.getPrograms() == null) {
								/**
								 * 没数据
								 */
								DialogUtils
										.getInstance()
										.showToast(
												LivePlayActivity.this,
												R.string.epg_no_data);
							} else {
								mChannelInfoBeans[index] = arg1;

								mLiveChannelListViewAdapter[index]
										.setItems(arg1.getPrograms());

								mPlayColumnListView[index]
										.setAdapter(mLiveChannelListViewAdapter[index]);

								// 当日节目单(index为3)中标出正在播放的节目
								if (index == 3) {
									for (int i = 0; i < arg1.getPrograms()
											.size(); i++) {
										ProgramBean programBean = (ProgramBean) arg1
												.getPrograms().get(i);
										// Both bounds are strict, so a program whose start or end
										// equals the current time is not marked.
										if (mApplication.getCurTime() > programBean.getSt()
												&& mApplication.getCurTime() < programBean
														.getEt()) {

											mLiveChannelListViewAdapter[index]
													.setCurrentPlayItemPosition(i);
											mPlayingTitle = programBean.getT();
											// 让当日列表默认选中
											if (i == 0) {
												mPlayColumnListView[index]
														.setSelection(i);
											} else {
												// 让当日列表默认选中
												mPlayColumnListView[index]
														.setSelection(i - 1);
											}

											mLivingPosition = i;
											// Stops at the first matching program.
											return;
										}
									}
								}

							}
						}
					};
				});
		MainService.addTaskAtFirst(epgCommand);
	}

	/**
	 * 预约或取消预约节目
	 * 
	 * @param programBean
	 * @param position
	 */
	private void dealYuYue(ProgramBean programBean, int position) {
		ReservationBean bean = new ReservationBean();
		bean.setShowChannel(mChannelTitle);
		bean.setChannel(mChannelId);
		// mPrePagerIndexSelected must be a page index 0..6 here; the initial -1 would throw.
		bean.setShowDate(mDaysDate[mPrePagerIndexSelected]);
		bean.setShowTime(programBean.getShowTime());
		bean.setTitle(programBean.getT());
		bean.setP2pUrl(mP2pUrl);
		bean.setUrl(mLiveURl);
		bean.setStartTime(programBean.getSt());
		bean.setEndTime(programBean.getEt());
		bean.setLiveUrl(mLiveURl);
		bean.setShareUrl(mShareUrl);
		bean.setChannelListUrl(mChannelUrl);

		MyReservationDao dao = new MyReservationDao(this);

		// A reservation is keyed by channel id and start time, so calling this again for the same
		// program cancels it.
		if (!dao.hasInfo(mChannelId, programBean.getSt() + "")) {
			MobileAppTracker.trackEvent("预约_" + mBackPlayBean.getT(), "节目单",
					"直播_" + mChannelTitle, 0, this);
			dao.addInfo(programBean, mChannelId, mLiveURl, mP2pUrl,
					mChannelTitle, mDaysDate[mPrePagerIndexSelected], mShareUrl,
					mChannelUrl);
			// The DAO is closed on both branches.
			dao.close();
			MyAlarmManager.getInstance().startSigleAlarmTime(this, bean);
		} else {
			MobileAppTracker.trackEvent("取消预约_" + mBackPlayBean.getT(), "节目单",
					"直播_" + mChannelTitle, 0, this);
			MyAlarmManager.getInstance().stopSigleAlarmTime(this, bean);
			dao.deleteInfo(bean);
			dao.close();
		}

	}

	/**
	 * 获取版权信息，判断能否播放
	 */
	private void getCopyRightInfo(final String url,
			final ProgramBean mProgramBean, final long num) {
		Logs.e("jsx==getCopyRightInfo=url=", url + "");
		// Removing first keeps at most one pending 1000 message.
		playHandler.removeMessages(1000);
		playHandler.sendEmptyMessage(1000);
		CopyRightCommand mCommand = new CopyRightCommand(url);
		mCommand.addCallBack("getEpgByDateCallBack",
				new ICallBack<CopyRightBean>() {

					@Override
					public void callBack(
							AbstractCommand<CopyRightBean> arg0,
							CopyRightBean arg1, Exception arg2) {
						if (!mIsDestory) {
							/**
							 * 联网次数不一致导致请求的数据不一样
							 */
							if (mCallNetworkNum != num) {
								Logs.e("jsx==getCopyRightInfo",
										"mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num");
								return;
							}
							if (arg1 != null) {
								// The insert address is played only when ack is "yes" and _public
								// is "0". A null ack or any other value falls back to the second
								// VDN address.
								if ((arg1.getAck() != null && arg1.getAck()
										.equals("yes") && "0".equals(arg1
										.get_public()))) {
									isSpacerPlay = true;
									// 播放版权信息返回的插播地址
									CdnPlay(arg1.getCopyright_url());
								} else {
									// 没通过验证，去拿第二播放地址
									mIsSecondVdn = true;
									// The same num is passed on, so the fallback request is still
									// checked against mCallNetworkNum.
									getPlayLiveUrl(mVdnUrlHead
											+mP2pUrl+"&client=androidapp", num);
								}
							} else {
								Logs.e("jsx==getCopyRightInfo=url=", "111111");
								// 没有返回数据，去拿第二播放地址
								mIsSecondVdn = true;
								getPlayLiveUrl(mVdnUrlHead
										+mP2pUrl+"&client=androidapp", num);
							}
						}
					};
				});
		MainService.addTaskAtFirst(mCommand);
	}

	/**
	 * 查找当前及下一个横版时移节目，开启版权信息线程
	 */
	private void callCopyRight() {
		long mCurrent = mBigTimeShiftLastPoint;
		mNowPlayChannelBean = null;
		mNextPlayChannelBean = null;
		try {
			for (int i = 0; i < mTimeShiftEpgBean.size(); i++) {
				ChannelEPGBean epgBean = (ChannelEPGBean) mTimeShiftEpgBean
						.get(i);

				// Half-open interval: a point equal to a program's end belongs to the next
				// program.
				if (mCurrent >= epgBean.getStartTime()
						&& mCurrent < epgBean.getEndTime()) {
					mNowPlayChannelBean = epgBean;
					// The last program has no successor, so mNextPlayChannelBean stays null.
					if (i < mTimeShiftEpgBean.size() - 1) {
						mNextPlayChannelBean = (ChannelEPGBean) mTimeShiftEpgBean
								.get(i + 1);
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		startGetCopyRightThread();
	}

	/**
	 * 播放插播内容
	 */
	private void spacerPlay(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		// The plugin is stopped only if P2P initialised; otherwise only the player is stopped.
		if (mP2pInitSuccess) {
			pPlugin.StopChannel();
		}
		stopPlayer();
		isSpacerPlay = true;
		CdnPlay(url);
	}

	/**
	 * 插播结束后，下一个横版节目已在可播范围内则切换到它，否则切换大幕布进度后切p2p
	 */
	private void checkSpacerPlayEnd() {
		isSpacerPlay = false;
		// With no next program, only the insert flag is cleared and nothing new is started.
		if (mNextPlayChannelBean != null) {
			long mNextTime = mNextPlayChannelBean.getStartTime();
			long mCurrentTime = mBigTimeShiftProgressBar
					.getSecondaryProgress();

			Log.w("onCompletion", mNextTime + "   " + mCurrentTime);
			// The next program is played only if its start lies inside the buffered range. With
			// the window starting at B and a secondary progress of 3600, a next start of B+1800
			// seeks the bar to 1800.
			if (mNextTime < timeShiftBeginTime.getTime() / 1000
					+ mCurrentTime) {
				mBigTimeShiftProgressBar
						.setProgress((int) (mNextTime - timeShiftBeginTime
								.getTime() / 1000));
				mBigTimeShiftLastPoint = (int) mNextTime;
				callCopyRight();
			} else {
				mBigTimeShiftProgressBar.setProgress(mBigTimeShiftProgressBar
						.getSecondaryProgress());
				P2PPlay(mP2pUrl);
				timeShiftHandler.sendEmptyMessageDelayed(
						2000, 100);
			}
		}
	}

	/**
	 * 播放时移
	 */
	private void timeShiftPLay() {
		isTimeShiftCallPlay = false;
		// mTimeShiftVdnBean must be set before this call. An empty hls4 only clears the waiting
		// flag and plays nothing.
		String cdn = mTimeShiftVdnBean.getHls4();

		if (!TextUtils.isEmpty(cdn)) {
			if (mP2pInitSuccess) {
				pPlugin.StopChannel();
			}
			stopPlayer();
			Date mCurrentTime = getNowDate();
			if (mTimeShiftVdnBean != null) {
				this.cdn = mTimeShiftVdnBean.getCdnCode();
			} else {
				this.cdn = "CDN";
			}
			tsTag = "TimeShift";
			mbxEd = "CDN_timeshift";
			gscm = "vopl";
			if (mP2pInitSuccess) {
				pPlugin.P2PBegin(mP2pUrl, statsInfo());
			}
			/**
			 * 时移播放的时候设置当前播放时间offset
			 */
			if (cdn.indexOf("?") >= 0) {
				cdn += "&";
			} else {
				cdn += "?";
			}
			// The offset is in milliseconds: now minus 30 s after the last point. With a last
			// point of 1,000,000 s, an offset of 30 and a current time of 1,000,100,000 ms, this
			// gives 1,000,100,000 − 1,000,030,000 = 70,000 ms back.
			cdn += "begintimeback="
					+ (mCurrentTime.getTime() - (mBigTimeShiftLastPoint + timeShiftVideoPlayerOffSet)
							* 1000);
			cdnUrl = "&u=" + cdn;
			isP2pPlay = false;
			videoPlay(cdn);
		}
	}

	/**
	 * 开启版权信息线程
	 */
	private void startGetCopyRightThread() {
		long mCurrentTime = mBigTimeShiftLastPoint + timeShiftVideoPlayerOffSet;
		// One worker and a queue of one: at most one task runs and one waits. A newer submission
		// evicts the waiting one.
		copyrightThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mCopyRightThread = new DownloadCopyRightThread(LivePlayActivity.this,
				timeShiftHandler, mP2pUrl, mCurrentTime + 5);
		copyrightThreadPool.execute(mCopyRightThread);
	}

	/**
	 * 开启截图线程池并提交截图任务
	 */
	private void startGetShotImageThread(String start) {
		imageThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mTimeShiftShotImageThread = new DownloadShotImageThread(
				LivePlayActivity.this, timeShiftHandler, start);
		imageThreadPool.execute(mTimeShiftShotImageThread);
	}

	/**
	 * 向已有的截图线程池提交截图任务
	 */
	private void addGetShotImageThread(String start) {
		mTimeShiftShotImageThread = new DownloadShotImageThread(
				LivePlayActivity.this, timeShiftHandler, start);
		// Needs startGetShotImageThread to have created the pool. After endGetShotImageThread,
		// tasks submitted here are silently discarded until a new pool is started.
		imageThreadPool.execute(mTimeShiftShotImageThread);
	}

	/**
	 * 关闭截图线程
	 */
	private void endGetShotImageThread() {
		// Interrupts the running task and drops the queued one.
		imageThreadPool.shutdownNow();
	}

	/**
	 * 开启服务器时间线程
	 * 
	 * @param start
	 */
	private void startGetServerTimeThread(String start) {
		timeThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mServerTimeThread = new ServerTimeThread(LivePlayActivity.this,
				timeShiftHandler, start);
		timeThreadPool.execute(mServerTimeThread);
		// Shut down right after the single task. Any later execute on this pool is silently
		// discarded by DiscardOldestPolicy, so each request builds a new pool.
		timeThreadPool.shutdown();
	}

	/**
	 * 开启横版节目列表线程
	 * 
	 * @param id
	 * @param time
	 */
	private void startGetEpgThread(String id, String time) {
		epgThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mTimeShiftEpgThread = new DownloadEPGThread(LivePlayActivity.this,
				timeShiftHandler, id, time);
		epgThreadPool.execute(mTimeShiftEpgThread);
		epgThreadPool.shutdown();

	}

	/**
	 * 开启纵版节目链接线程
	 * 
	 * @param id
	 */
	private void startGetVdnThread(String id) {
		vdnThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mTimeShiftVdnThread = new DownloadVDNThread(LivePlayActivity.this,
				timeShiftHandler, id);
		vdnThreadPool.execute(mTimeShiftVdnThread);
		vdnThreadPool.shutdown();
	}

	/**
	 * 初始化时移的起止时间
	 * 
	 * @param use
	 * @param params
	 */
	private void initDate(int use, TimeShiftParams params) {
		timeShiftNowTime = getNowDate();
		timeShiftNowDay = DateUtil.StringToDate(DateUtil
				.DateToString(timeShiftNowTime));
		// For 3003 with a valid last point, the window is anchored on the day of that point
		// instead of today. The point is in seconds, hence the ×1000.
		if (use == 3003
				&& mBigTimeShiftLastPoint > 0) {
			Date mSelectTime = getNowDate();

			mSelectTime.setTime(mBigTimeShiftLastPoint * 1000);
			timeShiftNowDay = DateUtil.StringToDate(DateUtil
					.DateToString(mSelectTime));
		}

		// Up to 24 h, the window runs from midnight forward n hours. Beyond that, it ends at the
		// next midnight and starts earlier. For n = 30 it starts at 18:00 of the previous day.
		if (params.hourToCanvas <= 24) {
			timeShiftBeginTime = timeShiftNowDay;
			// 截止时间=当日零时+n小时
			timeShiftEndTime = DateUtil.getAfterMilli(timeShiftBeginTime,
					params.hourToCanvas * 60 * 60 * 1000);
		} else {
			// 开始时间=当日零时-(n-24)小时
			timeShiftBeginTime = DateUtil.getAfterMilli(timeShiftNowDay,
					-(params.hourToCanvas - 24) * 60 * 60 * 1000);

			timeShiftEndTime = DateUtil.getAfterMilli(timeShiftNowDay,
					24 * 60 * 60 * 1000);
		}
	}

	/**
	 * 初始化时移功能，所有变量复位，开启线程
	 */
	private void initTimeShift() {
		// Runs only once per creation flag. All time-shift state is reset before the VDN thread
		// starts, so no stale point or program list survives.
		if (!isTimeShiftCreate) {
			// 节目重置
			mTimeShiftEpgBean = null;
			mTimeShiftVdnBean = null;
			mBigTimeShiftLastPoint = -1;
			timeShiftCurrent = -1;
			timeShiftCurrentMemory = -1;
			isPlayerBlock = false;
			startGetVdnThread(mP2pUrl);
			createTimeShift(3003);
		}
	}

}
