/*
 * Relays popular search words. The loading hint is hidden in both outcomes, and only a success
 * passes the list to onSuccessBack, so a failure leaves the previous words in place.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.SearchWordInfo;
import wd.android.app.model.interfaces.ISearchFragmentModel;

class SearchPopularWordCallback implements ISearchFragmentModel.PopularWordMessageCallback {

	SearchPopularWordCallback(SearchFragmentPresenter presenter){
		this.presenter = presenter;
	}
	
	final SearchFragmentPresenter presenter;

	@Override
	public void onSuccess(List<SearchWordInfo> listZero) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessBack(listZero);
	}

	@Override
	public void onFail() {
		presenter.view.hideLoadingHint();
	}
}
