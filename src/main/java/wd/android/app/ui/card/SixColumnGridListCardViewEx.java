/*
 * Shows grid items from AllChannelsInfo in a six-column vertical grid inside a pull-to-refresh
 * view. initView must run first: it builds the views, the grid layout, the divider, and the
 * refresh and load-more listeners, each of which is given this card. loadData then fills the
 * adapter or replaces its list, and addMoreData appends a further page to the same adapter. Both
 * close a refresh that is still in progress. Breadcrumb values set through setIBreadcrumb reach
 * the adapter only when loadData first creates it.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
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
import wd.android.app.ui.adapter.CardViewGridListSixAdapter;
import wd.android.util.util.ObjectUtil;

/**
 * 6栏目版式
 */
public class SixColumnGridListCardViewEx extends MyBaseCardView {
	XRecyclerView recyclerView;
	GridLayoutManager layoutManager;
	CommonRootFragmentModel rootFragmentModel;
	PullToRefreshXRecyclerView refreshView;
	CardViewGridListSixAdapter adapter;
	private Context context;
	private View loadingView;

	public SixColumnGridListCardViewEx(Context context) {
		this(context, null);
	}

	public SixColumnGridListCardViewEx(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SixColumnGridListCardViewEx(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Kept because initView builds the GridLayoutManager from this context rather than from
		// getContext().
		this.context = context;
	}

	TabChannels channels;
	/**
	 * Set by setIBreadcrumb and handed to the adapter only when loadData creates it, so later
	 * changes never reach an adapter that already exists.
	 */
	private String breadcrumbId;
	private TPage tracePage;

	@Override
	public void initView() {
		inflate(getContext(), R.layout.common_six_column_grid_list, this);
		loadingView = findViewById(R.id.fl_loading);
		refreshView = (PullToRefreshXRecyclerView) findViewById(this,
				R.id.commonSixColumnRecyclerViewPullToRefresh);
		// Only the left side gets padding; top, right and bottom stay zero.
		refreshView.setPadding(ScreenUtils.toPx(36), 0, 0, 0);
		// Only a pull from the top triggers a refresh; further pages come through the load-more
		// listener set below.
		refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		recyclerView = refreshView.getRefreshableView();
		recyclerView.setHasFixedSize(true);
		layoutManager = new GridLayoutManager(context, 6);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		ColunmAloneDividerItemDecoration divider = new ColunmAloneDividerItemDecoration();
		divider.setRight(true);
		recyclerView.addItemDecoration(divider);
		rootFragmentModel = new CommonRootFragmentModel(getContext());
		refreshView.setOnRefreshListener(new SixColumnGridRefreshListener(this));
		recyclerView
				.setOnLoadMoreListener(new SixColumnGridLoadMoreListener(this));
	}

	@Override
	public void loadData(AllChannelsInfo tabChannelsInfo, TabChannels channels,
			Activity activity, boolean isHasMore) {
		this.channels = channels;
		if (tabChannelsInfo != null
				&& tabChannelsInfo.getCommonSixColumnGridList() != null) {

			List<CommonColumnGridListItemInfo> commonSixColumnGridList = tabChannelsInfo
					.getCommonSixColumnGridList();
			// Closes the pull-to-refresh indicator when this data answers a refresh.
			if (refreshView.isRefreshing()) {
				refreshView.onRefreshComplete();
			}
			// The first call with data creates the adapter and attaches it. Later calls reuse that
			// adapter, give it the new list and redraw.
			if (adapter == null) {
				adapter = new CardViewGridListSixAdapter(activity,
						commonSixColumnGridList);
				adapter.setIBreadcrumb(breadcrumbId, tracePage);
				recyclerView.setAdapter(adapter);
			} else {
				adapter.setListData(commonSixColumnGridList);
				recyclerView.setHasMore(isHasMore);
				adapter.notifyDataSetChanged();
			}
		}
		// the last item (footer) spans the whole row
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

			@Override
			public int getSpanSize(int position) {
				// Example: with getItemCount() 13, positions 0 to 11 take one column each and fill
				// two rows, and position 12 gets all 6 columns.
				return (position + 1) == adapter.getItemCount() ? 6 : 1;
			}
		});
	}

	/**
	 * Appends the next page and needs the adapter that an earlier loadData with data created. A
	 * null info or null list appends an empty list, which still clears the loading flags and
	 * applies isHasMore.
	 */
	final void addMoreData(AllChannelsInfo tabChannelsInfo,
			TabChannels channels, Activity activity, boolean isHasMore) {
		List<CommonColumnGridListItemInfo> addList = ObjectUtil.newArrayList();
		if (tabChannelsInfo != null
				&& tabChannelsInfo.getCommonSixColumnGridList() != null) {
			addList = tabChannelsInfo.getCommonSixColumnGridList();
		}

		adapter.addMoreListData(addList);
		// Clears the loading and failure flags of the load-more request that this page answers.
		recyclerView.setLoadingMore(false);
		recyclerView.setLoadMoreFail(false);
		Log.e("lkr", "isHasMore=" + isHasMore);

		recyclerView.setHasMore(isHasMore);
		adapter.notifyDataSetChanged();
		if (refreshView.isRefreshing()) {
			refreshView.onRefreshComplete();
		}

	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public void setIBreadcrumb(String breadcrumbId, TPage tracePage) {

		this.breadcrumbId = breadcrumbId;
		this.tracePage = tracePage;
	}

	public void dispCardLoadingHint() {
		loadingView.setVisibility(VISIBLE);
	}

	public void hideCardLoadingHint() {
		loadingView.setVisibility(GONE);
	}

}
