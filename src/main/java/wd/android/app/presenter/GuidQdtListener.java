/*
 * Ends the guide ad chain that presenter.getQDT starts: a successful result goes straight to
 * view.dispAdImg, and a failure shows nothing, leaving the view as it was.
 */
package wd.android.app.presenter;

import wd.android.app.bean.QiDongTuBean;
import wd.android.app.model.interfaces.IGuidActivityModel;

class GuidQdtListener implements IGuidActivityModel.OnGetQDTListener {
	final GuidActivityPresenter presenter;

	GuidQdtListener(GuidActivityPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSucess(QiDongTuBean tuBean) {
		presenter.view.dispAdImg(tuBean);
	}

	@Override
	public void onFailure(String url) {
	}
}
