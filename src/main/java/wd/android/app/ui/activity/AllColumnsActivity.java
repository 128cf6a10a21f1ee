/*
 * Shows a filterable four-column grid of columns or video sets, with up to three rows of category
 * tabs above it. initData reads the filter groups and request settings from the launching Intent
 * and passes them to dispSubTab, which builds the tab rows. select() turns the current filter
 * state (filterType, filterParams, pendingChannels) into a page-one TabChannels request for the
 * presenter. The presenter answers through the IColumnFilterActivityView callbacks, and
 * dispSearchColumnList switches between the empty states and loadData, which fills the grid.
 * initData and dispSubTab use views that are looked up in initView, so initView must run first.
 */
package wd.android.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;

import cn.solnemex.R;
import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.ColumnFilterActivityPresenter;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ParamsTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.CardViewGridListFourAdapter;
import wd.android.app.ui.card.AllColumnsDividerItemDecoration;
import wd.android.app.ui.fragment.MyCommonRootFragment;
import wd.android.app.ui.interfaces.IColumnFilterActivityView;
import wd.android.custom.view.CategoryLayout;
import wd.android.custom.view.ScreenView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 全部栏目Activity
 */
@NBSInstrumented
public class AllColumnsActivity extends MyBaseActivity implements
        View.OnClickListener, MyCommonRootFragment.OnScrolledCallback, IColumnFilterActivityView {
    /**
     * Copied from the "filterUrl" Intent extra in initData.
     */
    String filterUrl;
    /**
     * Assigned in getPresenter. Every search request built by the search helpers goes through it.
     */
    ColumnFilterActivityPresenter presenter;
    CommonRootFragmentModel rootFragmentModel;
    /**
     * Sent as the ad id on every request and used as "cid" for video-set filtering. getStringExtra
     * replaces the "" default with null when the extra is absent.
     */
    private String adId = "";
    /**
     * Sent as the category on every request built here. Like adId, it becomes null when the Intent
     * lacks the extra.
     */
    private String categoryId = "";

    // 列表：刷新部分的布局
    PullToRefreshXRecyclerView refreshRecyclerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectText1;
    private TextView connectText2;
    private TextView noResultText;

    // 列表布局
    XRecyclerView recyclerView;
    // 四列网格列表
    CardViewGridListFourAdapter gridAdapter;
    // Layout管理器
    private GridLayoutManager gridLayoutManager;

    /**
     * Chooses the request in select(). 0 uses the column filter URL, 1 uses the video-set URL, and
     * any other value sends no request unless pendingChannels forces the sports branch.
     */
    private int filterType = 0; // 0 : 栏目二次筛选 ， 1 ：视频集筛选
    /**
     * The type string of the first filter group, recorded by dispSubTab and attached to every tab
     * in that row.
     */
    private String firstType = "";
    private String secondType = "";
    private String thirdType = "";

    /**
     * Page label copied into pageTracker.first in initView.
     */
    public String first = "标签页";

    /**
     * Filter groups unpacked from the "mFilterTabListData" extra. An empty list makes dispSubTab
     * show the category failure view.
     */
    private List<FilterTabListData> filterTabList;
    /**
     * Query parameters that select() turns into a URL. The video-set branch calls put on it, so it
     * must be non-null before select() takes that branch.
     */
    HashMap<String, Object> filterParams;
    private String typeNameSelect;
    private List<FilterTabListData> subTabList;
    private String aloneFilterTitles;

    // 标题
    private ImageView backImage;
    private TextView backText;
    private TextView typeValuesText;
    private TextView titleText;
    private String categoryCid = "";
    private FrameLayout frameLayout;
    private TextView openText;
    private RelativeLayout openFilterLayout;
    private RelativeLayout titleLayout;
    private RelativeLayout titleBackLayout;
    /**
     * When it is set and has a non-empty temporary data id, select() searches sports with its URL
     * and ignores filterType.
     */
    TabChannels pendingChannels;
    /**
     * The channel whose results were last shown, updated by dispSearchColumnList and loadData.
     */
    TabChannels currentChannels;
    private TPage pageTracker;
    private View cardLoadingView;
    private TextView toastText;
    private ImageView downIcon;
    ScreenView screenView;
    /**
     * Derived from display density in initView as 50dp rounded to pixels. For example, density 3.0
     * gives 50*3+0.5 = 150.5, which truncates to 150.
     */
    private int smallMarginPx;
    /**
     * 150dp in pixels, used as the frame's top margin in onScrollDown. For example, density 2.0
     * gives 300.
     */
    private int scrollDownMarginPx;
    private LinearLayout aloneColumnRoot;
    private View lineView;
    private View statusBarBg;
    private CategoryLayout categoryLayout;
    Context context;

    private RelativeLayout adLayout;

    private ImageView adImage;
    private TextView adText;

    private ImageView searchIcon;
    private String breadcrumb;

    /**
     * Applies the fixed design sizes through ScreenUtils.toPx. It dereferences views found
     * throughout initView, so it runs as the last step there.
     */
    private void adjustLayoutSizes() {
        // 标题栏
        setTitleBarHeight(titleLayout);
        layoutBackItem(backImage, backText);
        sizeRightIcon(searchIcon);

        sizeNoDataViews(clNoDataImage, clConnectText1, clConnectText2);
        sizeNoDataViews(noDataImage, connectText1, connectText2);
        sizeNoResultText();

        // The top margin equals the 124 design height given to filterLayout below, so the
        // coordinator content starts under the filter bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinatorLayout
                .getLayoutParams();
        params.topMargin = ScreenUtils.toPx(124);

        // The app bar and its placeholder view get the same height so they stay aligned.
        appBarLayout.getLayoutParams().height = ScreenUtils.toPx(152);
        appBarLayoutView.getLayoutParams().height = ScreenUtils.toPx(152);

        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) filterLayout
                .getLayoutParams();
        params2.height = ScreenUtils.toPx(124);
    }

    /**
     * Makes the back icon a 60x60 design-unit square with a left margin and sizes the back label.
     * The icon's parent must be a RelativeLayout, or the cast fails.
     */
    private void layoutBackItem(View knob, TextView textView) {
        int knobWidth = ScreenUtils.toPx(60);
        int knobHeight = ScreenUtils.toPx(60);
        RelativeLayout.LayoutParams backKnobParams = (RelativeLayout.LayoutParams) knob
                .getLayoutParams();
        backKnobParams.height = knobHeight;
        backKnobParams.width = knobWidth;
        backKnobParams.leftMargin = ScreenUtils.toPx(22);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
    }

    /**
     * Makes the right icon a 48 design-unit square. It calls setLayoutParams explicitly so the new
     * size is applied.
     */
    private void sizeRightIcon(ImageView rightIcon) {
        int iconSidePx = ScreenUtils.toPx(48);
        RelativeLayout.LayoutParams searchIconParams = (RelativeLayout.LayoutParams) rightIcon
                .getLayoutParams();
        searchIconParams.height = iconSidePx;
        searchIconParams.width = iconSidePx;
        searchIconParams.rightMargin = ScreenUtils.toPx(32);
        rightIcon.setLayoutParams(searchIconParams);
    }

    /**
     * Shared by both empty-state blocks, the network-error one and the category-failure one (cl
     * prefix), so they look the same. Each view's parent must be a LinearLayout for the casts to
     * work.
     */
    private void sizeNoDataViews(ImageView noDataImage, TextView connectText1,
                                 TextView connectText2) {
        // 没有数据
        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(36));

        LinearLayout.LayoutParams connect1Params = (LinearLayout.LayoutParams) connectText1
                .getLayoutParams();
        connect1Params.bottomMargin = ScreenUtils.toPx(24);

        LinearLayout.LayoutParams iv_noDataParams = (LinearLayout.LayoutParams) noDataImage
                .getLayoutParams();
        iv_noDataParams.width = ScreenUtils.toPx(320);
        iv_noDataParams.height = ScreenUtils.toPx(320);
        iv_noDataParams.bottomMargin = ScreenUtils.toPx(56);
    }

    /**
     * Sets the title bar to 90 design units tall and reapplies the params so the layout is
     * requested again.
     */
    private void setTitleBarHeight(RelativeLayout rlTitle) {
        int height = ScreenUtils.toPx(90);
        ViewGroup.LayoutParams titleLayoutParams = rlTitle.getLayoutParams();
        titleLayoutParams.height = height;
        rlTitle.setLayoutParams(titleLayoutParams);
    }

    /**
     * Builds a page-one request (tab id 15, fixed cid "LANMU=1") and hands it to the presenter's
     * column search. The presenter's reply arrives in dispSearchColumnList.
     */
    private void searchColumnList(String url, int countPerPage) {
        TabChannels c = new TabChannels();
        c.setName("栏目搜索结果");
        c.setTabId(15);
        c.setRequestURL(url);
        c.setPageNo(1);
        c.setLimit(countPerPage);
        c.setAdid(adId);
        c.setCategory(categoryId);
        c.setCid("LANMU=1");
        presenter.columnSearch(c);
    }

    /**
     * Appends one more page instead of replacing the data. A null info, or one without a grid
     * list, appends an empty list. It clears the load-more and failure flags, passes on whether
     * more pages exist, and ends any pull-to-refresh that is running.
     */
    final void showColumnResults(AllChannelsInfo channelsInfo,
                                 TabChannels targetChannel, Activity activity, boolean isHasMore) {
        List<CommonColumnGridListItemInfo> subArr = ObjectUtil.newArrayList();
        if (channelsInfo != null
                && channelsInfo.getCommonFourColumnGridList() != null) {
            subArr = channelsInfo.getCommonFourColumnGridList();
        }
        // addMoreListData is called even for an empty page so the adapter and the flags below stay
        // in step.
        gridAdapter.addMoreListData(subArr);
        recyclerView.setLoadingMore(false);
        recyclerView.setLoadMoreFail(false);
        Log.e("lkr", "isHasMore=" + isHasMore);
        recyclerView.setHasMore(isHasMore);

        gridAdapter.notifyDataSetChanged();

        if (refreshRecyclerView.isRefreshing()) {
            refreshRecyclerView.onRefreshComplete();
        }
    }

    private void sizeNoResultText() {
        noResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(42));
    }

    /**
     * Same as the column search, but with tab id 16, categoryCid as cid, and the presenter's
     * video-set search.
     */
    private void searchVideoSets(String url, int countPerPage) {
        TabChannels c = new TabChannels();
        c.setName("视频集搜索结果");
        c.setTabId(16);
        c.setRequestURL(url);
        c.setPageNo(1);
        c.setLimit(countPerPage);
        c.setAdid(adId);
        c.setCategory(categoryId);
        c.setCid(categoryCid);
        presenter.searchVsetList(c);
    }

    /**
     * Sports request with tab id 17. Pull-to-refresh is disabled on the channel itself.
     */
    private void searchSports(String url, int countPerPage) {
        TabChannels c = new TabChannels();
        c.setName("体育赛事列表");
        c.setTabId(17);
        c.setFreshMode(PullToRefreshBase.Mode.DISABLED);
        c.setRequestURL(url);
        c.setPageNo(1);
        c.setLimit(countPerPage);
        c.setAdid(adId);
        c.setCategory(categoryId);
        c.setCid(categoryCid);
        presenter.searchSportList(c);
    }

    /**
     * A null ad hides the banner. Otherwise the image is loaded at its 546x84 default size, and a
     * click listener is attached that carries this ad.
     */
    @Override
    public void disAd(AdCommonInfo adCommonInfo) {
        if (adCommonInfo == null) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            GlideTool.loadImage_default_546_84(context, adCommonInfo.getUrl(),
                    adImage);
            adLayout.setOnClickListener(new ColumnAloneAdClickListener(this, adCommonInfo));
        }
    }

    @Override
    public void dispCardLoadingHint() {
        cardLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    /**
     * Three outcomes. A non-empty list shows the grid; a successful but empty list shows the "no
     * result" text; a null list shows the clickable network-error layout. Only the first entry is
     * read, and it is loaded only when its fragType is 6. The isHasMore argument is not passed on;
     * loadData receives true.
     */
    @Override
    public void dispSearchColumnList(List<AllChannelsInfo> mDataList,
                                     TabChannels targetChannel, boolean isHasMore) {
        currentChannels = targetChannel;
        if (mDataList != null && mDataList.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            noResultText.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            refreshRecyclerView.setVisibility(View.VISIBLE);
            // Entries after index 0 are ignored.
            AllChannelsInfo channelsInfo = mDataList.get(0);
            if (channelsInfo != null && channelsInfo.getFragType() == 6) {
                loadData(channelsInfo, targetChannel, this, true);
            }
        } else if (mDataList != null && mDataList.size() == 0) {
            //搜索成功但没有结果
            noDataLayout.setVisibility(View.GONE);
            noResultText.setVisibility(View.VISIBLE);
            refreshRecyclerView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            noResultText.setVisibility(View.GONE);
            refreshRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dispSearchSportList(List<AllChannelsInfo> mDataList,
                                    TabChannels targetChannel, boolean isHasMore) {
    }

    @Override
    public void dispSearchVsetList(List<AllChannelsInfo> mDataList,
                                   TabChannels targetChannel, boolean isHasMore) {

    }

    /**
     * Builds one CategoryLayout row for each of the first three filter groups; groups after the
     * third are ignored. The first row skips tab 0 and preselects tab 1. For tabs [All, A, B], it
     * shows A (selected) and B. The other rows show every tab and preselect tab 0. It also ends
     * the loading hint started in initData.
     */
    public void dispSubTab(List<FilterTabListData> mDataList) {
        hideLoadingHint();
        // subTabList keeps the raw list even when it is empty or the activity is finishing.
        subTabList = mDataList;

        if (!isFinishing() && mDataList != null && mDataList.size() > 0) {
            lineView.setVisibility(View.VISIBLE);

            FilterTabListData filterTabListData;
            List<TabChannels> tabList;
            for (int i = 0; i < mDataList.size(); i++) {
                filterTabListData = mDataList.get(i);
                tabList = filterTabListData.getTabList();
                if (i == 0) {
                    firstType = mDataList.get(i).getType();
                    firstCategoryTab = categoryLayout.createCategoryTab();
                    //首个分类不展示
                    for (int j = 1; j < tabList.size(); j++) {
                        firstCategoryTab
                                .addCategory(
                                        firstCategoryTab.newTab().setName(
                                                tabList.get(j).getName())
                                                .setCategoryTab(firstType)
                                                .setCategory(tabList.get(j)), j == 1);
                    }
                } else if (i == 1) {
                    secondType = mDataList.get(i).getType();
                    secondCategoryTab = categoryLayout.createCategoryTab();
                    for (int j = 0; j < tabList.size(); j++) {
                        secondCategoryTab.addCategory(
                                secondCategoryTab.newTab()
                                        .setName(tabList.get(j).getName())
                                        .setCategoryTab(secondType)
                                        .setCategory(tabList.get(j)), j == 0);
                    }
                } else if (i == 2) {
                    thirdType = mDataList.get(i).getType();
                    thirdCategoryTab = categoryLayout.createCategoryTab();
                    for (int j = 0; j < tabList.size(); j++) {
                        thirdCategoryTab.addCategory(
                                thirdCategoryTab.newTab()
                                        .setName(tabList.get(j).getName())
                                        .setCategoryTab(thirdType)
                                        .setCategory(tabList.get(j)), j == 0);
                    }
                }
            }
            // Called only after all rows exist, so any listener it notifies sees the finished set
            // of rows.
            categoryLayout.triggerListener();
        } else {
            // Covers a null or empty list and a finishing activity. It shows the category-failure
            // view, which retries through AllColumnsSubTabClickListener.
            noDataLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            clNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Current selection values for the three rows, starting empty.
     */
    private String firstCurrent = "";
    private String secondCurrent = "";
    private String thirdCurrent = "";
    /**
     * Row handles created in dispSubTab. A row stays null when fewer groups arrive.
     */
    private CategoryLayout.CategoryTab firstCategoryTab;
    private CategoryLayout.CategoryTab secondCategoryTab;
    private CategoryLayout.CategoryTab thirdCategoryTab;

    @Override
    public void dispSubTab(List<FilterTabListData> mDataList, boolean isHasMore) {
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    /**
     * Reuses a presenter passed in, or creates one. In both cases setParam rebinds it to this
     * activity.
     */
    @Override
    public BasePresenter getPresenter(BasePresenter p) {
        if (p == null) {
            presenter = new ColumnFilterActivityPresenter(this, this);
            presenter.setParam(this, this);
        } else {
            presenter = (ColumnFilterActivityPresenter) p;
            presenter.setParam(this, this);
        }
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_all_columns;
    }

    @Override
    public void hideCardLoadingHint() {
        cardLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    /**
     * Shows the full-page loading view first; dispSubTab hides it at the end. rootFragmentModel is
     * built with the context stored by initView, before context is reset to this.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        dispLoadingHint();
        rootFragmentModel = new CommonRootFragmentModel(context);
        filterTabList = ObjectUtil.newArrayList();
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            filterType = intent.getIntExtra("filterType", 0);
            filterUrl = intent.getStringExtra("filterUrl");
            adId = intent.getStringExtra("adid");
            categoryId = intent.getStringExtra("categoryId");
            categoryCid = intent.getStringExtra("categoryCid");
            typeNameSelect = intent.getStringExtra("mTypeNameSelect");
            aloneFilterTitles = intent
                    .getStringExtra("mColumnAloneFilterTopTitles");
            breadcrumb = intent.getStringExtra("iBreadcrumb");
            // The extra must be an Object array whose elements are FilterTabListData. Any other
            // element type fails the cast inside the loop.
            Object targetArr[] = (Object[]) intent
                    .getSerializableExtra("mFilterTabListData");
            if (targetArr != null && targetArr.length > 0) {
                for (int i = 0; i < targetArr.length; i++) {
                    FilterTabListData targetObg = (FilterTabListData) targetArr[i];
                    filterTabList.add(targetObg);
                }
            }
        }

        // With no titles extra, the title text from the layout stays.
        if (aloneFilterTitles != null) {
            titleText.setText(aloneFilterTitles);
        }

        // 初始化分类筛选项
        dispSubTab(filterTabList);
    }

    /**
     * Finds every view, sizes them through ScreenUtils.toPx, and wires the listeners. It also sets
     * up the grid, which has no adapter until loadData runs.
     */
    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        pageTracker = new TPage();
        pageTracker.first = first;

        // On KitKat and later, the status bar stub is inflated at the system status bar height. On
        // Marshmallow and later, its background view is then hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewStub stub = (ViewStub) UIUtils.findView(contentView, R.id.status_bar_stub);
            LinearLayout.LayoutParams stubLp = (LinearLayout.LayoutParams) stub.getLayoutParams();
            stubLp.height = ScreenUtils.getStatusBarHeight();
            View statusView = stub.inflate();
            statusBarBg = UIUtils.findView(statusView, R.id.bg_status);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (null != statusBarBg) {
                    statusBarBg.setVisibility(View.GONE);
                }
            }
        }
        lineView = UIUtils.findView(contentView, R.id.line);
        cardLoadingView = UIUtils.findView(contentView, R.id.fl_loading);
        context = contentView.getContext();

        appBarLayoutView = UIUtils.findView(contentView, R.id.app_bar_layout_view);
        appBarLayout = (AppBarLayout) UIUtils.findView(contentView, R.id.app_bar_layout);
        // verticalOffset runs from 0 when the app bar is fully expanded to minus the total scroll
        // range when it is collapsed. Any offset short of fully collapsed brings the category
        // group back. For example, with a range of 300, an offset of -120 gives 120 < 300, so the
        // group is shown.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int i) {
                verticalOffset = i;
                //向下滑动到顶部
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    if (categoryGroup.getVisibility() != View.VISIBLE) {
                        Log.e("lkr", "向下滑动到顶部，显示");
                        categoryGroup.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        filterLayout = (RelativeLayout) UIUtils.findView(contentView, R.id.filter_layout);
        coordinatorLayout = (CoordinatorLayout) UIUtils.findView(contentView, R.id.coordinator_layout);
        categoryGroup = (LinearLayout) UIUtils.findView(contentView, R.id.category_group);

        // 获取下拉刷新的Layout
        refreshRecyclerView = (PullToRefreshXRecyclerView) UIUtils.findView(contentView,
                R.id.allColunmsActivityRecyclerViewPullToRefresh);
        // Left padding only; the item decoration supplies the right-hand spacing.
        refreshRecyclerView.setPadding(ScreenUtils.toPx(36), 0, 0, 0);
        // Pull only from the top. Loading more is handled by the XRecyclerView's own load-more
        // listener.
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // 初始化列表控件
        recyclerView = refreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        // Four spans per row. loadData's span lookup depends on this count.
        gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        AllColumnsDividerItemDecoration itemDecoration = new AllColumnsDividerItemDecoration();
        itemDecoration.setRight(true);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //手动展开appbar
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, -1)) {
                    if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                        Log.e("lkr", "手动展开");
                        appBarLayout.setExpanded(true, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //向上快滑隐藏
                if (dy > 6) {
                    if (categoryGroup.getVisibility() != View.GONE) {
                        Log.e("lkr", "向上快滑，隐藏");
                        categoryGroup.setVisibility(View.GONE);
                    }
                }
            }
        });

        refreshRecyclerView
                .setOnRefreshListener(new AllColumnsRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new AllColumnsLoadMoreListener(this));

        categoryLayout = (CategoryLayout) UIUtils.findView(contentView,
                R.id.category);
        categoryLayout.setPadding(0, ScreenUtils.toPx(24), 0, ScreenUtils.toPx(24));
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
        scrollDownMarginPx = (int) (150 * scale + 0.5);
        smallMarginPx = (int) (50 * scale + 0.5);

        aloneColumnRoot = (LinearLayout) UIUtils.findView(contentView,
                R.id.alone_column_list_root_view);

        titleText = (TextView) UIUtils.findView(contentView, R.id.tv_title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(47));

        backImage = (ImageView) UIUtils.findView(contentView, R.id.backLogo);
        backText = (TextView) UIUtils.findView(contentView, R.id.tv_back);
        titleBackLayout = (RelativeLayout) UIUtils.findView(contentView,
                R.id.titleBack);
        toastText = (TextView) UIUtils.findView(contentView, R.id.myToastTextView);
        titleLayout = (RelativeLayout) UIUtils
                .findView(contentView, R.id.rl_title);
        searchIcon = (ImageView) UIUtils.findView(contentView, R.id.search);
        searchIcon.setOnClickListener(this);
        titleBackLayout.setOnClickListener(this);
        openFilterLayout = (RelativeLayout) UIUtils.findView(contentView,
                R.id.openFilter);
        openText = (TextView) UIUtils.findView(contentView, R.id.open);
        openText.setOnClickListener(this);
        frameLayout = (FrameLayout) UIUtils.findView(contentView,
                R.id.mFrameLayout);
        typeValuesText = (TextView) UIUtils.findView(contentView,
                R.id.typeValues);

        categoryLayout
                .setOnSelectCategoryListener(new AllColumnsCategoryListener(this));

        // 无数据提示
        noDataLayout = (LinearLayout) UIUtils.findView(contentView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(contentView, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(contentView, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(contentView, R.id.tv_connect2);
        noResultText = (TextView) UIUtils.findView(contentView, R.id.tv_no_result);

        // 点击刷新按钮
        noDataLayout.setOnClickListener(new AllColumnsSelectClickListener(this));

        // 分类提示
        clNoDataLayout = (LinearLayout) UIUtils.findView(contentView, R.id.cl_ll_no_data);
        clNoDataImage = (ImageView) UIUtils.findView(contentView, R.id.cl_iv_no_data);
        clConnectText1 = (TextView) UIUtils.findView(contentView, R.id.cl_tv_connect1);
        clConnectText2 = (TextView) UIUtils.findView(contentView, R.id.cl_tv_connect2);
        // 点击刷新按钮
        clNoDataLayout.setOnClickListener(new AllColumnsSubTabClickListener(this));

        downIcon = (ImageView) UIUtils.findView(contentView, R.id.down);
        // The down icon's parent must be a RelativeLayout for the cast to succeed.
        RelativeLayout.LayoutParams downIconParams = (RelativeLayout.LayoutParams) downIcon.getLayoutParams();
        downIconParams.width = ScreenUtils.toPx(60);
        downIconParams.height = ScreenUtils.toPx(60);
        downIconParams.rightMargin = ScreenUtils.toPx(40);

        downIcon.setOnClickListener(new AllColumnsShowClickListener(this));
        screenView = (ScreenView) UIUtils.findView(contentView, R.id.sv);

        adImage = (ImageView) UIUtils.findView(contentView, R.id.iv_ad);
        ViewGroup.LayoutParams adLayoutParams = adImage.getLayoutParams();
        adLayoutParams.width = ScreenUtils.toPx(546);
        adLayoutParams.height = ScreenUtils.toPx(84);
        adLayout = (RelativeLayout) UIUtils.findView(contentView, R.id.rl_ad);

        adText = (TextView) UIUtils.findView(contentView, R.id.tv_ad);
        adText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        adText.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2), ScreenUtils.toPx(12), ScreenUtils.toPx(2));

        adjustLayoutSizes();
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls replace the
     * adapter's data and pass on isHasMore. A null info, or one without a grid list, changes
     * neither the data nor the refresh state.
     */
    public void loadData(AllChannelsInfo info, TabChannels tabChannels, Activity mActivity, boolean isHasMore) {
        currentChannels = tabChannels;
        rootFragmentModel = new CommonRootFragmentModel(context);
        if (info != null && info.getCommonFourColumnGridList() != null) {
            List<CommonColumnGridListItemInfo> commonArr = info.getCommonFourColumnGridList();
            // Ends any pull-to-refresh before the new data is shown.
            if (refreshRecyclerView.isRefreshing()) {
                refreshRecyclerView.onRefreshComplete();

            }
            if (null == gridAdapter) {
                gridAdapter = new CardViewGridListFourAdapter(mActivity,
                        commonArr);
                gridAdapter.setIBreadcrumb(breadcrumb, pageTracker);
                if (null != recyclerView) {
                    recyclerView.setAdapter(gridAdapter);
                }
            } else {
                gridAdapter.setListData(commonArr);
                recyclerView.setHasMore(isHasMore);
                gridAdapter.notifyDataSetChanged();
            }
        }

        // The last adapter position fills the whole row (4 spans) and every other position takes
        // one span. For example, with 9 items, positions 0–7 fill two rows of four and position 8
        // takes a full row. The lookup reads gridAdapter at layout time and is installed again on
        // every call.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position + 1 == gridAdapter.getItemCount()) ? 4 : 1;
            }
        });
    }

    /**
     * The click handling is bracketed by the monitoring agent's enter and exit calls, so both run
     * even for unmatched ids.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.search:
                QuickOpenPageHelper.goSearch(context);
                break;
            case R.id.open:
                // Opening the filter marks an animation in progress and moves the frame back to a
                // top margin of 0, the opposite of onScrollDown.
                isAnimating = true;
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) frameLayout
                        .getLayoutParams();
                params1.topMargin = 0;
                frameLayout.setLayoutParams(params1);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Back is consumed here and routed through Utility.finish. Every other key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Utility.finish(context);
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    private RelativeLayout filterLayout;
    /**
     * Public flags that the click and scroll callbacks set.
     */
    public boolean isFilterOpened = true;
    public boolean isAnimating = false;
    /**
     * Latest AppBarLayout offset, written by the offset listener and read by the list scroll
     * listener.
     */
    int verticalOffset;

    LinearLayout categoryGroup;
    AppBarLayout appBarLayout;
    private View appBarLayoutView;
    private CoordinatorLayout coordinatorLayout;

    /**
     * The monitoring agent is notified before the superclass runs. onPostResume, onStart and
     * onStop follow the same pattern.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    /**
     * Scrolling down pushes the frame down by scrollDownMarginPx, for example 300 pixels at
     * density 2.0.
     */
    @Override
    public void onScrollDown() {
        isAnimating = true;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        params.topMargin = scrollDownMarginPx;
        frameLayout.setLayoutParams(params);
    }

    @Override
    public void onScrollUp() {
        // Scrolling up only sets the animating flag and leaves the layout as it is.
        isAnimating = true;

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    private ImageView clNoDataImage;
    private TextView clConnectText1;
    private TextView clConnectText2;
    private LinearLayout clNoDataLayout;

    /**
     * Chooses the request in priority order. A pending sports channel with a temporary data id
     * comes first and uses its own URL. Otherwise filterType 0 requests columns and filterType 1
     * requests video sets. Columns and sports ask for 20 items per page, video sets for 30. Each
     * request starts at page 1, so results replace the grid rather than extend it.
     */
    public void select() {
        if (pendingChannels != null
                && !TextUtils.isEmpty(pendingChannels.getTemporaryDataId())) {
            String url = pendingChannels.getRequestURL();
            searchSports(url, 20);
        } else {
            if (filterType == 0) {
                // 拼接url
                String url = ParamsTool.getParams(UrlData.lmshaixuan_url, filterParams);
                MyLog.e("url = " + url);
                searchColumnList(url, 20);
            } else if (filterType == 1) {
                // For video sets, the ad id doubles as the "cid" parameter and is written into
                // filterParams, so it stays there for later requests.
                filterParams.put("cid", adId);
                String url = ParamsTool.getParams(UrlData.vset_url, filterParams);
                searchVideoSets(url, 30);
            }
        }
    }
}
