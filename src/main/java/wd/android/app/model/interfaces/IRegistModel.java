/*
 * Registration model for phone and email sign-up. loadPicture delivers a captcha bitmap with a
 * cookies string, and getMessage takes a phone number plus cookies to request the SMS code.
 * mobileRegist takes a user name, password and a msg string. Email sign-up reports an info bean on
 * success.
 */
package wd.android.app.model.interfaces;

import android.graphics.Bitmap;

import wd.android.app.bean.EmailRegistInfo;

public interface IRegistModel {
    void mobileRegist(String userName, String passPort, String msg, regsitListener regsitListener);

    public interface regsitListener {
        void onSucess(String msg);

        void onFailure(String msg);
    }

    //获取图形验证码
    void loadPicture(getPictureListener getPictureListener);

    public interface getPictureListener {
        void onSucess(Bitmap bitmap, String cookies);

        void onFailure();
    }

    //获取短信验证码
    void getMessage(String tel, String cookies, getMessageListener getMessageListener);

    public interface getMessageListener {
        void onSucess(String msg);

        void onFailure();
    }


    void emailRegist(String email, String passPort, String userName, emailRegsitListener emailRegsitListener);


    public interface emailRegsitListener {
        void onSucess(EmailRegistInfo emailRegistInfo);

        void onFailure(String msg);
    }
}
