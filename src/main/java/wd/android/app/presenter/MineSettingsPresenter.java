/*
 * Settings screen presenter that clears the cache through MineSettingsFragModel and requests
 * DiaoYan data only when Utility.isWIFIProviderAvaliable reports a connection. Results return
 * through CleanCacheCallback and DiaoYanCallback, both built on this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.ClearCacheModel;
import wd.android.app.model.MineSettingsFragModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IMineSettingsView;
import wd.android.framework.BasePresenter;

public class MineSettingsPresenter extends BasePresenter {

	Context context;
	IMineSettingsView view;

	private MineSettingsFragModel model;
	private ClearCacheModel clearCacheModel;

	public MineSettingsPresenter(IMineSettingsView view, Context context) {
		this.context = context;
		this.view = view;
		// Both models are built from the constructor's context; setParam later swaps context and
		// view but not the models.
		this.model = new MineSettingsFragModel(context);
		clearCacheModel = new ClearCacheModel(context);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {

	}

	public void setParam(IMineSettingsView iMineSettingsView, Context context) {
		this.context = context;
		this.view = iMineSettingsView;
	}

	public void clearCache() {
		model.cleanCache(new CleanCacheCallback(this));
	}

	public void startDiaoYanPage() {
		if (!Utility.isWIFIProviderAvaliable(context)) {
			// Without a connection the user only gets a "please check the network" toast, and no
			// request is sent.
			view.showToast("请检查网络");
		} else {
			model.getDiaoYanData(new DiaoYanCallback(this));
		}
	}
}
