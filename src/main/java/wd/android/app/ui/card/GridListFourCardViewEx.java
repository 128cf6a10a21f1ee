/*
 * Shows a pull-to-refresh four-column grid of items from getCommonFourColumnGridList, plus a
 * loading hint that callers show or hide. initView wires the refreshable XRecyclerView, a
 * four-span vertical GridLayoutManager, two item decorations and the refresh and load-more
 * listeners. The four-argument loadData ends any refresh in progress, creates the adapter on the
 * first call or swaps its list afterwards, and switches load-more off. setIBreadcrumb must be
 * called before the first such loadData, because the breadcrumb reaches the adapter only when it
 * is created.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.adapter.CardViewGridListFourAdapter;

public class GridListFourCardViewEx extends MyBaseCardView  {

    TabChannels tabChannels;
    CommonRootFragmentModel model;

    CardViewGridListFourAdapter adapter;
    PullToRefreshXRecyclerView refreshView;   //下拉刷新
    private GridLayoutManager layoutManager;
    private XRecyclerView recyclerView;
    private View loadingHint;

    /**
     * Held until the adapter is created; later changes do not reach an existing adapter.
     */
    private String breadcrumbName;
    private TPage breadcrumbPage;

    public GridListFourCardViewEx(Context context) {
    this(context, null);
}

    public GridListFourCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListFourCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs initView to have set loadingHint.
     */
    public void dispCardLoadingHint() {
        loadingHint.setVisibility(VISIBLE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void hideCardLoadingHint() {
        loadingHint.setVisibility(GONE);
    }

    @Override
    public void initView() {
        inflate(getContext(), R.layout.common_four_column_grid_list, this);
        loadingHint = findViewById(R.id.fl_loading);
        refreshView = (PullToRefreshXRecyclerView) findViewById(this, R.id.commonFourColumnRecyclerViewPullToRefresh);
        // Only pulling from the start is enabled; paging goes through the XRecyclerView's
        // load-more listener, and setHasMore(false) starts it off.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setHasMore(false);
        refreshView.setPadding(ScreenUtils.toPx(36), 0, 0, 0);
        recyclerView.setHasFixedSize(true);

        // Four spans per row; the span lookup set in loadData widens only the last item.
        layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Uses the same 36 spacing value as the left padding and the same four-column count as the
        // layout manager.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ScreenUtils.toPx(36), 4);
        dividerItemDecoration.setRight(true);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.addItemDecoration(new AllColumnsDividerItemDecoration());
        recyclerView.setLayoutManager(layoutManager);

        model = new CommonRootFragmentModel(getContext());

        refreshView.setOnRefreshListener(new GridListFourCardViewExRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new GridListFourCardViewExLoadMoreListener(this));
    }

    /**
     * Does nothing here; content arrives through the four-argument overload.
     */
    @Override
    public void loadData(AllChannelsInfo data, Activity context) {

    }

    /**
     * With null data or a null list, tabChannels is still stored and the span lookup still
     * replaced, but the adapter and load-more flags stay untouched.
     */
    @Override
    public void loadData(final AllChannelsInfo data, TabChannels tabChannel, final Activity activity, boolean isFromColect) {
        tabChannels = tabChannel;
        if (data != null && data.getCommonFourColumnGridList() != null) {
            List<CommonColumnGridListItemInfo> commonFourColumnGridList = data.getCommonFourColumnGridList();

            // Stops the pull animation when this load answers a pull.
            if (refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
            }

            // The first call builds the adapter with the breadcrumb; later calls reuse it, and
            // notifyDataSetChanged redraws the whole grid.
            if (adapter == null) {
                adapter = new CardViewGridListFourAdapter(activity, commonFourColumnGridList);
                adapter.setIBreadcrumb(breadcrumbName, breadcrumbPage);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setListData(commonFourColumnGridList);
                adapter.notifyDataSetChanged();
            }

            // Clears the load-more flags and reports no further pages, so each call supplies the
            // full list.
            recyclerView.setLoadingMore(false);
            recyclerView.setLoadMoreFail(false);

            recyclerView.setHasMore(false); //加载完 后更新状态
        }

        // 最后一项占满整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position + 1 == adapter.getItemCount()) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Kept for the moment loadData creates the adapter.
     */
    public void setIBreadcrumb(String name, TPage page) {
        breadcrumbName = name;
        breadcrumbPage = page;
    }
}
