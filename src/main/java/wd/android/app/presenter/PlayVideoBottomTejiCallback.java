/*
 * Handles the Teji load: both outcomes hide the loading hint and then give the LiyueaoyunBean to
 * onSuccessTejiXuanji, so the view can tell success from failure only by the bean.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.model.interfaces.IVideoVodPlayActivityModel;

class PlayVideoBottomTejiCallback implements IVideoVodPlayActivityModel.LoadGetTejiXuanjiVideos {

	PlayVideoBottomTejiCallback(PlayVideoBottomCommonFragPresenter presenter){
		this.presenter = presenter;
	}
	
	final PlayVideoBottomCommonFragPresenter presenter;

	@Override
	public void onFail(LiyueaoyunBean bean) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessTejiXuanji(bean);
	}

	@Override
	public void onSuccess(LiyueaoyunBean bean) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessTejiXuanji(bean);
	}
}
