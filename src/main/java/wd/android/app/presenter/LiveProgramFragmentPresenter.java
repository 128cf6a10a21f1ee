/*
 * Builds paged query URLs for the live program list and sends them to a LiveProgramFragmentModel.
 * loadData starts from page 1 and reports no result when the base URL in UrlData.lanmu_url is
 * empty. loadMoreProgram reuses the stored page and page size and uses a separate load-more
 * callback.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.solnemex.R;

import wd.android.app.global.UrlData;
import wd.android.app.model.LiveProgramFragmentModel;
import wd.android.app.model.interfaces.ILiveProgramFragmentModel;
import wd.android.app.ui.interfaces.ILiveProgramFragmentView;
import wd.android.framework.BasePresenter;

public class LiveProgramFragmentPresenter extends BasePresenter {

	Context context;
	ILiveProgramFragmentView view;

	private ILiveProgramFragmentModel model;

	int page = 1;
	int pageSize = 20;

	public LiveProgramFragmentPresenter(Context context,
			ILiveProgramFragmentView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	protected void initData() {
		model = new LiveProgramFragmentModel();
	}

	@Override
	protected void releaseData() {

	}

	public void setParam(Context context, ILiveProgramFragmentView view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * With base B, channel "c" and the default size, the URL becomes B&channel=c&n=20&p=1. When
	 * the base is empty no request is sent, and the view shows the no-result string instead of the
	 * loading hint.
	 */
	public void loadData(String channel) {
		String url="";
		if(TextUtils.isEmpty(UrlData.lanmu_url)){
			view.dispNoResult(context.getString(R.string.noResultToast4));
		}else{
			page = 1;
			url = UrlData.lanmu_url + "&channel=" + channel + "&n=" + pageSize
					+ "&p=" + page;
			view.dispLoadingHint();
			model.requestProgramData(url, new LiveProgramFirstPageCallback(this));
		}
	}

	/**
	 * This method has no empty-base check and does not change page. page is package-visible, so
	 * other classes in this package can change it; in this class only loadData sets it, back to 1.
	 */
	public void loadMoreProgram(String channel) {
		String url = UrlData.lanmu_url + "&channel=" + channel + "&n="
				+ pageSize + "&p=" + page;
		model.requestProgramData(url, new LiveProgramLoadMoreCallback(this));
	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {

	}
}
