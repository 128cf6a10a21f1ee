/*
 * Relays the Aixiyou Jingxuan load to the bottom fragment view, hiding the loading hint first.
 * Success and failure share one path, so the view gets the bean either way.
 */
package wd.android.app.presenter;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.model.interfaces.IVideoVodPlayActivityModel;

class PlayVideoBottomJingxuanCallback implements IVideoVodPlayActivityModel.LoadGetAixiyouJingxuanVideos {

	PlayVideoBottomJingxuanCallback(PlayVideoBottomCommonFragPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoBottomCommonFragPresenter presenter;

	@Override
	public void onFail(AxiyouJingxuanBean bean) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessAixiyouJingxuan(bean);
	}

	@Override
	public void onSuccess(AxiyouJingxuanBean bean) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessAixiyouJingxuan(bean);
	}
}
