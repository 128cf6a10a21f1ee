/*
 * Ends a JuBao post. Both outcomes hide the loading indicator and toast the model's text
 * unchanged, and only a success then tells the view that the report went through.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IMineSettingsJuBaoFragModel;

class JuBaoPostCallback implements IMineSettingsJuBaoFragModel.OnPostJuBaoContentListener
{
    final MineSettingsJuBaoPresenter    presenter;

    JuBaoPostCallback(MineSettingsJuBaoPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.dispHideLoading();
        this.presenter.view.showToast(error);
    }

    @Override
    public void onSucess(String message)
    {
        this.presenter.view.dispHideLoading();
        this.presenter.view.showToast(message);
        this.presenter.view.dispReportSuccess();
    }
}
