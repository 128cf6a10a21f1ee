/*
 * Checks for and downloads an app update: getVersionInfo yields a Version, isUpdateVersion and
 * isForcedUpdateVersion make two yes-or-no decisions on it, and getDownloadApk takes the same
 * Version.
 */
package wd.android.app.model.interfaces;

import java.io.File;

import wd.android.app.bean.Version;

public interface IVersionModel {
    interface OnVersionListener{
        public void onSuccess(Version version);
        public void onFailure();
    }
    interface OnDownloadApkListener{
        public void onSuccess(File file,String fileVersionName);
        /**
         * Takes size first and downloadSize second; callers and implementers have to keep that
         * order.
         */
        public void onProgress(int size,int downloadSize);
        public void onFailure(File file);
    }
    public void getVersionInfo(OnVersionListener onVersionListener);
    public boolean isUpdateVersion(Version version);
    public boolean isForcedUpdateVersion(Version version);
    public void getDownloadApk(Version version,OnDownloadApkListener onDownloadApkListener);
}
