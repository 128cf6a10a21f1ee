/*
 * Passport model covering phone and email registration, login, logout and third-party login.
 * loadPicture delivers a captcha bitmap together with a cookies string, and getMessage takes a
 * phone number with a cookies string to request the SMS code. Login reports the login response and
 * the profile info through separate listeners.
 */
package wd.android.app.model.interfaces;

import android.graphics.Bitmap;

import wd.android.app.bean.EmailRegistInfo;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;

/**
 * @Description : 登录界面 model 的接口
 */
public interface IPassportModel {
    /**
     * Takes user name, password and a msg string; the outcome is reported as a message for both
     * success and failure.
     */
    void regist(String userName, String passPort, String msg, regsitListener regsitListener);

    public interface regsitListener {
        void onSucess(String msg);

        void onFailure(String msg);
    }

    //获取图形验证码
    void loadPicture(getPictureListener getPictureListener);

    public interface getPictureListener {
        /**
         * The cookies string comes back with the image; getMessage takes a cookies argument of the
         * same type.
         */
        void onSucess(Bitmap bitmap, String cookies);

        void onFailure();
    }


    //获取短信验证码
    void getMessage(String tel, String cookies, getMessageListener getMessageListener);

    public interface getMessageListener {
        void onSucess(String msg);

        /**
         * Captcha and SMS failures carry no message, unlike the registration and login failures.
         */
        void onFailure();
    }


    void login(String userName, String passPort, OnLoginListener onLoginListener, OnGetInfoListener onGetInfoListener);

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


    /**
     * Neither third-party login method takes a listener or returns a value, so no outcome is
     * reported through this interface.
     */
    void loginByQQ();

    void loginByWeixin();

    /**
     * Email registration returns an info bean on success, where phone registration returns only a
     * message string.
     */
    void emailRegist(String email, String passPort, String userName, emailRegsitListener emailRegsitListener);


    public interface emailRegsitListener {
        void onSucess(EmailRegistInfo emailRegistInfo);

        void onFailure(String msg);
    }


}
