/*
 * Shows the featured columns as a three-column grid inside a pull-to-refresh list, with a tappable
 * no-data layout in its place when nothing can be shown. initData either rebuilds the grid from
 * the state that onSaveInstanceState wrote or asks the presenter for columns. The presenter
 * answers through dispJingXuanLanmuColumns, dispNoResult and the loading-hint callbacks. These
 * callbacks use the views, layoutManager and adapter that initView creates, so initView must run
 * first. The adapter field is shared by the span lookup, the login broadcast receiver and the
 * visibility hooks, which all act on whichever adapter it holds at the time, and the dataLoaded
 * flag lets only the first data callback change the grid.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.LanmuBaseFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.CommonRootFragRecyleViewAdapter;
import wd.android.app.ui.adapter.LanmuJingXuanFragmentAdapter;
import wd.android.app.ui.adapter.VodPlayXuanji4ColumnGridListAdapter;
import wd.android.app.ui.card.LanMuDividerItemDecoration;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.app.ui.interfaces.ILanmuBaseFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/*
精选栏目
 */
@SuppressLint("ValidFragment")
public class LanmuJingxuanFragment extends MyBaseFragment implements ILanmuBaseFragmentView {


    /**
     * Prefix for the debug log in dispJingXuanLanmuColumns.
     */
    private String tag = LanmuJingxuanFragment.class.getSimpleName();

    TabChannels tabChannels;

    PullToRefreshRecyclerView refreshView;

    private RecyclerView recyclerView;

    /**
     * Starts as the empty adapter built in initView and is replaced by a filled one when the first
     * non-empty column list arrives.
     */
    LanmuJingXuanFragmentAdapter adapter;

    /**
     * Set by the first display call that gets past the visibility changes. Every later call
     * returns at that point, so refreshes and retries neither rebuild nor append to the grid.
     */
    boolean dataLoaded;

    private VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern columnListener;

    /**
     * Created in getPresenter; initData uses it to fetch columns.
     */
    LanmuBaseFragmentPresenter presenter;
    //记录位置信息
    private GridLayoutManager layoutManager;

    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectHint1;
    private TextView connectHint2;
    private LoginStatusReceiver loginReceiver;

    /**
     * Only logs the isLogin extra and rebinds every card, so cards that depend on login state
     * redraw after a login change. It uses the adapter field, which initView sets.
     */
    class LoginStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isLogin = intent.getBooleanExtra("isLogin", false);
            Log.e("xsr","isLogin1111 = "+isLogin);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Breadcrumb and page go straight onto fields through setIBreadcrumb, while the rest go into
     * the arguments that onCreate reads. The list is cast to Serializable, so the caller must pass
     * a serializable List implementation or the cast throws.
     */
    public static LanmuJingxuanFragment newInstance(AdCommonInfo adInfo, List<ItemListInfo> info,
                                                    boolean isEnableAddFoot, String breadcrumb, TPage tPage) {
        LanmuJingxuanFragment fragment = new LanmuJingxuanFragment();
        fragment.setIBreadcrumb(breadcrumb, tPage);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", (Serializable) info);
        bundle.putSerializable("isEnableAddFoot", isEnableAddFoot);
        bundle.putSerializable("adInfo", adInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;


    /**
     * Filled in onCreate from the "info" argument when that list is non-empty.
     */
    private List<ItemListInfo> initialItems = ObjectUtil.newArrayList();

    @Override
    public void releaseViewData() {

    }

    @Override
    public void onLoadMoreSuccess(List<ChannelListItemInfo> list, boolean isLoadAllData) {

    }

    @Override
    public void onLoadMoreFail() {

    }

    @Override
    public void dispLanmuColumns(List<ChannelListItemInfo> columns, boolean isFreshDown) {


    }

    /**
     * Maps the presenter's loading callback onto the base fragment's loading view, whose layout
     * comes from getLoadingViewId.
     */
    @Override
    public void dispLoadingHint() {

        super.dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {

        hideLoadingView();
    }

    @Override
    public void dispLoadingMore() {
    }

    private AdCommonInfo adInfo;

    /**
     * Columns per row. It must match the 3 given to the GridLayoutManager in initView, because a
     * header row's span size is this full width.
     */
    int spanCount = 3;
    int normalSpanSize = 1;

    /**
     * Called by the presenter, by initData on restore and by dispNoResult, and isFreshDown is only
     * logged. With items and isLoadMore false it installs a new adapter holding the list, and with
     * isLoadMore true it appends to the current adapter. With no items it either ends paging (the
     * load-more case) or shows an empty CommonRootFragRecyleViewAdapter.
     */
    @Override
    public void dispJingXuanLanmuColumns(List<ItemListInfo> columns, boolean isFreshDown, boolean isLoadMore, AdCommonInfo adInfo) {

        this.adInfo = adInfo;
        // A null list becomes an empty one, so neither the size checks below nor the later save in
        // onSaveInstanceState ever see null.
        itemList = columns != null ? columns : ObjectUtil.<ItemListInfo>newArrayList();
        Log.e("xsr", "dispJingXuanLanmuColumns itemListInfos = " + itemList);
        Log.d("lsz", tag + "dispLanmuColumns isFreshDown" + isFreshDown +
                "isLoadMore=" + isLoadMore);

        if (refreshView.isRefreshing()) {
            //数据刷新完毕，停止刷新
            refreshView.onRefreshComplete();
        }
        // The grid is shown and the no-data layout hidden before the dataLoaded check, so even a
        // call that returns early undoes an earlier dispNoResult.
        refreshView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        if (itemList != null && itemList.size() > 0) {
            if (dataLoaded) {
                return;
            }
            dataLoaded = true;
            MyLog.d("== dev 20160421 dispChannelData 数据加载一次了");

            // A first page replaces the placeholder adapter from initView and receives the list
            // along with the fragment's helper, breadcrumb and page.
            if (!isLoadMore) {
                adapter = new LanmuJingXuanFragmentAdapter(
                        getActivity(), itemList, "", mFragmentHelper, breadcrumb,tPage);
                adapter.setAdInfo(this.adInfo);
                recyclerView.setAdapter(adapter);
            } else {
                MyLog.d("== dev 20160922 取到下一页数据!");
                // If paging data arrives while no adapter exists, that page is shown as a first
                // page; otherwise it is appended to the current adapter.
                if (adapter == null) {
                    adapter = new LanmuJingXuanFragmentAdapter(
                            getActivity(), itemList, "", mFragmentHelper, breadcrumb,tPage);
                    adapter.setAdInfo(this.adInfo);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.addMoreAllChannelsInfoList(itemList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (dataLoaded) {
                return;
            }
            dataLoaded = true;
            // An empty page during load-more means no further data. The mode is set to
            // pull-from-start only, and the grid keeps the items it already has.
            if (isLoadMore && refreshView != null) {
                MyLog.d("== dev 20160922 全部数据加载完成!");
                refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                return;
            }

            // With no items outside paging, an empty CommonRootFragRecyleViewAdapter goes into the
            // list, carrying this fragment's column listener and footer setting. This local
            // shadows the field, so the field keeps its previous adapter.
            ArrayList<AllChannelsInfo> allChannelsInfoList = ObjectUtil.newArrayList();
            CommonRootFragRecyleViewAdapter adapter
                    = new CommonRootFragRecyleViewAdapter(
                    getActivity(), getActivity(), allChannelsInfoList, recyclerView, refreshView, null, mFragmentHelper);
            adapter.setmVodPlayXuanji4ColumnGridListAdapterListern(columnListener);
            adapter.setIsEnableAddFoot(enableAddFoot);
            recyclerView.setAdapter(adapter);
        }
        // Runs after either branch and targets the field, so a freshly built
        // LanmuJingXuanFragmentAdapter gets the same card and sync listeners that initView gave
        // the placeholder.
        adapter.setOnOneItemCardListener(oneItemCardListener);
        adapter.setOnSyncFinishListener(syncFinishListener);
    }

    private TPage tPage;
    private String breadcrumb;

    /**
     * Must be called before initView, which passes breadcrumb and tPage to the placeholder
     * adapter; newInstance calls it right after construction.
     */
    public void setIBreadcrumb(String breadcrumb, TPage tPage) {
        this.breadcrumb = breadcrumb;
        this.tPage = tPage;
    }

    @Override
    public void dispNoResult() {
        Log.e("xsr", "dispNoResult itemListInfos = " + itemList);
        if (itemList != null && itemList.size() > 0) {
            // Columns shown before stay: this re-enters the display method, which returns early
            // once dataLoaded is set. With none yet, the no-data layout offers the retry.
            dispJingXuanLanmuColumns(itemList, true, false, adInfo);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Ignores the presenter passed in and creates one bound to this fragment as its view,
        // keeping it in the field that initData uses.
        this.presenter = new LanmuBaseFragmentPresenter(getActivity(), this);
        return this.presenter;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_jingxuan_lanmu;
    }


    private List<ItemListInfo> itemList = ObjectUtil.newArrayList();


    /**
     * 需要保存的ItemlistInfo
     */
    private List<ItemListInfo> cachedItems = ObjectUtil.newArrayList();


    /**
     * On a fresh start it asks the presenter for columns. On recreation it reads back the array
     * and grid state written by onSaveInstanceState. With saved items it restores the scroll
     * position and redraws without a request; otherwise it requests again. layoutManager is
     * created in initView, so this relies on initView having run first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        MyLog.e("initData = ");
        if (savedInstanceState != null) {
                    /*获取Bundle中的信息*/
            Object[] data = (Object[]) savedInstanceState.getSerializable("data");
            for (int i = 0; i < data.length; i++) {
                ItemListInfo info = (ItemListInfo) data[i];
                itemList.add(info);
            }
            MyLog.e("itemListInfos = " + itemList.size());
            Parcelable saveState = savedInstanceState.getParcelable("state");
            if (itemList != null && itemList.size() > 0) {
                layoutManager.onRestoreInstanceState(saveState);
                // dataLoaded is still false at this point, so this call builds a new adapter from
                // the restored items.
                dispJingXuanLanmuColumns(itemList, false, false, adInfo);
            } else {
                presenter.getJingXuanColumns(true, false);
            }
            return;
        } else {
            presenter.getJingXuanColumns(true, false);
        }
    }


    /**
     * Sets the footer flag used by the empty-list adapter. onCreate overwrites it with the
     * argument value whenever arguments exist, so a call made before onCreate does not survive.
     */
    public void setIsEnableAddFoot(boolean isEnable) {
        enableAddFoot = isEnable;
    }

    private boolean enableAddFoot;

    LoginDialog.OnCollectType2SyncFinishListener syncFinishListener = new LanmuJingxuanLoginFinishListener(this);

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // The grid width is the screen width minus the two 36 px-equivalent side paddings set
        // below, and each divider is 2.1% of that width, rounded. For example, if getSWidth gives
        // 1920 and toPx(72) gives 72, sWidth is 1848, divWidth is (int)(38.808 + 0.5) = 39, and
        // the list is made 1887 wide.
        int sWidth = ScreenUtils.getSWidth()-ScreenUtils.toPx(72);
        int divWidth = (int) ((sWidth*0.021)+0.5);

        refreshView = (PullToRefreshRecyclerView) UIUtils.findView(
                view, R.id.base_jingxuanlanmu_prv);

        recyclerView = refreshView.getRefreshableView();
            // An empty adapter goes in now, so the span lookup and the listeners have one before
            // any data arrives; it is replaced once columns come in.
            adapter = new LanmuJingXuanFragmentAdapter(getActivity(), mFragmentHelper, breadcrumb, tPage);
        recyclerView.setHasFixedSize(false);
        refreshView.setPadding(ScreenUtils.toPx(36),0,ScreenUtils.toPx(36),0);
        adapter.setOnOneItemCardListener(oneItemCardListener);
        adapter.setOnSyncFinishListener(syncFinishListener);
        //设置栏目在每行的显示个数
        layoutManager = new GridLayoutManager(getActivity(), 3);
        //设置垂直显示
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //无数据布局
        noDataLayout = (LinearLayout) UIUtils.findView(view, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(view, R.id.iv_no_data);
        connectHint1 = (TextView) UIUtils.findView(view, R.id.tv_connect1);
        connectHint2 = (TextView) UIUtils.findView(view, R.id.tv_connect2);
        //修改recyclerView宽度
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.width = sWidth+divWidth;
        recyclerView.setLayoutParams(params);
        //设置recyclerView图文分割网格
        LanMuDividerItemDecoration itemDecoration =
                new LanMuDividerItemDecoration(
                        divWidth, spanCount);
        itemDecoration.setTop(true);
        itemDecoration.setRight(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //每个item所占的列数
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //标题占满一行，否则为普通的一列
                return adapter.isHeader(position) ? spanCount : normalSpanSize;
            }
        });

        refreshView.setOnRefreshListener(new LanmuJingxuanRefreshListener(this));
        //无数据布局点击监听
        noDataLayout.setOnClickListener(new LanmuJingxuanRetryClickListener(this));
        //设置文字大小及间距
        connectHint1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectHint2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams)connectHint1.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        layoutParams.width = ScreenUtils.toPx(320);
        layoutParams.height = ScreenUtils.toPx(320);
        layoutParams.bottomMargin = ScreenUtils.toPx(57);
    }

    @Override
    public void onAttach(Activity activity) {
        //注册登录状态广播接收器
        loginReceiver = new LoginStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lanmuJingxuanFragment");
        // Registered on the activity. It must be unregistered in onDetach, and the action
        // string must match the one the broadcast is sent with.
        activity.registerReceiver(loginReceiver, intentFilter);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List infoList;
        if (getArguments() != null) {
            infoList = (List) getArguments().getSerializable("info");
        } else {
            infoList = null;
        }
        if (infoList != null && infoList.size() > 0) {
            initialItems.addAll(infoList);
        }
        // Arguments built by newInstance always hold this key; arguments without it would fail the
        // Boolean unboxing.
        enableAddFoot = getArguments() != null ? ((Boolean) getArguments().getSerializable("isEnableAddFoot")).booleanValue() : enableAddFoot;
        adInfo = getArguments() != null ? (AdCommonInfo) getArguments().getSerializable("adInfo") : null;
    }

    @Override
    public void onDetach() {
        //反注册广播
        getActivity().unregisterReceiver(loginReceiver);
        super.onDetach();
    }

    /**
     * 进入模块通知模块显示给用户
     */
    public void onMyShowToUser() {

        // Rebinds all cards when the fragment is shown to the user; before initView creates the
        // adapter it does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    /*@ 存储数据*/
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores itemList as an Object[] under "data" and the grid scroll state under "state", the
        // two keys that initData reads back.
        if (itemList != null) {
            com.tencent.mm.sdk.platformtools.Log.e("lkr", itemList.size() + "--> 保存数据成功");
            outState.putSerializable("data", itemList.toArray());
        }
        if (recyclerView != null && layoutManager != null) {
            com.tencent.mm.sdk.platformtools.Log.e("lkr", itemList.size() + "--> 保存状态成功");
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
    }

    /**
     * 单个卡片的监听
     */
    private LanmuJingXuanFragmentAdapter.OnOneItemCardListener oneItemCardListener = new LanmuJingxuanItemCardListener(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a rebind. The adapter stays null until initView runs.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void notifyItemChanged(LanmuItemInfo data, int position, SecondRequestStatus status) {
        // Updates one card after a second request. The adapter's data is changed first; then a
        // laid-out MyViewHolder3 at that position redraws itself in place. Any other holder type,
        // or a position with no laid-out holder (null), falls back to notifyItemChanged. The
        // recyclerView check also covers adapter, since initView sets both.
        if (recyclerView != null) {
            Log.e("xsr", "data = " + data);
            adapter.notifyAdapterChangeData(data, position, status);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            Log.e("xsr", "holder = " + holder);
            if (holder != null && holder instanceof LanmuJingXuanFragmentAdapter.MyViewHolder3) {
                LanmuJingXuanFragmentAdapter.MyViewHolder3 holder3 = (LanmuJingXuanFragmentAdapter.MyViewHolder3) holder;
                holder3.updateItemView(position);
            } else {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
