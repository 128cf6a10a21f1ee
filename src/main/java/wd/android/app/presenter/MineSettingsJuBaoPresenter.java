/*
 * Fetches report types and submits report content for the settings report screen through
 * MineSettingsJuBaoFragModel. Both calls show the loading state first. getJuBaoTypes checks
 * connectivity with Utility.isWIFIProviderAvaliable and stops with a no-network view when the
 * check fails. postJuBaoContent sends directly and leaves the outcome to JuBaoPostCallback.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.MineSettingsJuBaoFragModel;
import wd.android.app.model.interfaces.IMineSettingsJuBaoFragModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IMineSettingsJuBaoView;
import wd.android.framework.BasePresenter;

public class MineSettingsJuBaoPresenter extends BasePresenter {

	IMineSettingsJuBaoView view;
	private Context context;
	
	private IMineSettingsJuBaoFragModel model;
	
	public MineSettingsJuBaoPresenter(IMineSettingsJuBaoView view,Context context) {
		this.context = context;
		this.view = view;
		this.model =new MineSettingsJuBaoFragModel(context);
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

	public void setParam(IMineSettingsJuBaoView iMineSettingsJuBaoView, Context context) {
		this.context = context;
		this.view = iMineSettingsJuBaoView;
	}
	
	public void postJuBaoContent(String type, String content, String phoneStr,
			int[] image) {
		// No network check is made before sending; type, content, phone and the image array go to
		// the model unchanged.
		view.dispLoading();
		model.postJuBaoContent(type, content, phoneStr, image,
				new JuBaoPostCallback(this));
	}

	public void getJuBaoTypes() {
		view.dispLoading();
		if (!Utility.isWIFIProviderAvaliable(context)) {
			// The loading view is hidden here because on this path no callback runs to hide it.
			view.dispHideLoading();
			view.dispNoNetWork();
		} else {
			model.getJuBaoTypes(new JuBaoTypesCallback(this));
		}
	}
}
