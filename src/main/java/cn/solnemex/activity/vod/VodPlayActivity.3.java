package cn.solnemex.activity.vod;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.player.VodRecAdapter;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.db.DianboCollectionDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxTrafficUtil;
import cn.solnemex.utils.MD5;
import cn.solnemex.utils.StringTools;
import cn.solnemex.views.VerticalSeekBar;
import com.weibo.sdk.android.net.RequestListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VodPlayActivity extends BaseActivity implements RequestListener{

    private String adid;
    private AudioManager audioMgr;
    private Button btnSearchButton;
    private String columnSo;
    private String dbId;
    private String listUrl;
    private MainApplication mApplication;
    private ImageView mBigCollect;
    private RelativeLayout mBottomBtnRelativeLayout;
    private TextView mBufferSpeed;
    private int mCat;
    private String mCid;
    private Button mDetailButton;
    private String mErjiTitle;
    private String mHotUrl;
    private Button mJxButton;
    int mMaxVolume;
    private TextView mPlayBigTitle;
    private Button mRecommendButton;
    private TextView mSearchTimeTextView;
    private Button mSelecButton;
    private String mVideoTitle;
    private VodRecAdapter mVodRecAdapter;
    private VerticalSeekBar mVoiceBigSeekBar;
    int mVolume;
    private String mYijiTitle;
    private String vsetIdString;
    private String vsetPageid;
    private String vsetType;
    private int mNSizeJishu = 10000;

    private List<String> mAdPlayUrls;
    private VideoAdCallBean[] mVideoAdBeans;
    private int mAdTotal;
    private CBoxTrafficUtil mTrafficUtil;
    private long mCallNetworkNum;
    private Boolean mIsPlayAd = false;
    private Boolean mAdEnd = false;
    private String mPidHead;
    private String mPid;
    private Boolean isSingleVideo=false;
    private Boolean isJiShuBoolean;
    private boolean mIsShowTimeSearch = false;
    
    private Boolean isFromHis=false;
    
    private String  mWch;
    private String  mTag;
    
    
    private void initData() {
        getAppSR();
        mAdPlayUrls = mApplication.getVodAdCallUrl();
        if (mAdPlayUrls != null) {
            mAdTotal =  mAdPlayUrls.size();
            // One ad bean slot per ad call URL. With no URLs the array stays unset and mAdTotal is
            // 0.
            mVideoAdBeans = new VideoAdCallBean[mAdTotal];
        }else{
            mAdTotal =  0;
        }
        
        hideZTL();
        isJiShuBoolean=false;
        mTrafficUtil = new CBoxTrafficUtil();
        
        audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVol = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume=curVol;
        mMaxVolume=maxVol;
        // The maximum is set before the progress so the current volume is not clamped to the seek
        // bar's previous maximum.
        mVoiceBigSeekBar.setMax(mMaxVolume);
        mVoiceBigSeekBar.setProgress(mVolume);

        // Only the "pid=" prefix is built here, so a pid value must be appended to mPidHead before
        // it is used.
        mPidHead = (String) mApplication.getPaths().get("dianbo_url") + "pid=";

        mBufferSpeed.setVisibility(View.VISIBLE);
        playHandler.sendEmptyMessage(1000);

        Intent intent = getIntent();
        mWch = intent.getStringExtra("wch");
        mTag = intent.getStringExtra("tag");
        
        Logs.e("jsx=wch=====", mWch+"");
        Logs.e("jsx=tag=====", mTag+"");
        
        
        vsetIdString = intent.getStringExtra("vsetid");
        adid = intent.getStringExtra("adid");
        listUrl = intent.getStringExtra("listUrl");

        mCat = intent.getIntExtra("category", 2);
        mCid = intent.getStringExtra("cid");
        mHotUrl = intent.getStringExtra("hotUrl");

        if (!(mHotUrl == null || "".equals(mHotUrl))) {
            mRecommendButton.setVisibility(View.VISIBLE);
        } else {
            mRecommendButton.setVisibility(View.GONE);
        }

        vsetType = intent.getStringExtra("vsetType");
        columnSo = intent.getStringExtra("columnSo");
        vsetPageid = intent.getStringExtra("vsetPageid");
        isSingleVideo = intent.getBooleanExtra("singleVideo", false);

        // this marker id also means a single video without a video set
        if (vsetIdString != null && vsetIdString.equals("danshipingid")) {
            // The marker id overrides the "singleVideo" extra, even when that extra was false.
            isSingleVideo = true;
        }

        mErjiTitle = intent.getStringExtra("erjiTitle");
        mYijiTitle = intent.getStringExtra("yijiTitle");
        // A null or empty first-level title falls back to a fixed default label.
        if (mYijiTitle == null || mYijiTitle.equals("")) {
            mYijiTitle = "\u70b9\u64ad";
        }
        mVideoTitle = intent.getStringExtra("title");

        mPid = intent.getStringExtra("pid");
        isFromHis=intent.getBooleanExtra("fromHis", false);

        String vodUrl = (String) mApplication.getPaths().get("vlist_url") + "&vsid=" + vsetIdString;   

        // "tp_show" switches the pre-roll ads on ("1") or off
        String tpShow = (String) mApplication.getPaths().get("tp_show");

        // Only the exact value "1" turns ads on. A missing key or any other value leaves them off.
        if (tpShow != null && tpShow.equals("1")) {
            mIsPlayAd = true;
        } else {
            mIsPlayAd =  false;
        }
        if (isSingleVideo) {
            mPlayBigTitle.setText("" + mVideoTitle);
            mSelecButton.setVisibility(View.GONE);
            mJxButton.setVisibility(View.GONE);
            // This hides the recommend button again even if a hot URL made it visible above.
            mRecommendButton.setVisibility(View.GONE);
            mDetailButton.setVisibility(View.GONE);

            mBottomBtnRelativeLayout.setVisibility(View.GONE);

            mAdEnd = false;

            initVideoTj();
            // The timestamp is taken right before playVideo, so it marks when the single video's
            // playback request starts.
            mCallNetworkNum = System.currentTimeMillis();
            playVideo();
        } else {
            // a column with a page id can be searched by date
            if (columnSo != null && !"".equals(columnSo) && columnSo.equals("1") && vsetPageid != null && !"".equals(vsetPageid)) {
                mIsShowTimeSearch = true;
                btnSearchButton.setText(getString(R.string.play_chazhao));
                btnSearchButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDateTimePicker();
                    }
                });
                // By default the search date is two days before today, in yyyy-MM-dd form.
                Date date = StringTools.getDay(new Date(), -2);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(date);
                mSearchTimeTextView.setText(dateString);
               
                
            }else{
               mIsShowTimeSearch = false; 
            }

            Logs.e("jsx=listUrl", listUrl+"");
            Logs.e("jsx=mcat", mCat+"");
            
            mVodRecAdapter = new VodRecAdapter(this, mCat);

            if (mCat == 3) {
                mJxButton.setVisibility(View.GONE);
                dbId = MD5.Md5(listUrl);
                getCatThrInfo(listUrl);

            } else if (mIsShowTimeSearch) {
                dbId = vsetIdString;
                String pathurl = (String) mApplication.getPaths().get("lmlast_url") + "&id=" + vsetPageid;
                getNewInfo(pathurl, false);
            } else {
                dbId = vsetIdString;
                // Both requests ask for up to mNSizeJishu items. The second one also pins the
                // first page with "&p=1".
                if (isJiShuShow()) {
                    String obStringurl = vodUrl + "&em=01&n=" + mNSizeJishu;
                    getXuanJiInfo(obStringurl);
                } else {
                    String obStringurl = vodUrl + "&em=01&n=" + mNSizeJishu + "&p=1";
                    getXuanJiInfo(obStringurl);
                }
            }

            DianboCollectionDao collectionDao = new DianboCollectionDao(this);
            if (collectionDao.hasInfo(dbId)) {
                mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
            } else {
                mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
            }
            // The DAO is opened for this single lookup and closed straight after it.
            collectionDao.close();
        }
    }

}
