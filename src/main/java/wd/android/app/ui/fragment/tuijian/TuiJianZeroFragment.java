/*
 * Shows a tab's category list in a four-column pull-to-refresh grid and keeps it across
 * recreation. initView wires the grid, its decorations and the listeners. initData then either
 * asks the presenter for the list or, when saved state holds one, restores the grid's scroll state
 * and shows that list without a request. The presenter reports back through
 * dispChannelDataByRecyleView or dispNoResult. onSaveInstanceState writes the list under "data"
 * and the layout state under "state", the keys initData reads back.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.presenter.TuiJianZeroPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.TuiJianZeroFragmentAdapter;
import wd.android.app.ui.card.BottomDividerItemDecoration;
import wd.android.app.ui.card.DividerItemDecoration;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.app.ui.interfaces.ITuiJianZeroFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class TuiJianZeroFragment extends TuiJianChildFragment implements ITuiJianZeroFragmentView {

    /* 上下两个分割线的间距 */
    private int topDividerSpace = 36;
    private int bottomDividerSpace = 72;

    private List<CategoryListInfo> categoryList;

    private GridLayoutManager gridLayoutManager;
    TuiJianZeroPresenter presenter;
    PullToRefreshRecyclerView pullToRefreshView;
    RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView connectTextFirst;
    private TextView connectTextSecond;

    private TuiJianZeroFragmentAdapter adapter;
    TuiJianTabInfo tabInfo;
    PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
    /**
     * Becomes true once an adapter has been built. After that, dispChannelDataByRecyleView builds
     * a new adapter only when clear is set.
     */
    boolean adapterCreated;
    private String breadcrumb;
    private TPage trackPage;

    /*-----------------------------------------父类重载---------------------------------*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "info" matches the one newInstance uses. tabInfo is null without arguments, and
        // initData dereferences it.
        tabInfo = getArguments() != null ? (TuiJianTabInfo) getArguments().getSerializable("info") : null;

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
        // A presenter that is passed in is reused and rebound through setParam to this fragment
        // and activity, so its callbacks reach this fragment rather than the one it was first made
        // for.
        if (presenter == null) {
            this.presenter = new TuiJianZeroPresenter(this, getActivity());
        } else {
            this.presenter = (TuiJianZeroPresenter) presenter;
            this.presenter.setParam(this, getActivity());
        }
        return this.presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dispLoadingHint();
        // There are four outcomes. A fresh start requests the list. A restore with a changed tab
        // requests it again. A restore with a saved list shows that list. A restore without a
        // saved list requests it.
        if(savedInstanceState != null) {
		/* 栏目信息有变化时需要重新请求 */
            if (tabInfo.isChange()) {
                // The flag is cleared before the request, so a later restore does not request
                // again for the same change.
                tabInfo.setChange(false);
                // 也是刷新
                presenter.requestListUrlData(tabInfo.getListUrl(), false, false);
            } else {
                categoryList = (List<CategoryListInfo>) savedInstanceState.getSerializable("data");
                Parcelable parcelableState = savedInstanceState.getParcelable("state");
                if (categoryList != null) {
                    // The scroll state is restored before the data is shown, so the layout manager
                    // can apply it when the adapter is set and laid out.
                    gridLayoutManager.onRestoreInstanceState(parcelableState);
                    // Both flags are false because no refresh is running. Since adapterCreated
                    // starts false, this call builds the adapter.
                    dispChannelDataByRecyleView(categoryList, false, false);
                } else {
                    presenter.requestListUrlData(tabInfo.getListUrl(), false, false);
                }
            }
        } else {
            presenter.requestListUrlData(tabInfo.getListUrl(), false, false);
        }
    }

    @Override
    public void dispChannelDataByRecyleView(List<CategoryListInfo> listInfo, boolean clear, boolean nextPage) {
        hideLoadingHint();

        categoryList = listInfo;

        pullToRefreshView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        // Only a refresh (clear) or a page load (nextPage) leaves the pull-to-refresh view busy,
        // so only those calls complete it.
        if(clear || nextPage) {
            pullToRefreshView.onRefreshComplete();
        }
        if(listInfo != null) {
            // Worked cases: a first call (false, false) builds the adapter. A later call with
            // clear=false keeps the existing adapter and does not show the new list. A call with
            // clear=true rebuilds the adapter. With nextPage=true the flag is set but no adapter
            // is built.
            if(!adapterCreated || clear){
                adapterCreated = true;
                if(!nextPage) {
                    adapter = new TuiJianZeroFragmentAdapter(getContext(), getActivity(), listInfo, breadcrumb);
                    adapter.setIsEnableAddFoot(true);
                    recyclerView.setAdapter(adapter);
                }
            }

        } else {
            // categoryList was just set to null above, so dispNoResult finds no earlier list and
            // shows the no-data layer.
            dispNoResult();
        }
    }

    @Override
    public void notifyItemChanged(int position) {
    }

    @Override
    public void dispNoResult() {
        hideLoadingHint();
        // Any running pull-down is ended first, so the spinner does not stay up when no data comes
        // back.
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }

        // When a list was shown before, it is shown again with clear=true, which rebuilds the
        // adapter, and the no-data layer stays hidden.
        if (categoryList != null) {
            dispChannelDataByRecyleView(categoryList, true, false);
        } else {
            /*显示无数据层*/
            noDataLayout.setVisibility(View.VISIBLE);
            pullToRefreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        // refreshMode is PULL_FROM_START, so only the pull-down gesture refreshes.
        pullToRefreshView.setMode(refreshMode);
        // false because the list's size may change with its content.
        recyclerView.setHasFixedSize(false);

        // 这里是设置 边距
        ((RelativeLayout.LayoutParams) pullToRefreshView.getLayoutParams()).leftMargin = ScreenUtils.toPx(36);

        // 没有数据时候的布局-提示和图片
        noDataLayout = (LinearLayout) UIUtils.findView(rootView, R.id.ll_no_data);
        noDataImage = (ImageView) UIUtils.findView(rootView, R.id.iv_no_data);
        connectTextFirst = (TextView) UIUtils.findView(rootView, R.id.tv_connect1);
        connectTextSecond = (TextView) UIUtils.findView(rootView, R.id.tv_connect2);

        // The column count is fixed at four whatever the category, unlike TuiJianTwelveFragment.
        gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // This same gridLayoutManager is saved in onSaveInstanceState and restored in initData, so
        // it must exist before initData runs.
        recyclerView.setLayoutManager(gridLayoutManager);
        // 添加竖直的分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ScreenUtils.toPx(36), 1);
        itemDecoration.setRight(true);
        recyclerView.addItemDecoration(itemDecoration);
        /*添加上下两边距*/
        recyclerView.addItemDecoration(new TopDividerItemDecoration(topDividerSpace));
        recyclerView.addItemDecoration(new BottomDividerItemDecoration(bottomDividerSpace));

        // 刷新的监听器
        pullToRefreshView.setOnRefreshListener(new TuiJianZeroPullListener(this));

        // 没有数据层的 点击事件
        noDataLayout.setOnClickListener(new TuiJianZeroClickListener(this));

        /*设置尺寸*/
        connectTextFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
        // toPx already yields pixels, hence COMPLEX_UNIT_PX rather than sp.
        connectTextSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        ((LinearLayout.LayoutParams) connectTextFirst.getLayoutParams()).bottomMargin = ScreenUtils.toPx(25);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noDataImage.getLayoutParams();
        params.width = ScreenUtils.toPx(320);
        params.height = ScreenUtils.toPx(320);
        params.bottomMargin = ScreenUtils.toPx(57);
    }

    @Override
    public int getRootViewId() {
        return R.layout.tuijian_zero_fragment;
    }

    /*-----------------------辅助操作类-------------------------*/
    public static TuiJianChildFragment newInstance(TuiJianTabInfo tabInfo, String breadcrumb, TPage trackPage) {
        // The breadcrumb and track page are set as fields right away; the tab info goes into the
        // arguments under "info", the key onCreate reads.
        TuiJianZeroFragment fragment = new TuiJianZeroFragment();
        fragment.setIBreadcrumb(breadcrumb, trackPage);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", tabInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /* 设置面包屑 */
    public void setIBreadcrumb(String breadcrumb, TPage trackPage) {
        this.breadcrumb = breadcrumb;
        this.trackPage = trackPage;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null list is saved; when "data" is missing, initData falls back to a request.
        if(categoryList != null) {
            Log.e("TuiJianZeroFragment", tabInfo.getTitle() + "--> 保存数据成功");
            // The cast requires that the list object held at runtime implements Serializable;
            // otherwise it throws ClassCastException.
            outState.putSerializable("data", (Serializable) categoryList);
        }

        // The layout state is saved whenever the views exist, even without data, but initData
        // applies it only when the list was saved too.
        if(recyclerView != null && gridLayoutManager != null) {

            Log.e("TuiJianZeroFragment", tabInfo.getTitle() + "--> 保存状态成功");
            Parcelable parcelableState = gridLayoutManager.onSaveInstanceState();
            outState.putParcelable("state", parcelableState);
        }
    }

    public void setRefreshing() {
        // Nothing runs here directly: a TuiJianZeroLayoutListener is added to the list's view tree
        // and fires on the next global layout. recyclerView must already be set by initView.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new TuiJianZeroLayoutListener(this));
    }
}
