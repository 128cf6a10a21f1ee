/*
 * Handles the live page's main data request. The loading view is hidden first in every outcome. A
 * missing response or missing inner data shows the empty view. Otherwise the inner data goes to
 * the share view and then to the presenter's tab, bottom, right-tab and top refresh methods, in
 * that order.
 */
package wd.android.app.presenter;

import wd.android.app.bean.HuDongLiveInfoData;
import wd.android.app.model.interfaces.IVideoHuDongLiveFragmentModel;
import wd.android.util.util.MyLog;

class VideoHuDongLiveDataListener implements IVideoHuDongLiveFragmentModel.OnIVideoHuDongLiveFragmentModelListener {

    final VideoHuDongLiveFragmentPresenter presenter;

     VideoHuDongLiveDataListener(VideoHuDongLiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(HuDongLiveInfoData data) {
        this.presenter.view.hideLoadingViewI();
        if (data == null) {
            this.presenter.view.onEmpty();
        } else {
            if (data.getData()==null) {
                this.presenter.view.onEmpty();
            }else{
                this.presenter.view.refreshShareData(data.getData().getLiveId());
                this.presenter.refreshTabView(data.getData());
                this.presenter.refreshBottomView(data.getData());
                this.presenter.refreshRightTabs(data.getData());
                this.presenter.refreshTopView(data.getData());

            }
            // Logged whenever a response object arrived, including when its inner data was null.
            MyLog.e("data = "+ data.toString());
        }

    }

    @Override
    public void onFail() {
        this.presenter.view.hideLoadingViewI();
        this.presenter.view.onFail();

    }

}
