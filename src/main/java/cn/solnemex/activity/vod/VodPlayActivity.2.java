package cn.solnemex.activity.vod;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.adapter.vod.player.VodJIShuAdapter;
import cn.solnemex.beans.db.VodCollectBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.constants.Variables;
import cn.solnemex.db.DianboCollectionDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.TencentWeibo;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.alnonia.videotracker.VideoTracker;
import com.weibo.sdk.android.net.RequestListener;
import java.lang.reflect.Method;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class VodPlayActivity extends BaseActivity implements RequestListener {
	private Boolean mAdEnd = false;
	private boolean mIsPlaying = false;
	
	private ImageButton mVoiceBigButton;
	private ImageButton mPlayBigButton;
	private Button mPlayBigBackButton;
	private Button mSelecButton,mJxButton;
	
	private RelativeLayout mAdRelativeLayout;
	private ImageView mAdClose;
	
	private ImageView mBigCollect;
	private ImageView mBigShare;
	private Button mBigCollectCloseButton;
	private LinearLayout mBigCollectTipLayout;
	private TextView mBigCollectTipTextView;
	private VodJIShuAdapter mVodJIShuAdapter;
	private VodSelectAdapter mVodJxAdapter;
	
	private Method mReflectScreenState;

    private long mCallNetworkNum;
    private Button mModeBiteButton;
    private LinearLayout mPopupMode;

    private boolean mIsShowTimeSearch = false;
    private MainApplication mApplication;
    private VideoTracker vt;

	private ImageView mAdPausePic;
	private String mAdPauseClickUrl;

    private VodPlayVideoItem mPlayVideoItem;
    private GridView mRecommendGridView;
    private GridView mSelectGridView;
    private GridView mJxGridView;
    private Button mDetailButton,mRecommendButton;
    private LinearLayout mSearchLinearLayout;
    private LinearLayout mJujiLinearLayout,mNonJujiLinearLayout;

	private VodSelectAdapter mVodSelectAdapter;
    private List<VodErjiItemBean> mRecBeans;

    private String mHotUrl;

    private Boolean mIsClickListview  = false;
    private String mVideoTitle;
    private String mYijiTitle;//一级分类标题
    private String dbId;
    
    /**
     * Any reflection failure (including a null mReflectScreenState) is caught and reported as
     * false, so callers cannot tell a failed call from a screen that is off.
     */
    private boolean isScreenOn(PowerManager pm) {
        boolean screenState = false;
        try {
            // The invoke result is unboxed to Boolean; a non-Boolean return also lands in the
            // catch and yields false.
            screenState = (Boolean) mReflectScreenState.invoke(pm);
        } 
        catch (Exception e) {
        }
        return screenState;
    }

    @SuppressWarnings("deprecation")
	public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);//屏幕灭屏广播
        myIntentFilter.addAction(Intent.ACTION_SCREEN_ON);//屏幕亮屏广播
        myIntentFilter.addAction(Intent.ACTION_USER_PRESENT);//屏幕解锁广播
        //注册广播        
        registerReceiver(mBatInfoReceiver, myIntentFilter);
    }

	@SuppressWarnings({"deprecation", "unused" })
	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedactivityState) {
		super.onCreate(savedactivityState);
		mApplication = (MainApplication)getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();  
        // With no active or available network the activity finishes here without inflating views,
        // starting the tracker or registering the receiver. Teardown code must not assume any of
        // these exist.
        if ( info == null || !info.isAvailable()) {  
        	Logs.e("jsx=onCreate","info == null");
        	DialogUtils.getInstance().showToast(this, "网络异常，请检查网络");
        	finish();
        }else{
        	vt =  VideoTracker.getInstance("GVD-200016", "GSD-200016", this);
    		VideoTracker.setSamplingRate(0.0);
        	// The static reference to this activity is set only on the network-available path.
        	Variables.activityVod = this;

        	// The layout must be set before initView(), which looks up the views; the receiver is
        	// registered last, once the views are ready.
        	setContentView(R.layout.activity_vod_play);
        	// Keeps the display on for as long as this window is shown.
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        	initView();
        	initAction();  
        	initData();
        	registerBoradcastReceiver();
        }
	}

	View.OnClickListener bigListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Dispatch is by view id in this fixed order, so every compared view must already be
			// non-null when any click arrives.
			if (v.getId() == mPlayBigButton.getId()) {
				if(mIsPlaying){
					// While playing, the ad request with these arguments is issued before message
					// 602 is posted; when not playing, only 603 is posted.
					getAdVideo(false,5,mCallNetworkNum);
					playHandler.sendEmptyMessage(602);
				}else{
					playHandler.sendEmptyMessage(603);
				}
			} else if (v.getId() == mSelecButton.getId()) {	
				mSearchLinearLayout.setVisibility(View.GONE);
				// Removing message 1 before re-posting it restarts the 5000 ms delay from the
				// latest tap instead of queuing several.
				playHandler.removeMessages(1);
				playHandler.sendEmptyMessageDelayed(1,5000);
				if (mSelectGridView.getVisibility() != View.VISIBLE) {
					mSelectGridView.setVisibility(View.VISIBLE);
					mJxGridView.setVisibility(View.GONE);
					
					mJxButton.setTextColor(getResources().getColor(R.color.white));
					mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
					mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
					mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
					
					Logs.e("jsx==mIsClickListview1ssss===", mIsClickListview+"");
					// Only one adapter's pointer is cleared: the select adapter if present,
					// otherwise the episode adapter.
					if (mIsClickListview) {
						if (mVodSelectAdapter != null) {
							mVodSelectAdapter.setPointer(-1);
							mVodSelectAdapter.notifyDataSetChanged();
						}else if(mVodJIShuAdapter != null){
							mVodJIShuAdapter.setPointer(-1);
							mVodJIShuAdapter.notifyDataSetChanged();
						}
					}
				}
			} else if (v.getId() == mJxButton.getId()) {
				// On this tab the search row follows mIsShowTimeSearch; the select tab always
				// hides it.
				if (mIsShowTimeSearch) {
					mSearchLinearLayout.setVisibility(View.VISIBLE);
				}else {
					mSearchLinearLayout.setVisibility(View.GONE);
				}
				playHandler.removeMessages(1);
				playHandler.sendEmptyMessageDelayed(1,5000);
				if (mJxGridView.getVisibility() != View.VISIBLE) {
					mSelectGridView.setVisibility(View.GONE);
					mJxGridView.setVisibility(View.VISIBLE);
					
					mSelecButton.setTextColor(getResources().getColor(R.color.white));
					mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
					mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
					mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
					
					Logs.e("jsx==mIsClickListview222222===", mIsClickListview+"");
					// The flag is read the opposite way here: the jx pointer is cleared only when
					// mIsClickListview is false.
					if (!mIsClickListview) {
						if (mVodJxAdapter != null) {
							mVodJxAdapter.setPointer(-1);
							mVodJxAdapter.notifyDataSetChanged();
						}
					}
				}
				
			} else if (v.getId() == mVoiceBigButton.getId()) {
				popupVoiceBigView();
				
			} else if (v.getId() == mModeBiteButton.getId()) {
				if (mPopupMode.getVisibility() == View.VISIBLE) {
					mPopupMode.setVisibility(View.GONE);
				}else {
					popupModeView();
				}
				
			} else if (v.getId() == mBigCollect.getId()) {
				
				DianboCollectionDao dao = new DianboCollectionDao(VodPlayActivity.this);
				mBigCollectTipLayout.setVisibility(View.VISIBLE);
				// Collecting toggles on dbId. The tip is shown in both branches, and the dao is
				// closed after either one.
				if (dao.hasInfo(dbId)) {
					dao.deleteInfo(dbId);
					MobileAppTracker.trackEvent(mVideoTitle, "取消收藏", mYijiTitle+"_"+getVideosTitle(), 0, VodPlayActivity.this);
					mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
					mBigCollectTipTextView.setText(R.string.vod_cancel_collect_success);
				} else {
					VodCollectBean bean = saveToDb();
					dao.addInfo(bean);
					mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
					mBigCollectTipTextView.setText(R.string.vod_collect_success);
					MobileAppTracker.trackEvent(mVideoTitle, "收藏", mYijiTitle+"_"+bean.getTitle(), 0, VodPlayActivity.this);
				}
				dao.close();
				
			}else if(v.getId() == mBigShare.getId()){
				// Sharing does nothing until mAdEnd is true.
				if(mAdEnd){
					SharedPreferences spt = getSharedPreferences("setting_on_off", MODE_PRIVATE);
					VodPlayVideoItem beanItem = mPlayVideoItem;
					// Only the exact value "1" enables direct sharing; a missing key reads as ""
					// and falls through to shareWindow().
					if(spt.getString("share_on_off","").equals("1")){
						//读取是否授权  
						SinaWeibo.getInstance().readAuthor(VodPlayActivity.this);
						QQZone.getInstance().readAuthor(VodPlayActivity.this);
						TencentWeibo.readAuthor(VodPlayActivity.this);
						boolean isSendtoSina = false;
				        boolean isSendtoKj = false;
				       	boolean isSendtoTx = false;
				        if(SinaWeibo.isValid()){
				        	isSendtoSina = true;
				        }
				        if(QQZone.isValid()){
				        	isSendtoKj = true;
				        }
				        if(TencentWeibo.isValid()){
				        	isSendtoTx = true;
				        }
				        // Direct send needs at least one of the three accounts to be authorised;
				        // otherwise the share window opens.
				        if(isSendtoKj || isSendtoSina || isSendtoTx){
				        	// Only an exact "0" for share_enable leaves the URL out of both the
				        	// text and the link argument; a missing or other value includes it.
				        	if(mApplication.getPaths().get("share_enable")!=null && "0".equals(mApplication.getPaths().get("share_enable"))){
					        	String mContent = getString(R.string.share_content_hit)+beanItem.getT()+getString(R.string.share_content_watch);
					        	sendShares(mContent, beanItem.getT(), beanItem.getImg(),"");
					        }else{
					        	String mContent = getString(R.string.share_content_hit)+beanItem.getT()+getString(R.string.share_content_watch)+"猛戳："+beanItem.getUrl();
					        	sendShares(mContent, beanItem.getT(), beanItem.getImg(),beanItem.getUrl());
					        }
				        }else{
				        	shareWindow();
				        }      	
					}else{
						shareWindow();
					}
				} 
			} else if (v.getId() == mPlayBigBackButton.getId()) {
				finish();
			}else if(v.getId() == mBigCollectCloseButton.getId()){
				mBigCollectTipLayout.setVisibility(View.GONE);
			}else if(v.getId() == mAdClose.getId()){
				mAdRelativeLayout.setVisibility(View.GONE);
			}else if(v.getId() == mAdPausePic.getId()){
				gotoWeb(mAdPauseClickUrl);
			}else if(v.getId() == mDetailButton.getId()){
				// The button toggles: if neither detail layout is visible it opens the panel,
				// otherwise it hides both and restores the normal style.
				if (mNonJujiLinearLayout.getVisibility() != View.VISIBLE && mJujiLinearLayout.getVisibility() != View.VISIBLE) {
				initPlayerRightView();	
				// Cancels the pending message 1 so it does not fire while the detail panel is
				// open.
				playHandler.removeMessages(1);
				showDetailView();
				}else {
					mNonJujiLinearLayout.setVisibility(View.GONE);
					mJujiLinearLayout.setVisibility(View.GONE);
					mDetailButton.setTextColor(getResources().getColor(R.color.white));
					mDetailButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
				}
			}else if(v.getId() == mRecommendButton.getId()){
				if (mRecommendGridView.getVisibility() == View.VISIBLE) {
					mRecommendGridView.setVisibility(View.GONE);
					mRecommendButton.setTextColor(getResources().getColor(R.color.white));
					mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
					
				}else {
					initPlayerRightView();	
					playHandler.removeMessages(1);
					mRecommendButton.setTextColor(getResources().getColor(R.color.text_selected));
					mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
					mRecommendGridView.setVisibility(View.VISIBLE);
					// Recommendations are fetched only while mRecBeans is still null, so reopening
					// the grid reuses the loaded list.
					if (mRecBeans == null) {
						getRecommendInfo(mHotUrl);
					}
				}
			}
		}
	};

	/**
	 * These handlers bind to the looper of the thread that constructs the activity, so
	 * handleMessage runs there.
	 */
	private Handler sinaHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_sina_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_sina_success);
				break;
				
			// Code 2222 shows the share_sina_chongfu message; any code not listed is ignored.
			case 2222:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_sina_chongfu);
				break;
			}
		}
	};
	private Handler qqZoneHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_qqzone_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_qqzone_success);
				break;
			}
		}
	};
	private Handler tencentHandler=new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_tencent_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_tencent_success);
				break;
			}
		}
	};

    /**
     * A value of -1 means no control type has been set yet.
     */
    int mControlType = -1;
    int timeTemp = 0;
    boolean mMoveDone = false;
    boolean mBeginPlay = false;
}
