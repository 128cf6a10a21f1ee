/*
 * Shows a four-column grid of episodes for a download selection screen, built from a list passed
 * to one of two constructors. The first constructor copies only VodXuanJiVideoListInfo entries
 * that have a vid. The second keeps a LiyueaoyunDataItemListBean list as given. In initView, mode
 * decides which of these lists reaches play_video_download_xuanji_adapter. initData asks the
 * DownloadedFragmentPresenter made in getPresenter for the downloaded list, so getPresenter must
 * run before initData.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.presenter.DownloadedFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.play_video_download_xuanji_adapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.card.TopDividerItemDecoration2;
import wd.android.app.ui.interfaces.IDownloadedFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * The constructors take their data directly instead of through arguments, which the ValidFragment
 * lint check reports, so that check is silenced here.
 */
@SuppressLint("ValidFragment")
public class PlayVideoXuanjiDownloadFragment extends MyBaseFragment implements IDownloadedFragmentView {

    private RecyclerView recyclerView;
    private View jingxuanView;
    /**
     * Created during field initialisation, before any constructor body runs, so the first
     * constructor can add to it; the second constructor never adds to it.
     */
    List<VodXuanJiVideoListInfo> videoList = ObjectUtil.newArrayList();
    List<LiyueaoyunDataItemListBean> itemList;

    private int dividerSpacing = 26;
    private String title;
    int mode;

    String albumId;
    String channelId;

    private play_video_download_xuanji_adapter adapter;
    private DownloadedFragmentPresenter presenter;

    public PlayVideoXuanjiDownloadFragment(List<VodXuanJiVideoListInfo> videoList, String title, int mode, String albumId, String channelId) {
        // only entries with a vid are kept
        for (int i = 0; i < videoList.size(); i++) {
            // TextUtils.isEmpty is true for both null and an empty string, so for vids "a", "" and
            // null only the first entry is copied.
            if (!TextUtils.isEmpty(videoList.get(i).getVid())) {
                this.videoList.add(videoList.get(i));
            }
        }
        this.title = title;
        this.mode = mode;
        this.albumId = albumId;
        this.channelId = channelId;

    }


    /**
     * Both List parameters erase to plain List, so without the extra videoSetId argument this
     * constructor would clash with the first one; its value is not stored.
     */
    public PlayVideoXuanjiDownloadFragment(List<LiyueaoyunDataItemListBean> itemList, String title, int mode, String videoSetId, String albumId, String channelId) {
        this.title = title;
        this.mode = mode;
        this.itemList = itemList;
        this.albumId = albumId;
        this.channelId = channelId;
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
        presenter.getDownloadedVideoList();
    }

    @Override
    public void initView(View view, Bundle v) {
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.myRecyclerview);

        jingxuanView = UIUtils.findView(view, R.id.ll_jingxuan);
        jingxuanView.setPadding(0, ScreenUtils.toPx(10), 0, 0);

        recyclerView.setHasFixedSize(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The cast requires the RecyclerView's parent in simple_recycleview_layout to be a
        // LinearLayout; the margin is written into the existing params object.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.leftMargin = ScreenUtils.toPx(36);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ScreenUtils.toPx(36), 1);
        itemDecoration.setRight(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(new TopDividerItemDecoration2(ScreenUtils.toPx(dividerSpacing)));

        adapter = new play_video_download_xuanji_adapter(getActivity(), title);
        recyclerView.setAdapter(adapter);
        // Only modes 1 and 3 fill the adapter. Mode 1 reads the filtered videoList and mode 3
        // reads the itemList from the second constructor. Any other mode leaves the grid empty.
        if (mode == 1) {
            adapter.setDatas(videoList, mode);
        }
        if (mode == 3) {
            adapter.setAixiyouDatas(itemList, mode);
        }

        adapter.setOnItemClickLitener(new XuanJiItemClickListener(this));
    }

    @Override
    public void onDownloadedVideoList(List<DownloadedInfo> completeList, List<HlsOffline> unfinishedList) {

    }

}
