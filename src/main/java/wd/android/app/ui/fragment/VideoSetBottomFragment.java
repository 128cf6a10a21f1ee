/*
 * Shows a one-column vertical list of video-set cards that arrive through the fragment arguments,
 * and answers queries about that list for the hosting screen. initData copies the argument list
 * into dataList and hands it, together with the current vodId, to the adapter. setVodId later
 * changes which video the adapter marks and redraws the list. getNextInfo walks the same list to
 * find the entry after the current vodId, and showDownLoadDialog gathers each card's download bean
 * to build a download dialog whose kind comes from detailInfo. The adapter and recyclerView are
 * created in initView, so initData, setVodId and refreshSeletorCard rely on it having run first.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.solnemex.R;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.global.VideoSetBottomType;
import wd.android.app.presenter.VideoSetBottomFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetBottomFragmentAdapter;
import wd.android.app.ui.fragment.dialog.PlayVideoDownloadDialog;
import wd.android.app.ui.fragment.dialog.VideoSetBottomMoreDialog;
import wd.android.app.ui.holder.VideoSetBaseViewHolder;
import wd.android.app.ui.holder.VideoSetSelectorHolder;
import wd.android.app.ui.interfaces.IVideoSetBottomFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoSetBottomFragment extends MyBaseFragment implements IVideoSetBottomFragmentView {

    private RecyclerView recyclerView;
    VideoSetBottomFragmentAdapter adapter;

    /**
     * Cards currently shown: initData refills this list from the arguments, refreshSeletorCard
     * swaps single entries, and getList returns this same object, so callers see the live list.
     */
    private List<RecycleViewItemData> dataList = ObjectUtil.newArrayList();
    VideoSetBaseViewHolder.OnVideoSetBaseViewHolderClickListener clickListener;

    private VideoSetBottomMoreDialog moreDialog;
    private PlayVideoDownloadDialog downloadDialog;

    VideoSetBottomFragmentPresenter presenter;

    /**
     * Id of the video treated as current; it comes from the bindType argument and is matched
     * against card vodIds in getNextInfo and passed to the adapter.
     */
    String vodId;

    /**
     * Set through setVideoSetDetailInfo; showDownLoadDialog reads the bottom type, ids and the
     * fallback title and image from it, so it must be set before that call.
     */
    VideoSetDetailInfo detailInfo;

    /**
     * The list is cast to Serializable to fit in the Bundle, so the caller must pass a
     * serializable list implementation such as ArrayList; the second argument is stored under
     * bindType and read back into vodId by initData.
     */
    public static VideoSetBottomFragment newInstance(List<RecycleViewItemData> accountData,
            String bindType) {
        VideoSetBottomFragment fragment = new VideoSetBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", (Serializable) accountData);
        args.putString("bindType", bindType);
        fragment.setArguments(args);
        return fragment;
    }

    public List<RecycleViewItemData> getList() {
        return dataList;
    }

    /**
     * Finds the card after the current vodId inside the first card list that contains it, wrapping
     * to that list's first entry when the match is last. Example: for a list [A, B, C], vodId A
     * returns B and vodId C returns A. Returns null when no list holds vodId.
     */
    public VideoSetCardComInfo getNextInfo() {

        VideoSetCardComInfo info = null;
        for (int i = 0; i < dataList.size(); i++) {
            RecycleViewItemData decycleViewItemData = dataList.get(i);
            // Items of data type 19 are skipped; every other item's bean is cast to a list of
            // VideoSetCardComInfo.
            if (decycleViewItemData.getDataType() == 19) {
                continue;
            }
            List<VideoSetCardComInfo> list = (List<VideoSetCardComInfo>) decycleViewItemData.getBean();
            // Null or empty lists cannot contain the current video, so they are passed over.
            if (list == null)
                continue;
            if (list.size() < 1) {
                continue;
            }

            for (int j = 0; j < list.size(); j++) {
                VideoSetCardComInfo vInfo = list.get(j);
                if (TextUtils.equals(vInfo.getVodId(), vodId)) {
                    // Wrap-around: after the last entry comes the first, so a one-entry list
                    // returns that same entry.
                    if (j == list.size() - 1) {
                        vInfo = list.get(0);
                    } else
                        vInfo = list.get(j + 1);
                    info = vInfo;
                    break;
                }
            }
            // Stops at the first list that matched; later lists are not searched even if they also
            // hold vodId.
            if (info != null) {
                return info;
            }
        }

        return info;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_set_bottom;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // The presenter is built with this fragment as its view and kept in a field; the argument
        // passed in is not used.
        this.presenter = new VideoSetBottomFragmentPresenter(mActivity, VideoSetBottomFragment.this);
        return this.presenter;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.pullToRefreshRecyclerView);

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // laying itself out again on updates.
        recyclerView.setHasFixedSize(true);

        // A staggered grid with one span lays the cards out as a single vertical column.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Per-item spacing, converted by ScreenUtils.toPx: top 36 only for the first item, bottom
        // 72 for the last and 48 for every other, left and right 36. Example: with three items,
        // item 0 gets top 36 and bottom 48, item 2 gets bottom 72; a single item gets both top 36
        // and bottom 72.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                int count = parent.getAdapter().getItemCount();
                if (pos == 0)
                    outRect.top = ScreenUtils.toPx(36);
                if (pos == count - 1) {
                    outRect.bottom = ScreenUtils.toPx(72);
                } else {
                    outRect.bottom = ScreenUtils.toPx(48);
                }
                outRect.left = ScreenUtils.toPx(36);
                outRect.right = ScreenUtils.toPx(36);
            }
        });
        adapter = new VideoSetBottomFragmentAdapter(mActivity);
        adapter.setFragmentHelper(mFragmentHelper);
        // Each listener is constructed with this fragment as its owner, so card clicks, more
        // buttons and selector cards can reach this fragment's methods.
        adapter.setOnVideoSetBaseViewHolderClickListener(new VideoSetBottomItemListener(this));

        adapter.setOnVideoSetBaseViewHolderMoreListener(new VideoSetBottomMoreListener(this));
        adapter.setOnVideoSetBaseSelectorCardListener(new VideoSetBottomDateListener(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments dataList stays empty and the adapter is left unchanged.
        if (getArguments() != null) {
            dataList.clear();
            List<RecycleViewItemData> account = (List<RecycleViewItemData>) getArguments().getSerializable("accountData");
            dataList.addAll(account);
            vodId = getArguments().getString("bindType");
            adapter.setVodId(vodId);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the entry at adapterPosisiton with resultData, keeping the list size the same, so
     * the position must be a valid index. If that row is on screen as a selector holder, the new
     * bean list and vodId are pushed into it directly, without notifying the adapter.
     */
    @Override
    public void refreshSeletorCard(int adapterPosisiton, RecycleViewItemData resultData) {
        dataList.remove(adapterPosisiton);
        dataList.add(adapterPosisiton, resultData);
        // findViewHolderForAdapterPosition returns null when the row is not laid out; then only
        // the list entry is replaced.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapterPosisiton);

        if (holder != null && holder instanceof VideoSetSelectorHolder) {
            VideoSetSelectorHolder videoSetSelectorHolder = (VideoSetSelectorHolder) holder;
            if (videoSetSelectorHolder != null) {
                videoSetSelectorHolder.setData((List) resultData.getBean(), vodId);
            }

        }
    }

    public void setOnVideoSetBaseViewHolderClickListener(VideoSetBaseViewHolder.OnVideoSetBaseViewHolderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Changes the current video and redraws the whole list so the adapter can mark the new one;
     * getNextInfo uses this value afterward as well.
     */
    public void setVodId(String mVodId) {
        this.vodId = mVodId;
        adapter.setVodId(vodId);
        adapter.notifyDataSetChanged();
    }

    public void setVideoSetDetailInfo(VideoSetDetailInfo mdetailInfo) {
        this.detailInfo = mdetailInfo;
    }

    public String getVodId() {
        return vodId;
    }

    /**
     * Builds a new more dialog on every call and shows it through the fragment helper; the dialog
     * listener is attached after showing, and nothing happens when the helper is null.
     */
    final void showMoreDialog(List<VideoSetCardComInfo> datas, String itemImgUrl, String title) {
        if (mFragmentHelper != null) {
            moreDialog = VideoSetBottomMoreDialog.newInstance(datas, itemImgUrl, title);
            if (mFragmentHelper != null && !moreDialog.isAdded()) {
                mFragmentHelper.showDialog(null, moreDialog);
            }
            moreDialog.setOnVideoSetComMoreDialogListener(new VideoSetBottomMoreDialogListener(this));
        }

    }

    /**
     * Collects download data from the cards and opens a download dialog whose mode follows
     * detailInfo's bottom type: AIXIYOU gives mode 2, TEJI 3, COMMON 1 and LANMU 4. An empty list
     * or any other bottom type shows nothing.
     */
    public void showDownLoadDialog() {

        if (dataList != null && dataList.size() >= 1) {
            String itemImgUrl = "";
            String title = "";

            // One slot per data source; when several cards fill the same slot, the card later in
            // the list wins.
            List jingxuans = null;
            List<AxiyouVideoDataBean> atDatas = null;
            List<LiyueaoyunDataItemListBean> beifengDatas = null;

            List<VodXuanJiVideoListInfo> lanmuXuanjiInfos = null;
            List<VsetSelectorItemInfo> vsetSelectorItemInfos = null;

            for (int i = 0; i < dataList.size(); i++) {
                RecycleViewItemData recycle = dataList.get(i);
                if (recycle.getDownBean() == null || recycle.getDataType() == 19) {
                    continue;
                }
                // Episode-set beans supply the header image and name when present, and their video
                // list goes to lanmuXuanjiInfos or jingxuans depending on whether the card title
                // is 选集 or 精选.
                if (recycle.getDownBean() instanceof VodXuanJiVideoSetData) {
                    VodXuanJiVideoSetData vodXuanJiVideoSetData = (VodXuanJiVideoSetData) recycle.getDownBean();
                    if (vodXuanJiVideoSetData.getVideoset() != null && vodXuanJiVideoSetData.getVideoset().getZero() != null) {
                        itemImgUrl = vodXuanJiVideoSetData.getVideoset().getZero().getImg();
                        title = vodXuanJiVideoSetData.getVideoset().getZero().getName();
                    }
                    if (TextUtils.equals(recycle.getCardTitle(), "选集")) {
                        lanmuXuanjiInfos = vodXuanJiVideoSetData.getVideo();
                    } else if (TextUtils.equals(recycle.getCardTitle(), "精选")) {
                        jingxuans = vodXuanJiVideoSetData.getVideo();
                    }
                } else if (recycle.getDownBean() instanceof AxiyouVideoBean) {
                    AxiyouVideoBean ax = (AxiyouVideoBean) recycle.getDownBean();
                    atDatas = ax.getData();

                } else if (recycle.getDownBean() instanceof LiyueaoyunBean) {
                    // This branch sets title and image without any check, overwriting values taken
                    // from an earlier card.
                    LiyueaoyunBean beifengBean = (LiyueaoyunBean) recycle.getDownBean();
                    beifengDatas = beifengBean.getData().getItemList();
                    title = beifengBean.getData().getTitle();
                    itemImgUrl = beifengBean.getData().getImgUrl();
                } else if (recycle.getDownBean() instanceof VsetSelectorInfo) {
                    // Only a selector card titled 精选 fills vsetSelectorItemInfos; other selector
                    // cards are ignored.
                    if (TextUtils.equals(recycle.getCardTitle(), "精选")) {
                        VsetSelectorInfo info = (VsetSelectorInfo) recycle.getDownBean();
                        vsetSelectorItemInfos = info.getVideoList();
                    }
                }
            }
            // An empty title or image from the cards falls back to the one in detailInfo.
            if (TextUtils.isEmpty(title)) {
                title = detailInfo.getTitle();
            }

            if (TextUtils.isEmpty(itemImgUrl)) {
                itemImgUrl = detailInfo.getImgUrl();
            }
            // Reset so that a bottom type matching no branch leaves no dialog from an earlier call
            // to show.
            downloadDialog = null;

            if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.AIXIYOU) {
                downloadDialog = new PlayVideoDownloadDialog(vodId, 2, detailInfo.getvSetCid());
                downloadDialog.setAixiyouDatas(atDatas, itemImgUrl, title, detailInfo.getvSetId());
            } else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.TEJI) {
                downloadDialog = new PlayVideoDownloadDialog(vodId, 3, detailInfo.getvSetCid());
                downloadDialog.setTejiDatas(beifengDatas, itemImgUrl, title, detailInfo.getListUrl());
            } else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.COMMON) {
                downloadDialog = new PlayVideoDownloadDialog(vodId, 1, detailInfo.getvSetCid());
                downloadDialog.setDatas(lanmuXuanjiInfos, jingxuans, itemImgUrl, title);
            } else if (detailInfo.getVideoSetBottomType() == VideoSetBottomType.LANMU) {
                downloadDialog = new PlayVideoDownloadDialog(vodId, 4, detailInfo.getvSetCid());
                downloadDialog.setLanMuDatas(lanmuXuanjiInfos, vsetSelectorItemInfos, itemImgUrl, title, detailInfo.getvSetId());
            }

            if (downloadDialog != null && !downloadDialog.isAdded()) {
                mFragmentHelper.showDialog(null, downloadDialog);
            }
        }
    }

}
