/*
 * Loads the feedback type choices for the help screen and hides the loading indicator after every
 * outcome.
 */
package wd.android.app.presenter;

import wd.android.app.bean.FeedBackRequest;
import wd.android.app.model.interfaces.IMineSettingsUserHelpFragModel;

class OpinionTypesCallback implements IMineSettingsUserHelpFragModel.onGetOpinionTypesListener
{
    final MineSettingsUserHelpPresenter    presenter;

    OpinionTypesCallback(MineSettingsUserHelpPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.dispNoFeedBackType();
        this.presenter.view.hideLoading();
    }

    @Override
    public void onSucess(FeedBackRequest request)
    {
        // A null or empty data list is handled like a failure and shows the no-type state, so only
        // a list with at least one entry reaches dispFeedBackTypes.
        if (request.getData() != null && request.getData().size() > 0)
        {
            this.presenter.view.dispFeedBackTypes(request.getData());
        } else
        {
            this.presenter.view.dispNoFeedBackType();
        }
        this.presenter.view.hideLoading();
    }
}
