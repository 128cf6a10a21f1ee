/*
 * Handles the search box. getThinkData sends each keyword to SearchActivityModel for fuzzy
 * suggestions, which come back through a callback holding this presenter. addOne saves a keyword
 * through SearchFragmentModel, the same model type the search page presenter saves history with.
 * Both models are built in initData, which must run before either call.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.SearchActivityModel;
import wd.android.app.model.SearchFragmentModel;
import wd.android.app.ui.interfaces.ISearchView;
import wd.android.framework.BasePresenter;

/**
 * 对传入的关键词进行处理，通过model来获取接口数据，并回调到view做展示
 * 
 */
public class SearchPagePresenter extends BasePresenter {
	private Context context;
	private SearchActivityModel activityModel;
	private SearchFragmentModel fragmentModel;
	ISearchView view;

	public SearchPagePresenter(Context context) {
		this.context = context;

	}

	@Override
	protected void initData() {
		activityModel = new SearchActivityModel(context);
		fragmentModel = new SearchFragmentModel(context);

	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParam(Context context) {
		this.context = context;
	}

	/**
	 * 根据传入的keyword获取模糊搜索数据
	 * 
	 * @param keyword 关键词
	 */
	public void getThinkData(String keyword) {
		activityModel.getData(keyword, new SearchPageMohuCallback(this));
	}

	public void setISearchPageView(ISearchView view) {
		this.view = view;

	}

	/**
	 * 保存搜索历史记录
	 * 
	 * @param word 搜索关键词
	 */
	public void addOne(String word) {
		fragmentModel.addOne(word);
	}
}
