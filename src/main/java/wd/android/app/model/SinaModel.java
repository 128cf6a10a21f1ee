/*
 * Drives Weibo sign-in and sharing by starting SinaEntryActivity with an action, then waiting for
 * that activity to broadcast the outcome back. sinaLogin and sinaShare each store their listener,
 * register a SinaBroadcastReceiver for both actions and start the activity. The receiver reads the
 * FLAG extra, calls the matching listener method and unregisters itself after one broadcast. Login
 * and share listeners are separate fields, so a login result never reaches the share listener.
 * loginOut clears both token stores.
 */
package wd.android.app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import cn.solnemex.R;
import cn.solnemex.wxapi.SinaEntryActivity;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import wd.android.app.bean.ShareVideoInfo;
import wd.android.app.global.AccessTokenKeeper;
import wd.android.share.auth.SinaAuthAccessToken;

/******************************************************************************************************
 * 微博功能实现(1,授权登录 2，分享)
 */
public class SinaModel {

	/**
	 * Values the entry activity places in the FLAG extra; the receiver compares the extra against
	 * these to choose a callback.
	 */
	public final static String CANCEL = "Cancel";
	public final static String FAIL = "code";
	public final static String COMPLETE = "Complete";
	public final static String WEI_BO_EXCEPTION = "Wei_Bo_Exception";
	
	/**
	 * Used both as the action that starts SinaEntryActivity and as the filter for broadcasts sent
	 * back, so sender and receiver must use the same strings.
	 */
	public static String LOGIN_ACTION = "sina_login_action";
	public static String SHARE_ACTION = "sina_share_action";
	public static String FLAG = "flag";
	public static String CODE = "code";
	/**
	 * Login-only outcome; the share branch of the receiver has no case for it.
	 */
	public static String SessionNotValid = "SessionNotValid";

	private Context context;
	private SinaBroadcastReceiver receiver;
	private onLoginListener callBack = null;
	private onShareListener shareListener;

	public SinaModel(Context context){
		this.context = context;
	}

	/**检测是否安装了微博*/
	public boolean installSina(Context context){

		IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context,"YOUR_WEIBO_APP_KEY");
		return mWeiboShareAPI.isWeiboAppInstalled();
	}
	/**登出*/
	public void loginOut(){
		// Both stores are cleared, since a completed login reads its token back from
		// SinaAuthAccessToken.
		AccessTokenKeeper.clear(context);
		SinaAuthAccessToken.clear(context);

	}
	/**
	 * 注册广播接受者*/
	public void regrestBroadCast(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(LOGIN_ACTION);
		intentFilter.addAction(SHARE_ACTION);

		receiver = new SinaBroadcastReceiver();
		if(receiver!=null){
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// From Android 13 a receiver registered at runtime must say whether it is
				// exported; RECEIVER_NOT_EXPORTED limits these actions to broadcasts from this
				// app.
				context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				context.registerReceiver(receiver, intentFilter);
			}
		}
	}

	/**
	 * 登陆授权
	 * */
	public void sinaLogin(onLoginListener l){

		this.callBack = l;
		// The receiver is registered before the activity starts, so a fast result broadcast still
		// finds a listener.
		regrestBroadCast();
		Intent intent = new Intent(context,SinaEntryActivity.class).setAction(LOGIN_ACTION);
		context.startActivity(intent);

	}
	/**
	 * @param content
	 * @param url
	 * @param picUrl
	 * @param title
	 * @param l
	 *
	 *	分享
	 */
	public void sinaShare(String content,String url,String picUrl,String title,onShareListener  l){
		this.shareListener = l;
		regrestBroadCast();
		Intent intent = new Intent(context, SinaEntryActivity.class);
		intent.setAction(SHARE_ACTION);
		ShareVideoInfo vinfo = new ShareVideoInfo();
		vinfo.setTitle(title);
		// Description is text1 + title + text2 + url; for title T and url U it reads text1, T,
		// text2, U with no spaces added.
		vinfo.setDescription(context.getResources().getString(R.string.danshipin_share_text1)+title+context.getResources().getString(R.string.danshipin_share_text2)+url);
		vinfo.setPic(picUrl);
		vinfo.setUrl(url);
		vinfo.setDuration(11);
		intent.putExtra("intent_page",vinfo);
		context.startActivity(intent);
	}

	/**
	 * Clearing the field after unregistering makes a second call do nothing.
	 */
	public void unRegisterReceiver(){
		if(receiver!=null){
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**回调接口*/
	public interface onLoginListener {
		public void onCancel(String info);
		public void onWeiboException(String info);
		public void onComplete(String info);
		public void onSessionNotValid(String info);

	};
	public interface onShareListener {
		public void onCancel(String info);
		public void onWeiboException(String info);
		public void onComplete(String info);
	};

	class SinaBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("lsz","=========sinaModel===========access_token==");
			// For COMPLETE the token is read from SinaAuthAccessToken, not from the intent, so the
			// activity has to save it before broadcasting.
			if(intent.getAction().equals(LOGIN_ACTION)){
				String flag = intent.getStringExtra(FLAG);
				if(flag.equals(WEI_BO_EXCEPTION)){
					callBack.onWeiboException(WEI_BO_EXCEPTION);

				}else if(flag.equals(CANCEL)){
					callBack.onCancel(CANCEL);

				}else if(flag.equals(SessionNotValid)){
					callBack.onSessionNotValid(SessionNotValid);

				} else if(COMPLETE.equals(intent.getStringExtra(FLAG))){
					Oauth2AccessToken accessToken = SinaAuthAccessToken.readAccessToken(context.getApplicationContext());
					callBack.onComplete(accessToken.getToken());
				}
			}
			if(intent.getAction().equals(SHARE_ACTION)){
				String flag = intent.getStringExtra(FLAG);
				if(flag.equals(WEI_BO_EXCEPTION)){
					shareListener.onWeiboException(WEI_BO_EXCEPTION);

				}else if(flag.equals(CANCEL)){
					shareListener.onCancel(CANCEL);

				}else if(flag.equals(COMPLETE)){
					shareListener.onComplete(COMPLETE);

				}
			}
			// Runs after any broadcast, matched or not, making each login or share a one-shot
			// wait; the next call registers a fresh receiver.
			unRegisterReceiver();

		}
	}
}
