/*
 * Account model for logging in, logging out and changing the nickname. Login takes two listeners,
 * so the login response and the user profile info are reported separately. Every listener here has
 * one success method and one failure method. Only the nickname failure carries no message.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.AlterNickNameBean;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;

public interface ILoginModel {
    void login(String usrName, String passPort, OnLoginListener onLoginListener, OnGetInfoListener onGetInfoListener);

    public interface OnLoginListener {
        void onSucess(LoginRes loginRes);

        void onFailure(String msg);
    }

    public interface OnGetInfoListener {
        void onInfoSucess(PersionCentre persionCentre);

        void onInfoFailure(String msg);
    }

    void logOut(onLogOutListener onLogOutListener);

    public interface onLogOutListener {
        void onSucess(String result);

        void onFailure(String msg);
    }

    void alterNickName(String nickName, OnAlterNickNameListener onAlterNickNameListener);

    public interface OnAlterNickNameListener {
        void onSuccess(AlterNickNameBean alterNickNameBean);
        void onFailure();
    }
}
