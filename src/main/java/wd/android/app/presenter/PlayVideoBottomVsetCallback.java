/*
 * Counterpart of the date callback for the set view: the set branch hides the loading hint and
 * then calls onSuccessVset, while a reply in the list branch only hides the hint and drops its
 * data.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.model.CommonRootFragmentModel;

class PlayVideoBottomVsetCallback implements CommonRootFragmentModel.LoadVideoList {

	PlayVideoBottomVsetCallback(PlayVideoBottomCommonFragPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoBottomCommonFragPresenter presenter;

	@Override
	public void getNewVSetDataResponse(List<VodXuanJiVideoListInfo> listVSet) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessVset(listVSet);
	}

	@Override
	public void getNewVlistDataResponse(
			List<VodXuanJiVideoListInfo> listVList,
			VodXuanJiVideoSetInfo vodXuanJiVideoSetInfo) {
		presenter.view.hideLoadingHint();
	}
}
