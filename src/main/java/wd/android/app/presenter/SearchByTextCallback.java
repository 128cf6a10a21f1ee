/*
 * Delivers text search results: each of the three lists comes with its page number, and all six
 * values go unchanged to the view after the loading hint is hidden.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.model.interfaces.ISearchFragmentModel;

class SearchByTextCallback implements ISearchFragmentModel.SearchByTextMessageCallback {

	SearchByTextCallback(SearchFragmentPresenter presenter){
		this.presenter = presenter;
	}
	
	final SearchFragmentPresenter presenter;

	@Override
	public void onSuccess(
												List<SearchResultInfo> ListJc, int sPageNoJc,
												List<SearchResultPlayListBean> ListJj, int sPageNoJj,
												List<SearchResultFragmentChannelBean> ListPd,
												int sPageNoPd
												) {
		presenter.view.hideLoadingHint();
		Log.e("searchlog", "searchByText, onSuccess");
			presenter.view.onSuccessSearchBack(ListJc,sPageNoJc,ListJj,sPageNoJj,ListPd,sPageNoPd);
	}

	@Override
	public void onFail() {
		Log.e("searchlog", "searchByText, onFail");
		presenter.view.hideLoadingHint();
	}
}
