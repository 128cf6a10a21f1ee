/*
 * Hosts a video-set playback screen made of a player view, a bottom child panel and a right-hand
 * panel, both panels built from the VideoSetDetailInfo passed in the arguments. initView wires the
 * player listeners and fixes the small-window sizes. initData fills in the bottom type when
 * missing, looks up the collect state, and then adds both panels. Player, controller and
 * child-panel events go to listener objects constructed with this fragment. The lifecycle methods
 * pause, resume, store the play position and release the player, while executeCollect and
 * saveRecord turn detailInfo and the current video into collect and history entries.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.Record;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.OnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.listener.OnVideoSetFragmentListener;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoSetFragment extends VideoFragment implements View.OnClickListener {

    private VideoSetRightFragment rightFragment;
    VideoSetChildFragment childFragment;

    CBoxVideoView videoView;

    private View nullView;

    private View lineSplit;

    private VideoSetDetailInfo detailInfo;

    /**
     * Package-visible and not assigned here; buildCollect needs it non-null because it supplies
     * the name, image and vsid of the collect entry.
     */
    VideoSetBriefInfo briefInfo;

    View backView;

    /**
     * Image stored in each play record; it stays empty until setItemImgUrl is called.
     */
    private String itemImgUrl = "";

    private boolean pendingFlag = false;

    boolean unusedFlag = false;

    /**
     * Given to the bottom panel in addBottomFragment so that panel can report back to this screen.
     */
    private OnVideoSetFragmentListener childListener = new VideoSetFragmentListener(this);;

    private OnCBoxVideoViewListeners videoViewListener = new VideoSetPlayerListener(this);

    public static VideoSetFragment newInstance(VideoSetDetailInfo vodSetDetailInfo1) {
        VideoSetFragment fragment = new VideoSetFragment();
        Bundle args = new Bundle();
        args.putSerializable("VideoSetDetailInfo", vodSetDetailInfo1);
        fragment.setArguments(args);
        return fragment;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_set;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        videoView = (CBoxVideoView) view.findViewById(R.id.cbox_video);
        videoView.setOnCBoxVideoViewListeners(videoViewListener);
        videoView.setOnControllerConfigListeners(new VideoSetControllerListener(this));
        nullView = UIUtils.findView(view, R.id.null_view);
        videoView.showLoadingView();
        backView = UIUtils.findView(view, R.id.back_view);
        lineSplit = UIUtils.findView(view, R.id.line_split);
        // Runs after every view is looked up, because applyLayoutSizes reads backView, nullView,
        // videoView and lineSplit.
        applyLayoutSizes();
        bindClickListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // finish only asks the activity to close; the code below still runs and sets up the
        // panels.
        if (!Utility.isNetworkAvailable(getActivity()))
            getActivity().finish();

        if (getArguments() != null) {
            detailInfo = (VideoSetDetailInfo) getArguments().getSerializable("VideoSetDetailInfo");
            boolean isCollect = false;
            if (detailInfo != null) {
                // Fills a missing bottom type first, so the TEJI check below and both panels see a
                // value.
                if (detailInfo.getVideoSetBottomType() == null) {
                    detailInfo.setVideoSetBottomType(VideoSetHelper.getVideoSetBottomType(detailInfo));
                }

                Collect collect = new Collect();

                // TEJI sets are looked up by their list URL, all other sets by vSetId.
                if (VideoSetBottomType.TEJI == detailInfo.getVideoSetBottomType()) {
                    collect.setObject_id(detailInfo.getListUrl());
                } else {
                    collect.setObject_id(detailInfo.getvSetId());
                }

                // The collect flag goes both to the player and into the bottom panel's arguments,
                // so both start in the same state.
                isCollect = CollectHelper.getInstance().isCollect(collect);
                videoView.setCollect(isCollect);
                addBottomFragment(detailInfo, isCollect);
                addRightFragment(detailInfo);
            }

        }

    }

    private void addBottomFragment(VideoSetDetailInfo vodSetDetailInfo, boolean isCollect) {
        final VideoSetDetailInfo detailInfo1 = vodSetDetailInfo;
        if (vodSetDetailInfo != null) {

            // The bottom panel is always a TestVideoSetBottomComFragment; it receives the detail
            // info, the collect flag and childListener before it is placed in ll_bottom_root.
            childFragment = new TestVideoSetBottomComFragment();
            
            if (childFragment != null) {
                Bundle args = new Bundle();
                args.putSerializable("VideoSetDetailInfo", detailInfo1);
                args.putBoolean("isCollect", isCollect);
                childFragment.setArguments(args);
                childFragment.setOnVideoSetFragmentListener(childListener);
                mFragmentHelper.replace(null, R.id.ll_bottom_root, childFragment);
            }

        }
    }

    /**
     * The right panel gets only the detail info at creation; updateRightFragment later adds vid
     * and itemID to the same arguments Bundle.
     */
    private void addRightFragment(VideoSetDetailInfo mvodSetDetailInfo) {

        if (mvodSetDetailInfo != null) {
            rightFragment = new VideoSetRightFragment();
            Bundle args = new Bundle();
            args.putSerializable("VideoSetDetailInfo", mvodSetDetailInfo);
            rightFragment.setArguments(args);
            mFragmentHelper.replace(null, R.id.ll_right_root, rightFragment);
        }

    }

    /**
     * In full screen the back view calls setScreenSize(1) instead of closing; otherwise the
     * activity finishes. The trace enter and exit calls bracket the whole handler.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.back_view:
            if (videoView.isFullScreen()) {
                videoView.setScreenSize(1);
            } else {
                getActivity().finish();
            }
            break;
        default:
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 播放器切到后台回调
     */
    @Override
    public void onPause() {
        super.onPause();
        MyLog.e("onPause");
        // Skipped while the activity is finishing, in which case onDestroy releases the player
        // instead.
        if (videoView != null && !getActivity().isFinishing())
            videoView.onCBoxPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.e("onResume");
        if (videoView != null) {
            videoView.start();
            // The immersive flags are applied again on resume, only in full screen and only on API
            // 19 or later, where SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists.
            if (videoView.isFullScreen() && Build.VERSION.SDK_INT >= 19) {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.e("onStop");
        // Stores the current position in whole seconds: a position of 125400 ms is saved as "125".
        PlayVideoInfo playVideoInfo = videoView.getCurrentPlayVideoInfo();

        if (playVideoInfo != null) {
            RecordHelper.getInstance().updateRecordDBAndSync(playVideoInfo.getVodSetId(), playVideoInfo.getVodId(),
                    Long.toString(playVideoInfo.getPlayPosition() / 1000));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.e("onDestroy");
        if (videoView != null) {
            videoView.release();
        }

        if (detailInfo != null) {
            // Removes the observers registered on detailInfo so none of them is notified after
            // this screen is gone.
            detailInfo.deleteObservers();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen is handled here: the player gets setScreenSize(1), the menu button
        // background is reset and the child's menu dialog is hidden; returning true stops further
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && videoView.isFullScreen()) {
            videoView.setScreenSize(1);
            videoView.setMenuBtnBg(false);
            if (childFragment != null) {
                childFragment.hideMenuDialog();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The current playback is released first and then the player is given the new video info.
     */
    public void startCBoxVideoView(PlayVideoInfo oldVideoInfo) {
        videoView.release();
        videoView.playVideoInfo(oldVideoInfo);
    }

    /**
     * 更新右侧页面参数并通知其刷新
     */
    public void updateRightFragment(String vodId, String vodSetId) {

        // Writes into the right panel's existing arguments Bundle rather than a new one and then
        // asks it to reload; vodSetId is stored under itemID and rightFragment must already exist.
        Bundle args = rightFragment.getArguments();
        args.putSerializable("VideoSetDetailInfo", detailInfo);
        args.putSerializable("vid", vodId);
        args.putSerializable("itemID", vodSetId);
        rightFragment.updataData();

    }

    @Override
    public void onNetworkChanged(boolean isNetWorkAvailable) {
        // When the network returns, the player replays its current video; losing the network only
        // logs.
        if (isNetWorkAvailable) {
            Log.e("lkr", "网络变化-有网");
            if (videoView != null) {
                videoView.playCurrentVideoInfo();
            }
        } else
            Log.e("lkr", "网络变化-无网");

    }

    public void setMenuBtnBg(boolean isAdded) {
        if (videoView != null) {
            videoView.setMenuBtnBg(isAdded);
        }
    }

    private void bindClickListener() {
        backView.setOnClickListener(this);
    }

    private void applyLayoutSizes() {
        // The back button is 84 square with a top margin of 12 and a left margin of 36, all
        // converted by ScreenUtils.toPx.
        final RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        backLayoutParams.height = ScreenUtils.toPx(84);
        backLayoutParams.width = ScreenUtils.toPx(84);
        backLayoutParams.topMargin = ScreenUtils.toPx(12);
        backLayoutParams.leftMargin = ScreenUtils.toPx(36);
        // 小窗口下播放器宽高
        ViewGroup.LayoutParams params = nullView.getLayoutParams();
        params.width = ScreenUtils.getSmallWindowVideoWidth();
        params.height = ScreenUtils.getSmallWindowVideoHeight();
        ViewGroup.LayoutParams lps = videoView.getLayoutParams();
        lps.width = ScreenUtils.getSmallWindowVideoWidth();
        lps.height = ScreenUtils.getSmallWindowVideoHeight();
        // 分割线
        ViewGroup.LayoutParams lineSplitParams = lineSplit.getLayoutParams();
        lineSplitParams.width = ScreenUtils.toPx(1);
    }

    /**
     * true saves a new collect entry and false deletes one, each built fresh by buildCollect; for
     * a set whose vSetCid is exactly "LANMU=1", a com.lanmuJingxuanFragment broadcast follows.
     */
    public void executeCollect(boolean isCollect) {
        if (isCollect) {
            CollectHelper.getInstance().saveCollectDb(buildCollect());
        } else {
            CollectHelper.getInstance().deleteCollectDBAndSync(buildCollect());
        }
        if (detailInfo != null) {
            if (TextUtils.equals(detailInfo.getvSetCid(), "LANMU=1")) {
                Intent intent = new Intent();
                intent.setAction("com.lanmuJingxuanFragment");
                getActivity().sendBroadcast(intent);
            } 
        } 
    }

    /**
     * Returns null unless both detailInfo and briefInfo are set. field is "1" when the collect id
     * is empty or equals "LANMU=1" once "cid=" is removed, and empty otherwise; for example
     * "cid=LANMU=1" gives "1" and "cid=ABC" gives "".
     */
    private Collect buildCollect() {
        Collect collect = null;
        if (detailInfo != null && briefInfo != null) {
            String title = briefInfo.getName();
            String logo = briefInfo.getImgUrl();
            String object_id = briefInfo.getVsid() == null ? "" : briefInfo.getVsid();
            String collect_id = detailInfo.getvSetCid();
            String field = "1";
            if (!TextUtils.isEmpty(collect_id)) {
                if (!"LANMU=1".equals(collect_id.replace("cid=", "")))
                    field = "";
            }
            String object_url = detailInfo.getListUrl() == null ? "" : detailInfo.getListUrl();
            String vType = detailInfo.getvType();

            // With no vsid, the list URL stands in as the object id when it is present.
            if (TextUtils.isEmpty(object_id) && !TextUtils.isEmpty(object_url)) {
                object_id = object_url;
            }

            collect = new Collect();
            collect.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
            collect.setObject_id(object_id);
            collect.setObject_title(title);
            collect.setObject_logo(logo);
            collect.setVideo_pid("");
            collect.setCollect_date(TimeUtils.currentTimeSecond());
            collect.setField(field);
            collect.setObject_url(object_url);
            collect.setCollect_id(collect_id);
            collect.setCollect_type("2");
            collect.setSource("3");
            collect.setProduct("1");
            collect.setObject_type("2");
            collect.setCallback("");
            collect.setVType(vType);
        }
        return collect;
    }

    /**
     * Builds a play record from the given video and detailInfo and saves it through RecordHelper,
     * doing nothing when either is null. playtime holds the position in whole seconds, while
     * position is "-1" when seek is true and the same seconds otherwise; for example, 90500 ms
     * with seek false gives "90" for both.
     */
    void saveRecord(PlayVideoInfo oldVideoInfo, boolean seek) {
        if (oldVideoInfo != null && detailInfo != null) {
            long playTime = oldVideoInfo.getPlayPosition() / 1000;
            String vid = oldVideoInfo.getVodId();

            String playPosition = seek ? "-1" : "" + Math.round(oldVideoInfo.getPlayPosition() / 1000);
            String vodTitle = oldVideoInfo.getTitle();
            String vodCid = detailInfo.getvSetCid() == null ? "" : detailInfo.getvSetCid();
            String vodSetId = detailInfo.getvSetId() == null ? "" : detailInfo.getvSetId();

            Log.e("lmfccr", "播放位置playPosition :" + playTime);
            Log.e("lmfccr", "视频vodid :" + vid);
            Log.e("lmfccr", "视频title :" + vodTitle);
            Log.e("lmfccr", "视频vSetCid :" + vodCid);
            Log.e("lmfccr", "视频vodSetId :" + vodSetId);
            Log.e("lmfccr", "视频seekTo :" + playPosition);
            Log.e("lmfccr", "视频mItemImgUrl :" + itemImgUrl);

            Record record = new Record();
            record.setUid(LoginHelper.getInstance().getLoginRes().user_seq_id);
            record.setVid(vid);
            record.setCid(vodCid);
            record.setVsetid(vodSetId);
            record.setTitle(vodTitle);
            record.setVideoimg(itemImgUrl);
            record.setPlaytime(playTime + "");
            record.setPosition(playPosition);
            record.setPageurl("");
            record.setIp(Utility.getLocalIpAddress(getActivity()));
            record.setClienttype("6");
            RecordHelper.getInstance().saveRecordDBAndSync(record);
        }

    }

    /**
     * saveRecord reads this value at save time, so it affects only records saved after this call.
     */
    public void setItemImgUrl(String imgUrl) {
        itemImgUrl = imgUrl;
    }

    public void hideController() {
        if (videoView != null)
            videoView.hideController();
    }

}
