/*
 * Declares callbacks for phone and mail registration. dispImageView receives a Bitmap and
 * dispLoginSucess receives a PersionCentre, while most other results arrive as a message string.
 * dispMailImgCodeError and closeDialog take no arguments.
 */
package wd.android.app.ui.interfaces;

import android.graphics.Bitmap;

import wd.android.app.bean.PersionCentre;

public interface IPhoneEmailRegistDialogView {
    public void dispImageView(Bitmap bitmap);

    public void dispLoginFail(String message);
    public void dispLoginSucess(PersionCentre persionCentre);

    public void dispMobileRegistSuccess(String message);

    public void dispMailRegistFaile(String message);

    public void dispMaillRegistSuccess(String message);

    public void dispOnGetMessageSuccess(String message);

    public void closeDialog();

    public void dispImgVerifycodeFaile(String message);

    public void dispMailImgCodeError();

    public void showToast(String msg);
}
