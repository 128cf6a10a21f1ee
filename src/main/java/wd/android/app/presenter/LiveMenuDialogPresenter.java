/*
 * Loads the sub-tab channel list for the live menu dialog. initData builds a HomePageZhiBoModel
 * from the stored context. loadData then resets the model's flag, shows the loading hint and
 * passes a LiveMenuChannelsListener to the request. setParam swaps the context and view without
 * rebuilding the model.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.HomePageZhiBoModel;
import wd.android.app.ui.interfaces.ILiveMenuDialogView;
import wd.android.framework.BasePresenter;

public class LiveMenuDialogPresenter extends BasePresenter {
	Context context;
	ILiveMenuDialogView view;

	private HomePageZhiBoModel model;

	public LiveMenuDialogPresenter(Context context, ILiveMenuDialogView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	protected void initData() {
		model = new HomePageZhiBoModel(context);
	}

	@Override
	protected void releaseData() {

	}

	public void setParam(Context context, ILiveMenuDialogView view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * model is only created in initData, so this must not run before initData has been called.
	 */
	public void loadData() {
		model.resetFreshFlag();
		view.dispLoadingHint();
		model.requesSubTabData(new LiveMenuChannelsListener(this));
	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {

	}

}
