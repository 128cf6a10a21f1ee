/*
 * Adds to DownloadManagerPro a shorter name for its running-thread limit and a cleanup that
 * removes both the file on disk and the download entry for every row a query returns.
 */
package wd.android.common.download;

import android.database.Cursor;
import android.net.Uri;

import com.mozillaonline.providers.DownloadManager;

import java.io.File;

/**
 * The app's download manager service.
 */
public class ApkDownloadManager extends DownloadManagerPro {

    public void setMaxDlRunningThread(int count) {
        setMaxDownloadRunningThread(count);
    }

    /**
     * Deletes the downloaded file and the download record of each row the query finds.
     */
    public void deleteDataAndFile(DownloadManager.Query query) {
        Cursor cursor = query(query);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String localUri = cursor.getString(cursor.getColumnIndexOrThrow("local_uri"));
                // When local_uri is null or has no path, only the record is removed. The result of
                // File.delete is not checked, so the record goes even if the file stays.
                if (localUri != null && Uri.parse(localUri).getPath() != null) {
                    new File(Uri.parse(localUri).getPath()).delete();
                }
                delete(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            }
        } finally {
            cursor.close();
        }
    }
}
