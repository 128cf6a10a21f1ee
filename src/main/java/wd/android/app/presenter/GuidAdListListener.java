/*
 * Chains the guide ad load: a successful ad list passes its getQidongtuxin value on to
 * presenter.getQDT. A failed request is ignored, so nothing is shown.
 */
package wd.android.app.presenter;

import wd.android.app.bean.AdCboxIPad;
import wd.android.app.model.interfaces.IGuidActivityModel;

class GuidAdListListener implements IGuidActivityModel.OnGetAdListListener {
	final GuidActivityPresenter presenter;

	GuidAdListListener(GuidActivityPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSucess(AdCboxIPad cboxIPad) {
		// cboxIPad is dereferenced without a check, so a null result throws NullPointerException
		// here.
		presenter.getQDT(cboxIPad.getQidongtuxin());
	}

	@Override
	public void onFailure(String result) {
	}
}
