/*
 * Stores user settings as booleans and ints in the private "setting_shared" preferences file
 * through one lazily created instance. Each setter writes one key and commits at once. Each getter
 * reads the same key, with a fixed default that applies until the setter is first called. The
 * constructor reads MainApp.context, so that context must be set before the first getInstance
 * call.
 */
package wd.android.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import wd.android.custom.MainApp;

public class SettingHelper {
	private static SettingHelper instance;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private Context context;

	private SettingHelper() {
		super();
		context = MainApp.context;
		preferences = context.getSharedPreferences("setting_shared",
				context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public static SettingHelper getInstance() {
		if (null == instance)
			instance = new SettingHelper();
		return instance;
	}

	/**
	 * 下载清晰度，默认值为2
	 * 
	 * @return
	 */
	public int getDownloadRelating() {
		// Returns 2 until setDownloadRelating stores a value; the setter stores any int as given,
		// with no range check.
		return preferences.getInt("setting_download_rate", 2);
	}
	
	public int getOpenScreenSaverWaitTime() {
		// Returns 5 until setOpenScreenSaverWaitTime stores a value; the unit is left to callers.
		return preferences.getInt("setting_screentime", 5);
	}

	public boolean isAcceptMessagePush() {
		// Defaults to true, as do isPlayNext, isShowGuide and isShowUpdateDialog; the other
		// boolean settings default to false.
		return preferences.getBoolean("setting_accept_message", true);
	}

	/**
	 * 是否允许非wifi环境下下载，默认值是否
	 * 
	 * @return
	 */
	public boolean isAllowNonWifiDownLoad() {
		return preferences.getBoolean("setting_allow_non_wifi_downLoad", false);
	}

	public boolean isBandShareAccount() {
		return preferences.getBoolean("setting_band_account", false);
	}

	public boolean isGuid() {
		return preferences.getBoolean("setting_guid", false);
	}

	public boolean isPlayNext() {
		return preferences.getBoolean("setting_auto_play_next", true);
	}

	public boolean isPoweredUp() {
		return preferences.getBoolean("setting_poweredUp", false);
	}

	public boolean isShowGuide() {
		return preferences.getBoolean("setting_show_guide", true);
	}

	public boolean isShowUpdateDialog() {
		return preferences.getBoolean("setting_show_update_dialog", true);
	}

	public void setAcceptMessagePush(boolean isChecked) {
		editor.putBoolean("setting_accept_message", isChecked);
		// commit writes synchronously on the calling thread, so the value is on storage when the
		// setter returns; every setter here does the same.
		editor.commit();

	}

	public void setAllowNonWifiDownLoad(boolean isChecked) {
		editor.putBoolean("setting_allow_non_wifi_downLoad", isChecked);
		editor.commit();

	}

	public void setBandShareAccount(boolean isChecked) {
		editor.putBoolean("setting_band_account", isChecked);
		editor.commit();
	}

	public void setDownloadRelating(int rateStatus) {
		editor.putInt("setting_download_rate", rateStatus);
		editor.commit();
	}

	public void setGuid(boolean isChecked) {
		editor.putBoolean("setting_guid", isChecked);
		editor.commit();
	}
	
	public void setOpenScreenSaverWaitTime(int time) {
		editor.putInt("setting_screentime", time);
		editor.commit();
	}

	public void setPlayNext(boolean isChecked) {
		editor.putBoolean("setting_auto_play_next", isChecked);
		editor.commit();

	}

	public void setPoweredUp(boolean isvitualClear) {
		editor.putBoolean("setting_poweredUp", isvitualClear);
		editor.commit();
	}

	public void setShowGuide(boolean isChecked) {
		editor.putBoolean("setting_show_guide", isChecked);
		editor.commit();
	}

	public void setShowUpdateDialog(boolean isChecked) {
		editor.putBoolean("setting_show_update_dialog", isChecked);
		editor.commit();
	}

}
