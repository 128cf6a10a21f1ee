/*
 * Receives download callbacks for the update APK and turns them into work for the owning
 * UpgradeManager. Progress and failure become TYPE_DIALOG_SOFTDOAN and TYPE_DIALOG_FAILED messages
 * on the manager's handler. On success it records the file's MD5 and path in preferences, then
 * calls upgrade(), which reads them back to verify and install.
 */
package wd.android.app.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.wonderokhttp.http.ApkHttpResponseHandler;

import java.io.File;
import java.util.Map;

import org.apache.http.Header;

import wd.android.custom.MainApp;
import wd.android.util.util.MapUtil;
import wd.android.util.util.Md5Util;
import wd.android.util.util.ObjectUtil;

class UpgradeDownloadHandler extends ApkHttpResponseHandler {
    final UpgradeManager upgradeManager;

    UpgradeDownloadHandler(UpgradeManager upgradeManager, Context context, String saveApkFileName) {
        super(context, saveApkFileName);
        this.upgradeManager = upgradeManager;
    }

    @Override
    public void onProgress(int dldlength, int totalLength) {
        // The receiver of TYPE_DIALOG_SOFTDOAN must read exactly these two keys.
        Map<String, Integer> obj = ObjectUtil.newHashMap();
        obj.put("dldlength", dldlength);
        obj.put("totalLength", totalLength);

        upgradeManager.handler.sendMessage(upgradeManager.handler.obtainMessage(
                UpgradeManager.TYPE_DIALOG_SOFTDOAN, obj));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        upgradeManager.handler.sendEmptyMessage(UpgradeManager.TYPE_DIALOG_FAILED);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        SharedPreferences.Editor editor = MainApp.getApp()
                .getSharedPreferences(UpgradeManager.KEY_SHARE_APK_PATH, Context.MODE_PRIVATE).edit();
        // Only one hash is kept, under a fixed key, while the path is keyed by the remote version
        // number; upgrade() checks the file at that path against this latest hash.
        String fileMD5 = Md5Util.getFileMD5(file);
        String versionCode = MapUtil.getString(upgradeManager.upgradeInfo, "versionsNum");
        editor.putString(UpgradeManager.KEY_FILE_MD5, fileMD5);
        editor.putString(versionCode, file.getAbsolutePath());
        // commit writes synchronously, so the upgrade() call below already sees the new entries.
        editor.commit();

        upgradeManager.upgrade();
    }
}
