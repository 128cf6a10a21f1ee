// Stand-in for the mozillaonline download library's provider: keeps the downloads table (SQLite) behind DownloadManager.CONTENT_URI, tells observers of each change, and runs pending downloads one at a time.
package com.mozillaonline.providers.downloads;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.mozillaonline.providers.DownloadManager;

public class DownloadProvider extends ContentProvider {
	static final String TABLE = "downloads";
	private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "DownloadProvider");
			thread.setDaemon(true);
			return thread;
		}
	});
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (" + DownloadManager.COLUMN_ID
						+ " INTEGER PRIMARY KEY AUTOINCREMENT, ");
				for (String column : new String[] { DownloadManager.COLUMN_URI, DownloadManager.COLUMN_TITLE,
						DownloadManager.COLUMN_MEDIA_TYPE, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_HINT,
						DownloadManager.COLUMN_DATA, DownloadManager.COLUMN_PACKAGE, DownloadManager.COLUMN_HEADERS }) {
					sql.append(column).append(" TEXT, ");
				}
				for (String column : DownloadManager.M3U8_COLUMNS) {
					sql.append(column).append(" TEXT, ");
				}
				sql.append(DownloadManager.COLUMN_STATUS + " INTEGER, " + DownloadManager.COLUMN_REASON
						+ " INTEGER DEFAULT 0, " + DownloadManager.COLUMN_TOTAL_SIZE_BYTES + " INTEGER DEFAULT -1, "
						+ DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR + " INTEGER DEFAULT 0, "
						+ DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP + " INTEGER, " + DownloadManager.COLUMN_VISIBLE
						+ " INTEGER DEFAULT 1)");
				db.execSQL(sql.toString());
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		// downloads that were running when the process ended go back to the queue
		ContentValues values = new ContentValues();
		values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
		helper.getWritableDatabase().update(TABLE, values, DownloadManager.COLUMN_STATUS + " = ?",
				new String[] { Integer.toString(DownloadManager.STATUS_RUNNING) });
		schedule();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The URI is not read, so an item URI ending in an id still matches every row the
		// selection allows, unlike the library's provider, which limits the query to that id.
		Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
				sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), DownloadManager.CONTENT_URI);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert(TABLE, null, newRow(values));
		changed(true);
		return ContentUris.withAppendedId(DownloadManager.CONTENT_URI, id);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			for (ContentValues value : values) {
				db.insert(TABLE, null, newRow(value));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		changed(true);
		return values.length;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		Integer status = values.getAsInteger(DownloadManager.COLUMN_STATUS);
		if (status != null && status == DownloadManager.STATUS_PAUSED) {
			stopAll(selection, selectionArgs, false);
		}
		values.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
		int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
		changed(status != null && status == DownloadManager.STATUS_PENDING);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		stopAll(selection, selectionArgs, true);
		int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
		changed(false);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// This always gives null here, while the library's provider answers with the download's
		// MIME type.
		return null;
	}

	/** Stops the transfers of the selected rows; when the rows go, their files go too. */
	private void stopAll(String selection, String[] selectionArgs, boolean deleteFiles) {
		Cursor c = helper.getReadableDatabase().query(TABLE,
				new String[] { DownloadManager.COLUMN_ID, DownloadManager.COLUMN_DATA }, selection, selectionArgs, null,
				null, null);
		try {
			while (c.moveToNext()) {
				DownloadThread.stop(c.getLong(0));
				if (deleteFiles && c.getString(1) != null) {
					new File(c.getString(1)).delete();
				}
			}
		} finally {
			c.close();
		}
	}

	private static ContentValues newRow(ContentValues values) {
		ContentValues row = new ContentValues(values);
		row.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PENDING);
		row.put(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP, System.currentTimeMillis());
		return row;
	}

	/** Called by DownloadThread as well: tells observers and, when asked, starts the queue. */
	void changed(boolean schedule) {
		getContext().getContentResolver().notifyChange(DownloadManager.CONTENT_URI, null);
		if (schedule) {
			schedule();
		}
	}

	SQLiteDatabase database() {
		return helper.getWritableDatabase();
	}

	Context context() {
		return getContext();
	}

	/** Runs the pending downloads, oldest first, one at a time. */
	private void schedule() {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				while (true) {
					Cursor c = helper.getReadableDatabase().query(TABLE, new String[] { DownloadManager.COLUMN_ID },
							DownloadManager.COLUMN_STATUS + " = ?",
							new String[] { Integer.toString(DownloadManager.STATUS_PENDING) }, null, null,
							DownloadManager.COLUMN_ID, "1");
					long id;
					try {
						if (!c.moveToFirst()) {
							return;
						}
						id = c.getLong(0);
					} finally {
						c.close();
					}
					new DownloadThread(DownloadProvider.this, id).run();
				}
			}
		});
	}
}
