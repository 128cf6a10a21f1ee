/*
 * Listener handed to the model when all YuYue entries are cleared. The success and failure
 * callbacks both ignore their message and leave the view untouched.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IYuYueSyncModel;

class ClearYuYueCallback implements IYuYueSyncModel.OnClearAllYuYueSyncListener
{
    final MineYuYuePresenter    presenter;

    ClearYuYueCallback(MineYuYuePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String errorMsg)
    {

    }

    @Override
    public void onFailure(String errorMsg)
    {

    }
}
