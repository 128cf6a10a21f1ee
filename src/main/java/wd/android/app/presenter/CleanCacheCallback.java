/*
 * Relays the model's check of whether the cache needs clearing to the settings view. A positive
 * answer opens the clean-cache dialog and a negative one shows the no-need message.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IMineSettingsFragModel;

class CleanCacheCallback implements IMineSettingsFragModel.CleanCacheListener
{
    final MineSettingsPresenter    presenter;

    CleanCacheCallback(MineSettingsPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void needClean()
    {
        this.presenter.view.showCleanCacheDialog();
    }

    @Override
    public void noNeedClean()
    {
        this.presenter.view.showNoNeedClean();
    }
}
