/*
 * Forwards the channel list for the module test to the view's dispChannelDataByRecyleView,
 * together with the isRefresh flag fixed when this listener was created for the request.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.model.interfaces.IUnitTestActivityModel;

class UnitTestModuleListener implements IUnitTestActivityModel.GetDispModuleTestDataListern {

    final UnitTestActivityPresenter presenter;
    final boolean isRefresh;

     UnitTestModuleListener(UnitTestActivityPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void getResponseData(List<AllChannelsInfo> list) {
        this.presenter.view.dispChannelDataByRecyleView(list, this.isRefresh);
    }
}
