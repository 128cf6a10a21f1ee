/*
 * Declares login dialog callbacks. It shares five method signatures with IMineAccountView: login
 * failure with a message, success with a PersionCentre, a LoginRes, toast, and a
 * CommonPortalResponseInfo third-party result. It adds closeDialog and dispCollectType2SyncFinish.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.CommonPortalResponseInfo;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;

public interface IPhoneEmailLoginDialogView {
    public void closeDialog();

    public void dispLoginFail(String message);

    public void dispLoginSuccess(PersionCentre persionCentre);

    public void dispGetLoginResSucess(LoginRes loginRes);

    public void dispCollectType2SyncFinish();

    public  void showToast(String msg);
    public void showThirdLoginResult(CommonPortalResponseInfo thirdPartLoginRes);
}
