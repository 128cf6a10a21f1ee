package cn.solnemex.activity.vod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.adapter.vod.player.VodJIShuAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.db.HisRecordDbBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.beans.vod.player.VideoListBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.player.VideoListCommand;
import cn.solnemex.constants.Variables;
import cn.solnemex.db.HisRecordDao;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.utils.StringTools;
import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.play.VodPlay;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class VodPlayActivity extends BaseActivity implements RequestListener {

    private GridView mSelectGridView;
    private VodJIShuAdapter mVodJIShuAdapter;
    private VodSelectAdapter mVodSelectAdapter;

    private Button mSelecButton;
    private GridView mJxGridView;
    private VodSelectAdapter mVodJxAdapter;

    private VideoAdCallBean[] mVideoAdBeans;
    /**
     * -1 means no ad has played yet, so the next-ad search starts at index 0.
     */
    private int mAdIndexPlaying = -1;

    /**
     * This maps an ad index to its tracking requests. A title of -1 marks a completion report.
     */
    private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();

    private boolean mIsCallPause = false;

    private VideoListCatThrBean mCatThrBean;
    private VodDetailItemBean mDetailBean;
    private int mNSizevideo = 20;
    private int mCountXJ = 0;
    private int mTotalXJ = 0;

    private String mVideosTitle;
    private long mCallNetworkNum;

    private Boolean mIsShowSpeed = true;
    private Boolean mIsPlayAd = false;

    private Boolean mAdEnd = false;
    private Boolean mAdIsPlaying = false;
    private Boolean isSingleVideo = false;
    /**
     * Milliseconds to seek to when the next stream starts. It holds either the history position or
     * the position of a paused ad.
     */
    private int continueTime = 0;
    private int mPlayPosition = 0;
    private int mCat;
    private boolean mIsPlaying = false;

    private boolean mIsFullScreen = true;
    private boolean mIsDestory = false;
    private Boolean mIsClickListview = false;
    private String mCid;
    private String mPid;
    private String mPidHead;
    private String mTag;
    private String mWch;

    private VideoInfo videoInfo;
    private VodMetaInfo vodMetaData;
    private VideoTracker vt;
    private IVodInfoProvider vodInfoProvider;
    private VodPlay vodPlay;

    private VodPlayVideoItem mPlayVideoItem;
    private List<VodPlayVideoItem> mPlayVideoItems;
    private List<VodPlayVideoItem> mPlayJXVideoItems;

    private Timer mTimer;

    private boolean mIsSeek = false;
    private boolean mIsScreenOff = false;
    private boolean mVideoComplete = false;

    private ImageView guideImageView;
    private MainApplication mApplication;

    private String columnSo;
    private String dbId;
    private String dbImgUrl;
    private Boolean isSystemCore;
    private String listUrl;
    private TextView mAdLeftTimeTextView;
    private int mAdTime;
    private String mAdVideoClickUrl;
    private TextView mBufferSpeed;
    private CntvMovieView mCBoxPlayer;
    private TextView mControlProgressTime;
    private int mCurrentPosition;
    private String mHotUrl;
    private LinearLayout mLoading;
    private ProgressBar mLoadingProgressBar;
    private ImageButton mPlayBigButton;
    private TextView mPlayBigTitle;
    private VideoView mSystemPlayer;
    private TextView mTotalTextView;
    private long mTotalTime;
    private int mTotalTimeSec;
    private ImageView mTriangleImageView;
    private String mVideoTitle;
    private String vsetIdString;
    private String vsetPageid;
    private String vsetType;
    boolean mBeginPlay = false;

    @Override
    protected void onPause() {
        super.onPause();
        mIsPlaying = false;
        mIsCallPause = true;

        SharedPreferences spt = getSharedPreferences("setting_isCallOnPause", 0);
        spt.edit().putBoolean("isCallOnPause", true).commit();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mIsScreenOff = !isScreenOn(pm);
        Logs.e("jsx==live==onPause===mIsScreenOff", mIsScreenOff + "");
        if (vodPlay != null) {
            try {
                vodPlay.setVisibility(false);
                vodPlay.onStateChanged("paused");
            } catch (Exception e) {

            }
        }
        Logs.e("jsx====onPause===", "onPause1111111111111");
        try {
            getCurrentPosition();
            if (mAdEnd) {
                // A finished single video was already saved with time -1 on completion, so no
                // position is written over it here.
                if (!(isSingleVideo && mVideoComplete)) {
                    HisRecordDao db = new HisRecordDao(this);
                    HisRecordDbBean hisRecordDbBean = getHisBean(false);
                    // Rows without a vsetid are not stored.
                    if (hisRecordDbBean.getVsetid() != null) {
                        try {
                            db.addInfo(hisRecordDbBean);
                        } catch (Exception e) {
                        }
                    }
                    db.close();
                }
                Logs.e("jsx====onPause===", "onPause2222222222");
            }

            // A paused ad keeps its position in continueTime so it can resume where it stopped.
            // The main video only pauses, because its position was saved in history above.
            if (!mAdIsPlaying) {
                // isSystemCore is a Boolean, so unboxing a null value throws. The surrounding
                // catch absorbs that.
                if (isSystemCore) {
                    mSystemPlayer.pause();
                } else {
                    mCBoxPlayer.pause();
                }
            } else {
                // remember the ad position so it can be resumed
                if (isSystemCore) {
                    continueTime = mSystemPlayer.getCurrentPosition();
                    mSystemPlayer.pause();
                } else {
                    continueTime = mCBoxPlayer.getCurrentPosition();
                    mCBoxPlayer.pause();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        Logs.e("jsx====onPause===", "onPause333333");
    }

    @Override
    protected void onDestroy() {
        Logs.e("jsx=VodPlayActivity", "onDestroy11111111");
        super.onDestroy();

        Variables.activityVod = null;

        if (vodPlay != null) {
            vodPlay.endPlay();
        }

        // unregisterReceiver throws if the receiver was never registered, so that case is ignored.
        try {
            unregisterReceiver(mBatInfoReceiver);
        } catch (Exception e) {
        }

        Logs.e("jsx=VodPlayActivity", "onDestroy");
        // This is set before stopping, so callbacks that arrive late, such as the one in
        // getXuanJiInfo, return early instead of touching views.
        mIsDestory = true;
        stopPlayer();

        vodInfoProvider = null;
        vodPlay = null;
        vt = null;
        vodMetaData = null;
        mVodSelectAdapter = null;
        mPlayVideoItems = null;
        mPlayJXVideoItems = null;
        mVodJIShuAdapter = null;
        mVodJxAdapter = null;

    }


    private void beginFirstPlay() {
        Logs.e("jsx==vod=beginFirstPlay", "111111111");
        // Cancels the delayed message that was queued 10 seconds after an ad started, because
        // playback has begun.
        playHandler.removeMessages(338);
        mIsSeek = false;
        mBeginPlay = true;
        // mTotalTime is in milliseconds. For example, 125000 becomes 125 seconds.
        mTotalTimeSec = (int) (mTotalTime / 1000L);
        mControlProgressTime.setText(StringTools.fromTimeToString(mTotalTime));
        mIsPlaying = true;
        mTotalTextView.setText(StringTools.fromTimeToString(mTotalTime));
        mPlayBigButton.setEnabled(true);
        mLoading.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
        mTriangleImageView.setVisibility(View.GONE);
        mBufferSpeed.setVisibility(View.GONE);
        mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
        playHandler.removeMessages(1000);

        vodMetaData = new VodMetaInfo();
        vodMetaData.videoDuration = mTotalTime / 1000L;
        if (vodPlay != null) {
            vodPlay.endPerparing(true, vodMetaData);
        }

        vodPlay.onStateChanged("playing");

        // The guide is shown only once ads are over, so it never covers an ad.
        if (mAdEnd) {
            handleGuide();
        }
        Logs.e("jsx==vod=beginFirstPlay", "222222222");
    }

    /**
     * Shows the gesture guide once in full screen mode.
     */
    private void handleGuide() {
        Logs.e("jsx==handleGuide==", "handleGuide");
        SharedPreferences sp = getSharedPreferences("guide_player", 0);
        if (mIsFullScreen) {
            int firstStartBig = sp.getInt("voice_guide", 0);
            // 0 means the guide has not been shown yet. The flag is set right after showing it, so
            // it appears at most once. Outside full screen the flag stays 0 and the guide can
            // still appear later.
            if (firstStartBig == 0) {
                Logs.e("jsx==handleGuide==11111", "handleGuide");
                guideImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gesture_guide));
                guideImageView.setVisibility(View.VISIBLE);
                playHandler.sendEmptyMessageDelayed(7093, 3000L);
                guideImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        guideImageView.setVisibility(View.GONE);

                    }
                });
                sp.edit().putInt("voice_guide", 1).commit();
            }
        }
    }

    private void checkHis(String pid, long callNetworkNum) {
        vodPlay.beginPerparing();
        Logs.e("jsx==checkHis==", "checkHis");
        int cur = 0;
        HisRecordDao hisRecordDao = new HisRecordDao(this);
        cur = hisRecordDao.hasInfo(pid);
        hisRecordDao.close();
        // hasInfo returns the saved position in milliseconds. Zero, or -1 for a finished video,
        // starts from 0.
        if (cur > 0) {
            // resume from the saved history position
            continueTime = cur;
            getPlayUrl(mPidHead + pid, callNetworkNum);
            mBufferSpeed.setVisibility(View.VISIBLE);
            mBufferSpeed.setText(String.format(getString(R.string.player_autoplay_video), StringTools
                    .fromTimeToString(cur)));
            // While the resume notice occupies mBufferSpeed, the speed text is suppressed.
            mIsShowSpeed = false;
            playHandler.sendEmptyMessageDelayed(7091, 3000L);
        } else {
            mIsShowSpeed = true;
            continueTime = 0;
            getPlayUrl(mPidHead + pid, callNetworkNum);
        }
    }


    protected void dealVideoCompletion() {
        Logs.e("jsx==播放结束", "dealVideoCompletion播放结束");
        // While mAdEnd is false, a completion belongs to an ad, not the main video. The ad branch
        // always returns, so the code below runs only for the main video.
        if (!mAdEnd) {
            if (isSystemCore) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
            playHandler.removeMessages(7090);

            stopPlayer();
            try {
                // A missing map entry or a title that is not a number throws. The catch below then
                // stops the remaining reports, but moving on to the next ad is not affected.
                List<PathUrlBean> adRequest = mAdMap.get(mAdIndexPlaying);

                // report the ad-complete tracking urls (title -1)
                for (int i = 0; i < adRequest.size(); i++) {
                    if (-1 == Integer.valueOf(adRequest.get(i).getTitle())) {
                        Logs.e("jsx==adadadadadadad==request", "adPlaingTime=adcomplete=");
                        final String urlString = adRequest.get(i).getUrl();
                        new Thread() {
                            @Override
                            public void run() {

                                try {
                                    HttpTools.get(urlString);
                                } catch (CntvException e) {
                                    e.printStackTrace();
                                }

                            }
                        }.start();

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logs.e("jsx==if (!mAdEnd) {//广告播放结束",
                    "if (!mAdEnd) {//广告播放结束");
            // play the next remaining ad, if any
            for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
                if (mVideoAdBeans[i] != null) {
                    mAdIndexPlaying = i;
                    mAdIsPlaying = false;
                    continueTime = 0;
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                    videoPlay(mVideoAdBeans[i].getUrl());
                    playHandler.sendEmptyMessageDelayed(338, 1000 * 10);
                    // A duration that is not a number throws here, after videoPlay has already
                    // started the ad.
                    mAdTime = Integer.parseInt(mVideoAdBeans[i].getDuration());
                    mAdVideoClickUrl = mVideoAdBeans[i].getClick();
                    return;
                }
            }
            // No ads are left, so the main video is looked up through history and mAdEnd switches
            // completion handling to the main-video path.
            mAdLeftTimeTextView.setVisibility(View.GONE);
            checkHis(mPid, mCallNetworkNum);
            mAdEnd = true;
            mAdIsPlaying = false;
            mPlayBigButton.setEnabled(false);
            mLoading.setVisibility(View.VISIBLE);
            playHandler.sendEmptyMessage(1000);
            return;
        }

        if (isSystemCore) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }

        // A single video has no next episode. It is recorded as complete (time -1), and
        // mVideoComplete stops onPause from overwriting that record with a position.
        if (isSingleVideo) {
            mVideoComplete = true;
            HisRecordDao db = new HisRecordDao(this);
            try {
                db.addInfo(getHisBean(true));
            } catch (Exception e) {
                e.printStackTrace();
            }
            db.close();
        } else {
            if (isAutoPlay()) {
                Logs.e("jsx=setOnCompletionListener",
                        "播放结束，自动播放下一集");
                changeVideo(mPlayPosition + 1, false, true);
            } else {
                if (isSystemCore) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        }
    }

    private boolean isAutoPlay() {
        SharedPreferences spt = getSharedPreferences("setting_on_off", 0);
        String temp = spt.getString("autoplay_on_off", "0");
        // A missing setting defaults to "0", so autoplay is on unless it was turned off.
        return temp.equals("0");
    }

    private void changeVideo(int position, boolean isFromList, boolean isComplete) {
        if (vodPlay != null) {
            vodPlay.endPlay();
        }
        mBeginPlay = false;
        videoInfo = new VideoInfo(mPid);
        initVideoInfo();
        videoInfo.VideoName = mVideoTitle;
        videoInfo.VideoOriginalName = mVideoTitle;
        if (mTag != null) {
            videoInfo.VideoTag = mTag;
        }
        videoInfo.VideoWebChannel = mWch;

        vodPlay = vt.newVodPlay(videoInfo, vodInfoProvider);
        Logs.e("jsx=changeVideo=position", position + "");
        getCurrentPosition();
        // The history row is written before mPid, mPlayVideoItem and mVideoTitle are replaced
        // below, so it records the outgoing video at the position read just above.
        HisRecordDao db = new HisRecordDao(this);
        if (isComplete) {
            db.addInfo(getHisBean(true));
        } else {
            db.addInfo(getHisBean(false));
        }
        db.close();
        mPlayPosition = position;
        stopPlayer();
        mPlayBigButton.setEnabled(false);

        // Resetting mAdEnd when ads are enabled makes the next video go through the ad sequence
        // again.
        if (mIsPlayAd) {
            mAdEnd = false;
        }
        mAdIsPlaying = false;
        if (!isFromList && mIsClickListview) {
            // If position is past the end of the list, this returns with the player stopped and
            // the big play button disabled.
            if (mPlayJXVideoItems.size() < mPlayPosition + 1) {
                return;
            }
            mVodJxAdapter.setPointer(mPlayPosition);
            mVodJxAdapter.notifyDataSetChanged();
            mJxGridView.setSelection(mPlayPosition);
            mPid = mPlayJXVideoItems.get(mPlayPosition).getVid();
            mPlayVideoItem = mPlayJXVideoItems.get(mPlayPosition);
            playVideo();

        } else {
            if (mPlayVideoItems.size() < mPlayPosition + 1) {
                return;
            }
            if (isJiShuShow()) {
                mVodJIShuAdapter.setPointer(mPlayPosition);
                mVodJIShuAdapter.notifyDataSetChanged();
            } else {
                mVodSelectAdapter.setPointer(mPlayPosition);
                mVodSelectAdapter.notifyDataSetChanged();
                mSelectGridView.setSelection(mPlayPosition);
            }

            mPid = mPlayVideoItems.get(mPlayPosition).getVid();
            mPlayVideoItem = mPlayVideoItems.get(mPlayPosition);
            playVideo();
        }
        mVideoTitle = mPlayVideoItem.getT();

        mPlayBigTitle.setText(mVideoTitle + "");
        Logs.e("jsx=changeVideo=videoname==", mPlayVideoItem.getT() + "");
        mAdLeftTimeTextView.setVisibility(View.GONE);
        playHandler.removeMessages(7090);
        playHandler.sendEmptyMessage(1000);
        mTriangleImageView.setVisibility(View.GONE);

    }

    private void stopPlayer() {
        mIsPlaying = false;
        // Failures are swallowed, so this can run when a player or vodPlay has not been created,
        // as in onDestroy.
        try {
            playHandler.removeMessages(1002);
            playHandler.removeMessages(6122);
            // Only the system player uses mTimer.
            if (isSystemCore) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mSystemPlayer.stopPlayback();
            } else {
                mCBoxPlayer.stopPlayback();
            }
            // The tracker is told "stopped" after the engine is stopped.
            vodPlay.onStateChanged("stopped");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getCurrentPosition() {
        if (isSystemCore) {
            // Both engines report the position in milliseconds. It is cached for getHisBean.
            mCurrentPosition = mSystemPlayer.getCurrentPosition();
        } else {
            mCurrentPosition = mCBoxPlayer.getCurrentPosition();
        }
    }

    private HisRecordDbBean getHisBean(boolean isComplete) {
        HisRecordDbBean bean = new HisRecordDbBean();
        bean.setCategory(mCat);
        bean.setCid(mCid);
        bean.setHotUrl(mHotUrl);
        bean.setImg(dbImgUrl);
        bean.setListUrl(listUrl);
        bean.setColumnSo(columnSo);
        bean.setVsetPageid(vsetPageid);
        // Category 3 takes its title from mCatThrBean, and the others from mDetailBean. Adding ""
        // turns a null name into the text "null".
        if (mCat == 3) {
            if (mCatThrBean != null) {
                bean.setTitle(mCatThrBean.getTitle() + "");
            }
        } else {
            if (mDetailBean != null) {
                bean.setTitle(mDetailBean.getName() + "");
            }
        }

        if (isSingleVideo) {
            // Every single video shares this fixed vsetid.
            bean.setVsetid("danshipingid");
        } else {
            bean.setVsetid(dbId);
        }

        bean.setVsetType(vsetType);
        // A completed video is stored with time -1. checkHis only resumes when the saved value is
        // above 0, so a finished entry restarts from the beginning instead of seeking to the end.
        if (isComplete) {
            bean.setTime(-1);
        } else {

            // Positions above 360000000 are stored as 1 instead of the raw value. That still
            // counts as a resumable time, and -1 stays reserved for completed videos.
            if (mCurrentPosition > 360000000) {
                bean.setTime(1);
            } else {
                bean.setTime(mCurrentPosition);
            }
        }
        bean.setVideoTitle(mVideoTitle);
        bean.setPid(mPid);
        return bean;
    }

    private void initVideoInfo() {
        videoInfo.extendProperty1 = "Cbox(HD)_Android";
        videoInfo.extendProperty2 = "Cbox(HD)_Android_" + mApplication.getVersionName();
        videoInfo.extendProperty3 = mApplication.getNetName();
        videoInfo.extendProperty4 = mApplication.getCpu();
        videoInfo.extendProperty5 = mApplication.getRam();
        // This combines the model and release, for example "Pixel 7+14".
        videoInfo.extendProperty6 = Build.MODEL + "+" + Build.VERSION.RELEASE;
    }

    private void getAppSR() {

        new Thread() {
            @Override
            public void run() {
                try {
                    URL myURL = new URL("http://www.tvapp.example/download/liveplayerda/appSR.txt");
                    URLConnection ucon = myURL.openConnection();
                    InputStream is = ucon.getInputStream();

                    // A single read of up to 1024 bytes is used. If nothing is read, the length is
                    // -1 and the String constructor throws. Any failure leaves the sampling rate
                    // at 1.0.
                    byte[] data = new byte[1024];
                    int length = is.read(data); // 读取数据到byte[]数组中
                    String str = new String(data, 0, length);
                    VideoTracker.setSamplingRate(Double.valueOf(str));
                    Logs.e("jsx==sr==", Double.valueOf(str) + "");

                } catch (Exception e) {
                    e.printStackTrace();
                    VideoTracker.setSamplingRate(1.0);
                }

            }
        }.start();
    }

    private void getXuanJiInfo(String path) {
        VideoListCommand cmd = new VideoListCommand(path);
        cmd.addCallBack("VideoListDetailXuanJiCallBack", new ICallBack<VideoListBean>() {

            @Override
            public void callBack(AbstractCommand<VideoListBean> command, VideoListBean result, Exception ex) {
                // The result can arrive after onDestroy, when views and adapters are no longer in
                // use.
                if (mIsDestory) {
                    return;
                }
                if (result != null) {

                    mDetailBean = result.getVideoSetItems();
                    mTotalXJ = result.getVideoCount();
                    mPlayVideoItems = new ArrayList<VodPlayVideoItem>();
                    mPlayVideoItems.addAll(result.getVideoItems());
                    if (mPlayVideoItems.size() > 0) {
                        // Episode-number mode uses 10 narrow columns, and the other mode uses 5
                        // wider cells.
                        if (isJiShuShow()) {
                            mSelectGridView.setNumColumns(10);
                            mVodJIShuAdapter = new VodJIShuAdapter(VodPlayActivity.this);
                            mVodJIShuAdapter.setItems(mPlayVideoItems);
                            mSelectGridView.setAdapter(mVodJIShuAdapter);
                        } else {
                            mSelectGridView.setNumColumns(5);
                            mVodSelectAdapter = new VodSelectAdapter(VodPlayActivity.this);
                            mVodSelectAdapter.setItems(mPlayVideoItems);
                            mSelectGridView.setAdapter(mVodSelectAdapter);
                        }

                        mSelecButton.setText(getString(R.string.play_xuanji));
                        mSelectGridView.setVisibility(View.VISIBLE);
                        mSelecButton.setVisibility(View.VISIBLE);
                    } else {
                        mSelectGridView.setVisibility(View.GONE);
                        mSelecButton.setVisibility(View.GONE);
                    }
                    mCountXJ++;
                    // The follow-up list request asks for mNSizevideo items, 20 by default.
                    getJXInfo(mApplication.getPaths().get("vlist_url") + "&vsid=" + vsetIdString
                            + "&em=02&n=" + mNSizevideo);

                    if (mDetailBean != null) {
                        dbImgUrl = mDetailBean.getImg();// 标题图设置

                        mVideosTitle = mDetailBean.getName();

                    }
                } else {
                    DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
                }
            }

        });
        // The command goes to the front of the service queue, ahead of other pending tasks.
        MainService.addTaskAtFirst(cmd);
    }

}
