/*
 * Loads a tab's list for TuiJianTwelveFragment by passing the tab's list URL to a
 * TuiJianTwelveFragmentModel. A TuiJianTwelveListener bound to this presenter receives the result.
 * resetFreshFlag resets the model's refresh flag, and setParam changes the bound fragment.
 */
package wd.android.app.presenter;

import android.support.v4.app.FragmentActivity;

import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.model.TuiJianTwelveFragmentModel;
import wd.android.app.ui.fragment.tuijian.TuiJianTwelveFragment;
import wd.android.framework.BasePresenter;

public class TuiJianTwelvePresenter extends BasePresenter {


	TuiJianTwelveFragment fragment;
	final TuiJianTwelveFragmentModel model;



	public TuiJianTwelvePresenter(TuiJianTwelveFragment fragment, FragmentActivity activity) {

		this.fragment = fragment;
		model = new TuiJianTwelveFragmentModel(activity);
	}

	@Override
	protected void initData() {

	}

	/**重置刷新标志位*/
	public void resetFreshFlag() {
		model.resetFreshFlag();
	}

	/**
	 * Only the fragment is rebound; the model keeps the activity that was passed to the
	 * constructor.
	 */
	public void setParam(TuiJianTwelveFragment fragment) {
		this.fragment = fragment;
	}

	public void requestListUrlData(TuiJianTabInfo tabInfo, boolean isFirst, boolean isAd) {
		String listUrl = tabInfo.getListUrl();
		model.requestListUrlData(listUrl, new TuiJianTwelveListener(this));
	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int flag) {

	}

}
