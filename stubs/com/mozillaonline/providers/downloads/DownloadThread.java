// Stand-in for the mozillaonline download library's transfer: downloads one row's URL over HTTP into its file (resuming with a Range request), keeps bytes/total/status in the row, and broadcasts the end.
package com.mozillaonline.providers.downloads;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.mozillaonline.providers.DownloadManager;

public class DownloadThread implements Runnable {
	private static final Set<Long> STOPS = Collections.synchronizedSet(new HashSet<Long>());
	private final DownloadProvider provider;
	private final long id;
	private final String[] idArg;

	DownloadThread(DownloadProvider provider, long id) {
		this.provider = provider;
		this.id = id;
		this.idArg = new String[] { Long.toString(id) };
	}

	/** Asks the transfer of this download, if one runs, to stop after its current block. */
	static void stop(long id) {
		STOPS.add(id);
	}

	@Override
	public void run() {
		STOPS.remove(id);
		SQLiteDatabase db = provider.database();
		String url, hint, data, headers, pkg, mime;
		long bytes;
		Cursor c = db.query(DownloadProvider.TABLE, new String[] { DownloadManager.COLUMN_URI,
				DownloadManager.COLUMN_HINT, DownloadManager.COLUMN_DATA, DownloadManager.COLUMN_HEADERS,
				DownloadManager.COLUMN_PACKAGE, DownloadManager.COLUMN_MEDIA_TYPE,
				DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR }, DownloadManager.COLUMN_ID + " = ?", idArg, null, null, null);
		try {
			if (!c.moveToFirst()) {
				return;
			}
			url = c.getString(0);
			hint = c.getString(1);
			data = c.getString(2);
			headers = c.getString(3);
			pkg = c.getString(4);
			mime = c.getString(5);
			bytes = c.getLong(6);
		} finally {
			c.close();
		}
		ContentValues values = new ContentValues();
		values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_RUNNING);
		values.put(DownloadManager.COLUMN_DOWNLOADING_STATUS, "true");
		File file = data != null ? new File(data) : target(hint, url);
		values.put(DownloadManager.COLUMN_DATA, file.getPath());
		values.put(DownloadManager.COLUMN_LOCAL_URI, Uri.fromFile(file).toString());
		if (!update(values, DownloadManager.STATUS_PENDING)) {
			return;
		}
		int status = DownloadManager.STATUS_FAILED;
		int reason = DownloadManager.ERROR_HTTP_DATA_ERROR;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			for (String line : (headers == null ? "" : headers).split("\n")) {
				int colon = line.indexOf(": ");
				if (colon > 0) {
					conn.setRequestProperty(line.substring(0, colon), line.substring(colon + 2));
				}
			}
			boolean resume = bytes > 0 && file.length() == bytes;
			if (resume) {
				conn.setRequestProperty("Range", "bytes=" + bytes + "-");
			}
			int code = conn.getResponseCode();
			// Any other response code, or any exception, fails the download at once, whereas the
			// library's transfer waits and retries after network errors and HTTP 503.
			if (code != HttpURLConnection.HTTP_OK && !(resume && code == HttpURLConnection.HTTP_PARTIAL)) {
				reason = code;
				throw new IOException("HTTP " + code);
			}
			if (code == HttpURLConnection.HTTP_OK) {
				bytes = 0;
			}
			long length = conn.getContentLength();
			values.clear();
			values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, length < 0 ? -1 : bytes + length);
			if (mime == null) {
				values.put(DownloadManager.COLUMN_MEDIA_TYPE, conn.getContentType());
			}
			update(values, DownloadManager.STATUS_RUNNING);
			file.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = null;
			try {
				reason = DownloadManager.ERROR_FILE_ERROR;
				out = new FileOutputStream(file, code == HttpURLConnection.HTTP_PARTIAL);
				reason = DownloadManager.ERROR_HTTP_DATA_ERROR;
				byte[] buffer = new byte[8192];
				long lastUpdate = SystemClock.uptimeMillis();
				// Free storage is not checked while writing, unlike the library, which fails a
				// download that runs out of space.
				for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
					bytes += n;
					if (STOPS.remove(id)) {
						progress(bytes, "false");
						return;
					}
					if (SystemClock.uptimeMillis() - lastUpdate > 500) {
						lastUpdate = SystemClock.uptimeMillis();
						progress(bytes, null);
					}
				}
			} finally {
				in.close();
				if (out != null) {
					out.close();
				}
			}
			status = DownloadManager.STATUS_SUCCESSFUL;
			reason = 0;
		} catch (Exception e) {
			Log.w("DownloadThread", "download " + id + " failed: " + e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		values.clear();
		values.put(DownloadManager.COLUMN_STATUS, status);
		values.put(DownloadManager.COLUMN_REASON, reason);
		values.put(DownloadManager.COLUMN_DOWNLOADING_STATUS, "false");
		values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, bytes);
		if (status == DownloadManager.STATUS_SUCCESSFUL) {
			values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, bytes);
		}
		if (update(values, DownloadManager.STATUS_RUNNING)) {
			Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(pkg)
					.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
			try {
				provider.context().sendBroadcast(intent);
			} catch (SecurityException e) {
				Log.w("DownloadThread", "completion of " + id + " not broadcast: " + e);
			}
		}
	}

	private void progress(long bytes, String downloadingStatus) {
		ContentValues values = new ContentValues();
		values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, bytes);
		if (downloadingStatus != null) {
			values.put(DownloadManager.COLUMN_DOWNLOADING_STATUS, downloadingStatus);
		}
		update(values, -1);
	}

	/** Writes values into this row while it has the given status (any status for -1); false when it has not. */
	private boolean update(ContentValues values, int whileStatus) {
		values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
		int count = whileStatus < 0
				? provider.database().update(DownloadProvider.TABLE, values, DownloadManager.COLUMN_ID + " = ?", idArg)
				: provider.database().update(DownloadProvider.TABLE, values,
						DownloadManager.COLUMN_ID + " = ? AND " + DownloadManager.COLUMN_STATUS + " = ?",
						new String[] { idArg[0], Integer.toString(whileStatus) });
		provider.changed(false);
		return count > 0;
	}

	/** The destination file: the hint itself, or in a folder hint (ending in "/") the URL's last segment, made unique. */
	private File target(String hint, String url) {
		String path = hint != null ? Uri.parse(hint).getPath()
				: provider.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/";
		if (!path.endsWith("/")) {
			return new File(path);
		}
		// Only the URL names the file; the library also looks at the Content-Disposition and
		// Content-Location headers.
		String name = Uri.parse(url).getLastPathSegment();
		if (name == null || name.length() == 0) {
			name = "downloadfile";
		}
		File file = new File(path, name);
		for (int i = 1; file.exists(); i++) {
			int dot = name.lastIndexOf('.');
			file = new File(path, dot > 0 ? name.substring(0, dot) + "-" + i + name.substring(dot) : name + "-" + i);
		}
		return file;
	}
}
