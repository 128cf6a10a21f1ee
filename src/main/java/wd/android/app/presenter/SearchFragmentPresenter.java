/*
 * Drives the search page: hot words, saved search history and keyword search, all through the
 * SearchFragmentModel that initData builds. Results arrive later through callbacks that hold this
 * presenter, while addOne and deleteAll return at once. The view comes from setISearchFragmentView
 * and must be set before getData or searchByText.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.SearchFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.ISearchFragmentView;
import wd.android.framework.BasePresenter;

/**
 * 搜索页面逻辑处理，包含搜索历史与热词
 * 
 */

public class SearchFragmentPresenter extends BasePresenter {
	private Context context;
	ISearchFragmentView view;
	private SearchFragmentModel model;

	public SearchFragmentPresenter(Context context) {
		this.context = context;
	}

	@Override
	protected void initData() {
		model = new SearchFragmentModel(context);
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
	 * 取热门搜索数据
	 */
	public void getData() {
		view.dispLoadingHint();
		// The loading hint is shown before the check, so the offline branch hides it again before
		// showing the no-network state.
		if (!Utility.isWIFIProviderAvaliable(context)) {
			view.hideLoadingHint();
			view.dispNoNetWork();
		} else {
			model.getPopularWord(new SearchPopularWordCallback(this));
		}
	}

	/**
	 * 保存搜索历史记录
	 * 
	 * @param word 搜索关键词
	 */
	public void addOne(String word) {
		model.addOne(word);
	}

	/**
	 * 获取搜索历史记录
	 */
	public void getSearchHistoryWord() {
		model.getSearchHistoryWord(new SearchHistoryWordCallback(this));
	}

	/**
	 * 删除搜索历史记录
	 */
	public void deleteAll() {
		model.deleteAll();
	}
	/**
	 * @param keyword 关键字
	 * @param type 搜索类型
	 * @param page 页码
	 * @param size 每页显示的数量
	 * @param order 排序方式
	 */
	public void searchByText(String keyword, int type, int page, int size,
			int order) {
		view.dispLoadingHint();
		// Unlike getData, a keyword search goes to the model without any connection check.
		model.searchByText(keyword, type, page, size, order,
				new SearchByTextCallback(this));
	}
	public void setISearchFragmentView(ISearchFragmentView view) {
		this.view = view;

	}

}
