/*
 * Hosts the screen for one video set: a player view, a title bar, and child fragments for a
 * right-hand panel and a bottom panel, all sized through ScreenUtils. The VideoSetDetailInfo given
 * to newInstance is read in initData, checked against the local play history and favourites, then
 * handed to the presenter, which calls back through the IVideoSetFragmentView methods to fill the
 * panels and start playback. initData relies on videoView and titleCard already being set by
 * initView. Listener objects built with this fragment call back into executeCollect,
 * showSharePopup, saveRecord and the menu methods. The lifecycle callbacks start, pause and
 * release the player, and store the play position in seconds.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.HlsOffline;
import com.valtazo.greendao.dbean.Record;
import com.telbemex.downloader.HlsOfflineHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.VideoSetBasicInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoSetMenuTabInfo;
import wd.android.app.bean.VideoSetRightInfo;
import wd.android.app.global.UrlData;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.bean.PlayVideoHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.presenter.VideoSetFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.card.FragmentTitleCard;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.fragment.dialog.VideoSetMenuDialog2;
import wd.android.app.ui.interfaces.IVideoSetFragmentView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.SharePopupWindow;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoSetFragment2 extends VideoFragment implements View.OnClickListener,IVideoSetFragmentView {
    FragmentTitleCard titleCard;
    CBoxVideoView videoView;
    VideoSetBottomFragment bottomFragment;
    private VideoSetFragmentPresenter presenter;
    private VideoSetDetailInfo detailInfo;
    private FragmentManager childFragmentManager;
    SharePopupWindow sharePopupWindow;
    /**
     * Set by refreshBasicInfo; used as the favourite's title, appended to the player breadcrumb
     * and passed as the event name for the favourite statistics.
     */
    String collectTitle;
    private View nullView;
    private View backView;
    private View lineSplit;
    /**
     * vSetId and logoUrl also come from refreshBasicInfo and are read only by buildCollect; until
     * that callback runs they are null.
     */
    private String vSetId;
    private String logoUrl;
    /**
     * itemImgUrl, videoTitle and videoId are overwritten by getPlayVideoInfo for every video
     * built, and are read by showSharePopup and saveRecord.
     */
    private String itemImgUrl = "";
    private String videoTitle;
    private String videoId;
    /**
     * Holds the most recent menu dialog; showVideoSetMenu replaces it on each call, and
     * hideVideoSetMenu and onDestroy dismiss it.
     */
    VideoSetMenuDialog2 menuDialog;

    boolean isEnabled = false;
    boolean stateFlag = false;

    /**
     * Stores the detail info under "accountData", the key initData reads it back from.
     */
    public static VideoSetFragment2 newInstance(VideoSetDetailInfo accountData) {
        VideoSetFragment2 fragment = new VideoSetFragment2();
        Bundle args = new Bundle();
        args.putSerializable("accountData", accountData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // The reference is kept because initData calls presenter.loadData directly.
        this.presenter = new VideoSetFragmentPresenter(mActivity, this);
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // finish() only ends the activity later; the rest of initData still runs.
        if (!Utility.isNetworkAvailable(getActivity())) {
            getActivity().finish();
        }

        if (getArguments() != null) {
            detailInfo = (VideoSetDetailInfo) getArguments().getSerializable("accountData");

            if (detailInfo != null) {
                // The bottom type is filled in first, because the TEJI checks below and in
                // buildCollect read it.
                if (detailInfo.getVideoSetBottomType() == null) {
                    detailInfo.setVideoSetBottomType(VideoSetHelper.getVideoSetBottomType(detailInfo));
                }

                // Looks up the play record by set id with an empty vod id; when one comes back,
                // its vid becomes the vod id to start with.
                Record recordDB = RecordHelper.getInstance().getRecordSyncModel().getRecordDB(detailInfo.getvSetId(), "");
                if(recordDB != null){
                    detailInfo.setVodId(recordDB.getVid());
                }

                // The probe Collect carries only an object id, chosen the same way buildCollect
                // chooses it for TEJI sets (list url) and other sets (set id), so the lookup
                // matches what a save stores.
                Collect collect = new Collect();
                if(VideoSetBottomType.TEJI == detailInfo.getVideoSetBottomType()){
                    collect.setObject_id(detailInfo.getListUrl());
                }else{
                    collect.setObject_id(detailInfo.getvSetId());
                }
                boolean isCollected = CollectHelper.getInstance().isCollect(collect);

                videoView.setCollect(isCollected);
                titleCard.setCollectBtnBg(isCollected);
                // The presenter then calls back through the refresh methods below to build the
                // panels and start the player.
                presenter.loadData(detailInfo);
            }
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Child manager for the right and bottom panel fragments swapped in by
        // refreshRightFragment and refreshBottomFragment.
        childFragmentManager = getChildFragmentManager();

        titleCard = (FragmentTitleCard) rootView.findViewById(R.id.fragmentTitleCard);
        videoView = (CBoxVideoView) rootView.findViewById(R.id.cbox_video);
        // Each listener gets this fragment, so player, controller and title bar events reach the
        // package-level methods below.
        videoView.setOnCBoxVideoViewListeners(new VideoSetFragment2PlayerListener(this));
        videoView.setOnControllerConfigListeners(new VideoSetFragment2ControllerListener(this));
        titleCard.setOnFragmentTitleCardListener(new VideoSetFragment2TitleCardListener(this));

        nullView = UIUtils.findView(rootView,R.id.null_view);

        // 展示菊花视图
        videoView.showLoadingView();

        backView = UIUtils.findView(rootView, R.id.back_view);
        lineSplit = UIUtils.findView(rootView, R.id.line_split);

        resizeViews();
        bindBackClick();
    }

    /**
     * Sizes the back button to 84 by 84 in toPx units, gives the placeholder view and the player
     * the same small-window box, and makes the divider 1 unit wide.
     */
    private void resizeViews() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(84);
        layoutParams.width = ScreenUtils.toPx(84);
        layoutParams.topMargin = ScreenUtils.toPx(12);
        layoutParams.leftMargin = ScreenUtils.toPx(36);

        ViewGroup.LayoutParams layoutParams2 = nullView.getLayoutParams();
        layoutParams2.width = ScreenUtils.getSmallWindowVideoWidth();
        layoutParams2.height = ScreenUtils.getSmallWindowVideoHeight();

        //将playerView的尺寸设置正确
        videoView.getLayoutParams().width = ScreenUtils.getSmallWindowVideoWidth();
        videoView.getLayoutParams().height = ScreenUtils.getSmallWindowVideoHeight();

        //中间竖屏线
        ViewGroup.LayoutParams layoutParams3 = lineSplit.getLayoutParams();
        layoutParams3.width = ScreenUtils.toPx(1);
    }

    private void bindBackClick() {
        backView.setOnClickListener(this);
    }

    /**
     * Positions are kept in milliseconds and divided by 1000, e.g. 125400 ms is stored as "125" in
     * the play record and as 125 in the offline progress; getPlayVideoInfo multiplies that offline
     * value by 1000 again.
     */
    @Override
    public void onStop() {
        super.onStop();

        MyLog.e("onStop");

        PlayVideoInfo currentPlayVideoInfo = videoView.getCurrentPlayVideoInfo();
        if (currentPlayVideoInfo != null) {
            RecordHelper.getInstance().updateRecordDBAndSync(currentPlayVideoInfo.getVodSetId(), currentPlayVideoInfo.getVodId(),
                    Long.toString(currentPlayVideoInfo.getPlayPosition() / 1000));

            //记录下载的播放时间
            int playPosition =  (int) (currentPlayVideoInfo.getPlayPosition() / 1000);
            HlsOfflineHelper.getInstance().savePlayedProgress(currentPlayVideoInfo.getVodId(),playPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MyLog.e("onResume");

        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        MyLog.e("onPause");

        // When the activity is finishing, the pause is skipped and onDestroy releases the player
        // instead.
        if (videoView != null && !getActivity().isFinishing()) {
            videoView.onCBoxPause();
        }
    }

    /**
     * Releases the player and closes the share popup and menu dialog if they are still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (videoView != null) {
            videoView.release();
        }

        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }

        if (menuDialog != null && menuDialog.isVisible()) {
            menuDialog.dismiss();
        }

        MyLog.e("VideoSetFragment2 onDestroy");
    }

    @Override
    public void onClick(View v) {
        // The click handling is wrapped between the trace engine's enter and exit calls.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_view:
                // In full screen the back button calls setScreenSize(1) instead of finishing;
                // onKeyDown does the same for the hardware back key.
                if (videoView.isFullScreen()) {
                    videoView.setScreenSize(1);
                } else {
                    getActivity().finish();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Saves or deletes the favourite built by buildCollect, shows the result as a dialog, sends a
     * refresh broadcast for sets whose cid equals "LANMU=1", then logs the event.
     */
    public void executeCollect(boolean isCollect) {
        if (isCollect) {
            CollectHelper.getInstance().saveCollectDb(buildCollect());
        } else {
            CollectHelper.getInstance().deleteCollectDBAndSync(buildCollect());
        }

        //提示收藏结果
        showPostCardDialog(isCollect ? getString(R.string.text_collect_save) : getString(R.string.text_collect_delete));

        //发送刷新栏目的广播
        if(detailInfo!=null && TextUtils.equals(detailInfo.getvSetCid(), "LANMU=1")){

            Intent intent=new Intent();
            intent.setAction("com.lanmuJingxuanFragment");
            getActivity().sendBroadcast(intent);
        }

        //收藏统计
        String vodID = videoView.getCurrentPlayVideoInfo() != null ? videoView.getCurrentPlayVideoInfo().getVodId() : "";
        PairAttr pairAttr = PairAttr.create().setPage("点播底层页").setColumn("").setPosition("").setType("收藏").setContentID(vodID);
        CBoxAppAgent.onEvent(mActivity, collectTitle, pairAttr);

        MyLog.e("mCollectTitle = " + collectTitle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && videoView.isFullScreen()) {
            videoView.setScreenSize(1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * On reconnect the player replays its current video info; losing the network is only logged.
     */
    @Override
    public void onNetworkChanged(boolean isConnected) {
        if (isConnected) {
            Log.e("lkr", "网络变化-有网");
            if(videoView != null){
                videoView.playCurrentVideoInfo();
            }
        } else {
            Log.e("lkr", "网络变化-无网");
        }
    }

    @Override
    public void refreshBasicInfo(VideoSetBasicInfo basicInfo) {
        vSetId = basicInfo.getvSetid();
        logoUrl = basicInfo.getImgUrl();
        collectTitle = basicInfo.getName();
    }

    @Override
    public void refreshRightFragment(List<VideoSetRightInfo> rightInfos) {
        MyLog.e("refreshRightFragment");
        // Each call replaces whatever sits in ll_right_root; commitAllowingStateLoss lets the
        // commit go through even after the state was saved, so the change may be lost if the state
        // is restored.
        VideoSetRightFragment2 rightFragment = VideoSetRightFragment2.newInstance(rightInfos);
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_right_root, rightFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void refreshBottomFragment(List<RecycleViewItemData> data, String vodId) {
        MyLog.e("refreshBottomFragment");
        // The bottom panel gets the same detail info and an item click listener bound to this
        // fragment, and is swapped into ll_bottom_root the same way.
        bottomFragment = VideoSetBottomFragment.newInstance(data, vodId);
        bottomFragment.setVideoSetDetailInfo(detailInfo);
        bottomFragment.setOnVideoSetBaseViewHolderClickListener(new VideoSetFragment2ItemClickListener(this));
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_bottom_root, bottomFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void refreshCBoxVideoView(VideoSetCardComInfo data) {
        // Releases the previous video before building the new one, then resumes from the stored
        // record: a position of "90" becomes 90000 ms.
        videoView.release();

        PlayVideoInfo playVideoInfo = getPlayVideoInfo(data);
        playVideoInfo.iBreadcrumb = CBoxAgent.appendCrumb(detailInfo.getBreadcrumb(), collectTitle);
        MyLog.e("点播面包屑：" + CBoxAgent.appendCrumb(detailInfo.getBreadcrumb(), collectTitle));

        String vSetId = detailInfo.getvSetId();
        String vodId = data.getVodId();

        Record dbRecord = RecordHelper.getInstance().getRecordSyncModel().getRecordDB(vSetId, vodId); // 查询播放记录-播放位置

        // When a record exists its position replaces the start position set by getPlayVideoInfo,
        // including the offline played duration.
        if (dbRecord != null) {
            long pos_l = Utility.getLongFromString(dbRecord.getPosition());
            playVideoInfo.setPlayPosition(pos_l * 1000);
        }

        videoView.playVideoInfo(playVideoInfo);
    }

    /**
     * Besides building the play info, updates itemImgUrl, videoTitle and videoId, which sharing
     * and saveRecord read later.
     */
    public PlayVideoInfo getPlayVideoInfo(VideoSetCardComInfo info) {
        MyLog.e("refreshCBoxVideoView");

        String vodId = info.getVodId();
        String title = info.getTitle();
        String vSetId = detailInfo.getvSetId();
        String adId = detailInfo.getAdId();
        itemImgUrl = info.getImgUrl();
        videoTitle = title;
        videoId = vodId;

        PlayVideoInfo playVideoInfo = null;

        // A finished download for this vod id switches playback to the local file; otherwise the
        // set's online stream info is built.
        HlsOffline offline = HlsOfflineHelper.getInstance().getOfflineCompleted(vodId);
        if (offline == null) {
            //无当前视频的本地缓存，走播放器流程
            Log.e("lmfc", "无本地视频");
            playVideoInfo = PlayVideoHelper.getVodSet(title, vSetId, vodId, adId);
        } else {
            //有缓存，走本地播放流程
            Log.e("lmfc", "有本地视频");
            // The path is fold and file joined with no separator added. Resume uses the download's
            // own played duration, stored in seconds.
            playVideoInfo = PlayVideoHelper.getLocal(offline.getTitle(),
                    offline.getFold() + offline.getFile(),
                    offline.getPlayedDuration() * 1000,
                    offline.getVodId());
        }

        return playVideoInfo;
    }

    @Override
    public void dispLoadingHint() {

    }

    @Override
    public void refreshCBoxVideoViewMenuDialog(List<VideoSetMenuTabInfo> list) {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void hideLoadingHint() {

    }

    /**
     * The dialog is shown only through mFragmentHelper; when that helper is null nothing appears.
     */
    void showPostCardDialog(String content) {
        PostCardDialog postCardDialog = new PostCardDialog();
        postCardDialog.setContent(content);
        if (mFragmentHelper != null && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null, postCardDialog);
        }
    }

    /**
     * 显示分享弹框
     */
    final void showSharePopup() {
        // Sharing needs both the base share url and a video id; videoId is set only once
        // getPlayVideoInfo has run.
        if (TextUtils.isEmpty(UrlData.video_share_url) || TextUtils.isEmpty(videoId)) {
            return;
        }

        // The share url is the base url with the video id appended directly.
        String mShareUrl = UrlData.video_share_url + videoId;
        SharePopupWindowBean sharePopupWindowBean = new SharePopupWindowBean();
        sharePopupWindowBean.setContent(videoTitle);
        sharePopupWindowBean.setShareUrl(mShareUrl);
        MyLog.e("mShareUrl = " + mShareUrl);
        sharePopupWindowBean.setTitle(videoTitle);
        sharePopupWindowBean.setImgUrl(itemImgUrl);
        sharePopupWindowBean.setPage("点播底层页");
        sharePopupWindowBean.setVodId(TextUtils.isEmpty(videoId) ? "" : videoId);

        // One popup is reused; later calls only swap its bean.
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(mActivity, sharePopupWindowBean);
        } else {
            sharePopupWindow.setSharePopupWindowBean(sharePopupWindowBean);
        }

        if (!sharePopupWindow.isShowing()) {
            // In full screen the popup is centred on screen; otherwise it drops below the title
            // bar.
            if(videoView.isFullScreen()){
                sharePopupWindow.showScreenCenter(titleCard);
            } else {
                sharePopupWindow.showAsDropDown(titleCard);
            }
        }

        sharePopupWindow.setOnSharePopupWindowListener(new VideoSetFragment2ShareListener(this));
    }

    /**
     * 保存播放记录
     */
    void saveRecord(PlayVideoInfo videoInfo, boolean isIdle) {
        // Without play info or detail info nothing is saved.
        if (null == videoInfo || detailInfo ==null) {
            return;
        }

        // playtime holds whole seconds, e.g. 65400 ms gives 65; position holds the same seconds as
        // text, or "-1" when isIdle is true.
        long playPosition = videoInfo.getPlayPosition() / 1000;
        String vid = videoInfo.getVodId();
        String position = isIdle ? "-1" : "" + Math.round(videoInfo.getPlayPosition() / 1000L);
        String title = videoInfo.getTitle();
        // Null cid or set id are stored as empty strings.
        String vSetCid = detailInfo.getvSetCid() == null ? "" : detailInfo.getvSetCid();
        String vodSetId = detailInfo.getvSetId() == null ? "" : detailInfo.getvSetId();

        MyLog.e("记录播放位置playPosition :" + playPosition);
        MyLog.e("记录视频vodid :" + vid);
        MyLog.e("记录视频title :" + title);
        MyLog.e("记录视频vSetCid :" + vSetCid);
        MyLog.e("记录视频vodSetId :" + vodSetId);
        MyLog.e("记录视频seekTo :" + position);
        MyLog.e("记录视频mItemImgUrl :" + itemImgUrl);

        Record record = new Record();
        record.setUid(LoginHelper.getInstance().getLoginRes().user_seq_id);
        record.setVid(vid);
        record.setCid(vSetCid);
        record.setVsetid(vodSetId);
        record.setTitle(title);
        record.setVideoimg(itemImgUrl);
        record.setPlaytime("" + playPosition);
        record.setPosition(position);
        record.setPageurl("");
        record.setIp(Utility.getLocalIpAddress(getActivity()));
        record.setClienttype("6");

        // Saves the record locally and syncs it through RecordHelper.
        RecordHelper.getInstance().saveRecordDBAndSync(record);
    }

    /**
     * Resets the player's menu button background before closing the dialog.
     */
    final void hideVideoSetMenu() {
        videoView.setMenuBtnBg(false);
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    /**
     * Builds a new menu dialog on every call; while its list is dragged or settling the player's
     * controller auto visibility is turned off, and it is turned back on when scrolling stops.
     */
    void showVideoSetMenu(List<VideoSetMenuTabInfo> list, String vodId) {

        menuDialog = VideoSetMenuDialog2.newInstance(list);
        menuDialog.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        videoView.setControllAutoVisible(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        videoView.setControllAutoVisible(false);
                        break;
                }
            }
        });

        int topBarHeight = videoView.getTopBarHeight();
        int bottomBarHeight = videoView.getBottomBarHeight();

        // From KITKAT on, the display's real size is read; otherwise ScreenUtils supplies the
        // screen point.
        Point point = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            point = new Point();
            display.getRealSize(point);
        } else {
            point = ScreenUtils.getScreenPoint(mActivity);
        }
        // The dialog fills the height between the player's top and bottom bars and the width left
        // beside the small window, e.g. 1920 - 1280 - 2 = 638 on a 1920-wide screen with a
        // 1280-wide window.
        int dialogHeight = point.y - topBarHeight - bottomBarHeight;
        int dialogWidth = point.x - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2);

        menuDialog.setHeight(dialogHeight);
        menuDialog.setWidth(dialogWidth);
        menuDialog.setTopMargin(topBarHeight);
        menuDialog.setOnVideoSetMenuDialogListener(new VideoSetFragment2MenuListener(this));
        menuDialog.setVodId(vodId);
        // The dialog is shown only through mFragmentHelper and only when not already added.
        if (mFragmentHelper != null && !menuDialog.isAdded()) {
            mFragmentHelper.showDialog(null, menuDialog);
        }
    }

    /**
     * Cards of data type 19 and cards with a null bean are dropped; type 27 maps to tab type 1,
     * types 23 and 24 to tab type 2, and any other type leaves the tab type unset. An empty input
     * gives an empty list.
     */
    List<VideoSetMenuTabInfo> toMenuTabInfos(List<RecycleViewItemData> recycleViewItemData) {

        List<VideoSetMenuTabInfo> videoSetBottomType = ObjectUtil.newArrayList();
        for (int i = 0; i < recycleViewItemData.size(); i++) {
            RecycleViewItemData card = recycleViewItemData.get(i);
            int dataType = card.getDataType();

            if (dataType == 19) {
                continue;
            }

            VideoSetMenuTabInfo info = new VideoSetMenuTabInfo();
            info.setTabTitle(card.getCardTitle());
            if (card.getBean() != null) {
                info.setVideoSetCardComInfos((List<VideoSetCardComInfo>) card.getBean());

                if (dataType == 27) {
                    info.setType(1);
                } else if (dataType == 23 || dataType == 24) {
                    info.setType(2);
                }

                videoSetBottomType.add(info);
            }
        }

        return videoSetBottomType;
    }

    /**
     * Returns null when no detail info was loaded.
     */
    private Collect buildCollect() {
        if(detailInfo == null){
            return null;
        }

        String collectTitle = this.collectTitle;
        String collectLogoUrl = logoUrl;
        String collectId = vSetId;
        String cBoxCid = detailInfo.getvSetCid();
        // isColumnDynamic is "1" when the cid is empty or equals "LANMU=1" after "cid=" is
        // removed, e.g. "cid=LANMU=1" becomes "LANMU=1" and gives "1"; otherwise it is empty.
        String isColumnDynamic = TextUtils.isEmpty(cBoxCid) || "LANMU=1".equals(cBoxCid.replace("cid=", "")) ? "1" : "";
        String refUrl = detailInfo.getListUrl() == null ? "" : detailInfo.getListUrl();
        String vType = detailInfo.getvType();

        // For TEJI sets, or without a set id, the list url becomes the object id. If both are
        // empty, the id stays empty or null.
        if(TextUtils.isEmpty(collectId) || VideoSetBottomType.TEJI == detailInfo.getVideoSetBottomType()){
            if(!TextUtils.isEmpty(refUrl)){
                collectId = refUrl;
            }
        }

        Collect collect = new Collect();
        // The favourite is tied to the logged-in user's sequence id, and the date is the current
        // time in seconds.
        collect.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
        collect.setObject_id(collectId);
        collect.setObject_title(collectTitle);
        collect.setObject_logo(collectLogoUrl);
        collect.setVideo_pid("");
        collect.setCollect_date(TimeUtils.currentTimeSecond());
        collect.setField(isColumnDynamic);
        collect.setObject_url(refUrl);
        collect.setCollect_id(cBoxCid);
        collect.setCollect_type("2");
        collect.setSource("3");
        collect.setProduct("1");
        collect.setObject_type("2");
        collect.setCallback("");
        collect.setVType(vType);

        return collect;
    }

}
