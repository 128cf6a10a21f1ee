/*
 * Relays the model's clear-cache success to the owning presenter's view, which then shows the
 * finished state; nothing else happens here.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IClearCacheModel;

class ClearCacheSuccessCallback implements IClearCacheModel.OnClearCacheListener {

	ClearCacheSuccessCallback(ClearCacheDialogPresenter presenter) {
		this.presenter = presenter;
	}

	final ClearCacheDialogPresenter presenter;

	@Override
	public void clearSuccess() {
		presenter.view.showClearFinish();
	}
}
