/*
 * Fills the JuBao type choices. Both outcomes hide the loading indicator first. A failure then
 * shows the no-types state, and a success hands the list to the view as received, without checking
 * it for null or emptiness.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.FeedBackType;
import wd.android.app.model.interfaces.IMineSettingsJuBaoFragModel;

class JuBaoTypesCallback implements IMineSettingsJuBaoFragModel.OnGetJuBaoTypesListener
{
    final MineSettingsJuBaoPresenter    presenter;

    JuBaoTypesCallback(MineSettingsJuBaoPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.dispHideLoading();
        this.presenter.view.dispNoTypes();
    }

    @Override
    public void onSucess(List<FeedBackType> list)
    {
        this.presenter.view.dispHideLoading();
        this.presenter.view.dispJuBaoTypes(list);
    }
}
