/*
 * Declares two display callbacks, each given a nick name; only the first also gets isExitUser.
 */
package wd.android.app.ui.interfaces;

public interface IAlterNickNameDialog {
    public void dispDialog(String nickName,boolean isExitUser);
    public void dispSuccessDialog(String nickName);

}
