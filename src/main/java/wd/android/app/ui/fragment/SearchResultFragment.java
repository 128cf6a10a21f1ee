/*
 * Shows search results in a four-column grid, starting from a first page handed in through the
 * constructor together with play lists and channels, and appends later pages as the user scrolls.
 * initView finds the list and sets the load-more listener. initData then builds the adapter from
 * the stored lists, chooses span sizes and decides whether more pages exist by comparing the
 * result count with total. Further pages go through the presenter and arrive in onLoadMoreSuccess
 * or onLoadMoreFail. The results list grows in place, page holds the next page number, and
 * onDestroyView empties the lists.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.presenter.SearchResultPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SearchResultFragmentLargeAdapter;
import wd.android.app.ui.interfaces.ISearchResultView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 搜索结果页面 Fragment
 */
@SuppressLint("ValidFragment")
public class SearchResultFragment extends MyBaseFragment implements ISearchResultView{

	String keyword;
	private List<SearchResultInfo> results;
	List<SearchResultPlayListBean> playLists;
	/**
	 * Total number of matches; more pages are offered while results.size() is below this.
	 */
	private int total;
	private int pageSize;
	List<SearchResultFragmentChannelBean> channels;
	private int resultType;
	private String source;
	SearchResultFragmentLargeAdapter adapter;
	XRecyclerView recyclerView;
	SearchResultPresenter presenter;

	/**
	 * Only stores its arguments; nothing is built until initData.
	 */
	@SuppressLint("ValidFragment")
    public SearchResultFragment(List<SearchResultInfo> results, int total, List<SearchResultPlayListBean> playLists, int pageSize, List<SearchResultFragmentChannelBean> channels, int resultType, String keyword,String source) {
        this.keyword = keyword;
        this.results = results;
        this.playLists = playLists;
        this.total = total;
        this.pageSize = pageSize;
        this.channels = channels;
        this.resultType = resultType;
        this.source = source;
    }

	private PullToRefreshXRecyclerView refreshView;

	@Override
	public BasePresenter getPresenter(BasePresenter basePresenter) {
		// Here the argument decides: with none, a new presenter is built and bound to this view;
		// otherwise the given one is reused and setParams receives the current activity.
		if (basePresenter == null) {
			presenter = new SearchResultPresenter(getActivity());
			presenter.setISearchResultFragmentView(this);
		} else {
			presenter = (SearchResultPresenter)basePresenter;
			presenter.setParams(getActivity());
		}
		return presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.search_result_fragment;
	}

	@Override
	public void dispLoadingHint () {
		super.dispLoadingView();
	}

	@Override
	public void hideLoadingHint() {
		super.hideLoadingView();
	}

    /**
     * Number of the next page to request: the constructor supplies page 1, so counting starts at
     * 2, and onLoadMoreSuccess increments it only while results still falls short of total.
     */
    int page = 2;

	@Override
	public void initView(View inflater, Bundle onInstance) {

		refreshView = (PullToRefreshXRecyclerView) UIUtils.findView(inflater,R.id.resultRecyclerview);
		refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		recyclerView = refreshView.getRefreshableView();
		// The listener is attached before the adapter exists, since the adapter is built later in
		// initData.
		recyclerView.setOnLoadMoreListener(new SearchResultLoadMoreListener(this));
		topContainer = (FrameLayout) UIUtils.findView(inflater, R.id.topContainer);
		applyMargins();
	}

	private FrameLayout topContainer;

	/**
	 * The cast assumes the inner recycler view's parent is a FrameLayout; 16 design units are set
	 * on each side.
	 */
	private void applyMargins() {
		// 列表
		FrameLayout.LayoutParams mp1 = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
		mp1.leftMargin = ScreenUtils.toPx(16);
		mp1.rightMargin = ScreenUtils.toPx(16);
	}

	@Override
	public void initData(Bundle onInstance) {
		// Empty play-list and channel lists are turned into null, so that the span lookup's null
		// test treats "empty" and "absent" the same way.
		if(playLists != null && playLists.size() == 0){
			playLists = null;
		}
		if(channels != null && channels.size() == 0 ){
			channels  =null;
		}
		adapter = new SearchResultFragmentLargeAdapter(getActivity(), results, total, playLists, pageSize, channels, resultType, source);
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
		recyclerView.setHasFixedSize(false);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(adapter);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With channels or play lists, header positions and the last position span all 4
				// columns, so with 10 items position 9 fills a row. Without them, only position 0
				// does.
				if(channels != null || playLists != null){
					if (  adapter.isHeader(position) || position + 1 == adapter.getItemCount()){
						return 4;
					}else {
						return 1;
					}
				}else {
					if(position == 0){
						return 4;
					}else {
						return 1;
					}
				}

			}
		});
		// For example, 20 results with a total of 57 enables more pages; null results, or 57 of
		// 57, disables them.
		if(results != null && results.size() < total){
			recyclerView.setHasMore(true);
		}else {
			recyclerView.setHasMore(false);
		}


	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// clear() empties the list objects themselves, so any other code holding the same lists
		// sees them emptied too.
		if(channels!=null){
			channels.clear();
			channels = null;
		}
		if(results != null){
			results.clear();
			results = null;
		}
		if(playLists != null){
			playLists.clear();
			playLists = null;
		}
	}

	/**
	 * Replaces the stored data but leaves source and the adapter untouched; the new values are
	 * used only when initData runs afterwards.
	 */
	public void setResult(List<SearchResultInfo> results, int total, List<SearchResultPlayListBean> playLists, int pageSize, List<SearchResultFragmentChannelBean> channels, int resultType, String keyword) {
		this.keyword = keyword;
		this.results = results;
		this.playLists = playLists;
		this.total = total;
		this.pageSize = pageSize;
		this.channels = channels;
		this.resultType = resultType;
	}

	@Override
	public void onLoadMoreSuccess(List<SearchResultInfo> loadMoreData) {
		recyclerView.setLoadingMore(false);
		recyclerView.setLoadMoreFail(false);
		// For example, with 20 results, a total of 57 and a loaded page of 20, results grows to
		// 40, which is below 57, so page goes from 2 to 3 and more pages stay on. An empty or null
		// page ends paging.
		if(loadMoreData != null && loadMoreData.size()>0){
			results.addAll(loadMoreData);
			if(results.size()<total){
				page++;
				recyclerView.setHasMore(true);
			}else {
				recyclerView.setHasMore(false);
			}
		}else {
			recyclerView.setHasMore(false);
		}
		if(adapter != null){
			adapter.updateResult(results);
		}
	}

	@Override
	public void onLoadMoreFail() {
		// Failure is flagged so the footer can redraw; page is left unchanged, so the next attempt
		// asks for the same page again.
		recyclerView.setLoadingMore(false);
		recyclerView.setLoadMoreFail(true);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void refreshAdapter(List<SearchResultInfo> result,boolean isCanLoadmore) {
		// Replaces the adapter's results rather than appending, then sets paging from the caller's
		// flag and closes a running refresh.
		adapter.updateResult(result);
		recyclerView.setHasMore(isCanLoadmore);
		if(refreshView.isRefreshing()){
			refreshView.onRefreshComplete();
		}
	}
}
