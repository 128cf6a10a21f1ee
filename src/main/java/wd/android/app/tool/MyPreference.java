/*
 * Reads and writes app settings in the private SharedPreferences file "charmplayer" through one
 * editor created at construction. Each setter writes one key and commits at once, so the value is
 * on disk when the setter returns. Each getter falls back to false or an empty string when the key
 * was never set.
 */
package wd.android.app.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class MyPreference extends PreferenceActivity {

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Both fields come from the Context argument, not from this activity, so an instance built
	 * with new needs only that context.
	 */
	public MyPreference(Context context){
		preferences = context.getSharedPreferences("charmplayer",Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	//客户端的PushMessageId
	public String getPushMessageId(){
		String pushMessageId = preferences.getString("pushMessageId", "");
		return pushMessageId;
	}
	public void setPushMessageId(String pushMessageId){
		editor.putString("pushMessageId", pushMessageId);
		// commit writes synchronously, and its success result is not checked.
		editor.commit(); 
	}

	//wifi环境下是否在线播放视频
	public boolean getwifiPlayVideo(){
		// Every boolean setting defaults to false until it is set.
		boolean wifiPlayVideo = preferences.getBoolean("wifiPlayVideo", false);  
		return wifiPlayVideo;
	}

	public void setwifiPlayVideo(boolean bool){
		editor.putBoolean("wifiPlayVideo", bool);
		editor.commit(); 
	}

	//wifi环境下是否预下载应用
	public boolean getwifiDownApp(){
		boolean wifiDownApp = preferences.getBoolean("wifiDownApp", false);  
		return wifiDownApp;
	}

	public void setwifiDownApp(boolean bool){
		editor.putBoolean("wifiDownApp", bool);
		editor.commit(); 
	}

	//视频资讯推送
	public boolean getvideoPush(){
		boolean videoPush = preferences.getBoolean("videoPush", false);  
		return videoPush;
	}

	public void setvideoPush(boolean bool){
		editor.putBoolean("videoPush", bool);
		editor.commit(); 
	}

	//app信息推送
	public boolean getappPush(){
		boolean appPush = preferences.getBoolean("appPush", false);  
		return appPush;
	}

	public void setappPush(boolean bool){
		editor.putBoolean("appPush", bool);
		editor.commit(); 
	}

	//自动播放下一个视频
	public boolean getautoPlayNext(){
		boolean autoPlayNext = preferences.getBoolean("autoPlayNext", false);  
		return autoPlayNext;
	}

	public void setautoPlayNext(boolean bool){
		editor.putBoolean("autoPlayNext", bool);
		editor.commit(); 
	}

	//设置主页背景图

	public String getHomeBgUrl(){
		// Stored under the key home_bg_url; an empty string means no URL has been set.
		String url = preferences.getString("home_bg_url", "");
		return url;
	}
	public void setHomeBgUrl(String HomeUrl){
		editor.putString("home_bg_url", HomeUrl);
		editor.commit(); 
	} 

}
