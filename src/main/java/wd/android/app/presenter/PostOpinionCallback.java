/*
 * Ends a feedback post. Both outcomes toast the model's text and hide the loading indicator, and
 * only a success then calls dispFeedBackSuccess on the view.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IMineSettingsUserHelpFragModel;

class PostOpinionCallback implements IMineSettingsUserHelpFragModel.onPostOpinionListener
{
    final MineSettingsUserHelpPresenter    presenter;

    PostOpinionCallback(MineSettingsUserHelpPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.showToast(error);
        this.presenter.view.hideLoading();
    }

    @Override
    public void onSucess(String message)
    {
        this.presenter.view.showToast(message);
        this.presenter.view.hideLoading();
        this.presenter.view.dispFeedBackSuccess();
    }
}
