/*
 * Gives the Mohu name list to the search page view as received. A failure does nothing, so earlier
 * entries stay on screen.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.SearchNameBean;
import wd.android.app.model.interfaces.ISearchActivityModel;

class SearchPageMohuCallback implements ISearchActivityModel.MessageCallBack {

	SearchPageMohuCallback(SearchPagePresenter presenter){
		this.presenter = presenter;
	}
	
	final SearchPagePresenter presenter;

	@Override
	public void onSuccess(List<SearchNameBean> listZero) {
		presenter.view.onSuccessMohuBack(listZero);
	}

	@Override
	public void onFail() {
	}
}
