/*
 * After the main config loads, stores its URL list in the start-init model and only then
 * initialises the pad ad strategy. A failure does neither.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.ConfigUrlInfo;
import wd.android.app.model.interfaces.IStartInitModel;

class MainConfigCallback implements IStartInitModel.OnMainConfigListener
{
    final MainActivityPresenter    presenter;

    MainConfigCallback(MainActivityPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
    }

    @Override
    public void onSuccess(List<ConfigUrlInfo> lstUrls)
    {
        this.presenter.startInitModel.initConfigUrl(lstUrls);
        this.presenter.adStrategyModel.initAdPadStrategy();
    }
}
