/*
 * Handles the two buttons of the download alert dialog for a VOD, holding the url, name and
 * offline record captured when the dialog was built.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.HlsOfflineHelper;

import wd.android.app.ui.fragment.dialog.DownloadAlertDialog;

class VideoVodDownloadAlertListener implements DownloadAlertDialog.ConfirmListener{

    final VideoVodFragment videoVodFragment;
    final String url;
    final String name;
    final HlsOffline offline;

    VideoVodDownloadAlertListener(VideoVodFragment videoVodFragment,String url, String name,HlsOffline offline) {
        this.videoVodFragment=videoVodFragment;
        this.url=url;
        this.name=name;
        this.offline=offline;
    }

    @Override
    public void onKnow() {
        // Confirming starts or resumes the offline download with exactly the values captured in
        // the constructor.
        HlsOfflineHelper.getInstance().startOrResumeDownloader(url ,name, offline);
    }

    @Override
    public void onNoAlert() {
        // Stores noAlert=true in the private "alert" preferences; commit writes synchronously, so
        // the flag is saved before this call returns.
        SharedPreferences.Editor editor = videoVodFragment.mActivity.getSharedPreferences("alert", Context.MODE_PRIVATE).edit();
        editor.putBoolean("noAlert", true);
        editor.commit();
    }
}
