/*
 * Handles the page shown when a search finds nothing: it reports that there are no more results
 * and loads recommendations instead. The model is built in the constructor, so noResultGetInfo
 * works even before initData.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.SearchNoDataFragmentModel;
import wd.android.app.model.interfaces.ISearchNoDataFragmentView;
import wd.android.app.tool.Utility;
import wd.android.framework.BasePresenter;

/**
 * 搜索无结果页面逻辑处理
 * 
 */
public class SearchNoDataFragmentPresenter extends BasePresenter {
	private Context context;
	ISearchNoDataFragmentView view;
	private SearchNoDataFragmentModel model;

	public SearchNoDataFragmentPresenter(Context context,
			ISearchNoDataFragmentView view) {
		this.context = context;
		this.view = view;
		model = new SearchNoDataFragmentModel(context);
	}

	@Override
	protected void initData() {
		model = new SearchNoDataFragmentModel(context);
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParam(ISearchNoDataFragmentView view) {
		this.view = view;
	}

	/**
	 * 没有更多结果
	 */
	public void getMoreResult() {
		// 设置是否更多
		boolean isMore = false;
		// Always passes false to onLoadMoreSuccess, and no request is made.
		view.onLoadMoreSuccess(isMore);
	}

	public void noResultGetInfo() {
		view.dispShowLoadingView();
		// When Utility.isWIFIProviderAvaliable returns false, the loading view opened above is
		// closed after the no-network state is shown.
		if (!Utility.isWIFIProviderAvaliable(context)) {
			view.dispNoNetWork();
			view.dispcloseLoadingView();
		} else {
			model.noResultGetInfo(new SearchNoDataTuijianCallback(this));
		}
	}

}
