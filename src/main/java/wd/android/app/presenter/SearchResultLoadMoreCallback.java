/*
 * Finishes a load-more request on the search results. The loading hint is hidden first in both
 * branches, then the view gets either the next items through onLoadMoreSuccess or a call to
 * onLoadMoreFail.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.SearchResultInfo;
import wd.android.app.model.interfaces.ISearchResultFragmentModel;

class SearchResultLoadMoreCallback implements ISearchResultFragmentModel.OnLoadingMoreMessageCallback {

	SearchResultLoadMoreCallback(SearchResultPresenter presenter){
		this.presenter = presenter;
	}
	
	final SearchResultPresenter presenter;

	@Override
	public void onSuccess(List<SearchResultInfo> listZero) {
		
		presenter.view.hideLoadingHint();
		presenter.view.onLoadMoreSuccess(listZero);
	}

	@Override
	public void onFail() {
		presenter.view.hideLoadingHint();
		presenter.view.onLoadMoreFail();
	}
}
