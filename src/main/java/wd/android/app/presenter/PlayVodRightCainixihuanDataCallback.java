/*
 * Ends a Cainixihuan load for the right-side fragment: the loading hint is hidden, and the list
 * goes straight to the view with no filtering or null check.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVideoPlayOtherCommonFragModel;

class PlayVodRightCainixihuanDataCallback implements IVideoPlayOtherCommonFragModel.LoadCainixihuanVideoDataListern {

	PlayVodRightCainixihuanDataCallback(PlayVodVideoRightCommonFragPresenter presenter) {
		this.presenter = presenter;
	}

	final PlayVodVideoRightCommonFragPresenter presenter;

	@Override
	public void getDataResponse(List<VodXuanJiVideoSetZeroInfo> list) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessGetCainixihuan(list);// 网络数据回来了,直接更新界面
	}
}
