package cn.solnemex.activity.live;

import android.media.AudioManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.live.player.PlayerChannelAdapter;
import cn.solnemex.adapter.live.player.PlayerRecAdapter;
import cn.solnemex.adapter.vod.player.PlayerModeAdapter;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelCammand;
import cn.solnemex.command.vod.VodDetailNewCommand;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.StringTools;
import cn.solnemex.views.VerticalSeekBar;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 直播播放页面
 */
public class LivePlayActivity extends BaseActivity implements
	 RequestListener {
	private List<LiveChannelBean> mPlayerChannelBeans; //频道列表
	private RelativeLayout mJiemudanRelativeLayout; //显示节目单布局大小
	
	private ListView mRecListView;
	private List<VodDetailItemBean> mPlayerRecBeans;//相关推荐列表
	private Button mRecommendButton;
	private String mChannelCat;

	private AudioManager audioMgr;
	private String epgUrl;
	private Boolean isSystemCore;
	private String mAdVideoClickUrl;
	private MainApplication mApplication;
	private CntvMovieView mCBoxPlayer;
	private Button mChannelButton;
	private String mChannelId;
	private ListView mChannelListView;
	private String mChannelTitle;
	private LinearLayout mDaysContainerLinearLayout;
	private ViewPager mDaysViewPager;
	private Button mEcpButton;
	private ProgressBar mLoadingProgressBar;
	private Button mModeBiteButton;
	private ListView mModelListView;
	private Button mNsyBitButton;
	private String mPlayingTitle;
	private LinearLayout mPopupMode;
	private VideoView mSystemPlayer;
	private RelativeLayout mTop;
	private int mVideoHeight;
	private int mVideoWidth;
	private VerticalSeekBar mVoiceBigSeekBar;
	private CBoxP2P pPlugin;
	private Boolean mIsHeightFull = true;
	private Boolean mAdIsPlaying = false;
	private int mPlayType = 1;
	private Boolean mP2pInitSuccess = false;
	private boolean mIsDestory = false;
	private boolean mIsSupportShift = false;
	private Button[] mDaysButton = new Button[7];
	private String[] mDaysDate = new String[7];
	private int mPrePagerIndexSelected = -1;
	private ChannelInfoBean[] mChannelInfoBeans = new ChannelInfoBean[7];
	private String mbxWch = "";
	private String mbxEd = "-";

	/**
	 * 获取频道列表信息
	 * @param url 请求接口地址
	 */
	private void getPlayerChannelInfo(String url) {
		LiveChannelCammand liveLocalChannelCammand = new LiveChannelCammand(url); //实例化命令
		liveLocalChannelCammand.addCallBack("LiveLocalChannelCallBack",
				new ICallBack<List<LiveChannelBean>>() {
					@Override
					public void callBack(
							AbstractCommand<List<LiveChannelBean>> command,
							List<LiveChannelBean> result, Exception ex) {
						// The result can arrive after the activity is destroyed, and then no view
						// may be touched.
						if (mIsDestory) {
							return;
						}
						// A null or empty list is reported as a timeout. The earlier list and
						// adapter stay as they were.
						if (result == null || result.size() == 0) {
							DialogUtils.getInstance().showToast(LivePlayActivity.this,
									R.string.network_link_timeout);
						} else {
							mPlayerChannelBeans = result;
							PlayerChannelAdapter mChannelAdapter = new PlayerChannelAdapter(LivePlayActivity.this);
							mChannelAdapter.setItems(mPlayerChannelBeans);
							mChannelListView.setAdapter(mChannelAdapter);
							// 根据频道id找到position
							int p = findChannelIdPosition();
							// This runs only after mPlayerChannelBeans holds a non-empty list, so
							// the search below always has items.
							mChannelListView.setSelection(p);
						}
					}
				});
		MainService.addTaskAtFirst(liveLocalChannelCammand);
	}
	/**
	 * 根据频道id找到position
	 * @return 找不到时返回0
	 */
	private int findChannelIdPosition() {
		// Entries with a null channel id are skipped. With no match the first row, 0, is selected.
		for (int i= 0 ; i<mPlayerChannelBeans.size() ; i++) {
			LiveChannelBean bean = mPlayerChannelBeans.get(i);
			if ( bean.getChannelId() !=null && bean.getChannelId().equals(mChannelId) ) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 相关推荐列表显示与隐藏
	 */
	private void RecListView() {
		int visi = mRecListView.getVisibility();
		if (visi == View.GONE) {
			MobileAppTracker.trackEvent(this.mChannelTitle+"_"+mPlayingTitle, "推荐", "直播_"+mChannelTitle, 0, this);
			// All right-side panels are hidden and their buttons reset first, so only the
			// recommendation list is shown. Its button is then styled as selected below.
			this.initPlayerRightView();
			// Null means the list was never fetched or the last fetch failed.
			if ( mPlayerRecBeans == null) {//第一次获取数据
				String url = (String)mApplication.getPaths().get("lanmu_url")
				+"&p=1&n=100&channel="+mChannelId;
				getPlayerRecInfo(url,false);
			}
			// Cancels the same message 2 that a single tap sends.
			playHandler.removeMessages(2);
			mRecListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_enter));
			mRecListView.setVisibility(View.VISIBLE);
			mRecommendButton.setTextColor(getResources().getColor(R.color.text_selected));
			mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
		} else {
			mRecListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_out));
			mRecListView.setVisibility(View.GONE);
			mRecommendButton.setTextColor(getResources().getColor(R.color.white));
			mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
		}
	}

	/**
	 * 初始化所有右侧view的状态
	 */
	private void initPlayerRightView() {
		mRecListView.setVisibility(View.GONE);
		mChannelListView.setVisibility(View.GONE);
		mJiemudanRelativeLayout.setVisibility(View.GONE);
		mRecommendButton.setTextColor(getResources().getColor(R.color.white));
		mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
		mEcpButton.setTextColor(getResources().getColor(R.color.white));
		mEcpButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
		mChannelButton.setTextColor(getResources().getColor(R.color.white));
		mChannelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
	}

	/**
	 * 获取相关推荐列表
	 * @param url 相关推荐列表接口地址
	 * @param showDialog 是否显示Dialog（当前未使用）
	 */
	public void getPlayerRecInfo(String url,boolean showDialog) {
		Logs.e("jsx==newurl==", url);
		VodDetailNewCommand cmd = new VodDetailNewCommand(url); //实例化相关推荐接口
		cmd.addCallBack("PlayerRecCallBack",
				new ICallBack<VodDetailNewBean>() {
					@Override
					public void callBack(
							AbstractCommand<VodDetailNewBean> command,
							VodDetailNewBean result, Exception ex) {
						if (mIsDestory) {//界面不可见时不应该再更新界面
							return;
						}
						// On failure mPlayerRecBeans goes back to null, so the next time
						// RecListView opens the panel it fetches again. The recommend button is
						// hidden until a fetch succeeds.
						if (result == null || result.getDetaiItems() == null) {
							mPlayerRecBeans = null;
							mRecommendButton.setVisibility(View.GONE);
						} else {
							mPlayerRecBeans = result.getDetaiItems();
							PlayerRecAdapter mRecAdapter = new PlayerRecAdapter(LivePlayActivity.this);
							mRecAdapter.setItems(mPlayerRecBeans);
							mRecListView.setAdapter(mRecAdapter);
							mRecommendButton.setVisibility(View.VISIBLE);
						}
					}
				});
		MainService.addTaskAtFirst(cmd);
	}

	private void singleClick() {
		Logs.e("jsx==","singleClick");
		Logs.e("jsx=mSystemPlayer=mAdIsPlaying","onClick"+mAdIsPlaying);
		Logs.e("jsx=mSystemPlayer","onClick");
		// While an ad plays, a tap opens the ad's click URL instead.
		if (mAdIsPlaying) {
			gotoWeb(mAdVideoClickUrl);
		} else {
			// Removing before sending leaves only one message 2 queued.
			playHandler.removeMessages(2);
			playHandler.sendEmptyMessage(2);
		}
	}

	private void doubleClick() {
		Logs.e("jsx==","doubleClick");
		//双击屏幕切换显示比例
		if ( mIsHeightFull ) {
			if (isSystemCore) {
				Logs.e("jsx==","setVideoScale");
				mSystemPlayer.setVideoScale(getResources().getDisplayMetrics().widthPixels, getPassHeight());
			} else {
				mCBoxPlayer.setDisplayMode(1);
			}
		} else {
			if (isSystemCore) {
				mSystemPlayer.setVideoScale(getPassWidth(), getResources().getDisplayMetrics().heightPixels);
			} else {
				mCBoxPlayer.setDisplayMode(2);
			}
		}
		Logs.e("jsx=doubleClick=widthPixels",getResources().getDisplayMetrics().widthPixels+"");
		Logs.e("jsx=doubleClick=heightPixels",getResources().getDisplayMetrics().heightPixels+"");
		mIsHeightFull = mIsHeightFull?false:true;
	}
	/**
	 * 按视频比例计算适合屏幕高度的宽度，不超过屏幕宽度
	 * @return
	 */
	private int getPassWidth() {
		int height = 0;
		if (mVideoWidth != 0 && mVideoHeight != 0) {
			// Example: screen height 800 with a 1920x1080 video gives 800*1920/1080 = 1422, capped
			// to a screen width of 1280. Multiplying before dividing keeps integer precision. The
			// result is 0 while the video size is unknown.
			height = getResources().getDisplayMetrics().heightPixels
			* mVideoWidth / mVideoHeight;
			if (height > getResources().getDisplayMetrics().widthPixels && getResources().getDisplayMetrics().widthPixels > 0) {
				height = getResources().getDisplayMetrics().widthPixels;
			}
		}
		return height;
	}
	private int getPassHeight() {
		int width = 0;
		if (mVideoWidth != 0 && mVideoHeight != 0) {
			// Example: screen width 1280 with a 1920x1080 video gives 1280*1080/1920 = 720. The
			// result is 0 while the video size is unknown.
			width = getResources().getDisplayMetrics().widthPixels
			* mVideoHeight / mVideoWidth;
		}
		return width;
	}

	private List<PlayModeBean> modeLists;

	/**
	 * 显示播放模式列表
	 */
	private void popupModeView() {
		int [] location = new int[2];
		Button btnBitButton;
		// The same choice is made again when the label is updated after a mode is picked.
		if(mIsSupportShift){
			btnBitButton = mModeBiteButton;
		}else{
			btnBitButton = mNsyBitButton;
		}
		btnBitButton.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		Logs.e("jsx==x="+x, "y="+y);
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) mPopupMode.getLayoutParams();
		int scrHeight = mTop.getHeight();
		Logs.e("jsx==scrHeight=", scrHeight+"");
		// The bottom margin scrHeight-y lifts the popup above the button, measured against mTop's
		// height. The left edge sits 20px left of the button.
		linearParams.setMargins(x-20, 10, 0,scrHeight-y);
		mPopupMode.setLayoutParams(linearParams);//使layout的位置重绘
		mPopupMode.setVisibility(View.VISIBLE);
		// Checked flags are re-synced only when the button shows the lc mode. Otherwise they stay
		// as the last selection left them.
		if(btnBitButton.getText().equals(getString(R.string.player_mode_lc))){
			for (int i = 0; i < this.modeLists.size(); i++) {
				PlayModeBean bean = this.modeLists.get(i);
				if(bean.getTitle().equals(getString(R.string.player_mode_lc))){
					bean.setChecked(true);
				}else{
					bean.setChecked(false);
				}
			}
		}
		final PlayerModeAdapter modeAdapter= new PlayerModeAdapter(this);
		modeAdapter.setItems(modeLists);
		mModelListView.setAdapter(modeAdapter);
		mModelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				PlayModeBean bean = modeLists.get(position);
				// Picking the mode that is already checked only closes the popup.
				if (!bean.isChecked()) {
					mPlayType = 1;
					mPopupMode.setVisibility(View.GONE);
					mLoadingProgressBar.setVisibility(View.VISIBLE);
					// The current stream is stopped before either source is started.
					stopPlayer();
					if(bean.getTitle().equals(getString(R.string.player_mode_lc))){
						mbxWch="直播_普通~"+mChannelCat;
						P2PPlay(bean.getPlayUrl());
					}else{
						if (bean.getTitle().equals(getString(R.string.player_mode_bq))) {
							mbxEd="CDN_biaoqing";
							Logs.e("jsx==tttttttttttttt11111====", bean.getTitle()+"");
							mbxWch="直播_普通~"+mChannelCat;
						}else{
							mbxEd="CDN_gaoqing";
							Logs.e("jsx==tttttttttttttt222222====", bean.getTitle()+"");
							mbxWch="直播_普通~"+mChannelCat;
						}
						// The P2P channel is stopped only if the plugin started successfully.
						if (mP2pInitSuccess) {
							pPlugin.StopChannel();
						}
						CdnLivePlay(bean.getPlayUrl());
						// Removing before sending keeps a single message 1000 pending.
						playHandler.removeMessages(1000);
						playHandler.sendEmptyMessage(1000);
					}
					if(mIsSupportShift){
						mModeBiteButton.setText(bean.getTitle());
					}else{
						mNsyBitButton.setText(bean.getTitle());
					}
					// Exactly one mode stays checked, the one just chosen.
					for (int i = 0; i < modeLists.size(); i++) {
						if (i == position) {
							modeLists.get(i).setChecked(true);
						} else {
							modeLists.get(i).setChecked(false);
						}
					}
					modeAdapter.notifyDataSetChanged();
				}else{
					mPopupMode.setVisibility(View.GONE);
				}
			}
		});
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		int action = event.getAction();
		int keycode = event.getKeyCode();
		int curVol = 0;
		// Volume keys never reach super.dispatchKeyEvent. Only on ACTION_UP is the seek bar synced
		// to the current music-stream volume.
		switch (keycode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (action == KeyEvent.ACTION_UP) {
				//加大声音
				curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				mVoiceBigSeekBar.setProgress(curVol);
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_UP) {
				//降低声音
				curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				mVoiceBigSeekBar.setProgress(curVol);
			}
			break;
		default:
			ret = super.dispatchKeyEvent(event);
			break;
		}
		return ret;
	}

	/**
	 * 初始化viewpage适配器
	 */
	private void initViewPage() {
		mDaysContainerLinearLayout = (LinearLayout) this
                .findViewById(R.id.days_container_linear_layout);

        mDaysButton[0] = (Button) this.findViewById(R.id.days_first_button);
        mDaysButton[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0){
				selectButtonChoose(0);
			}
		});
        mDaysButton[1] = (Button) this.findViewById(R.id.days_second_button);
        mDaysButton[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(1);
			}
		});
        mDaysButton[2] = (Button) this.findViewById(R.id.days_third_button);
        mDaysButton[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0){
				selectButtonChoose(2);
			}
		});
        mDaysButton[3] = (Button) this.findViewById(R.id.days_fouth_button);
        mDaysButton[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(3);
			}
		});
        mDaysButton[4] = (Button) this.findViewById(R.id.days_fifth_button);
        mDaysButton[4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(4);
			}
		});
        mDaysButton[5] = (Button) this.findViewById(R.id.days_sixth_button);
        mDaysButton[5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(5);
			}
		});
        mDaysButton[6] = (Button) this.findViewById(R.id.days_seventh_button);
        mDaysButton[6].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(6);
			}
		});
        mDaysViewPager = (ViewPager) this.findViewById(R.id.days_view_pager);
        Logs.e("jsx=mDaysButton.length=", mDaysButton.length+"");

        for (int i = 0 ;i<mDaysButton.length;i++) {
        	// Builds seven days centred on the current day: i-3 gives offsets -3..+3, so index 3
        	// is today. getCurTime is scaled by 1000L into milliseconds for Date, and the long
        	// literal keeps the product in long arithmetic.
        	Date date = StringTools.getDay(new Date(mApplication.getCurTime()*1000L), i-3);
        	SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        	mDaysDate[i] = format.format(date);
        	Logs.e("jsx=date=",mDaysDate[i]);
	        String week = StringTools.getWeekOfDate(date);
	        Logs.e("jsx=week=", week+"");
	        if (i==3) {//i==3是今天的位置
	        	mDaysButton[i].setText(getString(R.string.live_today));
	        } else {
	        	mDaysButton[i].setText(week);
	        }
        }
	}

	private void selectButtonChoose(int index) {
		// Tapping the day that is already selected does nothing. -1 means no day has been chosen
		// yet, so there is no previous button to reset.
		if (mPrePagerIndexSelected != index) {
			if (mPrePagerIndexSelected != -1) {
				mDaysButton[mPrePagerIndexSelected].setBackgroundColor(getResources().getColor(R.color.transparent));
			}
			mDaysButton[index].setBackgroundColor(getResources().getColor(R.color.vod_tab_bg_p));
			mDaysButton[index].setTextColor(getResources().getColor(R.color.white));
			mPrePagerIndexSelected = index;
			mDaysViewPager.setCurrentItem(index);
			// The date goes into the URL as yyyyMMdd, eight digits. A non-null mChannelInfoBeans
			// slot means that day's data is already held, so no request is sent again.
			String url = epgUrl + "&c=" + mChannelId+"&d="+mDaysDate[index];
			if (mChannelInfoBeans[index] == null ) {
				getEpgByDate(url,mPrePagerIndexSelected);
			}
		}
	}

}
