/*
 * Singleton wrapper around a DownloadManager provider: an init method creates the manager,
 * registers a receiver for completion broadcasts and sets up the DownloadDateManager;
 * init(Context) and initEx also start the download service, and deInit reverses these steps.
 * Requests get an Android user-agent, mobile or Wi-Fi networks and no roaming, and are enqueued
 * singly or as a batch. A completion broadcast is looked up by id and passed as success or failure
 * to a dispatcher built around this instance. Until an init method runs, downloadManager and
 * downloadDateManager are null, so calls that use them fail.
 */
package wd.android.common.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.m3u8.M3U8FileDownloadListInfo;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.DownloadManager.Query;
import com.mozillaonline.providers.DownloadManager.Request;
import com.mozillaonline.providers.downloads.DownloadService;
import com.mozillaonline.providers.downloads.DownloadThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import wd.android.util.sdk.BaseBroadcastReceiver;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class DownloadManagerPro {

	/**
	 * Created lazily in getInstance using double-checked locking.
	 */
	private static DownloadManagerPro instance = null;
	private Context context;
	/**
	 * Makes repeated init calls and repeated deInit calls no-ops; init sets it only after every
	 * dependency is built.
	 */
	private volatile boolean initialized = false;
	/**
	 * Only start(String, listener) stores a listener; the other start overloads, startBatch and
	 * deInit set it back to null.
	 */
	private OnDownloadCompleteListener downloadCompleteListener;
	private DownloadDateManager downloadDateManager;
	private DownloadManager downloadManager;
	private DownloadCompleteReceiver completeReceiver;
	/**
	 * Set by setDestionPath; buildRequest uses it before any other destination when its text is
	 * non-empty.
	 */
	private Uri destinationUri;
	private String mimeType;
	/**
	 * Set only by init(Context, boolean); buildRequest uses the public Downloads directory when it
	 * is true and no destinationUri is set.
	 */
	private boolean useExternalPublicDir = false;
	public static int maxDownloadRunningThread = 1;
	/**
	 * Static and shared by every caller; deInit clears it.
	 */
	public static List<DownloadThread> downloadThreadList = new ArrayList<DownloadThread>();
	/**
	 * Guarded by locking on the set itself in add, remove and clear; getCompleteListener returns
	 * this same live set.
	 */
	Set<OnCompleteListener> completeListeners = ObjectUtil.newHashSet();
	/**
	 * The receiver sends completion results here rather than iterating completeListeners directly.
	 */
	private final OnCompleteListener defaultCompleteListener = new CompleteListenerDispatcher(this);

	/**
	 * Broadcast receiver that queries the finished download's row and maps its status to a success
	 * or failure callback.
	 */
	private class DownloadCompleteReceiver extends BaseBroadcastReceiver {

		public DownloadCompleteReceiver(Context context) {
			super(context);

		}

		/**
		 * Extends the base filter with the download-complete action.
		 */
		protected IntentFilter createIntentFilter() {
			IntentFilter intentFilter = super.createIntentFilter();
			intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");

			return intentFilter;
		}

		@Override
		public void onReceive(Context context, Intent intent) {


			DownloadManager.Query query;
			// If the extra is missing this is -1, and that value is still used as the filter id.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			query = query(id);

			Cursor cursor = downloadManager.query(query);
			// Only the first row is checked; statuses other than successful or failed, such as
			// running or paused, produce no callback.
			if (cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
				int status = cursor.getInt(columnIndex);
				MyLog.i("status = " +  status);
				if (DownloadManager.STATUS_SUCCESSFUL == status) {
					defaultCompleteListener.onDownloadSuccess(query);
				} else if (DownloadManager.STATUS_FAILED == status) {
					defaultCompleteListener.onDownloadFailure(query);
				}
			}
			// The cursor is closed whether or not a row was found.
			cursor.close();
		}


	}

	/**
	 * Returns -1 for a null request instead of enqueuing it.
	 */
	private long enqueueRequest(DownloadManager.Request request) {
		if (request == null)
			return -1;
		return downloadManager.enqueue(request);
	}

	private DownloadManager.Request buildRequest(String url) {
		Uri uri = Uri.parse(url);

		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.addRequestHeader("User-Agent", "Android");
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		request.setAllowedOverRoaming(false);
		request.setShowRunningNotification(false);

		// Destination priority: an explicit destinationUri, then the public Downloads directory if
		// useExternalPublicDir is set, otherwise the app's external files Downloads directory.
		if (destinationUri != null && !"".equals(destinationUri.toString()))
			request.setDestinationUri(destinationUri);
		else if (useExternalPublicDir)
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
		else
			request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
		// The MIME type is set only when it is non-empty; otherwise the request keeps its default.
		if (mimeType != null && !mimeType.isEmpty()) {
			request.setMimeType(mimeType);
		}

		return request;


	}

	private void clearCompleteListeners() {
		synchronized (completeListeners) {
			completeListeners.clear();
		}
	}

	private void startDownloadService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, DownloadService.class);
		context.startService(intent);
	}

	private void stopDownloadService(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, DownloadService.class);
		context.stopService(intent);
	}

	/**
	 * The second null check inside the lock keeps two threads that both saw null from creating two
	 * instances.
	 */
	public static DownloadManagerPro getInstance() {
		if (instance == null) {
			synchronized (DownloadManagerPro.class) {
				if (instance == null)
					instance = new DownloadManagerPro();
			}
		}
		return instance;
	}

	/**
	 * Completed means finished either way: failed or successful. Pending, running or paused
	 * statuses return false.
	 */
	public static boolean isDownloadCompleted(int status) {
		return ((status == DownloadManager.STATUS_FAILED) || isDownloadSuccess(status));
	}

	public static boolean isDownloadSuccess(int status) {
		return (status == DownloadManager.STATUS_SUCCESSFUL);
	}

	public static void setMaxDownloadRunningThread(int maxDownloadRunningThread) {
		DownloadManagerPro.maxDownloadRunningThread = maxDownloadRunningThread;
	}

	public void addOnCompleteListener(OnCompleteListener completeListener) {
		synchronized (completeListeners) {
			completeListeners.add(completeListener);
		}
	}

	/**
	 * Returns early if not initialized. The context is set to null only after stopDownloadService
	 * and unRegisterReceiver have used it.
	 */
	public void deInit() {
		if (!initialized)
			return;

		initialized = false;
		downloadDateManager.deInit();
		downloadCompleteListener = null;
		clearCompleteListeners();
		stopDownloadService(context);
		completeReceiver.unRegisterReceiver();
		context = null;
		downloadThreadList.clear();
	}

	public void delete(long... ids) {
		downloadManager.remove(ids);
	}

	/**
	 * Returns the live set, not a copy.
	 */
	public Set<OnCompleteListener> getCompleteListener() {
		return completeListeners;
	}

	public DownloadDateManager getDownloadDateManager() {
		return downloadDateManager;
	}

	/**
	 * Scans visible downloads in cursor order and returns the first row whose URL equals url,
	 * whose local URI is non-null and whose file exists on disk; otherwise returns null. The
	 * cursor is closed on both exits.
	 */
	public Uri getLocalUriByLinkUrl(String url) {
		Query query = new Query().setOnlyIncludeVisibleInDownloadsUi(true);
		Cursor cursor = downloadDateManager.query(query);

		Uri downUri = null;

		if (cursor != null) {
			// On an empty cursor isAfterLast is already true, so the loop body does not run.
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				downUri = downloadDateManager.getDownloadUriFromCursor(cursor);

				if (url.equals(downloadDateManager.getUrlFromCursor(cursor)) && downUri != null) {
					String path = downUri.getPath();
					File file = new File(path);
					if (file.exists()) {
						MyLog.e("文件已经存在");
						cursor.close();
						return downUri;
					}
				}
				cursor.moveToNext();
			}
			cursor.close();
		}
		MyLog.e("文件不存在");
		return null;
	}

	/**
	 * Counts only rows visible in the downloads UI; returns 0 when the cursor is null.
	 */
	public int getQueryCount() {
		Query query = new Query().setOnlyIncludeVisibleInDownloadsUi(true);
		Cursor cursor = downloadDateManager.query(query);

		int count = 0;
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}

		return count;
	}

	/**
	 * Returns 0 when the cursor is null or no row matches the id. The finally block closes the
	 * cursor even if reading the column throws.
	 */
	public int getStatus(long id) {
		int status = 0;
		Query query = new Query().setFilterById(id);
		Cursor cursor = null;

		try {
			cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return status;
	}

	/**
	 * Full setup: access to all downloads, download service started. initEx runs these same steps.
	 */
	public void init(Context context) {
		if (initialized)
			return;

		this.context = context;
		downloadManager = new DownloadManager(context.getContentResolver(), context.getPackageName());
		downloadManager.setAccessAllDownloads(true);
		startDownloadService(context);
		completeReceiver = new DownloadCompleteReceiver(context);
		completeReceiver.registerReceiver();
		downloadDateManager = DownloadDateManager.getInstance();
		downloadDateManager.init(context);
		initialized = true;

	}

	/**
	 * Like init(Context), but it limits access to this package's downloads, does not start the
	 * download service, and records where requests with no explicit path are saved.
	 */
	public void init(Context context, boolean useExternalPublicDir) {
		if (initialized)
			return;

		this.context = context;
		this.useExternalPublicDir = useExternalPublicDir;
		downloadManager = new DownloadManager(context.getContentResolver(), context.getPackageName());
		downloadManager.setAccessAllDownloads(false);
		completeReceiver = new DownloadCompleteReceiver(context);
		completeReceiver.registerReceiver();
		downloadDateManager = DownloadDateManager.getInstance();
		downloadDateManager.init(context);
		initialized = true;

	}

	public void initEx(Context context) {
		if (initialized)
			return;

		this.context = context;
		downloadManager = new DownloadManager(context.getContentResolver(), context.getPackageName());
		downloadManager.setAccessAllDownloads(true);
		startDownloadService(context);
		completeReceiver = new DownloadCompleteReceiver(context);
		completeReceiver.registerReceiver();
		downloadDateManager = DownloadDateManager.getInstance();
		downloadDateManager.init(context);
		initialized = true;

	}

	/**
	 * Returns true if a visible row has this URL and did not fail. Failed rows are skipped, so a
	 * URL whose only entries failed gives false.
	 */
	public boolean isInDownloadQuene(String url) {
		Query query = new Query().setOnlyIncludeVisibleInDownloadsUi(true);
		Cursor cursor = downloadDateManager.query(query);

		int status;
		String downloadUrl;

		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				status = downloadDateManager.getStatusFromCursor(cursor);
				downloadUrl = downloadDateManager.getUrlFromCursor(cursor);
				if (url.equals(downloadUrl)) {
					MyLog.e("downloadUrl = " + downloadUrl);
					if (DownloadManager.STATUS_FAILED != status) {
						cursor.close();
						return true;
					}
				}

				cursor.moveToNext();
			}
			cursor.close();
		}

		return false;
	}

	public void myPauseDownload(long... ids) {
		// ids[0] is read for logging, so calling with no ids throws before anything is delegated;
		// the same holds for the other pause and resume wrappers that log.
		Log.v("DownloadManager", "myPauseDownload.id: " + ids[0]);
		downloadManager.myPauseDownload(ids);
	}

	public void myPauseDownload2(long... ids) {
		Log.v("DownloadManager", "== tomwei 20161104 myPauseDownload2.id: " + ids[0]);
		downloadManager.myPauseDownload2(ids);
	}

	public void myResumeDownload(long... ids) {
		Log.v("DownloadManager", "myResumeDownload.id: " + ids[0]);
		downloadManager.myResumeDownload(ids);
	}

	public void myResumeDownload2(long... ids) {
		Log.v("DownloadManager", "== tomwei 20161104 myResumeDownload2.id: " + ids[0]);
		downloadManager.myResumeDownload2(ids);
	}

	public void pause(long... ids) {
		Log.v("DownloadManager", "pause.id: " + ids[0]);
		downloadManager.pauseDownload(ids);
	}

	public Cursor query(Query query) {
		return downloadManager.query(query);
	}

	/**
	 * Only builds a query that filters on one id; it does not run it.
	 */
	public Query query(long id) {
		Query query = new Query();
		query.setFilterById(id);
		return query;
	}

	public void removeOnCompleteListener(OnCompleteListener completeListener) {
		synchronized (completeListeners) {
			completeListeners.remove(completeListener);
		}
	}

	public void restart(long... ids) {
		downloadManager.restartDownload(ids);
	}

	public void resume(long... ids) {
		Log.v("DownloadManager", "resume.id: " + ids[0]);
		downloadManager.resumeDownload(ids);
	}

	/**
	 * A null or empty path is ignored and the earlier destination is kept. Otherwise missing
	 * directories are created and the URI gets a trailing path segment.
	 */
	public void setDestionPath(String destionPath) {
		if (destionPath != null && !destionPath.isEmpty()) {
			File fileDest = new File(destionPath);
			if (!fileDest.exists()) {
				fileDest.mkdirs();
			}
			destinationUri = Uri.withAppendedPath(Uri.fromFile(fileDest), "/");

			MyLog.e("destionPath=" + destinationUri);
		}
	}

	public void setDestionSubPath(String storageDir) {
		if (null == storageDir) {
			return;
		}
		// Example: "videos" becomes "<external storage>/videos". An empty string is not rejected
		// here, so it gives the storage root with a trailing slash.
		String prefix = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		String destionPath = prefix + storageDir;
		setDestionPath(destionPath);
	}

	/**
	 * Requires init, because downloadDateManager is null before it.
	 */
	public void setDownloadProgressListener(OnDownloadProgressListener onDownloadProgressListener) {
		downloadDateManager.registerDownloadProgressListener(onDownloadProgressListener);
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	/**
	 * Silently ignored before init.
	 */
	public void setStartType(int startType) {
		if (downloadDateManager != null) {
			downloadDateManager.setStartType(startType);
		}
	}

	/**
	 * Builds its own request instead of calling buildRequest, so it always saves to the app's
	 * external files Downloads directory and ignores destinationUri and mimeType. The notification
	 * flag is set twice, and the later value, true, is the one that applies.
	 */
	public long start(String downloadUrl) {
		Uri uri = Uri.parse(downloadUrl);
		downloadCompleteListener = null;
		Request request = new Request(uri);
		request.addRequestHeader("User-Agent", "Android");
		request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
		request.setAllowedOverRoaming(false);
		request.setShowRunningNotification(false);
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
		request.setShowRunningNotification(true);
		return downloadManager.enqueue(request);
	}

	public long start(String downloadUrl, String storageDirStart, String m3u8RemoteUrl, String imageUrl, String m3u8LocalUrl, String listDispTitle, String bandWidth, String tsDuration, String vodId, String otherParam) {
		Uri uri = Uri.parse(downloadUrl);
		downloadCompleteListener = null;
		// The two "false" flags are fixed here. The last argument is "1", while startBatch passes
		// the batch size in that position.
		Request request = new Request(uri, m3u8RemoteUrl, imageUrl, m3u8LocalUrl, listDispTitle, "false", "false", bandWidth, tsDuration, vodId, otherParam, "1");
		
		request.addRequestHeader("User-Agent", "Android");
		request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
		request.setAllowedOverRoaming(false);
		request.setShowRunningNotification(false);
		
		
		
		// An empty sub-directory saves to the Downloads root. Otherwise, for example, "movies"
		// creates <external files>/Downloads/movies/ and targets it.
		if (TextUtils.isEmpty(storageDirStart)) {
			request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
		} else {
			Uri storageUri = Uri.withAppendedPath(Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), storageDirStart + "/");
			
			if (null != storageUri) {
				File fileDest = new File(storageUri.getPath());
				if (null != fileDest) {
					fileDest.mkdirs();
					request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, storageDirStart + "/"); 
				} else {
					request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
				}
			} else {
				request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
			}
		}
		request.setShowRunningNotification(false);
	    return downloadManager.enqueue(request);
	}
	
	/**
	 * The only start that keeps a completion listener. It uses buildRequest, so destinationUri,
	 * useExternalPublicDir and mimeType apply.
	 */
	public long start(String downloadUrl, OnDownloadCompleteListener downloadCompleteListener) {
		this.downloadCompleteListener = downloadCompleteListener;
		Request request = buildRequest(downloadUrl);

		return enqueueRequest(request);
	}
	
	/**
	 * Returns -1 for a null or empty list; otherwise returns the result of enqueueBatch. Null
	 * items are skipped, but the size tag still counts them: with three items, one of them null,
	 * two requests are sent and each is tagged "3".
	 */
	public int startBatch(List<VideoDownloadBean> downloadUrls) {
		int flag = -1;
		if (downloadUrls != null && downloadUrls.size() > 0) {
			List<Request> listRequest = ObjectUtil.newArrayList();
			
			for (int i = 0; i < downloadUrls.size(); i++) {
				VideoDownloadBean item = downloadUrls.get(i);
				if (item == null) {
					continue;
				}
				
				Uri uri = Uri.parse(item.getRealDownloadUrl());
				downloadCompleteListener = null;
				Request request = new Request(uri, item.getM3u8RemoteUrl(), item.getImageUrl(), item.getmM3U8LocalUrl(), item.getmListDispTitle(), "false", "false", item.getBandWidth(), item.getTsDuration(), item.getVodId(), item.getOtherParam(), downloadUrls.size() + "");
				request.addRequestHeader("User-Agent", "Android");
				request.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
				request.setAllowedOverRoaming(false);
				request.setShowRunningNotification(false);
				
				if (TextUtils.isEmpty(item.getSaveVideoSubDir())) {
					request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
				} else {
					Uri storageUri = Uri.withAppendedPath(Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)), item.getSaveVideoSubDir() + "/");
					
					if (null != storageUri) {
						File fileDest = new File(storageUri.getPath());
						if (null != fileDest) {
							fileDest.mkdirs();
							request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, item.getSaveVideoSubDir() + "/"); 
						} else {
							request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
						}
					} else {
						request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "/");
					}
				}
				request.setShowRunningNotification(false);
				
				listRequest.add(request);
			}
			
			// The whole list is enqueued in one call, not one request at a time.
			flag = downloadManager.enqueueBatch(listRequest);
		}
		
		return flag;
	}

	public interface OnDownloadCompleteListener {
		public void onDownloadSuccess(DownFileModel downFileInfo);

		public void onDownloadFailure(DownFileModel downFileInfo);
	}
	public interface OnCompleteListener {
		public void onDownloadSuccess(Query downFileInfo);

		public void onDownloadFailure(Query downFileInfo);
	}

	/**
	 * Receives the current download rows together with their matching M3U8 list entries.
	 */
	public interface OnDownloadProgressListener {
		public void onDownloading(List<DownFileModel> downFileInfoList, List<M3U8FileDownloadListInfo> mM3u8FileInfoList);
	}
}
