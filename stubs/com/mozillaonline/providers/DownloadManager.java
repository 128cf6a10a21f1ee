// Stand-in for the mozillaonline download manager library (with the maker's m3u8 columns): a client of DownloadProvider; each enqueued request is downloaded over HTTP into its destination by DownloadThread.
package com.mozillaonline.providers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadManager {
	public static final Uri CONTENT_URI = Uri.parse("content://com.mozillaonline.downloads/my_downloads");
	public static final String ACTION_DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE";
	public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_URI = "uri";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_MEDIA_TYPE = "media_type";
	public static final String COLUMN_STATUS = "status";
	public static final String COLUMN_REASON = "reason";
	public static final String COLUMN_TOTAL_SIZE_BYTES = "total_size";
	public static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far";
	public static final String COLUMN_LOCAL_URI = "local_uri";
	public static final String COLUMN_LAST_MODIFIED_TIMESTAMP = "last_modified_timestamp";
	public static final String COLUMN_DOWNLOADING_STATUS = "downloading_status";
	public static final String COLUMN_MY_PAUSE_STATUS = "my_pause_status";
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_SUCCESSFUL = 8;
	public static final int STATUS_FAILED = 16;
	public static final int ERROR_FILE_ERROR = 1001;
	public static final int ERROR_HTTP_DATA_ERROR = 1004;
	/** Columns the provider keeps for itself: destination hint, file path, owner and request headers. */
	public static final String COLUMN_HINT = "hint";
	public static final String COLUMN_DATA = "_data";
	public static final String COLUMN_PACKAGE = "package";
	public static final String COLUMN_HEADERS = "headers";
	public static final String COLUMN_VISIBLE = "is_visible_in_downloads_ui";
	/** The maker's m3u8 columns, in the order of Request's m3u8 constructor. */
	public static final String[] M3U8_COLUMNS = { "m3u8_remote_url", "image_url", "m3u8_local_url", "list_disp_title",
			COLUMN_DOWNLOADING_STATUS, COLUMN_MY_PAUSE_STATUS, "band_width", "ts_duration", "vod_id", "other_param",
			"m3u8_ts_total_num" };
	private static final String UNFINISHED = " AND " + COLUMN_STATUS + " IN (" + STATUS_PENDING + "," + STATUS_RUNNING
			+ "," + STATUS_PAUSED + ")";

	private final ContentResolver resolver;
	private final String packageName;
	private boolean accessAllDownloads;

	public DownloadManager(ContentResolver resolver, String packageName) {
		this.resolver = resolver;
		this.packageName = packageName;
	}

	public void setAccessAllDownloads(boolean accessAllDownloads) {
		this.accessAllDownloads = accessAllDownloads;
	}

	public long enqueue(Request request) {
		return ContentUris.parseId(resolver.insert(CONTENT_URI, request.toContentValues(packageName)));
	}

	/** Enqueues all requests at once; returns how many were enqueued. */
	public int enqueueBatch(List<Request> requests) {
		ContentValues[] values = new ContentValues[requests.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = requests.get(i).toContentValues(packageName);
		}
		return resolver.bulkInsert(CONTENT_URI, values);
	}

	public Cursor query(Query query) {
		// Callers get the provider's raw rows, not the library's translated cursor, so statuses
		// and reasons read back exactly as stored.
		return query.runQuery(resolver, accessAllDownloads ? null : packageName);
	}

	/** Deletes the downloads and their files. */
	public int remove(long... ids) {
		return resolver.delete(CONTENT_URI, idSelection(ids), idArgs(ids));
	}

	public void pauseDownload(long... ids) {
		setStatus(STATUS_PAUSED, null, idSelection(ids) + " AND " + COLUMN_STATUS + " IN (" + STATUS_PENDING + ","
				+ STATUS_RUNNING + ")", ids);
	}

	public void resumeDownload(long... ids) {
		setStatus(STATUS_PENDING, null, idSelection(ids) + " AND " + COLUMN_STATUS + " = " + STATUS_PAUSED, ids);
	}

	/** Downloads a finished (successful or failed) download again from the start. */
	public void restartDownload(long... ids) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_STATUS, STATUS_PENDING);
		values.put(COLUMN_BYTES_DOWNLOADED_SO_FAR, 0);
		values.put(COLUMN_TOTAL_SIZE_BYTES, -1);
		values.put(COLUMN_REASON, 0);
		// Rows that are not finished are skipped silently, whereas the library's restartDownload
		// throws IllegalArgumentException for an incomplete download.
		resolver.update(CONTENT_URI, values, idSelection(ids) + " AND " + COLUMN_STATUS + " IN (" + STATUS_SUCCESSFUL
				+ "," + STATUS_FAILED + ")", idArgs(ids));
	}

	/** Pauses unfinished downloads and marks them paused by the user (my_pause_status "true"). */
	public void myPauseDownload(long... ids) {
		setStatus(STATUS_PAUSED, "true", idSelection(ids) + UNFINISHED, ids);
	}

	/** The same pause as myPauseDownload. */
	public void myPauseDownload2(long... ids) {
		myPauseDownload(ids);
	}

	/** Resumes downloads paused by the user and clears their mark. */
	public void myResumeDownload(long... ids) {
		setStatus(STATUS_PENDING, "false", idSelection(ids) + " AND " + COLUMN_STATUS + " = " + STATUS_PAUSED, ids);
	}

	/** The same resume as myResumeDownload. */
	public void myResumeDownload2(long... ids) {
		myResumeDownload(ids);
	}

	private void setStatus(int status, String myPauseStatus, String selection, long[] ids) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_STATUS, status);
		if (myPauseStatus != null) {
			values.put(COLUMN_MY_PAUSE_STATUS, myPauseStatus);
		}
		resolver.update(CONTENT_URI, values, selection, idArgs(ids));
	}

	static String idSelection(long[] ids) {
		StringBuilder sb = new StringBuilder(COLUMN_ID).append(" IN (");
		for (int i = 0; i < ids.length; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.append(')').toString();
	}

	static String[] idArgs(long[] ids) {
		String[] args = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			args[i] = Long.toString(ids[i]);
		}
		return args;
	}

	public static class Query {
		public static final int ORDER_ASCENDING = 1;
		public static final int ORDER_DESCENDING = 2;
		private long[] ids;
		private boolean onlyVisible;
		private String orderColumn = COLUMN_LAST_MODIFIED_TIMESTAMP;
		private int orderDirection = ORDER_DESCENDING;

		public Query setFilterById(long... ids) {
			this.ids = ids;
			return this;
		}

		public Query setOnlyIncludeVisibleInDownloadsUi(boolean value) {
			onlyVisible = value;
			return this;
		}

		/** Orders by last modification or by total size. */
		public Query orderBy(String column, int direction) {
			if (!COLUMN_LAST_MODIFIED_TIMESTAMP.equals(column) && !COLUMN_TOTAL_SIZE_BYTES.equals(column)) {
				throw new IllegalArgumentException("Cannot order by " + column);
			}
			orderColumn = column;
			orderDirection = direction;
			return this;
		}

		Cursor runQuery(ContentResolver resolver, String packageName) {
			List<String> parts = new ArrayList<String>();
			List<String> args = new ArrayList<String>();
			if (ids != null) {
				parts.add(idSelection(ids));
				for (String arg : idArgs(ids)) {
					args.add(arg);
				}
			}
			if (onlyVisible) {
				parts.add(COLUMN_VISIBLE + " != 0");
			}
			if (packageName != null) {
				parts.add(COLUMN_PACKAGE + " = ?");
				args.add(packageName);
			}
			StringBuilder selection = new StringBuilder();
			for (String part : parts) {
				selection.append(selection.length() == 0 ? "" : " AND ").append(part);
			}
			return resolver.query(CONTENT_URI, null, selection.toString(), args.toArray(new String[args.size()]),
					orderColumn + (orderDirection == ORDER_ASCENDING ? " ASC" : " DESC"));
		}
	}

	public static class Request {
		public static final int NETWORK_MOBILE = 1;
		public static final int NETWORK_WIFI = 2;
		private final Uri uri;
		private final String[] m3u8Values;
		private final StringBuilder headers = new StringBuilder();
		private Uri destination;
		private String mimeType;

		/**
		 * No scheme check is made, unlike the library's Request, which throws
		 * IllegalArgumentException unless the URI is http or https.
		 */
		public Request(Uri uri) {
			this.uri = uri;
			this.m3u8Values = null;
		}

		public Request(Uri uri, String m3u8RemoteUrl, String imageUrl, String m3u8LocalUrl, String listDispTitle,
				String downloadingStatus, String myPauseStatus, String bandWidth, String tsDuration, String vodId,
				String otherParam, String m3u8TsTotalNum) {
			this.uri = uri;
			this.m3u8Values = new String[] { m3u8RemoteUrl, imageUrl, m3u8LocalUrl, listDispTitle, downloadingStatus,
					myPauseStatus, bandWidth, tsDuration, vodId, otherParam, m3u8TsTotalNum };
		}

		public Request addRequestHeader(String header, String value) {
			// No checks are made here. The library throws for a null header or a header holding a
			// colon, and it sends a null value as empty; here both are written as the text null.
			headers.append(header).append(": ").append(value).append('\n');
			return this;
		}

		/** Network limits are not watched: a download runs on whatever network there is. */
		public Request setAllowedNetworkTypes(int flags) {
			return this;
		}

		/**
		 * Roaming is not checked either, whereas the library holds a download back while roaming
		 * when this is false.
		 */
		public Request setAllowedOverRoaming(boolean allowed) {
			return this;
		}

		/** Downloads show no notification here. */
		public Request setShowRunningNotification(boolean show) {
			return this;
		}

		/** A destination ending in "/" is a folder: the file takes the last segment of the URL as its name. */
		public Request setDestinationUri(Uri uri) {
			destination = uri;
			return this;
		}

		public Request setDestinationInExternalFilesDir(Context context, String dirType, String subPath) {
			return setDestinationUri(Uri.withAppendedPath(Uri.fromFile(context.getExternalFilesDir(dirType)), subPath));
		}

		public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			File dir = Environment.getExternalStoragePublicDirectory(dirType);
			// The result of mkdirs is ignored, where the library throws IllegalStateException if
			// the folder cannot be made or is a file.
			dir.mkdirs();
			return setDestinationUri(Uri.withAppendedPath(Uri.fromFile(dir), subPath));
		}

		public Request setMimeType(String mimeType) {
			this.mimeType = mimeType;
			return this;
		}

		ContentValues toContentValues(String packageName) {
			ContentValues values = new ContentValues();
			values.put(COLUMN_URI, uri.toString());
			values.put(COLUMN_PACKAGE, packageName);
			values.put(COLUMN_HEADERS, headers.toString());
			if (destination != null) {
				values.put(COLUMN_HINT, destination.toString());
			}
			if (mimeType != null) {
				values.put(COLUMN_MEDIA_TYPE, mimeType);
			}
			if (m3u8Values != null) {
				for (int i = 0; i < M3U8_COLUMNS.length; i++) {
					values.put(M3U8_COLUMNS[i], m3u8Values[i]);
				}
			}
			return values;
		}
	}
}
