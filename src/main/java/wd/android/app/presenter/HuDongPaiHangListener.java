/*
 * Feeds the items of the first ranking group to the interaction bottom list. Only
 * data.getData().get(0) is read and any later groups are ignored, while failure leaves the view
 * untouched.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TuiJianPaiHangInfo;
import wd.android.app.bean.VideoHuDongBottomOtherInfo;
import wd.android.app.model.interfaces.IVideoHuDongBottomRemarkOtherFragmentModel;

class HuDongPaiHangListener implements IVideoHuDongBottomRemarkOtherFragmentModel.OnPaiHangListener {
	final HuDongBottomRemarkOtherFragmentPresenter presenter;

	HuDongPaiHangListener(HuDongBottomRemarkOtherFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(TuiJianPaiHangInfo data) {
		// Each null or empty layer ends the call without touching the view, so empty data behaves
		// like onFail and the adapter keeps its old contents.
		if (null != data && null != data.getData() && data.getData().size() >= 1) {
			// The values returned by these two getters are not used; only the items list reaches
			// the view.
			data.getData().get(0).getShowControl();
			data.getData().get(0).getType();
			List<ItemListInfo> itemListInfoList = data.getData().get(0).getItems();
			if (null != itemListInfoList && itemListInfoList.size() >= 1) {
				// The items are wrapped in a fresh VideoHuDongBottomOtherInfo because
				// refreshAdapter takes that type, not a bare list.
				VideoHuDongBottomOtherInfo videoHuDongBottomOtherInfo = new VideoHuDongBottomOtherInfo();
				videoHuDongBottomOtherInfo.setItemListInfos(itemListInfoList);
				presenter.view.refreshAdapter(videoHuDongBottomOtherInfo);
			}
		}
	}

	@Override
	public void onFail() {

	}
}
