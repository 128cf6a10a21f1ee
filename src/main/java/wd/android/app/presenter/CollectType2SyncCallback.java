/*
 * Forwards the end of the type-2 collect sync to the login dialog given at construction, so that
 * dialog, rather than the presenter's view, reacts when the sync finishes.
 */
package wd.android.app.presenter;

import wd.android.app.model.LoginModel;
import wd.android.app.ui.fragment.dialog.LoginDialog;

class CollectType2SyncCallback implements LoginModel.OnCollectType2SyncListener
{
    final PhoneEmailLoginPresenter    presenter;
    final LoginDialog                 dialog;

    CollectType2SyncCallback(PhoneEmailLoginPresenter presenter, LoginDialog dialog)
    {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onCollectType2SyncFinish()
    {
        dialog.dispCollectType2SyncFinish();
    }
}
