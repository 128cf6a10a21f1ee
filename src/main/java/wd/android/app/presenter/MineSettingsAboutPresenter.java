/*
 * Holds the view, context and a MineSettingsAboutFragModel for the settings about screen. The
 * model is built in the constructor from the given context, and setParam only rebinds the view and
 * context, leaving that model in place.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.MineSettingsAboutFragModel;
import wd.android.app.ui.interfaces.IMineSettingsAboutView;
import wd.android.framework.BasePresenter;

public class MineSettingsAboutPresenter extends BasePresenter {

	private IMineSettingsAboutView view ;
	private MineSettingsAboutFragModel model;
	private Context context;
	
	public MineSettingsAboutPresenter(IMineSettingsAboutView view,Context context) {
		this.context = context;
		this.view = view;
		this.model =new MineSettingsAboutFragModel(context);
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
	
	public void setParam(IMineSettingsAboutView iMineSettingsAboutView, Context context) {
		this.context = context;
		this.view = iMineSettingsAboutView;
	}

}
