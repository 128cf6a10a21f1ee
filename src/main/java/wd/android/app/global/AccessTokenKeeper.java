/*
 * Delegates both reading and clearing to SinaAuthAccessToken, so this class holds no state and
 * each call needs only a Context.
 */
package wd.android.app.global;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import wd.android.share.auth.SinaAuthAccessToken;

/**
 * The saved Sina Weibo token: the one the Sina sign-in writes through SinaAuthAccessToken.
 */
public class AccessTokenKeeper {

    public static Oauth2AccessToken readAccessToken(Context context) {
        return SinaAuthAccessToken.readAccessToken(context);
    }

    public static void clear(Context context) {
        SinaAuthAccessToken.clear(context);
    }
}
