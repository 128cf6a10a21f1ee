/*
 * A fragment for a video set's bottom page that shows a title bar and a one-column list of cards
 * loaded by a presenter, with a result card for empty or failed loads, plus menu, share, download
 * and short-notice dialogs. initView must run before initData, which reads the VideoSetDetailInfo
 * argument, builds the adapter and asks the presenter to load; the presenter then answers through
 * refreshAdapter or dispNoResult. playVideo and getNextPlayVideo update the shared vodId, title,
 * imgUrl and detailInfo, then hand a PlayVideoInfo upward through the fragment listener.
 * itemDataList is set only by refreshAdapter and feeds refreshSeletorCard, the menu dialog and the
 * download dialog.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.valtazo.greendao.dbean.Record;
import com.telbemex.downloader.HlsOfflineHelper;

import java.util.List;

import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.SharePopupWindowBean;
import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.global.UrlData;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.bean.PlayVideoHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.presenter.TestVideoSetBottomComFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.TestVideoSetBottomComFragmentAdapter;
import wd.android.app.ui.card.FragmentTitleCard;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.card.VideoSetBaseCard;
import wd.android.app.ui.fragment.dialog.PlayVideoDownloadDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.fragment.dialog.VideoSetMenuDialog;
import wd.android.app.ui.interfaces.IVideoSetBottomComFragmentView2;
import wd.android.custom.view.SharePopupWindow;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

public class TestVideoSetBottomComFragment extends VideoSetChildFragment implements IVideoSetBottomComFragmentView2 {

    private RecyclerView recyclerView;

    private FragmentTitleCard titleCard;

    private ResultCard resultCard;

    private TestVideoSetBottomComFragmentAdapter adapter;

    /**
     * Id of the video chosen by playVideo or getNextPlayVideo; share and download use it, and
     * showMenuDialog copies it into detailInfo. It is kept apart from detailInfo.getVodId, which
     * refreshAdapter reads.
     */
    private String vodId;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_bottom_common_2;
    }

    private String title = "";

    private String subtitle = "";

    private String imgUrl = "";

    private String shareUrl = "";

    /**
     * Set from the brief info and passed to updateRightFragment on each playVideo; it stays empty
     * until refreshVideoSetBriefInfo arrives.
     */
    private String briefFl = "";

    TestVideoSetBottomComFragmentPresenter presenter;

    /**
     * Null until the presenter first calls refreshAdapter, so refreshSeletorCard needs a completed
     * load first.
     */
    private List<RecycleViewItemData> itemDataList;

    //是否已经定位播放记录
    private boolean hasRestoredPosition = false;

    public static TestVideoSetBottomComFragment newInstance() {
        return new TestVideoSetBottomComFragment();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // The presenter gets this fragment as its view; initData calls it through the field, so
        // this must run first.
        presenter = new TestVideoSetBottomComFragmentPresenter(mActivity, this);
        return presenter;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        titleCard = (FragmentTitleCard) UIUtils.findView(rootView, R.id.fragmentTitleCard);
        titleCard.setOnFragmentTitleCardListener(titleCardListener);

        recyclerView = (RecyclerView) UIUtils.findView(rootView, R.id.pullToRefreshRecyclerView);
        recyclerView.setHasFixedSize(false);
        // A single-span staggered grid lays the cards out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Spacing by position, e.g. with 3 items: item 0 gets top 36 and bottom 48, item 1 bottom
        // 48, item 2 bottom 72, all 36 left and right, each passed through ScreenUtils.toPx. With
        // one item, position 0 is both first and last, so it gets top 36 and bottom 72.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //当前item的下标
                int pos = parent.getChildLayoutPosition(view);
                //获取总的item个数
                int allItemCount = parent.getAdapter().getItemCount();
                //如果是第一个item的顶部留出空隙
                if (pos == 0) {
                    outRect.top = ScreenUtils.toPx(36);
                }
                //如果是最后一个item的底部留出空隙
                int lastPosition = allItemCount - 1;
                if (pos == lastPosition) {
                    outRect.bottom = ScreenUtils.toPx(72);
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
            }
        });

        resultCard = (ResultCard) UIUtils.findView(rootView, R.id.resultCard);
        // Hidden until dispNoResult shows it; its listener lets the user reload.
        resultCard.setVisibility(View.GONE);
        resultCard.setOnResultCardListener(new TestVideoSetBottomReloadListener(this));

        initExtraViews();
    }

    /**
     * Initialised when the object is built, so it is ready before initView hands it to the title
     * card.
     */
    private FragmentTitleCard.OnFragmentTitleCardListener titleCardListener = new TestVideoSetBottomTitleCardListener(this);

    @Override
    public void setCollect(boolean iscollect) {
        if (titleCard != null) {
            titleCard.setCollectBtnBg(iscollect);
        }
        // Besides updating the button, each call shows a short notice with the saved or removed
        // text.
        showPostCard(iscollect ? getString(R.string.text_collect_save) : getString(R.string.text_collect_delete));

    }

    @Override
    public void setListenerState(boolean state) {
        if (titleCard != null) titleCard.setListenerBtnBg(state);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The detail must be present here; its set id is used right away for the record
            // lookup.
            detailInfo = (VideoSetDetailInfo) getArguments().getSerializable("VideoSetDetailInfo");

            // Looks up a record for the whole set with an empty video id; when one exists, its
            // video id replaces the detail's, so refreshAdapter passes the last watched video to
            // the adapter.
            Record record = RecordHelper.getInstance().getRecordSyncModel().getRecordDB(detailInfo.getvSetId(), "");
            if (record != null) {
                detailInfo.setVodId(record.getVid());
            }

            boolean isCollect = getArguments().getBoolean("isCollect");
            titleCard.setCollectBtnBg(isCollect);
            // The adapter is created before loadData so the presenter's callback always finds it.
            adapter = new TestVideoSetBottomComFragmentAdapter(mActivity, detailInfo);
            adapter.setOnVideoSetAdapterListener(adapterListener);
            recyclerView.setAdapter(adapter);
            adapter.setFragmentHelper(mFragmentHelper);
            presenter.loadData(detailInfo);

        }
    }

    private TestVideoSetBottomComFragmentAdapter.OnVideoSetAdapterListener adapterListener = new TestVideoSetAdapterListener(this);


    @Override
    public void refreshAdapter(List<RecycleViewItemData> tempList) {
        this.itemDataList = tempList;

        resultCard.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Reads the id from detailInfo, not from the vodId field.
        String vodId = detailInfo.getVodId();
        adapter.setVodId(vodId);
        adapter.setData(tempList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dispNoResult(ResultCard.ResultType resultType) {
        resultCard.setVisibility(View.VISIBLE);
        resultCard.setResultType(resultType);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void dispLoadingHint() {
        dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        hideLoadingView();
    }

    @Override
    public void refreshSeletorCard(int position, RecycleViewItemData data) {
        // Replaces the entry, then redraws only a holder that is currently on screen; if none is
        // found, nothing is redrawn here.
        itemDataList.set(position, data);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder instanceof TestVideoSetBottomComFragmentAdapter.SubViewHolder) {
            TestVideoSetBottomComFragmentAdapter.SubViewHolder cardHolder = (TestVideoSetBottomComFragmentAdapter.SubViewHolder) holder;
            View view = cardHolder.getView();
            if (view != null && view instanceof VideoSetBaseCard) {
                VideoSetBaseCard card = (VideoSetBaseCard) view;
                // The bean is cast to a raw List, so a selector item must carry a list.
                card.setData(data.getCardTitle(), (List) data.getBean());
            }

        }
    }

    @Override
    public void showShareDialog() {
        showSharePopupWindow(true);
    }

    @Override
    public void hideMenuDialog() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    VideoSetMenuDialog menuDialog;

    @Override
    public void showMenuDialog() {
        // Pushes the current vodId into the detail before showing. The dialog is built once with
        // the list of that moment and reused; the isAdded check stops a second add.
        detailInfo.setVodId(vodId);
        if (menuDialog == null) {
            menuDialog = new VideoSetMenuDialog(itemDataList, detailInfo);
            menuDialog.setOnVideoSetMenuDialogListener(new TestVideoSetMenuListener(this));
            menuDialog.setOnCancelListener(new TestVideoSetCancelListener(this));
        }
        if (!menuDialog.isAdded()) mFragmentHelper.showDialog(null, menuDialog);
    }


    private PostCardDialog postCardDialog;


    @Override
    public PlayVideoInfo getNextPlayVideo() {
        // Asks the adapter's current card for the next entry and returns null when there is no
        // card. Unlike playVideo, it does no offline check and no saved-position seek.
        VideoSetBaseCard card = adapter.getCurrentCard();
        if (card == null) return null;
        VideoSetCardComInfo info = card.getNextInfo();
        vodId = info.getVodId();
        title = info.getTitle();
        imgUrl = info.getImgUrl();
        detailInfo.onChange(vodId);
        if (getOnVideoSetFragmentListener() != null)
            getOnVideoSetFragmentListener().setItemImgUrl(imgUrl);


        PlayVideoInfo playInfo = PlayVideoHelper.getVodSet(title, detailInfo.getvSetId(), vodId, detailInfo.getAdId());
        return playInfo;
    }

    VideoSetDetailInfo detailInfo;


    public void showSharePopupWindow(boolean isCenter) {
        // Needs both the share base and a vodId; otherwise nothing happens. The share URL is the
        // base with the vodId appended directly.
        if (!TextUtils.isEmpty(UrlData.video_share_url) && !TextUtils.isEmpty(vodId)) {
            shareUrl = UrlData.video_share_url + vodId;
            SharePopupWindowBean shareBean = new SharePopupWindowBean();
            shareBean.setContent(title);
            shareBean.setShareUrl(shareUrl);
            MyLog.e("mShareUrl = " + shareUrl);
            shareBean.setTitle(title);
            shareBean.setImgUrl(imgUrl);
            shareBean.setPage("点播底层页");
            shareBean.setVodId(TextUtils.isEmpty(vodId) ? "" : vodId);
            // A new popup is built with the current bean unless one is already showing. Every
            // call sets the listener again.
            if (sharePopupWindow == null || !sharePopupWindow.isShowing()) {
                sharePopupWindow = new SharePopupWindow(mActivity, shareBean);
            }
            // A popup that is already showing is left in place, so only its listener is replaced
            // below.
            if (!sharePopupWindow.isShowing()) {
                if (isCenter) {
                    sharePopupWindow.showScreenCenter(titleCard);
                } else {
                    sharePopupWindow.showAsDropDown(titleCard);
                }
            }
            sharePopupWindow.setOnSharePopupWindowListener(new TestVideoSetShareListener(this));
        }
    }

    SharePopupWindow sharePopupWindow;

    @Override
    public void playVideo(String vodId, String title, String subTitle, String imgUrl) {

        // Fields and adapter are updated before the play info is built, so later share and
        // download calls see this video.
        this.vodId = vodId;
        adapter.setVodId(vodId);
        adapter.setOnePlay(false);
        this.imgUrl = imgUrl;
        this.title = title;
        setListenBtnVisible(false);
        String title1 = this.title;
        String vsetId = detailInfo.getvSetId();
        String adId = detailInfo.getAdId();
        //判断是否有本地记录
        HlsOffline offline = HlsOfflineHelper.getInstance().getOfflineCompleted(vodId);
        PlayVideoInfo playVideoInfo2;
        if (offline == null) {
            Log.e("lmfc", "无本地视频");
            playVideoInfo2 = PlayVideoHelper.getVodSet(title1, vsetId, vodId, adId);
        } else {
            Log.e("lmfc", "有本地视频");
            playVideoInfo2 = PlayVideoHelper.getLocal(offline.getTitle(), offline.getFold() + offline.getFile(), offline.getPlayedDuration(), offline.getVodId());
        }

        if (RecordHelper.getInstance().getRecordSyncModel().getRecordDB(vsetId, vodId) != null) {
            if (!hasRestoredPosition) {
                // The saved position string is in seconds and is scaled to milliseconds, e.g. "90"
                // becomes 90000. The flag means only the first played video with a record gets
                // this seek.
                long position = Utility.getLongFromString(RecordHelper.getInstance().getRecordSyncModel().getRecordDB(vsetId, vodId).getPosition());
                playVideoInfo2.setPlayPosition(position * 1000L);
                hasRestoredPosition = true;
            }

        }

        // Order: start playback, refresh the right panel with briefFl, update detailInfo, then the
        // item image.
        if (getOnVideoSetFragmentListener() != null) {
            getOnVideoSetFragmentListener().onItemVideoClick(playVideoInfo2);
        }

        if (getOnVideoSetFragmentListener() != null) {
            getOnVideoSetFragmentListener().updateRightFragment(vodId, briefFl);
        }
        detailInfo.onChange(vodId);
        if (getOnVideoSetFragmentListener() != null) getOnVideoSetFragmentListener().setItemImgUrl(imgUrl);

    }

    @Override
    public void setListenBtnVisible(boolean visible) {
        if (titleCard != null) titleCard.setListenBtnVisible(visible);
    }

    @Override
    public void refreshVideoSetBriefInfo(VideoSetBriefInfo videoSetBriefInfo) {
        // Kept for later playVideo calls; the argument must not be null.
        briefFl = videoSetBriefInfo.getFl();
        if (getOnVideoSetFragmentListener() != null)
            getOnVideoSetFragmentListener().refreshVideoSetBriefInfo(videoSetBriefInfo);
    }


    private void initExtraViews() {
    }


    /**
     * Needs detailInfo and a loaded, non-empty list, otherwise returns without a dialog. Scans
     * every card and keeps the download data by bean type and card title; a later matching card
     * overwrites an earlier one, as do the title and image.
     */
    final void showDownloadDialog() {

        if (detailInfo == null || itemDataList == null || itemDataList.size() < 1) return;

        String img = "";
        String title = "";
        List<VodXuanJiVideoListInfo> seletorDatas = null;
        List<VodXuanJiVideoListInfo> fullDatas = null;

        List<AxiyouVideoDataBean> aixiyouDatas = null;
        List<LiyueaoyunDataItemListBean> tejiDatas = null;

        for (int i = 0; i < itemDataList.size(); i++) {
            RecycleViewItemData temp = itemDataList.get(i);
            if (temp.getDownBean() == null) continue;
            // 跳过数据类型为19的条目
            if (temp.getDataType() == 19) continue;
            if (temp.getDownBean() instanceof VodXuanJiVideoSetData) {
                VodXuanJiVideoSetData setData = (VodXuanJiVideoSetData) temp.getDownBean();

                if (setData.getVideoset() != null && setData.getVideoset().getZero() != null) {
                    img = setData.getVideoset().getZero().getImg();
                    title = setData.getVideoset().getZero().getName();
                }

                // Collection data is split by card title: "选集" fills the selector list and "精选"
                // the full list.
                if (TextUtils.equals(temp.getCardTitle(), "选集")) {
                    seletorDatas = setData.getVideo();
                } else if (TextUtils.equals(temp.getCardTitle(), "精选")) {
                    fullDatas = setData.getVideo();
                }
            } else if (temp.getDownBean() instanceof AxiyouVideoBean) {
                AxiyouVideoBean setData = (AxiyouVideoBean) temp.getDownBean();
                aixiyouDatas = setData.getData();
            } else if (temp.getDownBean() instanceof LiyueaoyunBean) {
                LiyueaoyunBean bean = (LiyueaoyunBean) temp.getDownBean();
                // Unlike the other branches, the title and image come from this bean whether or
                // not they are set.
                tejiDatas = bean.getData().getItemList();
                title = bean.getData().getTitle();
                img = bean.getData().getImgUrl();

            } else if (temp.getDownBean() instanceof VsetSelectorInfo) {
                if (TextUtils.equals(temp.getCardTitle(), "精选")) {
                    // lanMuVideoItems is a field that is not cleared at the start, so without a
                    // matching card it keeps the value from an earlier call.
                    lanMuVideoItems = ((VsetSelectorInfo) temp.getDownBean()).getVideoList();
                }
            }
        }

        // Falls back to the set's own title and image when no card supplied them.
        if (TextUtils.isEmpty(title)) {
            title = detailInfo.getTitle();
        }
        if (TextUtils.isEmpty(img)) {
            img = detailInfo.getImgUrl();
        }


        PlayVideoDownloadDialog dialog = null;
        // The bottom type picks the dialog mode value (1 to 4) and which data setter is used. For
        // COMMON, the selector and full lists gathered above are passed together.
        if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.AIXIYOU) {
            dialog = new PlayVideoDownloadDialog(vodId, 2, detailInfo.getvSetCid());
            dialog.setAixiyouDatas(aixiyouDatas, img, title, detailInfo.getvSetId());
        } else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.TEJI) {
            dialog = new PlayVideoDownloadDialog(vodId, 3, detailInfo.getvSetCid());
            dialog.setTejiDatas(tejiDatas, img, title, detailInfo.getListUrl());
        } else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.COMMON) {
            dialog = new PlayVideoDownloadDialog(vodId, 1, detailInfo.getvSetCid());
            dialog.setDatas(seletorDatas, fullDatas, img, title);
        } else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.LANMU) {
            dialog = new PlayVideoDownloadDialog(vodId, 4, detailInfo.getvSetCid());
            dialog.setLanMuDatas(seletorDatas, lanMuVideoItems, img, title, detailInfo.getvSetId());

        }


        // dialog stays null for any other bottom type, so nothing is shown.
        if (dialog != null && !dialog.isAdded()) mFragmentHelper.showDialog(null, dialog);


    }

    /**
     * Filled only from a "精选" VsetSelectorInfo card and passed only in LANMU mode.
     */
    private List<VsetSelectorItemInfo> lanMuVideoItems;


    /**
     * One notice dialog is reused. Its content is replaced on each call but it is shown only when
     * not already added, so a notice that is showing just gets new text.
     */
    final void showPostCard(String str) {
        if (postCardDialog == null) {
            postCardDialog = new PostCardDialog();
        }

        postCardDialog.setContent(str);
        if (mFragmentHelper != null && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null, postCardDialog);
        }

    }


}
