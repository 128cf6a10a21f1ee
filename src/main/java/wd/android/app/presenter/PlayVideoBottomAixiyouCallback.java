/*
 * Passes the Aixiyou video result to the bottom fragment's view. Both outcomes call
 * onSuccessAixiyouXuanji with the bean, and neither hides a loading hint, unlike the other
 * callbacks here.
 */
package wd.android.app.presenter;

import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.model.interfaces.IVideoVodPlayActivityModel;

class PlayVideoBottomAixiyouCallback implements IVideoVodPlayActivityModel.LoadGetAixiyouVideos {

	PlayVideoBottomAixiyouCallback(PlayVideoBottomCommonFragPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoBottomCommonFragPresenter presenter;

	@Override
	public void onFail(AxiyouVideoBean bean) {
		presenter.view.onSuccessAixiyouXuanji(bean);
	}

	@Override
	public void onSuccess(AxiyouVideoBean bean) {
		presenter.view.onSuccessAixiyouXuanji(bean);
	}
}
