/*
 * Passes a successful login from PhoneEmailRegistDialog to MineAccountFragment, which sets the
 * shown name and head from the PersionCentre response.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.PersionCentre;
import wd.android.app.ui.fragment.dialog.PhoneEmailRegistDialog;

class MineAccountLoginListener implements PhoneEmailRegistDialog.OnLoginListener {


    final MineAccountFragment fragment;

    MineAccountLoginListener(MineAccountFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess(PersionCentre response) {
        fragment.initNameAndHead(response);
    }
}
