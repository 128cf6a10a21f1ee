/*
 * Ad image callbacks for the guide presenter. Both success and failure are empty, so neither
 * outcome reaches the view.
 */
package wd.android.app.presenter;

import android.graphics.Bitmap;

import wd.android.app.model.interfaces.IGuidActivityModel;

class GuidAdImgListener implements IGuidActivityModel.OnGetAdImgListener {
	final GuidActivityPresenter presenter;

	GuidAdImgListener(GuidActivityPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSucess(Bitmap bm) {
	}

	@Override
	public void onFailure() {
	}
}
