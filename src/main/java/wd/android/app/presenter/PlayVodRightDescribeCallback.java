/*
 * Receives the description load and then chains the Cainixihuan load for the same video id. Both
 * outcomes hide the loading hint and start that load, so a failed description never blocks it.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;
import wd.android.app.model.interfaces.IPlayVodVideoRightCommonFragModel;

class PlayVodRightDescribeCallback implements IPlayVodVideoRightCommonFragModel.onGetVodDescribationListener {

	PlayVodRightDescribeCallback(PlayVodVideoRightCommonFragPresenter presenter, String videoId) {
		this.presenter = presenter;
		this.videoId = videoId;
	}

	final PlayVodVideoRightCommonFragPresenter presenter;
	final String videoId;

	@Override
	public void onSuccess(PlayVodVideoRightDescribeBean res) {
		// On success the description is shown before the hint is hidden.
		presenter.view.onSuccessGetDescribe(res);
		presenter.view.hideLoadingHint();
		presenter.getCainixihuanList(videoId);
	}

	@Override
	public void onFail() {
		presenter.view.hideLoadingHint();
		presenter.getCainixihuanList(videoId);
	}
}
