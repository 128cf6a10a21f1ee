/*
 * Shows one live tab's channels in a three-column pull-to-refresh grid and drives their loading
 * through ZhiBoPresenter. initData either restores the channel list and scroll state written by
 * onSaveInstanceState or asks the presenter for the tab's channel list. The presenter answers
 * through dispChannelDataByRecyleView, dispNoResult and notifyItemChanged. The adapter is built
 * once, from the first channel's live TV list, and later deliveries only replace channelList. A
 * handler runs refreshTask five minutes after the timer was last started; onResume and every data
 * delivery restart it, and onPause stops it. initData relies on the layout manager and views that
 * initView creates.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.ZhiBoChannlsInfo;
import wd.android.app.presenter.ZhiBoPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.ZhiBoFragmentAdapter;
import wd.android.app.ui.card.ZhiboDividerItemDecoration;
import wd.android.app.ui.interfaces.IZhiBoFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Lint check is suppressed because the constructors with arguments take them directly instead of
 * receiving them in a Bundle; a recreated fragment gets its tab back from the saved state.
 */
@SuppressLint("ValidFragment")
public class ZhiBoFragment extends MyBaseFragment implements IZhiBoFragmentView {

    /**
     * This one handler carries both show's delayed message 1 and the periodic refreshTask. Each is
     * removed before being posted again, so these methods leave at most one of each pending.
     */
    private final MyHandler handler = new ZhiBoHandler(this);
    /**
     * Handed to the adapter, and stays null when the fragment is built by a constructor that does
     * not take it.
     */
    String pageId;
    PullToRefreshRecyclerView recyclerPullToRefresh;
    /**
     * 布局方式
     */
    private LinearLayoutManager layoutManager;
    /**
     * 列表视图
     */
    private RecyclerView recyclerView;// 列表
    /**
     * 数据适配器
     */
    private ZhiBoFragmentAdapter adapter;// 列表adapter
    /**
     * 数据为空提示视图
     */
    private LinearLayout noDataLayout;// 无数据布局
    /**
     * 数据为空图标
     */
    private ImageView noDataImage;// 无数据图片
    /**
     * 数据为空提示信息1
     */
    private TextView connectHint1;// 无数据提示1
    /**
     * 数据为空提示信息2
     */
    private TextView connectHint2;// 无数据提示2

    /**
     * Set once dispChannelDataByRecyleView first builds the adapter; later lists only
     * replace channelList and never rebuild the adapter.
     */
    boolean dataLoaded;// 是否加载过数据
    ZhiBoPresenter presenter;
    /**
     * Holds the latest list from the presenter or from a restore. onSaveInstanceState saves it,
     * and dispNoResult falls back to it when a load fails.
     */
    private List<ZhiBoChannlsInfo> channelList;
    /**
     * Only pulling from the start is enabled, so the grid offers a pull-down refresh but no
     * pull-up paging.
     */
    PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
    /**
     * Filled from the saved array in initData and then displayed as the channel list.
     */
    private List<ZhiBoChannlsInfo> restoredChannels = ObjectUtil.newArrayList();
    /**
     * Posted by startTimeRefresh; what it does on each run is defined in ZhiBoTimeRefreshTask.
     */
    private Runnable refreshTask = new ZhiBoTimeRefreshTask(this);
    private ZhiBoFragmentAdapter.OnZhiBoFragmentAdapterListener adapterListener =
            new ZhiBoItemClickListener(this);
    private Context context;
    private String tabName;
    /**
     * Passed to every requestChannelListUrlData call and saved under "tab".
     */
    TabChannels tabChannels;
    private FragmentHelper fragmentHelper;
    /**
     * 行间距
     */
    public static final int recyviewTopSpace = 20;
    /**
     * 页面跳转统计类
     */
    TPage trackPage;
    /**
     * Leaves context, fragmentHelper, pageId and trackPage null; only the tab is recovered later,
     * from the bundle.
     */
    public ZhiBoFragment() {
    }

    public ZhiBoFragment(Context context, TabChannels tabChannels, FragmentHelper fragmentHelper) {
        this.context = context;
        this.tabChannels = tabChannels;
        this.fragmentHelper = fragmentHelper;
    }

    public ZhiBoFragment(Context context, TabChannels tabChannels, FragmentHelper fragmentHelper, String pageId) {
        this.context = context;
        this.tabChannels = tabChannels;
        this.fragmentHelper = fragmentHelper;
        this.pageId = pageId;
    }

    /**
     * The fullest constructor; the shorter ones leave pageId, and then trackPage, null.
     */
    public ZhiBoFragment(Context context, TabChannels tabChannels, FragmentHelper fragmentHelper, String pageId, TPage trackPage) {
        this.context = context;
        this.tabChannels = tabChannels;
        this.fragmentHelper = fragmentHelper;
        this.pageId = pageId;
        this.trackPage = trackPage;
    }

    /**
     * Re-arms message 1: any pending one is dropped and a new one is sent after time milliseconds.
     * Repeated calls within the delay therefore deliver only the last one. For example, show(500)
     * followed 200 ms later by show(1000) delivers a single message about 1200 ms after the first
     * call.
     */
    public void show(int time) {
        handler.getHandler().removeMessages(1);
        Message msg = handler.getHandler().obtainMessage(1);
        handler.getHandler().sendMessageDelayed(msg, time);
    }

    /**
     * Each call restarts the full 300000 ms wait. A data delivery four minutes after the last
     * start pushes the next refresh to nine minutes.
     */
    public void startTimeRefresh() {
        handler.getHandler().removeCallbacks(refreshTask);
        handler.getHandler().postDelayed(refreshTask, TimeUnit.MINUTES.toMillis(5));
    }

    public void stopTimeRefresh() {
        handler.getHandler().removeCallbacks(refreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresh cannot fire while the fragment is paused. onResume then starts a fresh
        // five-minute wait rather than continuing the remaining time.
        stopTimeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        startTimeRefresh();
    }

    /**
     * 显示频道数据的回调方法
     */
    @Override
    public void dispChannelDataByRecyleView(
            List<ZhiBoChannlsInfo> tabs, boolean isCacheData, boolean hint) {
        // Every delivery, cached or hint ones included, restarts the five-minute timer.
        startTimeRefresh();
        channelList = tabs;
        recyclerPullToRefresh.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // 停止刷新；
        if (isCacheData || hint) {
            // The refresh spinner is ended here only for cached or hint deliveries; in other cases
            // this method leaves the refreshing state untouched.
            recyclerPullToRefresh.onRefreshComplete();
        }
        if (tabs != null) {
            // Only the first list that builds the adapter marks data as loaded; a hint delivery
            // builds none.
            if (!dataLoaded) {
                if (!hint) {
                    // The adapter needs a first channel with at least one live TV entry. An empty
                    // list, or an empty first channel, builds nothing and leaves dataLoaded false,
                    // so a later delivery can still build it.
                    if (tabs != null && !tabs.isEmpty() && tabs.get(0).getLiveTVList() != null && tabs.get(0).getLiveTVList().size() > 0) {
                        tabName = tabs.get(0).getName();
                        // Only tabs.get(0) feeds the grid; the other channels stay in channelList
                        // and are saved with it, but this adapter does not show them.
                        adapter = new ZhiBoFragmentAdapter(mActivity, tabs.get(0).getLiveTVList(), pageId);
                        adapter.setOnCommonTVLiveAdapterListener(adapterListener);
                        recyclerView.setAdapter(adapter);
                        dataLoaded = true;
                        recyclerPullToRefresh.setVisibility(View.VISIBLE);
                        if (tabs.get(0).getObjMultiplex() == null) {
                            ArrayList<LiveGridListInfo> liveGridListInfos = ObjectUtil.newArrayList();

                            // Without objMultiplex on the first channel, the presenter gets a
                            // fresh empty grid list together with that channel's live TV list,
                            // starting at index 0.
                            presenter.requestData(liveGridListInfos,
                                    tabs.get(0).getLiveTVList(),
                                    0);
                        }

                    }
                }
            }
        } else {
            // channelList was set to null just above, so on this path dispNoResult shows the empty
            // layout and hides the grid.
            dispNoResult();
        }
    }

    /**
     * 显示加载图片
     */
    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    /**
     * 数据为空无结果处理
     */
    @Override
    public void dispNoResult() {
        // When a list is on hand, a failure redisplays it as cached data, which also ends the
        // refresh spinner. For example, a failed pull-down after a successful load keeps the grid
        // visible instead of switching to the empty layout.
        if (channelList != null) {
            dispChannelDataByRecyleView(channelList, true, false);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerPullToRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * 底部加载视图布局
     *
     * @return 加载视图里面的UI布局
     */
    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    /**
     * 创建Presenter类
     */
    @Override
    public BasePresenter getPresenter(BasePresenter p) {
        // A presenter handed in by the framework is reattached to this fragment and its current
        // activity instead of being rebuilt.
        if (p == null) presenter = new ZhiBoPresenter(this, getActivity());
        else {
            presenter = (ZhiBoPresenter) p;
            presenter.setParam(this, getActivity());
        }
        return presenter;
    }

    /**
     * Fragment主视图布局
     *
     * @return Fragment的视图UI布局
     */
    @Override
    public int getRootViewId() {
        return R.layout.fragment_zhibo;
    }

    /**
     * 隐藏加载图片
     */
    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    /**
     * 数据再回调方法
     *
     * @param bundle 数据对象
     */
    @Override
    public void initData(Bundle bundle) {
        MyLog.e("initData = ");
        // No bundle, or a bundle without "data", leads to a fresh channel-list request; a bundle
        // with "data" is shown without any request.
        if (bundle != null) {
            // A recreated fragment is built without its tab, so the saved one is taken back.
            if (tabChannels == null) {
                tabChannels = (TabChannels) bundle.getSerializable("tab");
            }
            // "data" holds channelList.toArray() as written by onSaveInstanceState, so each
            // element is cast back to ZhiBoChannlsInfo below.
            Object[] zhiBoChannlsInfo = (Object[])
                    //取出数据
                    bundle.getSerializable("data");
            if (zhiBoChannlsInfo == null) {
                presenter.requestChannelListUrlData(tabChannels, false, false);
            } else {
                MyLog.e("数据恢复成功0000");
                for (int i = 0; i < zhiBoChannlsInfo.length; i++) {
                    MyLog.e("数据恢复成功111");
                    ZhiBoChannlsInfo zhiBoChannlsInfo1 = (ZhiBoChannlsInfo) zhiBoChannlsInfo[i];
                    restoredChannels.add(zhiBoChannlsInfo1);
                }
                //获取原来保存的状态
                Parcelable zhiboRV = bundle.getParcelable("state");

                if (restoredChannels != null) {
                    MyLog.e("数据恢复成功222");
                    // The layout manager takes back its saved scroll state before the list is
                    // shown. Passing false for both flags makes this a normal delivery, which
                    // builds the adapter when none exists yet.
                    layoutManager.onRestoreInstanceState(zhiboRV);
                    dispChannelDataByRecyleView(restoredChannels, false, false);
                } else {
                    presenter.requestChannelListUrlData(tabChannels, false, false);
                }
            }


        } else {
            presenter.requestChannelListUrlData(tabChannels, false, false);
        }
    }

    /**
     * 初始化视图控件
     *
     * @param rootView Fragment的主视图
     */
    @Override
    public void initView(View rootView, Bundle bundle) {
        recyclerPullToRefresh = (PullToRefreshRecyclerView)
                UIUtils.findView(rootView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        this.recyclerView = recyclerPullToRefresh.getRefreshableView();

        recyclerPullToRefresh.setMode(refreshMode);

        recyclerView.setHasFixedSize(false);
        recyclerPullToRefresh.setPadding(ScreenUtils.toPx(36), 0, ScreenUtils.toPx(36), 0);
        // Three columns; the divider decoration below is also given 3, so its gaps follow the same
        // column count.
        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Uses the same 36-unit gap as the side padding set on the refresh view above, so the
        // outer and inner spacing match.
        ZhiboDividerItemDecoration zd = new ZhiboDividerItemDecoration(ScreenUtils.toPx(36), 3);
        zd.setTop(true);
        zd.setRight(true);
        zd.setBottom(true);
        recyclerView.addItemDecoration(zd);

        // Pull-down refresh and taps on the empty layout are handled by ZhiBoPullRefreshListener
        // and ZhiBoRefreshClickListener.
        recyclerPullToRefresh.setOnRefreshListener(new ZhiBoPullRefreshListener(this));
        // 加载无内容布局
        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        connectHint1 = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        connectHint2 = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);

        noDataLayout.setOnClickListener(new ZhiBoRefreshClickListener(this));

        // The unit is COMPLEX_UNIT_PX because ScreenUtils.toPx already returns pixels.
        connectHint1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectHint2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams) connectHint1.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);
        LinearLayout.LayoutParams ivParams = ((LinearLayout.LayoutParams) noDataImage.getLayoutParams());
        ivParams.width = ScreenUtils.toPx(320);
        ivParams.height = ScreenUtils.toPx(320);
        ivParams.bottomMargin = ScreenUtils.toPx(57);
    }

    @Override
    public void notifyItemChanged(int position) {
        // -1 means redraw every item; any other value is treated as an adapter position. The
        // adapter must already exist, which means a first non-empty list has been shown.
        if (position == -1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Writes the three entries initData reads back. "data" holds the channel array and is written
     * only when a list exists. "state" holds the layout manager's scroll state and is written only
     * once the views exist. "tab" holds the current tab.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.e("xmz", "进来了吗onSaveInstanceState");
        super.onSaveInstanceState(outState);
        if (channelList != null) {
            com.tencent.mm.sdk.platformtools.Log.e("xmz", "--> 保存数据成功");
            outState.putSerializable("data", channelList.toArray());
        }

        //保存 RecyclerView现有的状态
        if (recyclerView != null && layoutManager != null) {
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
        outState.putSerializable("tab", tabChannels);
    }
}
