/*
 * Handles a video list load for the date view: the set branch hides the loading hint and passes
 * its list to onSuccessByDate, while the list branch only hides the hint.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.model.CommonRootFragmentModel;

class PlayVideoBottomDateCallback implements CommonRootFragmentModel.LoadVideoList {

	
	PlayVideoBottomDateCallback(PlayVideoBottomCommonFragPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoBottomCommonFragPresenter presenter;
	
	@Override
	public void getNewVSetDataResponse(List<VodXuanJiVideoListInfo> listVSet) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessByDate(listVSet);
	}

	/**
	 * The list and set info arriving in this branch are dropped, so only the hint changes.
	 */
	@Override
	public void getNewVlistDataResponse(
			List<VodXuanJiVideoListInfo> listVList,
			VodXuanJiVideoSetInfo vodXuanJiVideoSetInfo) {
		presenter.view.hideLoadingHint();
	}
}
