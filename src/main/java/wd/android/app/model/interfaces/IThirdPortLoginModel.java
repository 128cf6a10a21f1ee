/*
 * Third-party login. The QQ and WeChat start methods take no callback, so results come back
 * through handleOnActivityResult with the usual request code, result code and intent.
 */
package wd.android.app.model.interfaces;

import android.content.Intent;

import wd.android.app.bean.CommonPortalResponseInfo;
import wd.android.app.bean.CommonUserInfo;

/**
 * @Description :第三方登录的接口
 */
public interface IThirdPortLoginModel {
    //发起第三方登录
    void loginByQQ();

    void loginByWeixin();

    //第三方登陆后回调
    void handleOnActivityResult(int requestCode, int resultCode, Intent data);

    //qq登录获得用户信息
    void thirdLoginResult(CommonPortalResponseInfo info);

    //qq绑定
    void loginBandQQ(CommonUserInfo commonUserInfo);
}
