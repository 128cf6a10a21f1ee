/*
 * Starts the featured column load: successful columns are passed with both flags to
 * presenter.getAd, which leads on to JingXuanAdListener. A failure shows the no-result view, and
 * no ad request is made.
 */
package wd.android.app.presenter;

import android.util.Log;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.model.interfaces.ILanmuBaseFragmentModel;

class JingXuanColumnsListener implements ILanmuBaseFragmentModel.OnGetJingXuanColumnsListener {
	final boolean flagFirst;
	final boolean flagSecond;
	final LanmuBaseFragmentPresenter presenter;

	JingXuanColumnsListener(LanmuBaseFragmentPresenter presenter, boolean flagFirst, boolean flagSecond) {
		super();
		this.presenter = presenter;
		this.flagFirst = flagFirst;
		this.flagSecond = flagSecond;
	}

	@Override
	public void onSucess(List<ItemListInfo> list) {
		// Logs at error level under the tag xsr; it carries no data.
		Log.e("xsr", "onSucess");
		presenter.getAd(list, flagFirst, flagSecond);
	}

	@Override
	public void onFailure(String result) {
		presenter.view.dispNoResult();
	}
}
