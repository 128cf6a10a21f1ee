/*
 * Checks for a newer app version over HTTP and downloads the update package, reusing an earlier
 * download when it can. A private SharedPreferences file keeps downloaded file paths keyed by
 * version number, beside one MD5 of the last downloaded file. getDownloadApk reads these first and
 * writes them after each successful download, while the two boolean checks compare a fetched
 * Version with the installed build.
 */
package wd.android.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.wonderokhttp.http.ApkHttpResponseHandler;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.io.File;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

import wd.android.app.bean.Version;
import wd.android.app.bean.VersionInfo;
import wd.android.app.global.UrlData;
import wd.android.app.manager.DeviceManager;
import wd.android.app.model.interfaces.IVersionModel;
import wd.android.app.tool.Utility;
import wd.android.custom.MainApp;
import wd.android.framework.BaseApp;
import wd.android.util.util.Md5Util;

/**
 * 版本检查Model<br>
 */
public class VersionModel implements IVersionModel{
	private static final String APK_LOCAL_NAME = "update.apk";

	public static final String  KEY_SHARE_APK_PATH = "key_share_apk_path";
	public static final String  KEY_FILE_MD5 = "key_file_md5";
	
	@Override
	public void getDownloadApk(final Version version, final OnDownloadApkListener listener) {
		// Reuse needs two things: the file stored for this version number must still exist, and
		// its MD5 must match the single stored hash. Each download overwrites that hash, so only
		// the most recent download can be reused.
		SharedPreferences preferences = MainApp.getApp().getSharedPreferences(KEY_SHARE_APK_PATH, Context.MODE_PRIVATE);
		String apkPath = preferences.getString(version.getVersionsNum(), "");
		File apkFile = new File(apkPath);
		if(apkFile.exists()) {
			String fileMD5 = Md5Util.getFileMD5(apkFile);
			String sharedMD5 = preferences.getString(KEY_FILE_MD5, "");
			if(fileMD5.equals(sharedMD5)) {
				// Full progress is reported before success, matching the callback order of a real
				// download.
				listener.onProgress(100, 100);
				listener.onSuccess(apkFile, apkPath);
				return ;
			}
		}

		String url = version.getVersionsUrl();
		ApkHttpResponseHandler apkHttpResponseHandler = new ApkHttpResponseHandler(BaseApp.getApp(), APK_LOCAL_NAME) {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
				listener.onFailure(file);
			}

			@Override
			public void onProgress(int down, int total) {
				listener.onProgress(down, total);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				SharedPreferences preferences = MainApp.getApp().getSharedPreferences(KEY_SHARE_APK_PATH, Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = preferences.edit();
				edit.putString(KEY_FILE_MD5, Md5Util.getFileMD5(file));
				edit.putString(version.getVersionsNum(), file.getAbsolutePath());
				// commit writes synchronously, so path and hash are stored before the listener
				// hears of success and the next call's reuse check can see them.
				edit.commit();

				listener.onSuccess(file, file.getAbsolutePath());
			}
		};
		apkHttpResponseHandler.deleteTargetFile();
		HttpUtil.exec(url, apkHttpResponseHandler);
	}

	@Override
	public void getVersionInfo(final OnVersionListener listener) {
		if (listener != null) {
			if (TextUtils.isEmpty(UrlData.version_url)) {
				listener.onFailure();
			} else {
				// A fixed applyName parameter is appended with "&", so version_url must already
				// carry a query string.
				String url = UrlData.version_url + "&applyName=1490769772253";
				HttpUtil.exec(url, new JsonHttpListener<VersionInfo>() {
					@Override
					protected void onFailure(Throwable error, VersionInfo response) {
						listener.onFailure();
					}

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, VersionInfo result, JSONObject orgJSONObj, boolean isSuccess) {
						// A null body or null data counts as failure, so onSuccess always receives
						// a non-null value.
						if (result != null && result.getData() != null) {
							listener.onSuccess(result.getData());
						} else {
							listener.onFailure();
						}
					}
				}, true, false);
			}
		}

	}

	@Override
	public boolean isForcedUpdateVersion(Version version) {
		boolean result = false;
		if (version == null) {

		} else {
			String versionsUpdate = version.getVersionsUpdate();
			// Forced only when versionsUpdate is exactly "1"; a null version or any other value
			// gives false.
			if (TextUtils.equals(versionsUpdate, "1")) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean isUpdateVersion(Version version) {
		boolean result = false;
		if (version == null) {

		} else {
			int currentVersionCode = Utility.getIntFromString(DeviceManager.getVersionCode());
			int newVersionCode = Utility.getIntFromString(version.getVersionsNum());
			// Compares both as integers: installed "25" and offered "26" gives true, equal numbers
			// give false, and a null version also gives false.
			if (newVersionCode > currentVersionCode) {
				result = true;
			}
		}
		return result;
	}
}
