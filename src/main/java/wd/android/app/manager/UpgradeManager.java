/*
 * Decides whether a newer app version exists, downloads its APK and hands it to the system
 * installer. The constructor takes version data from MyManager's "data" entry. checkSoftUpadte
 * compares that data with DeviceManager's version code and posts a TYPE_DIALOG_UPDATE message
 * carrying "-1", "0" or "1". upgrade() reuses a stored APK whose MD5 matches the saved hash and
 * otherwise starts a download. On success, UpgradeDownloadHandler calls upgrade() again, so the
 * second pass finds the file and installs it.
 */
package wd.android.app.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.ApkHttpResponseHandler;
import com.android.wonderokhttp.http.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import wd.android.app.tool.Utility;
import wd.android.custom.MainApp;
import wd.android.custom.MyManager;
import wd.android.custom.global.DirData;
import wd.android.framework.BaseApp;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.EnvironmentInfo;
import wd.android.util.util.MapUtil;
import wd.android.util.util.Md5Util;
import wd.android.util.util.MyLog;
import wd.android.util.util.Utils;

public class UpgradeManager {
    public static final int TYPE_DIALOG_UPDATE = 0;// 升级对话框

    /**
     * Posted once per progress callback, with a map holding dldlength and totalLength.
     */
    public static final int TYPE_DIALOG_SOFTDOAN = 1;

    /**
     * Posted with no payload when the download fails.
     */
    public static final int TYPE_DIALOG_FAILED = 2;

    public static final int TYPE_UPDATE_FAILED = 3;

    public static final int DO_UPGRADE = 4;

    public static final String UPGRADE_NONEED = "-1"; // 不需要进行升级

    public static final String UPGRADE_OPTIONAL = "0"; // 可选升级
    public static final String UPGRADE_FORCE = "1"; // 强制升级

    /**
     * Used as the SharedPreferences file name. Inside it, each remote version number maps to an
     * APK path, and KEY_FILE_MD5 holds the hash.
     */
    public static final String KEY_SHARE_APK_PATH = "key_share_apk_path";// apk文件路径

    public static final String KEY_FILE_MD5 = "key_file_md5";

    private String logTag = UpgradeManager.class.getSimpleName();

    /**
     * After upgrade() returns, this is false only when a stored APK matched its hash; in every
     * other case it is true.
     */
    public boolean needDownloadApk = true;

    MyHandler handler = null;
    public Map<String, String> upgradeInfo = null;

    public UpgradeManager(MyHandler handler) {
        this.handler = handler;
        // The cast checks only that the value is a Map; the String key and value types are
        // unchecked.
        upgradeInfo = (Map<String, String>) MyManager.getData("data");
    }

    private void postMessage(int id, Object obj) {
        // Delivers through the caller's handler, so listeners run on that handler's thread.
        handler.obtainMessage(id, obj).sendToTarget();
    }

    /**
     * 检查空间
     */
    private boolean hasEnoughStorage() {
        BaseApp dp = BaseApp.getApp();
        // The free-space threshold is decided inside EnvironmentInfo.
        return EnvironmentInfo.hasEnoughSpace(EnvironmentInfo.getDataStorageDirectory(dp));
    }

    /**
     * 获取软件升级信息
     */
    public void checkSoftUpadte() {
        String remoteVersionCode = MapUtil.getString(upgradeInfo, "versionsNum");
        String versionCode = DeviceManager.getVersionCode();

        MyLog.d(logTag + " remoteVersionCode = " + remoteVersionCode + ",versionCode = " + versionCode);
        MyLog.d(logTag + " DownLoad url----" + MapUtil.getString(upgradeInfo, "versionsUrl"));

        // Example: local "10" and remote "12" are not equal, and 12 is not below 10, so the
        // versionsUpdate type decides. A remote "9" or "10" posts UPGRADE_NONEED.
        int localVersionCode = Utility.getIntFromString(versionCode);
        int remoteCoderCode = Utility.getIntFromString(remoteVersionCode);
        if (versionCode.equals(remoteVersionCode) || remoteCoderCode < localVersionCode) {
            postMessage(TYPE_DIALOG_UPDATE, UPGRADE_NONEED);
        } else {
            String updateType = MapUtil.getString(upgradeInfo, "versionsUpdate");

            if (UPGRADE_OPTIONAL.equals(updateType)) {

                postMessage(TYPE_DIALOG_UPDATE, UPGRADE_OPTIONAL);

            } else if (UPGRADE_FORCE.equals(updateType)) {
                Log.e("lsz", "=====checkSoftUpadte 强制升级=====");
                postMessage(TYPE_DIALOG_UPDATE, UPGRADE_FORCE);
            } else {
                postMessage(TYPE_DIALOG_UPDATE, UPGRADE_NONEED);
            }
        }

    }

    /**
     * 复制一个单个的文件到指定目录
     */
    public void copyFile(String oldFilePath, String newFilePath) {
        // Does nothing if the source is missing. Errors are only printed, so the caller cannot
        // tell whether the copy happened.
        try {
            int byteSum = 0; // 文件总字节数
            int byteRead = 0; // 读取的字节数
            File oldFile = new File(oldFilePath);
            if (oldFile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldFilePath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newFilePath);

                byte[] buffer = new byte[1444];
                while ((byteRead = inStream.read(buffer)) != -1) {
                    // byteSum counts copied bytes only for the printed trace.
                    byteSum += byteRead; // 字节数 文件大小
                    System.out.println(byteSum);
                    fs.write(buffer, 0, byteRead);
                }
                if (inStream != null) {
                    inStream.close();
                }
                if (fs != null) {
                    fs.close();
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    public boolean deleteApks() {
        boolean success = true;

        String dir = getAPKDirPath();
        File file = new File(dir);
        File[] subFiles = file.listFiles();
        if (subFiles != null) {
            for (java.io.File subFile : subFiles) {
                // Keeps deleting after a failure and reports false at the end. A non-empty
                // subdirectory cannot be deleted this way, so it also yields false.
                if (subFile.delete() == false) {
                    success = false;
                }
            }
        }
        return success;
    }

    public void downloadApk(String updateUrl) {

        MyLog.d(logTag + " updateUrl = " + updateUrl);

        // A null or empty URL does nothing and posts no message.
        if (!Utils.isEmpty(updateUrl)) {
            ApkHttpResponseHandler his = new UpgradeDownloadHandler(this, BaseApp.getApp(), "update.apk");
            // Removes any earlier "update.apk" so the new download does not mix with old data.
            his.deleteTargetFile();
            HttpUtil.exec(updateUrl, his);
        }
    }

    public String getAPKDirPath() {
        DirData mAreaData = new DirData(BaseApp.getApp());
        // Resolves to "<download dir>/apk" and creates it if missing.
        String dirPath = mAreaData.getDir("download/").getAbsolutePath() + File.separator + "apk";
        File file = new File(dirPath);
        if (file.exists() == false) {
            file.mkdirs();
        }
        return dirPath;
    }

    public String getExistApkPath() {
        String versionCode = MapUtil.getString(upgradeInfo, "versionsNum");
        SharedPreferences sharedPreferences = MainApp.getApp().getSharedPreferences(KEY_SHARE_APK_PATH,
                Context.MODE_PRIVATE);
        // Returns null when nothing is recorded for the current remote version, so an APK saved
        // for another version is never reused.
        return sharedPreferences.getString(versionCode, null);
    }

    public void upgrade() {
        String path = getExistApkPath();
        if (!TextUtils.isEmpty(path)) {
            needDownloadApk = false;

            File file = new File(path);
            String fileMD5 = Md5Util.getFileMD5(file);
            SharedPreferences sp = MainApp.getApp().getSharedPreferences(KEY_SHARE_APK_PATH, Context.MODE_PRIVATE);
            String fileMD5Orig = sp.getString(KEY_FILE_MD5, null);

            // A changed or missing file fails this check and falls through to a fresh download.
            if (fileMD5 != null && fileMD5.equals(fileMD5Orig)) { // 升级文件一致

                // Without enough space it returns without installing, downloading or posting a
                // message.
                if (hasEnoughStorage()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // Needed because the activity is started from the application context, not
                    // from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp app = BaseApp.getApp();
                    app.startActivity(intent);
                    // The app exits right after handing the file to the installer.
                    app.exitApp();
                }
                return;
            }
        }

        needDownloadApk = true;

        // 升级
        String clientUpdateUrl = MapUtil.getString(upgradeInfo, "versionsUrl");

        MyLog.d(logTag + " ====clientUpdateUrl====" + clientUpdateUrl);

        // Here too, low space skips the download silently, and no message is posted.
        if (hasEnoughStorage()) {
            downloadApk(clientUpdateUrl);
        }

    }

}
