/*
 * Builds the interactive live page from one LiveHuDongDetailInfo passed in the arguments. initData
 * hands the detail URL to the presenter, which calls back the refresh methods. Those fill the tab,
 * right and bottom panes through mFragmentHelper, and put an image, a live channel or a replay
 * into the CBoxVideoView. Listener classes receive this fragment and call its package methods for
 * sharing, post cards and history records. The lifecycle methods pause, resume and release the
 * player and save a replay's position, and resuming is held back while isVideoPaused is set.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.bean.LiveHuDongDetailInfo;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.bean.VideoHuDongTabInfo;
import wd.android.app.bean.VideoHuDongTopInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.CBoxVideoView;
import wd.android.app.player.bean.PlayVideoHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.presenter.VideoHuDongLiveFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.ToastUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.interfaces.IVideoHuDongLiveFragmentView;
import wd.android.custom.view.SharePopupWindow;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Interactive live screen: the detail from LiveHuDongDetailInfo.detailUrl fills the tab, the
 * player (image carousel, live or replay), the bottom remark list and the right tabs.
 */
public class VideoHuDongLiveFragment extends VideoFragment implements IVideoHuDongLiveFragmentView {

    CBoxVideoView cboxVideoView;
    /**
     * Never assigned in this class; while true, onResume and a returning network both leave the
     * player stopped.
     */
    boolean isVideoPaused;
    String liveImage;
    String p2pKey;
    /**
     * The last EPG list given to the time-shift view.
     */
    List<LiveProgramListInfo> programList;
    long createdTime = System.currentTimeMillis();
    VideoHuDongLiveBottomFragment bottomFragment;
    SharePopupWindow sharePopupWindow;
    VideoHuDongLiveFragmentPresenter presenter;
    private LiveHuDongDetailInfo detailInfo;
    private VideoHuDongTabFragment tabFragment;
    private String title;
    private String shareId;

    /**
     * The info is stored as a Serializable under accountData, so it comes back with the fragment's
     * arguments; initData reads it under the same key.
     */
    public static VideoHuDongLiveFragment newInstance(LiveHuDongDetailInfo info) {
        VideoHuDongLiveFragment fragment = new VideoHuDongLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountData", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new VideoHuDongLiveFragmentPresenter(mActivity, this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_video_live;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        cboxVideoView = (CBoxVideoView) UIUtils.findView(rootView, R.id.cbox_video);
        // The loading view is shown at once, before the presenter has returned anything.
        cboxVideoView.showLoadingView();
        cboxVideoView.setOnCBoxVideoViewListeners(new VideoHuDongLiveCBoxVideoViewListener(this));
        cboxVideoView.setOnControllerConfigListeners(new VideoHuDongLiveControllerConfigListener(this));
        cboxVideoView.getTimeShiftView().setOnTimeShiftViewClickListener(new VideoHuDongLiveTimeShiftClickListener(this));
        UIUtils.findView(rootView, R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        // The player and null_view both get the small-window size on their existing params
        // objects, so the placeholder matches the player.
        ViewGroup.LayoutParams params = cboxVideoView.getLayoutParams();
        params.width = ScreenUtils.getSmallWindowVideoWidth();
        params.height = ScreenUtils.getSmallWindowVideoHeight();
        params = UIUtils.findView(rootView, R.id.null_view).getLayoutParams();
        params.width = ScreenUtils.getSmallWindowVideoWidth();
        params.height = ScreenUtils.getSmallWindowVideoHeight();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the argument is null, no load is started.
        detailInfo = (LiveHuDongDetailInfo) getArguments().getSerializable("accountData");
        if (detailInfo != null) {
            presenter.loadData(detailInfo.getDetailUrl());
        }
    }

    @Override
    public void dispLoadingViewI() {
        cboxVideoView.showLoadingView();
    }

    /**
     * Does nothing, so the loading view on the player is never hidden from here.
     */
    @Override
    public void hideLoadingViewI() {
    }

    @Override
    public void onFail() {
        ToastUtils.showToast(mActivity, "数据加载失败", 2000);
    }

    @Override
    public void onEmpty() {
        ToastUtils.showToast(mActivity, "暂无数据", 2000);
    }

    @Override
    public void refreshTabFragment(VideoHuDongTabInfo info) {
        // Each call builds a new tab fragment that replaces whatever is in ll_tab_root; with no
        // mFragmentHelper it is built but never shown.
        tabFragment = VideoHuDongTabFragment.newInstance(info);
        tabFragment.setOnVideoHuDongTabFragmentListener(new VideoHuDongTabFragmentListener(this));
        if (mFragmentHelper != null) {
            mFragmentHelper.replace(null, R.id.ll_tab_root, tabFragment);
        }
    }

    @Override
    public void refreshShareData(String liveId) {
        // Becomes the vod id of the share bean in showSharePopup.
        shareId = liveId;
    }

    @Override
    public void refreshCBoxVideoViewImg(VideoHuDongTopInfo info, boolean isFirst) {
        // Image mode: the player is reset and paused and the live image is drawn on its surface;
        // the title and image are kept for sharing and for history records.
        title = info.getLiveTitle();
        liveImage = info.getLiveImage();
        cboxVideoView.reset();
        cboxVideoView.onCBoxPause();
        cboxVideoView.setSurfaceUrl(info.getLiveImage());
        cboxVideoView.setSurfaceViewVisible(true);
    }

    /** liveUrl holds the channel, as an id or as its "pa://cctv_p2p_hd" address. */
    @Override
    public void refreshCBoxVideoViewLive(VideoHuDongTopInfo info, boolean isFirst) {
        String url = info.getLiveUrl() == null ? "" : info.getLiveUrl();
        String prefix = "pa://cctv_p2p_hd";
        p2pKey = url.startsWith(prefix) ? url.substring(prefix.length()) : url;
        playTop(info, PlayVideoHelper.getLive(info.getLiveTitle(), p2pKey, prefix + p2pKey));
    }

    /** liveUrl holds the vod id of the replay; it resumes from the saved record. */
    @Override
    public void refreshCBoxVideoViewVod(VideoHuDongTopInfo info, boolean isFirst) {
        PlayVideoInfo playVideoInfo = new PlayVideoInfo();
        // onStop saves a play position only for infos that carry flag 102, which is set here.
        playVideoInfo.setFlag(102);
        playVideoInfo.setTitle(info.getLiveTitle());
        playVideoInfo.setVodId(info.getLiveUrl());
        // The lookup uses an empty first key and the vod id. The record keeps the position divided
        // by 1000, as saveRecord and onStop write it, so it is multiplied back here: "90" gives
        // 90000.
        Record record = RecordHelper.getInstance().getRecordSyncModel().getRecordDB("", info.getLiveUrl());
        if (record != null) {
            playVideoInfo.setPlayPosition(Utility.getLongFromString(record.getPosition()) * 1000L);
        }
        playTop(info, playVideoInfo);
    }

    private void playTop(VideoHuDongTopInfo info, PlayVideoInfo playVideoInfo) {
        title = info.getLiveTitle();
        liveImage = info.getLiveImage();
        // Hides the image surface so the video shows; the breadcrumb is copied only when detail
        // info exists.
        cboxVideoView.setSurfaceViewVisible(false);
        if (detailInfo != null) {
            playVideoInfo.setBreadcrumb(detailInfo.getBreadcrumb());
        }
        // The player is reset before each new info so that the old stream does not carry over.
        cboxVideoView.reset();
        cboxVideoView.playVideoInfo(playVideoInfo);
    }

    @Override
    public void refreshRightFragment(List<VideoHuDongRightTabInfo> infos) {
        VideoHuDongLiveRightFragment rightFragment = VideoHuDongLiveRightFragment.newInstance(infos);
        rightFragment.setOnVideoHuDongLiveRightBaseTagFragmentListener(new VideoHuDongLiveRightBaseTagFragmentListener(this));
        if (mFragmentHelper != null) {
            mFragmentHelper.replace(null, R.id.ll_right_root, rightFragment);
        }
    }

    @Override
    public void refreshBottomRemark1Fragment(VideoHuDongBottomInfo info) {
        showBottomFragment(VideoHuDongBottomRemark1Fragment.newInstance(info));
    }

    @Override
    public void refreshBottomRemark2Fragment(VideoHuDongBottomInfo info) {
        showBottomFragment(VideoHuDongBottomRemark2Fragment.newInstance(info));
    }

    @Override
    public void refreshBottomRemarkOtherFragment() {
        showBottomFragment(VideoHuDongBottomRemarkOtherFragment.newInstance());
    }

    private void showBottomFragment(VideoHuDongLiveBottomFragment fragment) {
        // Kept so the back key can close this pane's menu dialog in full screen; each call
        // replaces the pane in ll_bottom_root.
        bottomFragment = fragment;
        fragment.setOnVideoHuDongLiveBottomFragmentListener(new VideoHuDongLiveBottomFragmentListenerAdapter(this));
        if (mFragmentHelper != null) {
            mFragmentHelper.replace(null, R.id.ll_bottom_root, fragment);
        }
    }

    @Override
    public void refreshTimeShiftViewData(List<LiveProgramListInfo> list) {
        programList = list;
        cboxVideoView.getTimeShiftView().setEPGList(list);
    }

    void showSharePopup(View anchor) {
        // title is set only by the image, live and replay refreshes, so sharing does nothing until
        // one of them has run.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String shareUrl = UrlData.cbox_download_shareUrl;
        SharePopupWindowBean bean = new SharePopupWindowBean();
        bean.setTitle(title);
        // The content is the title with the share URL appended, with no separator.
        bean.setContent(title + shareUrl);
        bean.setImgUrl(liveImage);
        bean.setShareUrl(shareUrl);
        bean.setPage("互动直播底层页");
        bean.setVodId(shareId);
        bean.setPosition("");
        // An open popup is dismissed before the field is replaced, so at most one share popup is
        // on screen.
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
        sharePopupWindow = new SharePopupWindow(mActivity, bean);
        sharePopupWindow.setOnSharePopupWindowListener(new VideoHuDongLiveSharePopupListener(this));
        // With no anchor, or in full screen, the popup is centred on the player; otherwise it
        // drops below the anchor.
        if (anchor == null || cboxVideoView.isFullScreen()) {
            sharePopupWindow.showScreenCenter(cboxVideoView);
        } else {
            sharePopupWindow.showAsDropDown(anchor);
        }
    }

    void showPostCardDialog(String content) {
        PostCardDialog dialog = new PostCardDialog();
        dialog.setContent(content);
        if (mFragmentHelper != null) {
            mFragmentHelper.showDialog(null, dialog);
        }
    }

    void saveRecord(PlayVideoInfo info) {
        Record record = new Record();
        record.setUid(LoginHelper.getInstance().getLoginRes().user_seq_id);
        record.setVid(info.getVodId());
        record.setCid("");
        record.setVsetid(info.getVodSetId() == null ? "" : info.getVodSetId());
        record.setTitle(info.getTitle());
        record.setVideoimg(liveImage);
        record.setPageurl("");
        // The play time is the current wall-clock milliseconds. The position is divided by 1000,
        // for example 95500 becomes "95", which refreshCBoxVideoViewVod multiplies back to 95000.
        record.setPlaytime(System.currentTimeMillis() + "");
        record.setPosition(info.getPlayPosition() / 1000L + "");
        record.setIp(Utility.getLocalIpAddress(mActivity));
        record.setClienttype("6");
        RecordHelper.getInstance().saveRecordDBAndSync(record);
    }

    @Override
    public void onNetworkChanged(boolean isNetworkAvailable) {
        // Replays the current info when the network returns, unless the user has paused.
        if (cboxVideoView != null && isNetworkAvailable && !isVideoPaused) {
            cboxVideoView.playCurrentVideoInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in full screen leaves full screen, resets the menu button and closes the bottom
        // menu. It then returns true so the activity is not closed; any other key goes to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK && cboxVideoView != null && cboxVideoView.isFullScreen()) {
            cboxVideoView.setScreenSize(1);
            cboxVideoView.setMenuBtnBg(false);
            if (bottomFragment != null) {
                bottomFragment.showMenuDialog(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while the activity is finishing, since onDestroy releases the player then.
        if (cboxVideoView != null && !mActivity.isFinishing()) {
            cboxVideoView.onCBoxPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cboxVideoView != null && !isVideoPaused) {
            cboxVideoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayVideoInfo info = cboxVideoView == null ? null : cboxVideoView.getCurrentPlayVideoInfo();
        // Only replays, which carry flag 102, get their position written back, in whole seconds,
        // under the same empty first key that refreshCBoxVideoViewVod reads.
        if (info != null && info.getFlag() == 102) {
            RecordHelper.getInstance().updateRecordDBAndSync("", info.getVodId(),
                    Long.toString(info.getPlayPosition() / 1000));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cboxVideoView != null) {
            cboxVideoView.release();
        }
        if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
            sharePopupWindow.dismiss();
        }
    }
}
