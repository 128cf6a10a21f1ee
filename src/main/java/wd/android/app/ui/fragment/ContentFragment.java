/*
 * Fragment for the right-hand side of a video page. Depending on its type string, it loads either
 * a paged recommendation list or a guess-you-like list through ContentFragmentPresenter and shows
 * it in a pull-to-refresh RecyclerView. initData builds a TabChannels whose request URL comes from
 * the video set info, list id, page and user id, then hands it to the presenter. The presenter
 * returns results through onSuccessBackMessage. Recommendation results accumulate in videoList
 * behind one adapter, while each guess-you-like result replaces the adapter. update resets paging
 * and reloads.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.List;

import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.presenter.ContentFragmentPresenter;
import wd.android.app.ui.adapter.PlayVideoRightTuijianAdapter;
import wd.android.app.ui.interfaces.IContentFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class ContentFragment extends MyBaseFragment implements IContentFragmentView {

    PullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    ContentFragmentPresenter presenter;
    private PlayVideoRightTuijianAdapter adapter;
    private TextView emptyView;
    String listId;
    /**
     * These final fields have literal initializers, so they are constants and can serve as case
     * labels in onSuccessBackMessage.
     */
    private final String tuijianType = "tuijian";
    private final String caiNiXiHuanType = "cainixihuan";
    private final String wangPaiLanMuType = "wangpailanmu";
    private final String bianKanBianLiaoType = "biankanbianliao";
    String type;
    MyStartPlayVideoSetInfo videoSetInfo;
    /**
     * Page number sent in the recommendation URL. update resets it to 1.
     */
    int page = 1;
    int pageSize = 20;// 推荐一次请求20条数据
    public OnFinishVodActivityListener onFinishActivity;
    /**
     * Recommendation items gathered across pages. The recommendation adapter is built over this
     * same list.
     */
    List<VodXuanJiVideoSetZeroInfo> videoList = ObjectUtil.newArrayList();

    public ContentFragment(String type, MyStartPlayVideoSetInfo videoSetInfo, String listId,
                           PlayVideoSetRightCommonFrag playVideoSetRightCommonFrag) {
        this.type = type;
        this.videoSetInfo = videoSetInfo;
        this.listId = listId;
        this.onFinishActivity = playVideoSetRightCommonFrag;
    }

    // Reads the first line of the wlan0 MAC address file; null if it cannot be read.
    final String getWlanMacAddress() {
        String macAddress = null;
        String macSerial = "";
        Process pp = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Stops after the first line read. If the file is empty, readLine returns null and the
            // method returns null. An IOException is printed and also yields null.
            while (macSerial != null) {
                macSerial = input.readLine();
                if (macSerial != null) {
                    macAddress = macSerial.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // A fresh presenter gets this fragment as its view, while a reused one is only given the
        // new activity.
        if (basePresenter == null) {
            presenter = new ContentFragmentPresenter(getActivity());
            presenter.setIContentFragmentView(this);
            return presenter;
        } else {
            presenter = (ContentFragmentPresenter) basePresenter;
            presenter.setParam(getActivity());
            return presenter;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.pager_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TabChannels channels = new TabChannels();
        if (tuijianType.equals(type)) {
            // BOTH enables pulling from either end. onSuccessBackMessage narrows it once every
            // item has been loaded.
            refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
            channels.setName("推荐");
            String cid = "";
            if(videoSetInfo != null) {
                cid = videoSetInfo.getvSetCid();
            }
            // A video type of "5" overrides the set's cid.
            if(videoSetInfo != null && !TextUtils.isEmpty(videoSetInfo.getvType())&&videoSetInfo.getvType().equals("5")){
                cid = "aixiyou";
            }
            // Without a cid the parameter is left out. With cid "cid=123" the URL gets
            // &cid=123&n=20&p=1&l= followed by listId, because any "cid=" prefix is stripped.
            if (TextUtils.isEmpty(cid)) {
                channels.setRequestURL(UrlData.vset_url + "&n=" + pageSize + "&p=" + page + "&l=" + listId);
            } else {
                channels.setRequestURL(UrlData.vset_url + "&cid=" + cid.replace("cid=","") + "&n=" + pageSize + "&p=" + page + "&l=" + listId);
            }
            channels.setTabId(0);
            presenter.getVodTuiJianList(channels);
        } else if (caiNiXiHuanType.equals(type)) {
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            channels.setName("猜您喜欢");
            String vodId = "";
            if (videoSetInfo != null) {
                vodId = videoSetInfo.getVodId();
            }
            if(vodId == null){
            	vodId = "";
            }
            // With no logged-in user id, the wlan0 MAC address is used instead. If that is null
            // too, string concatenation puts the text null into the URL.
            String usrid = LoginHelper.getInstance().getLoginRes().usrid;
            if (usrid == null || usrid.equals("")) {
                usrid = getWlanMacAddress();
            }
            channels.setRequestURL(UrlData.pad_zntj_vset_url + usrid + "/" + vodId);
            channels.setTabId(1);
            presenter.getVodCainixihuanList(channels);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        refreshLayout = UIUtils.findView(view, R.id.subFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshLayout.getRefreshableView();
        emptyView = UIUtils.findView(view, R.id.emptyView);
        // Only the recommendation type gets an adapter here. Guess-you-like builds a new one for
        // each result.
        if (tuijianType.equals(type)) {
            adapter = new PlayVideoRightTuijianAdapter(getActivity(), videoList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickLitener(new RecommendItemClickListener(this));
        }
        refreshLayout.setOnRefreshListener(new ContentRefreshListener(this));
    }

    @Override
    public void onSuccessBackMessage(List<VodXuanJiVideoSetZeroInfo> data, int totalCount) {
        switch (type) {
            case tuijianType:
                refreshLayout.onRefreshComplete();
                // A null result on page 1 shows the empty view. On later pages it leaves the list
                // unchanged.
                if (data == null) {
                    if (page == 1) {
                        setEmptyView();
                    }
                } else {
                    videoList.addAll(data);
                    // Once the gathered count reaches the server's total, pulling from the end is
                    // turned off. For example, pages of 20, 20 and 5 reach a total of 45.
                    if (videoList.size() == totalCount) {
                        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    if (adapter != null) {
                        adapter.update(videoList);
                    }
                    emptyView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case wangPaiLanMuType:

                break;
            case bianKanBianLiaoType:

                break;
            // Each result gets a new adapter and layout manager, and the click listener receives
            // this result list.
            case caiNiXiHuanType:
                refreshLayout.onRefreshComplete();
                PlayVideoRightTuijianAdapter adapter = new PlayVideoRightTuijianAdapter(getActivity(), data);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickLitener(new PlayVideoItemClickListener(this, data));
                break;
        }
    }

    public void setEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        if (tuijianType.equals(type)) {
            emptyView.setText("暂无推荐信息");
        } else {
            emptyView.setText("暂无猜你喜欢信息");
        }
        refreshLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }


    public void setFl(String fl) {
        listId = fl;
    }

    /**
     * For recommendations, clears the gathered items and restarts at page 1 before rebuilding the
     * request. For guess-you-like it only reloads.
     */
    public void update() {
        if (tuijianType.equals(type)) {
            videoList.clear();
            page = 1;
        }
        initData(null);
    }

    /**
     * Implemented by PlayVideoSetRightCommonFrag, since the constructor stores that object in a
     * field of this type.
     */
    interface OnFinishVodActivityListener {
        void finishVodActivity();
    }
}
