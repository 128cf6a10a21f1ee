/*
 * Handles the result of a DiaoYan request from the settings screen. A failure shows the error text
 * as a toast, and a success opens a page at the bean's pad URL using the presenter's context.
 */
package wd.android.app.presenter;

import wd.android.app.bean.DiaoYanBean;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.interfaces.IMineSettingsFragModel;

class DiaoYanCallback implements IMineSettingsFragModel.OnDiaoYanListener
{
    final MineSettingsPresenter    presenter;

    DiaoYanCallback(MineSettingsPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.showToast(error);
    }

    @Override
    public void onSucess(DiaoYanBean bean)
    {
        QuickOpenPageHelper.openSurveyPage(this.presenter.context, bean.getPadurl());
    }
}
