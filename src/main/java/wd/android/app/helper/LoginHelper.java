/*
 * Keeps the signed-in user's state in the private "login_shaerd" preferences file through one
 * lazily created instance. Put methods serialise values, with objects as fastjson JSON, and commit
 * them; get methods read them back. A login stores the portal response under loginUserInfo and the
 * personal-centre data under persionCentreInfo; isLoginSuccess needs both, and onLogoutSuccess
 * blanks them. The constructor reads MainApp.context, so that context must be set before the first
 * getInstance call.
 */
package wd.android.app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;

import wd.android.app.bean.CommonPortalResponseInfo;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.LogoutResponse;
import wd.android.app.bean.PersionCentre;
import wd.android.custom.MainApp;

/**
 * 用户相关所有操作助手
 */
public class LoginHelper {
    private static LoginHelper instance;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;

    private LoginHelper() {
        super();
        context = MainApp.context;
        preferences = context.getSharedPreferences("login_shaerd",
                context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static LoginHelper getInstance() {
        if (null == instance)
            instance = new LoginHelper();
        return instance;
    }

    /**
     * 为后台保存的sessionId
     *
     * @return
     */
    public String getIMGJSESSIONID() {
        return preferences.getString("IMGJSESSIONID", "");
    }

    public String getLogInJSESSIONID() {
        return preferences.getString("LOGINJSESSIONID", "");
    }

    /**
     * Returns a fresh empty LoginRes rather than null when nothing is stored, so callers such as
     * getUserId can chain getters directly.
     */
    public LoginRes getLoginRes() {
        String value = preferences.getString("loginUserInfo", "");
        LoginRes loginRes = new LoginRes();
        if (!TextUtils.isEmpty(value))
            loginRes = JSON.parseObject(value, LoginRes.class);
        return loginRes;

    }

    public LogoutResponse getLogoutResponse() {
        String value = preferences.getString("logoutResponse", "");
        LogoutResponse logoutResponse = new LogoutResponse();
        if (!TextUtils.isEmpty(value))
            logoutResponse = JSON.parseObject(value, LogoutResponse.class);
        return logoutResponse;

    }

    public PersionCentre getPersionCentre() {
        String value = preferences.getString("persionCentreInfo", "");
        PersionCentre persionCentre = new PersionCentre();
        if (!TextUtils.isEmpty(value))
            persionCentre = JSON.parseObject(value, PersionCentre.class);
        return persionCentre;

    }

    /**
     * Reads the same loginUserInfo key as getLoginRes but parses it as CommonPortalResponseInfo,
     * the type that putLoginRes(CommonPortalResponseInfo) writes there.
     */
    public CommonPortalResponseInfo getThirdLoginRes() {
        String value = preferences.getString("loginUserInfo", "");
        CommonPortalResponseInfo loginRes = new CommonPortalResponseInfo();
        if (!TextUtils.isEmpty(value))
            loginRes = JSON.parseObject(value, CommonPortalResponseInfo.class);
        return loginRes;

    }

    public String getUserAccount() {
        return preferences.getString("user_account", "");
    }

    /**
     * 要求判断是否登录
     *
     * @return
     */
    public String getUserId() {
        return getLoginRes().getUser_seq_id();
    }

    public String getUserPassword() {
        return preferences.getString("user_password", "");
    }

    public String getVerifyCode() {
        return preferences.getString("verifyCode", "");
    }

    /**
     * 所有登录成功操作请使用此方法，目的为了储存信息的通用性
     *
     * @return
     */
    public boolean isLoginSuccess() {
        // Logged in means three things hold at once: persionCentreInfo is non-empty, the stored
        // login has a user_seq_id, and the personal-centre content has a nickname. For example, a
        // stored login with a user id but no saved personal-centre data returns false.
        String str = preferences.getString("persionCentreInfo", "");
        if (!TextUtils.isEmpty(str)) {
            String user_seq_id = getLoginRes().user_seq_id;
            String nickName = getPersionCentre().content.nickname;
            if (!TextUtils.isEmpty(user_seq_id) && !TextUtils.isEmpty(nickName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 登录成功后调用
     */
    public void onLoginSuccess() {
        // 加载账号基本信息
        getLoginRes();
    }

    /**
     * Blanks only the login info, personal-centre info and password. The session ids, account name
     * and verify code stay stored, and the token earlier handed to HttpUtil is left as it was.
     */
    public void onLogoutSuccess() {
        // 第一步，清楚账号登录信息
        putLoginRes("");
        putPersionCentre("");
        // 第二步 去除用户密码记录
        putUserPassword("");
    }

    public void putIMGJSESSIONID(String value) {
        editor.putString("IMGJSESSIONID", value);
        // commit writes to storage synchronously on the calling thread; every put method here does
        // the same.
        editor.commit();
    }

    public void putLogInJSESSIONID(String value) {
        editor.putString("LOGINJSESSIONID", value);
        editor.commit();
    }

    /**
     * 只在退出登录使用
     *
     * @param value
     */
    public void putLoginRes(String value) {
        editor.putString("loginUserInfo", value);
        editor.commit();
    }

    /**
     * 保存登录信息，并设置请求的token
     *
     * @param loginRes
     */
    public void putLoginRes(CommonPortalResponseInfo loginRes) {
        if (loginRes != null) {
            String value = JSON.toJSONString(loginRes);
            String token = loginRes.getToken();
            // The token goes both into a default request header and into HttpUtil's stored token,
            // and only when it is non-empty; an empty token leaves the earlier values in place.
            if (!TextUtils.isEmpty(token)) {
                HttpUtil.addHeader("token", token);
                HttpUtil.setTocken(token);
            }
            // A null serialisation result is stored as an empty string, which the getters treat as
            // nothing saved.
            if (value == null)
                value = "";
            editor.putString("loginUserInfo", value);
            editor.commit();
        } else {
            // Passing null logs out at this layer: HttpUtil's token is set to empty and the stored
            // login is blanked.
            HttpUtil.setTocken("");
            editor.putString("loginUserInfo", "");
            editor.commit();
        }
    }

    public void putLogoutResponse(String value) {
        editor.putString("logoutResponse", value);
        editor.commit();
    }

    /**
     * 个人中心信息
     *
     * @param value
     */
    public void putPersionCentre(String value) {
        editor.putString("persionCentreInfo", value);
        editor.commit();
    }

    public void putUserAccount(String account) {
        editor.putString("user_account", account);
        editor.commit();
    }

    public void putUserPassword(String password) {
        editor.putString("user_password", password);
        editor.commit();
    }

    public void putVerifyCode(String verifyCode) {
        editor.putString("verifyCode", verifyCode);
        editor.commit();
    }
}
