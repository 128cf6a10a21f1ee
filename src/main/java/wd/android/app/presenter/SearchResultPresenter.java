/*
 * Loads further pages of search results. getMoreResult shows the loading hint and passes keyword,
 * type, page, size and order unchanged to SearchResultFragmentModel.onLoadingMore, whose answer
 * comes back through a callback holding this presenter. The model is built in initData and the
 * view is set through setISearchResultFragmentView, and both are needed before the first call.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.SearchResultFragmentModel;
import wd.android.app.ui.interfaces.ISearchResultView;
import wd.android.framework.BasePresenter;

/**
 * 搜索结果页面，加载更多功能
 * 
 */
public class SearchResultPresenter extends BasePresenter {
	private Context context;
	ISearchResultView view;
	private SearchResultFragmentModel model;

	public SearchResultPresenter(Context context) {
		this.context = context;
	}

	@Override
	protected void initData() {
		model = new SearchResultFragmentModel(context);
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParams(Context context) {
		this.context = context;
	}

	public void setISearchResultFragmentView(ISearchResultView view) {
		this.view = view;
	}

	/**
	 * 
	 * @param keyword 关键字
	 * @param type 搜索类型
	 * @param page 页码
	 * @param size 每页显示的数量
	 * @param order 排序方式
	 */
	public void getMoreResult(String keyword, int type, int page, int size,
			int order) {
		view.dispLoadingHint();
		model.onLoadingMore(keyword, type, page, size, order,
				new SearchResultLoadMoreCallback(this));

	}

}
