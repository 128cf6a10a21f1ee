/*
 * Passes the module test data list from the model straight to the unit test view for display in
 * its recycler view, without checking or changing it.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.NewUnitTestInfo;
import wd.android.app.model.interfaces.INewUnitTestActivityModel;

class ModuleTestDataCallback implements INewUnitTestActivityModel.GetDispModuleTestDataListern
{
    final NewUnitTestActivityPresenter    presenter;

    ModuleTestDataCallback(NewUnitTestActivityPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void getResponseData(List<NewUnitTestInfo> lsgtUnitTestInfos)
    {
        this.presenter.view.dispChannelDataByRecyleView(lsgtUnitTestInfos);
    }
}
