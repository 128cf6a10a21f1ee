/*
 * Listener for deleting a YuYue entry. Success, failure and onUnDel all have empty bodies, so none
 * of the three outcomes changes the presenter or its view.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IYuYueSyncModel;

class DelYuYueCallback implements IYuYueSyncModel.OnDelYuYueSyncListener
{
    final MineYuYuePresenter    presenter;

    DelYuYueCallback(MineYuYuePresenter presenter)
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
    
    @Override
    public void onUnDel()
    {

    }
}
