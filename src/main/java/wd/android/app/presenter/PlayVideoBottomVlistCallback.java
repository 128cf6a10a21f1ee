package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.model.CommonRootFragmentModel;

/**
 * Only the video-list branch acts. It hides the loading hint and hands the list, together with its
 * set info, to the view.
 */
class PlayVideoBottomVlistCallback implements CommonRootFragmentModel.LoadVideoList {

	PlayVideoBottomVlistCallback(PlayVideoBottomCommonFragPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoBottomCommonFragPresenter presenter;

	@Override
	public void getNewVSetDataResponse(List<VodXuanJiVideoListInfo> listVSet) {

	}

	@Override
	public void getNewVlistDataResponse(
			List<VodXuanJiVideoListInfo> listVList,
			VodXuanJiVideoSetInfo vodXuanJiVideoSetInfo) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessVlist(listVList, vodXuanJiVideoSetInfo);
	}
}
