/*
 * Passes a pull-up refresh result to the fragment view only when hasData is true; false is ignored
 * and the list stays as it was.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.ICommonContentModel;

class PullUpListener implements ICommonContentModel.PullFreshUpListener {

	final HPCommonContentPresenter presenter;

	PullUpListener(HPCommonContentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getPullFreshUpData(boolean hasData) {
		if (hasData) {
			presenter.fragmentView.freshListAfterPullUpFresh(hasData);
		}
	}
}
