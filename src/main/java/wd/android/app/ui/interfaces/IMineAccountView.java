/*
 * Declares callbacks split by outcome. Login success brings a PersionCentre, while login failure
 * and the logout results bring a message string. dispGetLoginResSucess delivers a LoginRes, and
 * third-party login results come as CommonPortalResponseInfo. Loading-view toggles, a toast and
 * dispSyncFinish complete the contract.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.CommonPortalResponseInfo;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;

public interface IMineAccountView {


    public void dispCloseLoadingView();

    public void dispShowLoadingView();

    public void dispLoginFail(String message);

    public void dispLoginSuccess(PersionCentre persionCentre);

    public void dispGetLoginResSucess(LoginRes loginRes);

    public void dispLogOutSucess(String message);

    public void dispLogOutFailure(String message);

    public void showToast(String tips);

    public void showThirdLoginResult(CommonPortalResponseInfo thirdPartLoginRes);

    void dispSyncFinish();
}
