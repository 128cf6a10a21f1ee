/*
 * Receives the result of a Weibo sign-in for SinaEntryActivity. For each outcome it reports a
 * status string (Cancel, Complete or Wei_Bo_Exception) under SinaModel.SHARE_ACTION, then closes
 * the activity.
 */
package cn.solnemex.wxapi;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import wd.android.app.model.SinaModel;
import wd.android.share.auth.SinaAuthAccessToken;

class SinaAuthListener implements WeiboAuthListener {
    final SinaEntryActivity activity;

    SinaAuthListener(SinaEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.notifyShareResult(SinaModel.SHARE_ACTION, "Cancel");
        activity.finish();
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // The token is written before the result is reported, so a handler reacting to Complete
        // finds it already stored.
        SinaAuthAccessToken.writeAccessToken(activity.getApplicationContext(), accessToken);
        activity.notifyShareResult(SinaModel.SHARE_ACTION, "Complete");
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException arg0) {
        activity.notifyShareResult(SinaModel.SHARE_ACTION, "Wei_Bo_Exception");
        activity.finish();
    }
}
