/*
 * Passes a pull-down refresh result to the fragment view only when top is true; false is ignored
 * and the list stays as it was.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.ICommonContentModel;

class PullDownListener implements ICommonContentModel.PullFreshDownListener {
	final HPCommonContentPresenter presenter;

	PullDownListener(HPCommonContentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getPullFreshDownData(boolean top) {
		if (top) {
			presenter.fragmentView.freshListAfterPullDownFresh(top);
		}
	}
}
