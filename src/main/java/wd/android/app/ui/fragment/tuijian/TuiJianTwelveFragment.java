/*
 * Shows a tab's list in a pull-to-refresh grid, with a no-data layer in its place when there is
 * nothing to show. onCreate reads the tab info that newInstance stored in the arguments. initView
 * builds the grid, its decorations, an empty adapter and the listeners. initData then shows the
 * loading view and asks the presenter for the list. The presenter answers through
 * dispChannelDataByRecyleView or dispNoResult, and each of those hides the loading view and swaps
 * which of the two layers is visible.
 */
package wd.android.app.ui.fragment.tuijian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.presenter.TuiJianTwelvePresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianTwelveFragmentAdapter;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.app.ui.interfaces.ITuiJianTwelveFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class TuiJianTwelveFragment extends TuiJianChildFragment implements ITuiJianTwelveFragmentView {

    /**
     * Top gap in design units; it goes through ScreenUtils.toPx before it reaches the top divider
     * decoration.
     */
    public static final int recyviewTopSpace = 35;

    /**
     * The list most recently delivered through dispChannelDataByRecyleView.
     */
    private List<JingXuanRightListInfo> rightListData;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Package-private, like refreshMode and tabInfo, so other classes in this package can reach
     * it.
     */
    PullToRefreshRecyclerView pullToRefreshView;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectTextFirst;
    private TextView connectTextSecond;
    private TuiJianTwelveFragmentAdapter adapter;
    private String breadcrumb;
    private TPage trackPage;

    /* 类别 12 与 13 的网格列数 */
    private static int gridSpanCategory12 = 4;
    /**
     * Category "12" gets gridSpanCategory12 columns (4) and "13" gets gridSpanCategory13 columns
     * (6); initView picks between them.
     */
    private static int gridSpanCategory13 = 6;
    /**
     * PULL_FROM_START allows only the pull-down gesture to start a refresh.
     */
    PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
    TuiJianTabInfo tabInfo;

    /*-----------------------------------------父类重载---------------------------------*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tabInfo is null when the fragment has no arguments. initView and initData both
        // dereference it, so the fragment must be created through newInstance, which stores it
        // under this same key.
        tabInfo = getArguments() != null ? (TuiJianTabInfo) getArguments().getSerializable("tuiJianTabInfo") : null;
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // A new presenter is built on every call and the argument is not consulted.
        // TuiJianZeroFragment, by contrast, reuses a presenter that is passed in.
        this.presenter = new TuiJianTwelvePresenter(this, getActivity());
        return this.presenter;
    }

    @Override
    public void  initData(Bundle savedInstanceState) {
        // The loading view goes up before the request and is hidden again in
        // dispChannelDataByRecyleView or dispNoResult. With an empty list URL no request is sent
        // and the no-data layer shows at once.
        dispLoadingHint();
        if(!TextUtils.isEmpty(tabInfo.getListUrl())) {
            presenter.requestListUrlData(tabInfo, true, false);
        } else {
            dispNoResult();
        }
    }

    @Override
    public void dispChannelDataByRecyleView(List<JingXuanRightListInfo> rightListData) {
        // Shown and hidden states are opposite to those in dispNoResult: here the no-data layer
        // goes away and the list comes back.
        this.hideLoadingHint();
        this.rightListData = rightListData;

        noDataLayout.setVisibility(View.GONE);
        pullToRefreshView.setVisibility(View.VISIBLE);

        // Only a pull-down leaves the view refreshing; a first load from initData has no spinner
        // to finish, so the check avoids completing a refresh that never started.
        if(pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }
        pullToRefreshView.setVisibility(View.VISIBLE);
        // A fresh adapter replaces the one from initView or from an earlier call, so the list
        // shown is always exactly the latest one and is never appended to.
        adapter = new TuiJianTwelveFragmentAdapter(getContext(), getActivity(), tabInfo.getCategory(), breadcrumb, trackPage);
        adapter.setData(getContext(), rightListData);
        recyclerView.setAdapter(adapter);
    }

    /* 初始化界面-和数据 */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        // 40 design units of left padding, the same width passed to the vertical divider below.
        pullToRefreshView.setPadding(ScreenUtils.toPx(40), 0, 0, 0);
        recyclerView = pullToRefreshView.getRefreshableView();

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // TextUtils.equals tolerates a null category. For example, category "13" gives a
        // six-column grid, and category "12" gives four.
        if(TextUtils.equals("12", tabInfo.getCategory())) {
            gridLayoutManager = new GridLayoutManager(getActivity(), gridSpanCategory12);
        } else if(TextUtils.equals("13", tabInfo.getCategory())) {
            gridLayoutManager = new GridLayoutManager(getActivity(), gridSpanCategory13);
        }
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        // 添加竖直的分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ScreenUtils.toPx(40), 1);
        itemDecoration.setRight(true);
        recyclerView.addItemDecoration(itemDecoration);

        // recyviewTopSpace (35) is converted to pixels here, so the top gap scales with the screen
        // like the other sizes.
        TopDividerItemDecoration topItemDecoration = new TopDividerItemDecoration(ScreenUtils.toPx(recyviewTopSpace));
        recyclerView.addItemDecoration(topItemDecoration);
        // An empty adapter is set so the list has one before any data arrives;
        // dispChannelDataByRecyleView swaps in a filled one later.
        adapter = new TuiJianTwelveFragmentAdapter(getContext(), getActivity(), tabInfo.getCategory(), breadcrumb, trackPage);
        recyclerView.setAdapter(adapter);

        // 没有数据时候的布局-提示和图片
        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        connectTextFirst = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        connectTextSecond = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);

        // 没有数据层的 点击事件
        noDataLayout.setOnClickListener(new TuiJianTwelveClickListener(this));

        /*设置尺寸*/
        connectTextFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        // toPx already yields pixels, so the sizes use COMPLEX_UNIT_PX; using sp here would scale
        // them a second time.
        connectTextSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams) connectTextFirst.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        params.width = ScreenUtils.toPx(320);
        params.height = ScreenUtils.toPx(320);
        // Image size and margins are written straight into the existing layout params of the
        // no-data layer.
        params.bottomMargin = ScreenUtils.toPx(57);

        // 刷新的监听器
        pullToRefreshView.setOnRefreshListener(new TuiJianTwelvePullListener(this));
    }

    @Override
    public void dispNoResult() {
        // This is the mirror of dispChannelDataByRecyleView: the loading view is hidden, the
        // no-data layer is shown and the list is hidden.
        this.hideLoadingHint();
        noDataLayout.setVisibility(View.VISIBLE);
        pullToRefreshView.setVisibility(View.GONE);
    }

    @Override
    public int getRootViewId() {
        return R.layout.tuijian_sevenmore_fragment;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onFail() {
    }



    /*-----------------------辅助操作类-------------------------*/
    public static TuiJianTwelveFragment newInstance(TuiJianTabInfo tabInfo, String breadcrumb, TPage trackPage) {
        // setIBreadcrumb runs right after construction, so the breadcrumb and track page are set
        // before initView builds the first adapter, which takes both. The tab info goes into the
        // arguments under "tuiJianTabInfo", the key onCreate reads.
        TuiJianTwelveFragment fragment = new TuiJianTwelveFragment();
        fragment.setIBreadcrumb(breadcrumb, trackPage);
        Bundle bundle = new Bundle();
        bundle.putSerializable("tuiJianTabInfo", tabInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /* 设置面包屑 */
    public void setIBreadcrumb(String breadcrumb, TPage trackPage) {
        // These plain fields are read by each adapter as it is created, so they must be set before
        // initView runs.
        this.breadcrumb = breadcrumb;
        this.trackPage = trackPage;
    }

    /*-----------------------接口操作-------------------------*/
    TuiJianTwelvePresenter presenter;
}
