/*
 * Wraps the WeChat SDK for login and for sharing a video. The constructor creates and registers
 * the API handle. shareWeixin and shareWeiXinCircle load a thumbnail with Glide, send a video
 * message, and then register the inner broadcast receiver. wxLogin registers that receiver before
 * it sends an auth request. Results arrive as broadcasts with action LOGIN_ACTION or SHARE_ACTION
 * and a FLAG extra. The receiver maps the flag to the matching stored listener and unregisters
 * itself after handling any broadcast, so it handles one broadcast per registration.
 */
package wd.android.app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.solnemex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXVideoObject;
import com.tencent.mm.sdk.platformtools.Util;

import wd.android.share.auth.WXAuthAccessToken;

/**
 * Model微信操作类
 */
public class WXModel {
    /**
     * Passed to onGetCodeListener.onFail. USER_DENIED is also compared against the FLAG extra of
     * login broadcasts.
     */
    public static final String USER_CANCEL = "user_cancel";
    public static final String USER_DENIED = "user_denied";
    /**
     * These action strings are read when the receiver's IntentFilter is built, so they must match
     * the actions used by whoever sends the result broadcasts.
     */
    public static String LOGIN_ACTION = "wx_login_action";//微信登录的action属性值
    public static String SHARE_ACTION = "wx_share_action";//微信分享的action属性值
    /**
     * CANCEL and COMPLETE are checked for both login and share broadcasts. FAIL is checked only
     * for share broadcasts.
     */
    public static final String CANCEL = "Cancel";//用户取消分享
    public static final String FAIL = "code";//分享失败
    public static final String COMPLETE = "Complete";//用户分享成功
    /**
     * Name of the intent extra whose value is compared with CANCEL, USER_DENIED, FAIL or COMPLETE.
     */
    public static String FLAG = "access_token";//存储广播发送的数据标记
    Context context;
    IWXAPI api;


    /**
     * A non-null receiver means it is currently registered. registerReceiver and
     * unRegisterReceiver use this as the guard against registering or unregistering twice.
     */
    private MyBroadcastReceiver receiver;
    private onGetCodeListener mListener;
    private OnShareWXListener mOnShareWXListener;

    public WXModel(Context context) {
        this.context = context;
        // The same app id is passed to createWXAPI and registerApp. The registration result is
        // only logged, and later calls go ahead regardless.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        boolean b = api.registerApp("YOUR_WX_APP_ID");
        Log.e("lkr", "registerApp=" + b);
    }

    final String buildTransaction(final String type) {
        // Makes a per-request transaction id. For example, type "video" at millis 12345 gives
        // "video12345", and a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 判断是否安装微信
     *
     * @return true 安装微信,反之没有安装
     */
    public boolean isInstallWeiXin() {
        return this.api.isWXAppInstalled();
    }

    /**
     * 注册广播
     */
    public void registerReceiver() {
        // Repeated calls while already registered do nothing, so share and login can both call
        // this safely in sequence.
        if (receiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SHARE_ACTION);
            intentFilter.addAction(LOGIN_ACTION);
            receiver = new MyBroadcastReceiver();
            // RECEIVER_NOT_EXPORTED, available from API 33, keeps other apps from delivering these
            // actions. Older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        }
    }

    /**
     * @param onShareWXListener 微信分享接口监听
     */
    public void setOnShareWXListener(OnShareWXListener onShareWXListener) {
        this.mOnShareWXListener = onShareWXListener;
    }

    public void shareAction(final int scene, final String title, final String videoUrl, final String shareImgUrl, final String videoTitle) {
        Object object = null;
        // Uses the bundled logo resource when no image URL is given. Glide accepts either a
        // resource id or a URL string as the model, which is why the variable is typed Object.
        if (TextUtils.isEmpty(shareImgUrl)) {
            object = R.drawable.logo;
        } else {
            object = shareImgUrl;
        }
        Glide.with(context)
                .load(object)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        WXVideoObject video = new WXVideoObject();
                        video.videoUrl = videoUrl;
                        WXMediaMessage msg = new WXMediaMessage(video);
                        // Title and description get the same text: the first share string,
                        // videoTitle, the second share string, then videoUrl.
                        msg.title = context.getResources().getString(R.string.danshipin_share_text1) + videoTitle + context.getResources().getString(R.string.danshipin_share_text2) + videoUrl;
                        msg.description = context.getResources().getString(R.string.danshipin_share_text1) + videoTitle + context.getResources().getString(R.string.danshipin_share_text2) + videoUrl;
                        // The thumbnail is always scaled to 120x120, whatever the source aspect
                        // ratio.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("video");
                        req.message = msg;
                        req.scene = scene;
                        api.sendReq(req);
                        // The receiver is registered only after the request has been handed to the
                        // SDK.
                        registerReceiver();
                    }
                });
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareWeiXinCircle(final String title, final String videoUrl, final String shareImgUrl, final String videoTitle) {
        // WXSceneTimeline sends the share to the Moments feed.
        shareAction(SendMessageToWX.Req.WXSceneTimeline, title, videoUrl, shareImgUrl, videoTitle);
    }

    /**
     * 分享到微信聊天
     */
    public void shareWeixin(final String title, final String videoUrl, final String shareImgUrl, final String videoTitle) {
        // WXSceneSession sends the share to a chat.
        shareAction(SendMessageToWX.Req.WXSceneSession, title, videoUrl, shareImgUrl, videoTitle);
    }

    /**
     * 反注册广播，防止重复接收
     */
    public void unRegisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets a later registerReceiver register again.
            receiver = null;
        }
    }

    public void wxLogin(onGetCodeListener listener) {
        this.mListener = listener;
        // Here the receiver is registered before the auth request is sent.
        registerReceiver();
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for user-info permission. The state value is a fixed
        // "none".
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    public interface onGetCodeListener {
        void onSuccess(String accessToken);

        void onFail(String errorMsg);

    }

    public interface OnShareWXListener {

        void onComplete(String msg);

        void onCancel(String msg);

        void onError(String msg);

    }

    /**
     * 自定义广播
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in the filter are handled. Within each action, a flag that
            // matches none of the checked values produces no callback.
            if (intent.getAction().equals(WXModel.LOGIN_ACTION)) {
                if (intent.getStringExtra(FLAG).equals(CANCEL)) {
                    if (mListener != null) {
                        mListener.onFail(USER_CANCEL);
                    }
                } else if (intent.getStringExtra(FLAG).equals(USER_DENIED)) {
                    if (mListener != null) {
                        mListener.onFail(USER_DENIED);
                    }
                } else if (intent.getStringExtra(FLAG).equals(COMPLETE)) {
                    // On success, the token is read from what WXAuthAccessToken has stored, not
                    // from this intent. onSuccess fires only when that token is non-empty, and
                    // otherwise no callback is made.
                    SendAuth.Resp sp = WXAuthAccessToken.readAccessToken(context);
                    if (mListener != null && !TextUtils.isEmpty(sp.token)) {
                        mListener.onSuccess(sp.token);
                    }
                }
            } else if (intent.getAction().equals(WXModel.SHARE_ACTION)) {
                if (intent.getStringExtra(FLAG).equals(CANCEL)) {
                    if (mOnShareWXListener != null) {
                        mOnShareWXListener.onCancel(CANCEL);
                    }
                } else if (intent.getStringExtra(FLAG).equals(FAIL)) {
                    if (mOnShareWXListener != null) {
                        mOnShareWXListener.onError(FAIL);
                    }
                } else if (intent.getStringExtra(FLAG).equals(COMPLETE)) {
                    if (mOnShareWXListener != null) {
                        mOnShareWXListener.onComplete(COMPLETE);
                    }
                }
            }
            // The receiver unregisters after every broadcast, whatever its flag, so any later
            // result needs a new registerReceiver call. Login and share share this one receiver.
            unRegisterReceiver();
        }

    }
}
