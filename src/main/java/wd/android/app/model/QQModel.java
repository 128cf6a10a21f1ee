/*
 * Wraps the Tencent SDK so the app can log in with QQ and share a video link. Login, and sharing
 * when a QQ client is installed, register a one-shot broadcast receiver and then start
 * QQEntryActivity with the matching action. The result comes back as a broadcast with that same
 * action and a status string under FLAG. The receiver routes it to the listener saved by the
 * latest call and then unregisters itself. Without a QQ client, sharing goes straight to Qzone
 * through the SDK from the top activity.
 */
package wd.android.app.model;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.solnemex.R;
import cn.solnemex.wxapi.QQEntryActivity;

import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import wd.android.app.bean.ShareVideoInfo;
import wd.android.app.tool.ActivityStackN;
import wd.android.share.auth.QQAuthAccessToken;

public class QQModel {

    private Tencent mTencent;
    private final String SCOPE = "all";
    /**
     * Holds the receiver currently registered, or null after unRegisterReceiver; each login or
     * share call replaces it.
     */
    private MyBroadcastReceiver receiver;
    public static String LOGIN_ACTION = "qq_login_action";
    public static String SHARE_ACTION = "qq_share_action";
    /**
     * Extra key whose value is COMPLETE, CANCEL or ERROR.
     */
    public static String FLAG = "access_token";
    public static String COMPLETE = "Complete";
    public static String CANCEL = "Cancel";
    public static String ERROR = "Error";
    public static String DESCRIBE = "description";
    public static String VIDEO_URL = "videoUrl";
    public static String VIDEO_IMAGE_URL = "videoImageUrl";
    public static String VIDEO_TITLE = "videoTitle";
    private Context context;
    /**
     * Only the most recent callbacks are kept, so a second call before the broadcast arrives
     * replaces the first listener.
     */
    private onDoLoginListener listener;
    private onDoShareListener shareListener;

    public QQModel(Context context) {
        this.context = context;
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",context);
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // For login, completion reads the stored token through QQAuthAccessToken instead of
            // the intent, and passes the access token string rather than COMPLETE.
            if(intent.getAction().equals(LOGIN_ACTION)){
                if (intent.getStringExtra(FLAG).equals(CANCEL)) {
                    listener.onCancel(CANCEL);
                } else if (intent.getStringExtra(FLAG).equals(ERROR)) {
                    if (listener != null) {
                        listener.onError(ERROR);
                    }
                } else if (COMPLETE.equals(intent.getStringExtra(FLAG))) {
                    QQAuthAccessToken Authtoken = QQAuthAccessToken.readAccessToken(context);
                    if (listener != null) {
                        listener.onComplete(Authtoken.getAccessToken());
                    }
                }
            }
            // For sharing, any FLAG value other than CANCEL or ERROR counts as completion.
            if(intent.getAction().equals(SHARE_ACTION)){
                if(intent.getStringExtra(FLAG).equals(CANCEL)){
                    if(shareListener != null){
                        shareListener.onCancel(CANCEL);
                    }
                }else if(intent.getStringExtra(FLAG).equals(ERROR)){
                    if(shareListener != null){
                        shareListener.onError(ERROR);
                    }
                }else{
                    if(shareListener != null){
                        shareListener.onComplete(COMPLETE);
                    }
                }
            }
            // Runs after a broadcast of either action, so each registration handles exactly one
            // result.
            unRegisterReceiver();
        }
    }

    /**
     * Returns true when either of the two QQ package names reports a version name, meaning that
     * app is installed.
     */
    public boolean isQQClientAvailable(Context context) {
        if(SystemUtils.getAppVersionName(context, "com.tencent.minihd.qq")!=null||
        SystemUtils.getAppVersionName(context, "com.tencent.mobileqq") != null){
            return true;
        }
        return false;
    }

    public void qqDoLogin(onDoLoginListener listener) {
        this.listener = listener;
        // Registering before startActivity ensures the receiver exists before any result broadcast
        // can be sent.
        regrestBroadCast();
        Intent intent = new Intent(context, QQEntryActivity.class);
        intent.setAction(LOGIN_ACTION);
        context.startActivity(intent);
    }

    public void regrestBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LOGIN_ACTION);
        intentFilter.addAction(SHARE_ACTION);
        receiver = new MyBroadcastReceiver();
        if(receiver != null){
            // From Android 13, receivers registered at runtime must declare an export flag;
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        }
    }
    public void shareQQ(String contId, String url, String pic, String title,onDoShareListener listener) {
        this.shareListener = listener;
        ShareVideoInfo info = new ShareVideoInfo();
        info.setTitle(title);
        // The description is text1 + title + text2 + url; for title "News" and url "u" it becomes
        // the first string, then "News", then the second string, then "u".
        info.setDescription(context.getResources().getString(R.string.danshipin_share_text1)+title+context.getResources().getString(R.string.danshipin_share_text2)+url);
        info.setPic(pic);
        info.setUrl(url);
        // This path registers no receiver, so shareListener is never called when sharing falls
        // back to Qzone.
        if(!isQQClientAvailable(context)){
            shareToQzone(info);
        }else{
            regrestBroadCast();
            Intent intent = new Intent(context, QQEntryActivity.class);
            intent.setAction(SHARE_ACTION);
            // Putting the object in the intent requires ShareVideoInfo to be Serializable or
            // Parcelable.
            intent.putExtra("intent_page", info);
            context.startActivity(intent);
        }
    }

    private void shareToQzone(@Nullable ShareVideoInfo info) {
        if (null == info) return;
        final Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", info.getTitle());
        params.putString("targetUrl",info.getUrl());
        // The SDK share call needs an Activity; if the stack has no top activity, nothing is
        // shared and no error is raised.
        Activity activity = ActivityStackN.getInstance().getTopActivity();
        if(activity!=null) {
            // The callbacks are empty, so the outcome of a Qzone share is not reported to the
            // caller.
            mTencent.shareToQzone(activity, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {}
                @Override
                public void onError(UiError uiError) {}
                @Override
                public void onCancel() {}
            });
        }
    }

    public void unRegisterReceiver() {
        // The null check makes repeated calls harmless, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
    public interface onDoShareListener{
        void onCancel(String cancel);
        void onComplete(String complete);
        void onError(String error);
    }
    public interface onDoLoginListener {
        void onCancel(String message);

        void onError(String message);

        void onComplete(String message);
    }
}
