/*
 * Completes a Cainixihuan load on the right-side fragment by hiding the loading hint and handing
 * the received list unchanged to onSuccessGetCainixihuan.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVideoPlayOtherCommonFragModel;

class PlayVodRightCainixihuanDataListener implements IVideoPlayOtherCommonFragModel.LoadCainixihuanVideoDataListern {

	PlayVodRightCainixihuanDataListener(PlayVodVideoRightCommonFragPresenter presenter) {
		this.presenter = presenter;
	}

	final PlayVodVideoRightCommonFragPresenter presenter;

	@Override
	public void getDataResponse(List<VodXuanJiVideoSetZeroInfo> list) {
		presenter.view.hideLoadingHint();
		presenter.view.onSuccessGetCainixihuan(list); // 网络数据回来了,直接更新界面
	}
}
