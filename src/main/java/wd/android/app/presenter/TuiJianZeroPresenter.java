/*
 * Loads a list from a given URL for TuiJianZeroFragment through a TuiJianZeroFragmentModel. The
 * isFirst and isAd flags go to a TuiJianZeroListener along with this presenter. The URL is passed
 * in directly rather than read from a tab bean, and the model is built without the activity.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import wd.android.app.model.TuiJianZeroFragmentModel;
import wd.android.app.ui.fragment.tuijian.TuiJianZeroFragment;
import wd.android.framework.BasePresenter;

public class TuiJianZeroPresenter extends BasePresenter {
	private final TuiJianZeroFragmentModel model;

	TuiJianZeroFragment fragment;
	private Context context;

	public TuiJianZeroPresenter(TuiJianZeroFragment fragment, FragmentActivity activity) {
		context = activity;
		this.fragment = fragment;
		model = new TuiJianZeroFragmentModel();
	}

	@Override
	protected void initData() {

	}

	/**重置刷新标志位*/
	public void resetFreshFlag() {
		model.resetFreshFlag();
	}

	public void setParam(TuiJianZeroFragment fragment, FragmentActivity activity) {
		context = activity;
		this.fragment = fragment;
	}

	public void requestListUrlData(String listUrl, boolean isFirst, boolean isAd) {
		// A new listener per call carries that call's isFirst and isAd, so separate requests keep
		// their own flags.
		model.requestListUrlData(listUrl, new TuiJianZeroListener(this, isFirst, isAd));
	}

	@Override
	protected void releaseData() {

	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int flag) {

	}

}
