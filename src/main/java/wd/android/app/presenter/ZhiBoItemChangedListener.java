/*
 * Tells the view which list item changed after a model update, passing -1 to notifyItemChanged
 * when the update fails.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IZhiBoFragmentModel;

class ZhiBoItemChangedListener implements
		IZhiBoFragmentModel.IZhiBoFragmentModel2Listener {
	final ZhiBoPresenter presenter;

	ZhiBoItemChangedListener(ZhiBoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFail() {
		presenter.view.notifyItemChanged(-1);
	}

	@Override
	public void onSuccessData(int position) {
		presenter.view.notifyItemChanged(position);
	}

}
