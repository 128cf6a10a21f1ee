/*
 * Passes the search history words to the view as received, with no loading hint change and no
 * failure path.
 */
package wd.android.app.presenter;

import java.util.ArrayList;

import wd.android.app.model.interfaces.ISearchFragmentModel;

class SearchHistoryWordCallback implements ISearchFragmentModel.GetSearchHistoryWordCallback {

	SearchHistoryWordCallback(SearchFragmentPresenter presenter){
		this.presenter = presenter;
	}
	
	final SearchFragmentPresenter presenter;

	@Override
	public void onSuccess(ArrayList<String> historyWord) {

		presenter.view.onSuccessHistoryWordBack(historyWord);
	}
}
