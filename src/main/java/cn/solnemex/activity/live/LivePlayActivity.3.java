package cn.solnemex.activity.live;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.CreateTimeShiftEPG;
import cn.solnemex.activity.live.timeshift.FileUtil;
import cn.solnemex.activity.live.timeshift.SystemUtil;
import cn.solnemex.activity.live.timeshift.TimeShiftParams;
import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.live.player.CopyRightBean;
import cn.solnemex.beans.live.player.LiveRestrictBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.constants.Variables;
import cn.solnemex.db.LiveChannelDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.views.VerticalSeekBar;
import com.weibo.sdk.android.net.RequestListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LivePlayActivity extends BaseActivity implements RequestListener{

	int mMaxVolume;
	int mVolume;
	private AudioManager audioMgr;
	private ImageView mBigCollect;
	
	private Method mReflectScreenState;

	private TextView mBufferSpeed;
	
	private String mLiveURl;
	private String mChannelId;
	private String mChannelTitle;
	private String mChannelUrl;
	private String mChannelCat;
	
	private CreateTimeShiftEPG mTimeShiftEpg;
	
	private VerticalSeekBar mVoiceBigSeekBar;
	private RelativeLayout  mNsyBigBottom;
	private RelativeLayout  mSyBigBottom;
	
	
    private String mP2pUrl;
    private String mShareUrl;
    private String epgUrl;
    private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;

	
	private Button mRecommendButton;
	private Context that;
	private MainApplication mApplication;

	private HashMap<Integer, List<PathUrlBean>> mAdMap=new HashMap<Integer, List<PathUrlBean>>();
	private List<String> mAdPlayUrls;//前贴片地址
	private VideoAdCallBean [] mVideoAdBeans;
	private int mAdCompleteCount;
	private long mAdNum;
	private int mAdTotal;
	
	private Boolean mAdEnd=false;
	private Boolean mP2pInitSuccess=false;
	private CBoxP2P pPlugin;
	
	private Handler timeShiftHandler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				
				mTimeShiftEpgBean = (ArrayList<ChannelEPGBean>) msg.obj;
				createEpg();
				break;
			case 1100:
				Bitmap shotImage=(Bitmap) msg.obj;
				if(shotImage != null){
					ImageView imageView=(ImageView) mTimeShiftShotImagefloatWindow.getContentView().findViewById(1998);
					imageView.setImageBitmap(shotImage);
					imageView.invalidate();
				}
				break;
			case 1200:
				mTimeShiftVdnBean =(VdnLiveHLSBean) msg.obj;
				mTimeShiftShotImagePath =mTimeShiftVdnBean.getHls5();
				// Without isTimeShiftCallPlay the VDN result is only stored and nothing plays.
				if(isTimeShiftCallPlay)
				{
					callCopyRight();
				}
				break;
			case 1300:
				String diff =(String) msg.obj;
				try {
					// The difference is parsed as a long and narrowed to int. Unparsable text
					// keeps the previous value, which starts at 0.
					localTimeDifferentServerTime = (int) Long.parseLong(diff);
				} catch (Exception e) {
				}
				break;
			case 1400:
				copyRightBean=(CopyRightBean) msg.obj;
				String ackData =copyRightBean.getAck();
				// The spacer plays only when ack is "yes" and _public is "0". Every other
				// combination goes straight to time-shift playback.
				if("yes".equals(ackData))
				{
					if("0".equals(copyRightBean.get_public()))
					{
						String spacerUrl=copyRightBean.getCopyright_url();
						spacerPlay(spacerUrl);
					}else {
						timeShiftPLay();
					}
				}else {
					timeShiftPLay();
				}
				break;
			case 4000:
				StartTimer();
				break;
			case 2000:
				long temp= (long) (timeShiftLayoutScrollSet / tsParams.dpToDate);
				if(mBigTimeShiftLastPoint > 0)
				{
					// mBigTimeShiftLastPoint is in seconds, so the begin time is also taken in
					// seconds before dividing by dpToDate. For example, 3600 s after the begin
					// time with dpToDate 6 gives 600.
					temp= (long)((mBigTimeShiftLastPoint - timeShiftBeginTime.getTime()/1000) / tsParams.dpToDate);
				}
				Log.w("TAG", temp+":"+ timeShiftLayoutScrollSet);
				// Subtracting half the screen width puts the target point in the middle of the
				// visible strip, so 600 on an 800-wide screen scrolls to 200.
				final int scrollTemp= (int) (temp - SystemUtil.screenWidth(that)/2);
				// The scroll is posted to the view's queue instead of being done inline in the
				// handler.
				mBigTimeShiftProgressBar.post(new Runnable() {
					
					@Override
					public void run() {
						mTimeShiftScrollView.scrollTo(scrollTemp, 0);
					}
				});
				
				break;
			default:
				break;
			}
		};
	};
	private SeekBar mBigTimeShiftProgressBar;
	private LinearLayout mBigTimeShiftEPG;
	private LinearLayout.LayoutParams tsTextParams;
	private HorizontalScrollView mTimeShiftScrollView;
	private TimeShiftParams tsParams;
	private TextView mPlayBigTitle;
	private String mVdnUrlHead;
	private String mTimeShiftShotImagePath;
	private VdnLiveHLSBean mTimeShiftVdnBean;
	private Date timeShiftBeginTime;
	private PopupWindow mTimeShiftShotImagefloatWindow;
	
	private int mAdIndexPlaying=-1;

	private boolean mIsSupportShift=false;
	private List<PlayModeBean> modeLists;
	private boolean mIsPlayAd = false;
	
	private boolean isTimeShiftCallPlay=false;
	private CopyRightBean copyRightBean;
	private long mBigTimeShiftLastPoint=-1;
	
	private int timeShiftLayoutScrollSet=0;
	private int localTimeDifferentServerTime=0;
	private String mbxTag="";
	private String mbxWch="";
	int mControlType = -1;
	long timeTemp = 0L;
	boolean mMoveDone = false;
	boolean mBeginPlay = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network the activity finishes before the layout is set. On that path no
        // view, data or screen receiver is set up.
        if(info == null || !info.isAvailable())
        {
        	Logs.e("jsx=onCreate", "info == null");
        	DialogUtils.getInstance().showToast(this,"网络异常，请检查网络");
        	finish();
        }else
        {
        	setContentView(R.layout.activity_live_play);
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        	mApplication=(MainApplication) getApplication();
        	epgUrl=(String) mApplication.getPaths().get("epg_url");
        	mVdnUrlHead=(String) mApplication.getPaths().get("zbvdn_url")+"?channel=";
        	that=this;
        	Variables.activityLive=this;
        	// These static URLs are assigned before initView and initData run.
        	FileUtil.EPG_JSON_URL =(String) mApplication.getPaths().get("sjepg_url");
        	FileUtil.GET_VDN_URL =(String) mApplication.getPaths().get("zbvdn_url");
        	FileUtil.GET_COPYRIGHT_URL=(String) mApplication.getPaths().get("bq_url");
        	initView();
    		initAction();
    		initData();
    		
    		registerBoradcastReceiver();
        }
	}
	@SuppressWarnings({ "static-access" })
	private boolean isScreenOn(PowerManager pm) {
		boolean screenState = false;
		try {
			screenState = (Boolean) mReflectScreenState.invoke(pm);
		} catch (Exception e) {
		}
		return screenState;
	}

	public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        myIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        myIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        //注册广播        
        registerReceiver(mBatInfoReceiver, myIntentFilter);
    }
	private void initData() {
		mAdPlayUrls = mApplication.getLiveAdCallUrl();
		// A null ad list counts as zero ads, so playback goes straight to P2P.
		if (mAdPlayUrls != null) {
			mAdTotal = mAdPlayUrls.size();
			mVideoAdBeans = new VideoAdCallBean[mAdTotal];
		}else {
			mAdTotal=0;
		}
		hideZTL();
		
		audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVol = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);;
		mVolume = curVol;
		mMaxVolume = maxVol;
		// The seek bar range follows the music stream's maximum volume, so progress maps one to
		// one to volume steps.
		mVoiceBigSeekBar.setMax(maxVol);
		mVoiceBigSeekBar.setProgress(curVol);
		modeLists=new ArrayList<PlayModeBean>();
		
		// 获取转发过来的数据
		Intent intent = getIntent();
		mLiveURl = intent.getStringExtra("liveUrl");
		mP2pUrl = intent.getStringExtra("p2pUrl");
		mShareUrl = intent.getStringExtra("shareURL");
		mChannelId=intent.getStringExtra("ChannelId");
		mChannelTitle=intent.getStringExtra("channelTitle");
		mChannelUrl=intent.getStringExtra("ChannelUrl");
		mbxWch = intent.getStringExtra("wch");
		mbxTag= intent.getStringExtra("tag");
		mChannelCat=intent.getStringExtra("ChannelCat");
		mPlayBigTitle.setText(mChannelTitle);
		saveToDb();
		pPlugin = MainActivity.pPlugin;
		// The plugin and the init flag are read from MainActivity once, here.
		mP2pInitSuccess = MainActivity.mP2pInitSuccess;
		
		String tpShow = (String) mApplication.getPaths().get("tp_show");
		if (tpShow != null && tpShow.equals("1")) {
            mIsPlayAd = true;
		}else {
            mIsPlayAd = false;
		}
        // Pre-roll ads run only when tp_show is exactly "1" and at least one ad URL exists.
        if (mIsPlayAd && (mAdTotal!=0)) 
		{
			mAdCompleteCount=0;
			mAdIndexPlaying=-1;
			mAdNum=System.currentTimeMillis();
			if(mAdMap!=null)
			{
				mAdMap.clear();
			}
			// Message 337 is sent 20000 ms after the ad requests start, whether or not they have
			// answered.
			playHandler.sendEmptyMessageDelayed(337, 20000);
			for (int i = 0; i < mAdTotal; i++) {
				// Each slot is cleared before its request, and every request in this round carries
				// the same mAdNum.
				mVideoAdBeans[i]=null;
					getAdVideo(true, i,mAdNum);
			}
		} else {
			mAdEnd=true;
			P2PPlay(mP2pUrl);
		}
		
		mBufferSpeed.setVisibility(View.VISIBLE);
		playHandler.sendEmptyMessage(1000);
    	initCollectBtn();
		initNewTimeShift();

		//app 推荐
		initViewPager();
		// This asks for the first page of up to 100 items for the current channel.
		String url= mApplication.getPaths().get("lanmu_url")+"&p=1&n=100&channel="+mChannelId;
		getPlayerRecInfo(url, false);
		
		mRecommendButton.setVisibility(View.GONE);
	}
	
	/**
	 * Exactly one of the two bottom bars stays visible. The time-shift helpers are only built when
	 * shifting is supported.
	 */
	private void initNewTimeShift() {
		mIsSupportShift=dealLbRestrict();
		if(!mIsSupportShift)
		{
			Logs.e("jsx=dealLbRestrict", dealLbRestrict()+"");
			mSyBigBottom.setVisibility(View.GONE);
		}else {
			mNsyBigBottom.setVisibility(View.GONE);
			mTimeShiftEpgBean=null;
			tsParams=new TimeShiftParams(this,mTimeShiftScrollView);
			tsTextParams=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTimeShiftEpg=new CreateTimeShiftEPG(this,mBigTimeShiftEPG);
			initTimeShift();
		}
		
	}
	
	/**
	 * Time shift is allowed only when a restrict entry for this channel has lb "1" and one of its
	 * area items matches the IP area. No entry for the channel, lb null, "0" or anything else
	 * gives false, and so does any exception.
	 */
	private boolean dealLbRestrict() {
		try {
			String ip=MainApplication.getIpArea();
			List<LiveRestrictBean> beans=MainApplication.getLiveRestrictBeans();
			for (int i = 0; i < beans.size(); i++) {
				LiveRestrictBean bean=beans.get(i);
				if(bean !=null && bean.getChannel()!=null && bean.getChannel().equals(mChannelId))
				{
					Logs.e("jsx=dealLbRestrict", "找到了该频道"+mChannelId);
					if(bean.getLb()==null)
					{
						return false;
					}else if(bean.getLb().equals("0"))
					{
						return false;
					}else if(bean.getLb().equals("1"))
					{//允许指定地区
						List<String> lists=bean.getLbAreaItem();
						// The IP area and each area item are read as at least four "|"-separated
						// fields. Fewer fields throw, and the catch below turns that into false.
						String ip1=ip.split("\\|")[0];
						String ip2=ip.split("\\|")[1];
						String ip3=ip.split("\\|")[2];
						String ip4=ip.split("\\|")[3];
						for (int j = 0; j < lists.size(); j++) {
							String list=lists.get(j);
							String a1=list.split("\\|")[0];
							String a2=list.split("\\|")[1];
							String a3=list.split("\\|")[2];
							String a4=list.split("\\|")[3];
							// "NULL" in a field matches any value at that level and every level
							// after it. All four "NULL" matches every area.
							if(a1.equals("NULL") && a2.equals("NULL")&& a3.equals("NULL") && a4.equals("NULL"))
							{
								return true;
							}else if(a1.equals(ip1))
							{
								if(a2.equals("NULL") && a3.equals("NULL") && a4.equals("NULL"))
								{
									return true;
								}
								if(a2.equals(ip2) && a3.equals("NULL") && a4.equals("NULL"))
								{
									return true;
								}
								if(a3.equals(ip3) && a4.equals("NULL"))
								{
									return true;
								}
								if(a4.equals(ip4))
								{
									return true;
								}
							}
						}
					}else {
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	private void initCollectBtn() 
	{
		LiveChannelDao dao = new LiveChannelDao(this);
		if (dao.hasInfo(mChannelId)) {
			mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
		} else {
			mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
		}
		// The DAO is closed right after the single lookup.
		dao.close();
	}
}
