/*
 * Loads feedback types and posts user feedback through MineSettingsUserHelpFragModel. Both calls
 * show the loading view first. getFeedBackTypes checks connectivity with
 * Utility.isWIFIProviderAvaliable before requesting. postTypes sends directly and hands the result
 * to PostOpinionCallback.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.util.Log;

import wd.android.app.model.MineSettingsUserHelpFragModel;
import wd.android.app.model.interfaces.IMineSettingsUserHelpFragModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IMineSettingsUserHelpView;
import wd.android.framework.BasePresenter;

public class MineSettingsUserHelpPresenter extends BasePresenter {

	IMineSettingsUserHelpView view;
	private Context context;

	private IMineSettingsUserHelpFragModel model;

	public MineSettingsUserHelpPresenter(IMineSettingsUserHelpView view,
			Context context) {
		this.context = context;
		this.view = view;
		this.model = new MineSettingsUserHelpFragModel(context);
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

	public void setParam(IMineSettingsUserHelpView iMineSettingsUserHelpView,
			Context context) {
		this.context = context;
		this.view = iMineSettingsUserHelpView;
	}

	public void postTypes(String type, String content, String phoneStr,
			int[] image) {
		// No connectivity check happens before posting; hiding the loading view is left to
		// PostOpinionCallback.
		view.dispLoading();
		model.postOpinion(type, content, phoneStr, image,
				new PostOpinionCallback(this));
	}

	public void getFeedBackTypes() {
		// Logs at error level under tag "devlog" on every call.
		Log.e("devlog", "================getFeedBackTypes=======================");
		view.dispLoading();
		if (!Utility.isWIFIProviderAvaliable(context)) {
			// The loading view is hidden here because no OpinionTypesCallback will run on this
			// path to do it.
			view.hideLoading();
			view.dispNoNetWork();
		} else {
			model.getOpinionTypes(new OpinionTypesCallback(this));
		}
	}
}
