/*
 * Fetches a list of items from a "more" URL and shows them in a pull-to-refresh grid, or shows a
 * tappable no-data panel when there is nothing to show. newInstance stores the URL, category,
 * lanmu flag and tab info as arguments, and onCreate reads them back. initView then uses the
 * category to pick the column count and divider, and initData asks the presenter for the data. The
 * presenter answers through dispChannelDataByRecyleView, dispNoResult or notifyItemChanged.
 * Breadcrumb and tracking page are set straight on the instance and are not part of the arguments
 * bundle.
 */
package wd.android.app.ui.fragment.tuijian;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.presenter.TuiJianSevenMorePresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianSevenMoreFragmentAdapter;
import wd.android.app.ui.card.FourDividerItemDecoration;
import wd.android.app.ui.card.SixDividerItemDecoration;
import wd.android.app.ui.interfaces.ITuiJianSevenMoreFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class TuiJianSevenMoreFragment extends TuiJianChildFragment implements ITuiJianSevenMoreFragmentView {

    /**
     * Column counts for the grid: 4 for most categories, 6 for category "8".
     */
    private static int defaultSpanCount = 4;
    private static int wideSpanCount = 6;
    public static final int recyviewTopSpace = 20;
    private String breadcrumb;
    private TPage tracePage;

    /**
     * True only when the "isLanmuStr" argument is exactly "1"; otherwise it stays false, including
     * when there are no arguments.
     */
    private boolean isLanmu;


    private TuiJianTabInfo tabInfo;

    private PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.DISABLED;

    private TuiJianSevenMoreFragmentAdapter adapter;
    private PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the arguments in onCreate; when it is null or empty, initData sends no request and
     * the grid stays empty.
     */
    String moreUrl;
    private String category;

    TuiJianSevenMorePresenter presenter;

    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectText1;
    private TextView connectText2;
    /**
     * Holds the last list passed to dispChannelDataByRecyleView.
     */
    private List<JingXuanRightListInfo> channelData;

    /**
     * The four bundle keys must match the ones onCreate reads; the breadcrumb and page are set by
     * setIBreadcrumb instead of going into the bundle.
     */
    public static TuiJianSevenMoreFragment newInstance(String moreUrl, String isLanmuStr, String category, TuiJianTabInfo tabInfo, String beadcrumb, TPage page) {
        TuiJianSevenMoreFragment f = new TuiJianSevenMoreFragment();
        f.setIBreadcrumb(beadcrumb,page);
        Bundle args = new Bundle();
        args.putSerializable("moreUrl", moreUrl);
        args.putSerializable("category", category);
        args.putSerializable("isLanmuStr",isLanmuStr);
        args.putSerializable("tuiJianTabInfo", tabInfo);
        f.setArguments(args);
        return f;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Ignores the presenter passed in and always builds a new one bound to this view and the
        // current activity.
        this.presenter = new TuiJianSevenMorePresenter(this,getActivity());

        return this.presenter;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public int getRootViewId() {
        return R.layout.tuijian_sevenmore_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(moreUrl)) {
            presenter.requesMoreData(moreUrl);
        }

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        refreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        refreshView.setPadding(ScreenUtils.toPx(36), 0, 0, 0);
        recyclerView = refreshView.getRefreshableView();

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Category "7" or "11" gives 4 columns, "8" gives 6, and anything else, including null,
        // gives 4; for example, category "8" gives a 6-column grid.
        if (TextUtils.equals("7", category) || TextUtils.equals("11", category)) {
            gridLayoutManager = new GridLayoutManager(getActivity(), defaultSpanCount);
        } else if (TextUtils.equals("8", category)) {
            gridLayoutManager = new GridLayoutManager(getActivity(), wideSpanCount);
        } else {
            gridLayoutManager = new GridLayoutManager(getActivity(), defaultSpanCount);
        }
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Same branching as above, so the divider decoration always matches the column count
        // (six-column dividers only for category "8").
        if (TextUtils.equals("7", category) || TextUtils.equals("11", category)) {
            FourDividerItemDecoration col = new FourDividerItemDecoration();
            col.setRight(true);
            recyclerView.addItemDecoration(col);
        } else if (TextUtils.equals("8", category)) {
            SixDividerItemDecoration col = new SixDividerItemDecoration();
            col.setRight(true);
            recyclerView.addItemDecoration(col);
        } else {
            FourDividerItemDecoration col = new FourDividerItemDecoration();
            col.setRight(true);
            recyclerView.addItemDecoration(col);
        }
        // This first adapter has no data; dispChannelDataByRecyleView replaces it with a filled
        // one.
        adapter = new TuiJianSevenMoreFragmentAdapter(getContext(), getActivity(), category, isLanmu, tabInfo, breadcrumb, tracePage);
        adapter.setOnOneItemCardListener(oneItemCardListener);
        recyclerView.setAdapter(adapter);



        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        connectText1 = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        connectText2 = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);

        // The click listener is given this fragment so that a tap on the no-data panel can act on
        // it.
        noDataLayout.setOnClickListener(new TuiJianSevenMoreClickListener(this));

        // Sizes go through ScreenUtils.toPx so the text and margins scale with the screen instead
        // of using fixed pixels.
        connectText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        connectText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams) connectText1.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);

        // Sets the placeholder image to 320 by 320 scaled units, with 57 below it, by changing its
        // existing layout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        lp.width = ScreenUtils.toPx(320);
        lp.height = ScreenUtils.toPx(320);
        lp.bottomMargin = ScreenUtils.toPx(57);

        refreshView.setOnRefreshListener(new TuiJianSevenMoreRefreshListener(this));
    }

    /**
     * 显示加载中等待
     */
    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }

    /**
     * 隐藏加载中等待
     */
    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    /**
     * 展示没有数据的提示
     */
    @Override
    public void dispNoResult() {
        // Hides the grid and shows the no-data panel; dispChannelDataByRecyleView reverses this.
        noDataLayout.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.GONE);
    }
    @Override
    public void dispChannelDataByRecyleView(List<JingXuanRightListInfo> info) {
        // Stores the list, shows the grid, stops any pull-to-refresh spinner, and then installs a
        // new adapter filled with the list.
        channelData = info;
        noDataLayout.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);

        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }

        adapter.notifyDataSetChanged();
        refreshView.setVisibility(View.VISIBLE);

        // Builds a new adapter with the same constructor arguments and listener instead of
        // updating the old one, so any per-item state the old adapter held from notifyItemChanged
        // is dropped.
        adapter = new TuiJianSevenMoreFragmentAdapter(getContext(), getActivity(), category, isLanmu, tabInfo, breadcrumb, tracePage);
        adapter.setOnOneItemCardListener(oneItemCardListener);
        adapter.setData(getContext(), info, category);
        recyclerView.setAdapter(adapter);

    }


    /**
     * A field initializer, so the listener exists before initView hands it to the adapter.
     */
    private TuiJianSevenMoreFragmentAdapter.OnOneItemCardListener
            oneItemCardListener = new
            TuiJianSevenMoreItemListener(this);

    public void setIBreadcrumb(String Ibreadcrumb, TPage page) {
        breadcrumb = Ibreadcrumb;
        tracePage=page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument is read behind a null check, so without arguments moreUrl, category and
        // tabInfo stay null.
        moreUrl = getArguments() != null ? (String) getArguments().getSerializable("moreUrl") : null;
        category = getArguments() != null ? (String) getArguments().getSerializable("category") : null;

        String  temp = getArguments() != null ? (String) getArguments().getSerializable("isLanmuStr") : null;
        tabInfo=getArguments() != null ? (TuiJianTabInfo) getArguments().getSerializable("tuiJianTabInfo") : null;
        if (!TextUtils.isEmpty(temp)) {
            if (temp.equals("1")) {
                isLanmu = true;
            }
        }
    }

    @Override
    public void notifyItemChanged(LanmuItemInfo info, int position,SecondRequestStatus status) {
        // Skipped until initView has created the recycler view. The adapter's data is updated
        // first. If the row is on screen as a SevenMoreViewHolder, it is redrawn in place.
        // Otherwise the adapter is told to rebind that position, which also covers rows that are
        // off screen.
        if (recyclerView != null) {
            adapter.notifyAdapterChangeData(info, position, status);
            Log.e("xsr", "notifyItemChanged = " + position);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            Log.e("xsr", "holder = " + holder);
            if (holder != null && holder instanceof TuiJianSevenMoreFragmentAdapter.SevenMoreViewHolder) {
                ((TuiJianSevenMoreFragmentAdapter.SevenMoreViewHolder)holder).updateItemView(position);
            } else {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Nothing is shown on failure here; the no-data display comes only from dispNoResult.
     */
    @Override
    public void onFail() {

    }

    @Override
    public void onEmpty() {


    }


}
