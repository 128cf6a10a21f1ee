/*
 * Shows a vertical list for a download selection screen, fed by one of four lists that the
 * constructors store. Each constructor fills a single list field. As the field comments note, mode
 * chooses which of those lists initData passes to play_video_download_jixuan_adapter. initView
 * finds the views and sets their margins. initData then builds the adapter, attaches it with a
 * layout manager and spacing, and asks the DownloadedFragmentPresenter from getPresenter for the
 * downloaded list. initData reads both recyclerView and presenter, so it depends on initView and
 * getPresenter having run first.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.DownloadedInfo;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.presenter.DownloadedFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.play_video_download_jixuan_adapter;
import wd.android.app.ui.card.TopDividerItemDecoration3;
import wd.android.app.ui.interfaces.IDownloadedFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Data arrives through constructors instead of arguments, which the ValidFragment lint check
 * reports, so that check is silenced.
 */
@SuppressLint("ValidFragment")
public class PlayVideojingxuanDownloadFragment extends MyBaseFragment implements IDownloadedFragmentView {

    private RecyclerView recyclerView;
    private LinearLayout jingxuanLayout;

    private int dividerSpacing = 26;
    private String title;
    int mode;

    String albumId;
    String channelId;

    String videoSetId;

    /**
     * 选集列表 {@link #mode} = 4 时有数据
     */
    List<VsetSelectorItemInfo> selectorList;
    /**
     * 列表数据 {@link #mode} = 2 时有数据
     */
    List<AxiyouVideoDataBean> aixiyouList;
    /**
     * 列表数据 {@link #mode} = 1 时有数据
     */
    List<VodXuanJiVideoListInfo> videoList;
    /**
     * 列表数据 {@link #mode} = 3 时有数据
     */
    List<LiyueaoyunDataItemListBean> itemList;

    private play_video_download_jixuan_adapter adapter;
    private DownloadedFragmentPresenter presenter;

    public PlayVideojingxuanDownloadFragment(String title, List<VsetSelectorItemInfo> selectorList, int mode, String albumId, String channelId, String videoSetId) {
        this.selectorList = selectorList;
        this.title = title;
        this.mode = mode;
        this.albumId = albumId;
        this.channelId = channelId;
        this.videoSetId = videoSetId;
    }

    public PlayVideojingxuanDownloadFragment(List<VodXuanJiVideoListInfo> videoList, String title, int mode, String albumId, String channelId) {
        this.videoList = videoList;
        this.title = title;
        this.mode = mode;
        this.albumId = albumId;
        this.channelId = channelId;
    }


    public PlayVideojingxuanDownloadFragment(List<LiyueaoyunDataItemListBean> itemList, String title, int mode, String albumId, String channelId, String videoSetId) {
        this.itemList = itemList;
        this.title = title;
        this.mode = mode;
        this.albumId = albumId;
        this.channelId = channelId;
        this.videoSetId = videoSetId;
    }

    /**
     * This and the previous constructor both start with a List, and List parameters erase to the
     * same type, so the extra String before albumId keeps the two signatures apart; its value is
     * not stored.
     */
    public PlayVideojingxuanDownloadFragment(List<AxiyouVideoDataBean> itemList, String title, int mode, String unused, String albumId, String channelId, String videoSetId) {
        this.aixiyouList = itemList;
        this.title = title;
        this.mode = mode;
        this.albumId = albumId;
        this.channelId = channelId;
        this.videoSetId = videoSetId;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        this.presenter = new DownloadedFragmentPresenter(this);
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.simple_recycleview_layout;
    }

    @Override
    public void initData(Bundle v) {
        // The mode checks are independent. A mode outside 1 to 4 leaves the adapter without data.
        // A mode that does not match the constructor used passes a list field that was never
        // assigned and so is still null.
        adapter = new play_video_download_jixuan_adapter(getActivity(), title);
        if (mode == 1) {
            adapter.setDatas(videoList, mode);
        }
        if (mode == 2) {
            adapter.setAiXiYouDatas(aixiyouList, mode);
        }

        if (mode == 3) {
            adapter.setTeJiDatas(itemList, mode);
        }

        if (mode == 4) {
            adapter.setLanMuDatas(selectorList, mode);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The 26 in dividerSpacing goes through ScreenUtils.toPx like the margins, so the spacing
        // between rows is scaled the same way as the rest of the layout.
        recyclerView.addItemDecoration(new TopDividerItemDecoration3(ScreenUtils.toPx(dividerSpacing)));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickLitener(new JiXuanItemClickListener(this));

        // The request is made only after the adapter and its click listener are attached to the
        // list.
        presenter.getDownloadedVideoList();
    }

    @Override
    public void initView(View view, Bundle v) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.myRecyclerview);
        // Left and right both use 36, so the list is inset evenly. The cast requires the
        // RecyclerView's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = ScreenUtils.toPx(36);
        params.rightMargin = ScreenUtils.toPx(36);
        jingxuanLayout = (LinearLayout) UIUtils.findView(view, R.id.ll_jingxuan);
        jingxuanLayout.setPadding(0, ScreenUtils.toPx(10), 0, 0);
    }

    @Override
    public void onDownloadedVideoList(List<DownloadedInfo> completeList, List<HlsOffline> unfinishedList) {

    }

}
