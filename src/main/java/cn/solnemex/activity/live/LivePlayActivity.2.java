package cn.solnemex.activity.live;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.TimeShiftParams;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.db.LiveChannelDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.TencentWeibo;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.weibo.sdk.android.net.RequestListener;
import java.util.ArrayList;
import java.util.Date;

public class LivePlayActivity extends BaseActivity implements RequestListener {

	private String mLiveURl;// 直播流地址
	private String mChannelTitle;// 直播标题
	private String mChannelId;//直播ID
	private String mChannelUrl;
	private String mP2pUrl;// 直播点播地址
	private String mTimeShiftShotImagePath; //缩略图地址
	private String mShareUrl;// 直播分享url
	private Context that;
	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;// 时间轴对象
	private String mPlayingTitle;
	/**
	 * 广告
	 */
	private ImageView mAdPausePic, mAdClose;

	/**
	 * 广告
	 */
	private RelativeLayout mAdRelativeLayout;
	private Boolean mAdEnd = false;

	private RelativeLayout mJiemudanRelativeLayout;

	// 大屏幕下收藏和分享的源
	private ImageView mBigCollect, mBigShare;

	private TextView mBigCollectTipTextView;
	private Button mBigCollectCloseButton;
	private LinearLayout mBigCollectTipLayout, mPopupBigVoice,mBigTimeShiftEPG;// 点击收藏按钮后的提示，声音对话框点击后右侧的菜单
	// 大屏幕下节目单选项源
	private Button mChannelButton, mRecommendButton, mEcpButton;// 节目单的右侧按钮

	// 大屏幕下播放控制按钮
	private ImageButton mPlayBigButton, mNsyBigPlay, mVoiceBigButton, mNsyBigVoice;
	private Button mModeBiteButton, mNsyBitButton, mPlayBigBackButton;
	private LinearLayout mPopupMode;

	private boolean mIsPlaying = false, mIsScreenOff = false;
	int continueTime = 0;
	
	//bar
	private HorizontalScrollView mTimeShiftScrollView;

	private PopupWindow mTimeShiftShotImagefloatWindow;

	
	/**
	 * Each what value picks a toast. Any other value is ignored.
	 */
	private Handler sinaHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_sina_success);
				break;
			case 2222:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_sina_chongfu);
				break;
			case 0:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_sina_failed);
				break;
			}
		}
	};

	private Handler qqZoneHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_qqzone_success);
				break;
			case 0:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_qqzone_failed);
				break;
			}
		}
	};

	private Handler tencentHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_tencent_success);
				break;
			case 0:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_tencent_failed);
				break;
			}
		}
	};
	
	BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
				Logs.e("jsx==ACTION_SCREEN_ON", "ACTION_SCREEN_ON");
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
				Logs.e("jsx==ACTION_SCREEN_OFF", "ACTION_SCREEN_OFF");
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
				Logs.e("jsx==ACTION_USER_PRESENT", "ACTION_USER_PRESENT");
				// Playback resumes only when the user unlocks. Screen on and off are only logged,
				// so turning the screen on alone does not resume.
				newResume();
				mIsScreenOff = false;

			}
		}
	};

	View.OnClickListener bigListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == mPlayBigButton.getId()
					|| v.getId() == mNsyBigPlay.getId()) {
				// 602 is sent while playing and 603 otherwise, so the same button toggles.
				if (mIsPlaying) {
					playHandler.sendEmptyMessage(602);
				} else {
					playHandler.sendEmptyMessage(603);
				}
			} else if (v.getId() == mRecommendButton.getId()) {
				RecListView();
			} else if (v.getId() == mChannelButton.getId()) {
				ChannelListView();
			} else if (v.getId() == mEcpButton.getId()) {
				if (mJiemudanRelativeLayout.getVisibility() == View.VISIBLE) {
					mJiemudanRelativeLayout.setVisibility(View.GONE);
					mEcpButton.setTextColor(getResources().getColor(
							R.color.white));
					mEcpButton.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.xuanji_n));
				} else {
					initPlayerRightView();
					// Message 2 is cancelled when the program list opens, and not posted again
					// here.
					playHandler.removeMessages(2);
					mJiemudanRelativeLayout.setVisibility(View.VISIBLE);
					mEcpButton.setTextColor(getResources().getColor(
							R.color.text_selected));
					mEcpButton.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.xuanji_p));
				}
			} else if (v.getId() == mVoiceBigButton.getId()
					|| v.getId() == mNsyBigVoice.getId()) {
				mPopupBigVoice.setVisibility(View.VISIBLE);
			} else if (v.getId() == mModeBiteButton.getId()
					|| v.getId() == mNsyBitButton.getId()) {
				if (mPopupMode.getVisibility() == View.VISIBLE) {
					mPopupMode.setVisibility(View.GONE);
				} else {
					popupModeView();
				}
			} else if (v.getId() == mPlayBigBackButton.getId()) {
				finish();
			} else if (v.getId() == mBigCollect.getId()) {
				//播放数据统计 收藏
				LiveChannelDao dao = new LiveChannelDao(LivePlayActivity.this);
				mBigCollectTipLayout.setVisibility(View.VISIBLE);
				// Collecting toggles: an existing entry is deleted, a missing one is added. The
				// DAO is closed after either branch.
				if (dao.hasInfo(mChannelId)) {
					dao.deleteInfo(mChannelId);
					//播放数据统计 取消收藏
					MobileAppTracker.trackEvent(mPlayingTitle, "取消收藏",
							"直播_" + mChannelTitle, 0, LivePlayActivity.this);
					mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
					mBigCollectTipTextView.setText(R.string.live_cancel_collect_success);
				} else {
					dao.addInfo(null,
							null,
							null,
							mChannelTitle, null, mChannelId, mP2pUrl, mShareUrl,
							mLiveURl, null,mChannelUrl);
					//播放数据统计 收藏
					MobileAppTracker.trackEvent(mPlayingTitle, "收藏", "直播_" + mChannelTitle,0, LivePlayActivity.this);
					mBigCollect
							.setImageResource(R.drawable.live_shou_cang_press);
					mBigCollectTipTextView.setText(R.string.live_collect_success);
				}
				dao.close();
			} else if (v.getId() == mBigShare.getId()) {

				// 播放数据统计  分享
				if (mAdEnd) {
					SharedPreferences spt = getSharedPreferences(
							"setting_on_off", Context.MODE_PRIVATE);
					String share_on_off = spt.getString("share_on_off", "");
					// Direct posting happens only when the setting is "1" and at least one
					// platform has a valid authorization. Otherwise the share window opens.
					if (share_on_off.equals("1")) {
						SinaWeibo.getInstance().readAuthor(LivePlayActivity.this);
						QQZone.getInstance().readAuthor(LivePlayActivity.this);
						TencentWeibo.readAuthor(LivePlayActivity.this);
						boolean isSendtoSina = false, isSendtoKj = false, isSendtoTx = false;

						if (SinaWeibo.isValid())
							isSendtoSina = true;
						if (QQZone.isValid())
							isSendtoKj = true;
						if (TencentWeibo.isValid())
							isSendtoTx = true;
						if (!isSendtoKj && !isSendtoSina && !isSendtoTx)
							shareWindow();
						else
							sendShares(mChannelTitle, mShareUrl, mShareUrl);
					} else {
						shareWindow();
					}
				}
			} else if (v.getId() == mBigCollectCloseButton.getId()) {
				// 收藏关闭
				mBigCollectTipLayout.setVisibility(View.GONE);

			} else if (v.getId() == mAdClose.getId()) {
				// Closing the ad only hides its layout; mAdEnd is left unchanged.
				mAdRelativeLayout.setVisibility(View.GONE);

			} else if (v.getId() == mAdPausePic.getId()) {
				// 暂停广告图片点击不做处理
			}
		}
	};

	/** 第几分组的标识 */
	private int mClickIndex = 3;

	/**
	 * Seven slots, one per day, shared by index with the day buttons, adapters, loading views and
	 * channel info.
	 */
	private ListView[] mPlayColumnListView = new ListView[7];
	/** 加载数据页面 */
	private LinearLayout[] mLoadingsLinearLayout = new LinearLayout[7];
	/** channel第几天的adapter */
	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];
	/** 节目单后的7天菜单 */
	private Button[] mDaysButton = new Button[7];
	/**
	 * One date string per day button.
	 */
	private String[] mDaysDate = new String[7];
	/** 前一个选中的菜单序号 */
	private int mPrePagerIndexSelected = -1;
	private ChannelInfoBean mChannelInfoBeans[] = new ChannelInfoBean[7];


	
	//时间轴-----------------------------------------------------------
	private SeekBar mBigTimeShiftProgressBar;
	private TextView mBigTimeShiftText;
	private Date timeShiftBeginTime;
	private TimeShiftParams tsParams;
	private boolean isTimeShiftCreate = false;
	private boolean isDisPlayEpg = false;
	private boolean isTimeShiftCallPlay = false;
	private int timeShiftLayoutWidth = 0;
	private int timeShiftProgressMax = 0;
	private long mBigTimeShiftLastPoint = -1L;
	private int timeShiftLayoutScrollSet = 0;
	private int lastPlayBeanInEpg = -1;
	private int timeShiftCurrent = -1;
	private int timeShiftCurrentMemory = -1;
	private int timeShiftEpgUtil = 3003;
	private int timeShiftShotImageHeight = 120;
	private int timeShiftShotImageWidth = 160;
	private int timeShiftVideoPlayerOffSet = 30;
	private int localTimeDifferentServerTime = 0;
	private int tryCount = 0;
	private int tryNum = 100;
	private String gsve = "1.3.1.0";
	private String vp = "GVD-200016";
	private String sp = "GSD-200016";
	private String pf = "Android";
	private String r = "0";
	private String cr = "0";
	private String cdnUrl = "";
	private String tsTag = "-";
	private String gscm = "lvpl";
	private String mbxTag = "";
	private String mbxWch = "";
	private String mbxEd = "-";
	private boolean isPlayerBlock = false;
	private boolean isP2pPlay = true;
	private boolean isSpacerPlay = false;
	private SeekBar.OnSeekBarChangeListener timeShiftSeekChangeListenter = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			callSeekFuntion();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// 进度不能超过第二进度
			int frist=seekBar.getProgress();
			int second=seekBar.getSecondaryProgress();
			// The thumb is held at or below the secondary progress, so it cannot be dragged past
			// the point that secondary progress marks.
			if (progress>=second)
				progress=second;
			else
				progress=frist;
			if (tsParams == null)
				Logs.e("jsx=timeShiftSeekChangeListenter", "tsParams == null");
			else
			{
				// Progress is turned into a timeline position with seekPoint and dpToDate. The EPG
				// click at 356 does the reverse, so both must change together.
				float x = tsParams.seekPoint * progress / tsParams.dpToDate;
				updateTimeLable(x, tsParams.seekPoint * progress);
				seekBar.setProgress(progress);
				// At the maximum, the EPG list is dropped and the timeline is rebuilt at scale
				// 3003.
				if(progress>=seekBar.getMax()){
					mTimeShiftEpgBean=null;
					createTimeShift(3003);
				}
				
			}
		}
	};

	private View.OnClickListener epgClickListerner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int left = ((TextView) v).getLeft();
			if (left >= 0) {
				// A program item's left edge is mapped back to a progress value. The jump only
				// happens when that value is not past the secondary progress; otherwise the click
				// does nothing.
				int setProg = tsParams.dpToDate * left / tsParams.seekPoint;
				if (setProg <= mBigTimeShiftProgressBar
						.getSecondaryProgress()) {
					mBigTimeShiftProgressBar.setProgress(setProg);
					callSeekFuntion();
				}
			}
		}

	};
	private View.OnTouchListener timeShiftSeekTouchListenter = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			// The thumbnail popup is centred on the finger. Example: with width 160 and raw X 500,
			// the popup starts at 420.
			int x = (int) event.getRawX() - timeShiftShotImageWidth / 2;
			// A negative offset of the EPG layout's height places the popup above it.
			int y = -mBigTimeShiftEPG.getHeight();
			int timeTextX[] = new int[2];
			
			mBigTimeShiftText.getLocationOnScreen(timeTextX);
			// The popup may not start further right than the time label minus half the popup
			// width. Example: label at screen X 900 caps x at 820.
			if (x > timeTextX[0] - timeShiftShotImageWidth / 2) {
				x = timeTextX[0] - timeShiftShotImageWidth / 2;
			}

			
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Pending message 2 is cancelled while the finger is down and posted again 5 s
				// after release, so it never fires mid-drag.
				playHandler.removeMessages(2);

				if (v.getId() == R.id.sbBigTimeShiftProgressBar) {
					creadteFloat(that, x, y);
					int point = mBigTimeShiftProgressBar.getProgress();
					// Progress counts seconds from timeShiftBeginTime. Example: progress 90 gives
					// the begin time plus 90000 ms for the thumbnail request.
					long screenShotTime = timeShiftBeginTime.getTime()+point * 1000;
					String picUrl = mTimeShiftShotImagePath+"?begintimeabs="+screenShotTime;
					startGetShotImageThread(picUrl);
				}
				break;
			case MotionEvent.ACTION_UP:
				playHandler.removeMessages(2);
				playHandler.sendEmptyMessageDelayed(
						2,
						5000L);
				if (v.getId() == R.id.sbBigTimeShiftProgressBar) {
					endGetShotImageThread();
					// Interception is allowed again once the finger lifts.
					v.getParent().requestDisallowInterceptTouchEvent(false);

				}
				removeFloat();
				// Drag-only state is reset on release, so the next touch starts fresh.
				timeShiftCurrentMemory = -1;
				isPlayerBlock = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (v.getId() == R.id.sbBigTimeShiftProgressBar) {
					if (mTimeShiftShotImagefloatWindow.isShowing()) {
						mTimeShiftShotImagefloatWindow.update(
								mTimeShiftScrollView, x, y, -1, -1);
						
						int point = mBigTimeShiftProgressBar.getProgress();
						long screenShotTime = timeShiftBeginTime.getTime()+point * 1000;
						String picUrl = mTimeShiftShotImagePath+"?begintimeabs="+screenShotTime;
						addGetShotImageThread(picUrl);
					}
					// While dragging, the parent may not take the gesture, so the scroll view does
					// not steal horizontal moves from the seek bar.
					v.getParent().requestDisallowInterceptTouchEvent(true);

				}
				break;
			default:
				break;
			}
			// The event is passed on so the seek bar still moves. Returning true keeps later
			// events of the gesture coming to this listener.
			v.onTouchEvent(event);
			return true;
		}

	};

	/**
	 * 大屏下播放时间轴加减节目单时间刻度
	 */
	private View.OnClickListener timeShiftBtnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			playHandler.removeMessages(2);
			playHandler.sendEmptyMessageDelayed(
					2,
					5000L);
			switch (v.getId()) 
			{
			case R.id.ibBigTimeShiftAdd:
				// timeShiftEpgUtil stays within 3001..3003. A step past either end is undone
				// without rebuilding the timeline.
				timeShiftEpgUtil++;
				if (timeShiftEpgUtil > 3003) {
					timeShiftEpgUtil = 3003;
				} 
				else 
				{
					createTimeShift(timeShiftEpgUtil);
				}
				break;
			case R.id.ibBigTimeShiftCut:
				timeShiftEpgUtil--;
				if (timeShiftEpgUtil < 3001) {
					timeShiftEpgUtil = 3001;
				} 
				else 
				{
					createTimeShift(timeShiftEpgUtil);
				}
				break;
			
			default:
				break;
			}
		}

	};

}
