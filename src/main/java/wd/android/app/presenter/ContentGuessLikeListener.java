/*
 * Passes the loaded guess-like video list to the content view's onSuccessBackMessage with the what
 * code 0.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVideoPlayOtherCommonFragModel;

class ContentGuessLikeListener implements IVideoPlayOtherCommonFragModel.LoadCainixihuanVideoDataListern {
	final ContentFragmentPresenter presenter;

	ContentGuessLikeListener(ContentFragmentPresenter contentfragmentpresenter) {
		presenter = contentfragmentpresenter;
	}

	@Override
	public void getDataResponse(List<VodXuanJiVideoSetZeroInfo> rt) {
		// Unlike ContentRecommendListener, which forwards the code its model supplies, this
		// listener fixes the code at 0; the list is not checked for null or empty.
		presenter.view.onSuccessBackMessage(rt, 0);
	}
}
