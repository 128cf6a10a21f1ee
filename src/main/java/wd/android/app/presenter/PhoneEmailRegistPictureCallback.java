/*
 * Shows a fetched picture in the registration view. The label is ignored, and a failed fetch
 * leaves the current image unchanged.
 */
package wd.android.app.presenter;

import android.graphics.Bitmap;

import wd.android.app.model.interfaces.IRegistModel;

class PhoneEmailRegistPictureCallback implements IRegistModel.getPictureListener {

	PhoneEmailRegistPictureCallback(PhoneEmailRegistPresenter presenter) {
		this.presenter = presenter;
	}

	final PhoneEmailRegistPresenter presenter;

	@Override
	public void onFailure() {

	}

	@Override
	public void onSucess(Bitmap mBitmap, String label) {
		presenter.view.dispImageView(mBitmap);
	}

}
