/*
 * Forwards recommended videos and the model's what code unchanged to the content view's
 * onSuccessBackMessage. That method also receives guess-like results from
 * ContentGuessLikeListener, always with code 0.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVideoPlayOtherCommonFragModel;

class ContentRecommendListener implements IVideoPlayOtherCommonFragModel.LoadTuijianVideoDataListern {
	final ContentFragmentPresenter presenter;

	ContentRecommendListener(ContentFragmentPresenter contentfragmentpresenter) {
		presenter = contentfragmentpresenter;
	}

	@Override
	public void getDataResponse(List<VodXuanJiVideoSetZeroInfo> results, int what) {
		presenter.view.onSuccessBackMessage(results, what);
	}
}
