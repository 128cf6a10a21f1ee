/*
 * Feeds HLS playlists into the download manager; setDownloadManager must be called first to supply
 * the manager and the context. Lists of playlists go into a waiting queue that is drained one
 * playlist at a time: each playlist is fetched over HTTP, and a background task turns its segments
 * into download entries and writes a local copy of the playlist. The busy flag and the queue keep
 * this serial, and the task clears the flag when it ends. The remaining methods search the
 * manager's rows to see whether a playlist or a vod is already listed or still downloading.
 */
package com.m3u8;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import wd.android.common.download.ApkDownloadManager;
import wd.android.common.download.DownFileModel;
import wd.android.common.download.M3u8DownLoadTool;
import wd.android.common.download.VideoDownloadBean;
import wd.android.util.util.ObjectUtil;

/**
 * @（#）: M3u8TsDownloadTool.java
 *
 * m3u8下载工具: fetches a playlist, writes a local copy that names each segment by its file name,
 * and queues every ts segment in the download manager, one playlist at a time.
 */
public class M3u8TsDownloadTool {
    /**
     * Created lazily by the synchronized getInstance, so every user shares the fields below.
     */
    private static M3u8TsDownloadTool instance;

    Context mContext;
    /**
     * M3u8DownloadModel reads this field directly. While it is null, the lookups see no rows and
     * the batch task fails.
     */
    ApkDownloadManager mApkDownloadManager;
    /**
     * Set by the list form of parseM3U8FileToDownload and told when the waiting queue runs empty;
     * a later list replaces it.
     */
    M3u8DownLoadTool.PutTsIntoStackListern mPutTsIntoStackListern;
    /**
     * True from a playlist request until its segments are queued or the request fails.
     */
    boolean parseM3U8FileToDownloadBusy = false;
    /**
     * Playlists still to be queued, always taken from the front.
     */
    private final List<M3U8FileInfo> waitingList = ObjectUtil.newArrayList();

    public static synchronized M3u8TsDownloadTool getInstance() {
        if (instance == null) {
            instance = new M3u8TsDownloadTool();
        }
        return instance;
    }

    public void setDownloadManager(Context context, ApkDownloadManager apkDownloadManager) {
        mContext = context;
        mApkDownloadManager = apkDownloadManager;
    }

    /**
     * Variant URLs are taken relative to the folder of the master playlist.
     */
    public void parseM3U8ToGetBandWidthAndResolutionList(M3U8FileInfo m3u8FileInfo, Context context,
            M3u8DownLoadTool.OnGetBandWidthListener getBandWidthListern, M3u8DownLoadTool.PutTsIntoStackListern putTsIntoListListern) {
        String url = m3u8FileInfo.getRemoteM3u8Url();
        // The response listener gets this tool, the file info, both listeners, the URL's folder
        // and a fresh list to gather variants into.
        HttpUtil.exec(url, new M3u8TsBandWidthListener(this, m3u8FileInfo, putTsIntoListListern, folderOf(url),
                ObjectUtil.<M3U8FileInfo>newArrayList(), getBandWidthListern));
    }

    public void parseM3U8FileToDownload(M3U8FileInfo m3u8FileInfo, M3u8DownLoadTool.PutTsIntoStackListern putTsIntoListListern) {
        // Set before the request, so a list call that arrives meanwhile only adds to the queue;
        // onPostExecute of the batch task clears it.
        parseM3U8FileToDownloadBusy = true;
        String url = m3u8FileInfo.getRemoteM3u8Url();
        HttpUtil.exec(url, new M3u8TsDownloadListener(this, putTsIntoListListern, m3u8FileInfo, folderOf(url)));
    }

    /**
     * Queues the playlists in order; the listener hears of each one, then of the end of the list.
     */
    public void parseM3U8FileToDownload(List<M3U8FileInfo> m3u8FileInfoList, M3u8DownLoadTool.PutTsIntoStackListern putTsIntoListListern) {
        mPutTsIntoStackListern = putTsIntoListListern;
        // New playlists join any that are still waiting. The next one is started only when no
        // playlist is in flight; otherwise they wait behind it.
        waitingList.addAll(m3u8FileInfoList);
        if (!parseM3U8FileToDownloadBusy) {
            putNextM3u8ToStack();
        }
    }

    final void putNextM3u8ToStack() {
        // An empty queue means every playlist has been handled, so the list listener is told once.
        // This also fires at once when a list call adds nothing and nothing is in flight.
        if (waitingList.isEmpty()) {
            if (mPutTsIntoStackListern != null) {
                mPutTsIntoStackListern.putAllM3u8IntoStackSuccess();
            }
            return;
        }
        // Taking index 0 keeps the order in which the playlists were given.
        parseM3U8FileToDownload(waitingList.remove(0), new M3u8TsPutStackListener(this));
    }

    private static String folderOf(String url) {
        // Keeps everything up to and including the last slash, e.g. a/b/index.m3u8 gives a/b/.
        return url.substring(0, url.lastIndexOf('/') + 1);
    }

    private List<DownFileModel> downloadList() {
        // Without a manager or a date manager the lookups below see an empty list, so they answer
        // false.
        if (mApkDownloadManager == null || mApkDownloadManager.getDownloadDateManager() == null) {
            return ObjectUtil.newArrayList();
        }
        return mApkDownloadManager.getDownloadDateManager().getDownloadList();
    }

    /**
     * key 0 matches the remote playlist URL, key 1 the vod id; unfinished only asks for rows not
     * yet downloaded (status 8 is success).
     */
    private boolean hasRow(int key, String value, boolean unfinished) {
        for (DownFileModel model : downloadList()) {
            // Any key other than 0 reads the vod id.
            String field = key == 0 ? model.getM3u8RemoteUrl() : model.getVodId();
            // An empty or null value never matches, so it always gives false.
            if (!TextUtils.isEmpty(value) && value.equals(field) && (!unfinished || model.getDownStatus() != 8)) {
                return true;
            }
        }
        return false;
    }

    public boolean ifM3u8FileAddIntoDownloadList(Context context, String url) {
        return hasRow(0, url, false);
    }

    public boolean ifVodAddIntoDownloadList(Context context, String vodId) {
        return hasRow(1, vodId, false);
    }

    public boolean ifM3u8FileIsDownloading(String url) {
        return hasRow(0, url, true);
    }

    public boolean ifVodIsDownloading(String vodId) {
        return hasRow(1, vodId, true);
    }

    /**
     * Reads the segments of one playlist, saves the local copy and queues the segments in one
     * batch. Segment URIs with "://" are kept, others are joined to preTSUrl.
     */
    class DownloadPutIntoStackAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        final Context context;
        final ApkDownloadManager downloadManager;
        final M3U8FileInfo fileInfo;
        final String content;
        final String preTSUrl;
        final M3u8DownLoadTool.PutTsIntoStackListern listener;
        /**
         * 1 when the playlist had no segments, 2 when writing the local copy or queuing the batch
         * failed; the listener receives it only on failure.
         */
        int errorCode;

        DownloadPutIntoStackAsyncTask(Context context, ApkDownloadManager downloadManager, M3U8FileInfo fileInfo,
                String content, String preTSUrl, M3u8DownLoadTool.PutTsIntoStackListern listener) {
            this.context = context;
            this.downloadManager = downloadManager;
            this.fileInfo = fileInfo;
            this.content = content;
            this.preTSUrl = preTSUrl;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // A name-based UUID of the remote URL gives the same folder for the same playlist
            // every time.
            String subDir = UUID.nameUUIDFromBytes(fileInfo.getRemoteM3u8Url().getBytes()).toString();
            File local = new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), subDir), "index.m3u8");
            List<VideoDownloadBean> beans = ObjectUtil.newArrayList();
            StringBuilder copy = new StringBuilder();
            String duration = null;
            // Splitting on newlines and trimming each line also drops the carriage return of CRLF
            // playlists.
            for (String line : content.split("\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    // The duration is the #EXTINF value with commas removed, e.g. "#EXTINF:10.0,"
                    // gives "10.0".
                    duration = line.substring("#EXTINF:".length()).replace(",", "");
                } else if (duration != null && line.length() > 0 && !line.startsWith("#")) {
                    VideoDownloadBean bean = new VideoDownloadBean();
                    bean.setRealDownloadUrl(line.contains("://") ? line : preTSUrl + line);
                    bean.setSaveVideoSubDir(subDir);
                    bean.setM3u8RemoteUrl(fileInfo.getRemoteM3u8Url());
                    bean.setmM3U8LocalUrl(local.getPath());
                    bean.setImageUrl(fileInfo.getVideoImgUrl());
                    bean.setmListDispTitle(fileInfo.getVideoTitle());
                    bean.setBandWidth(fileInfo.getBandWidth());
                    bean.setTsDuration(duration);
                    bean.setVodId(fileInfo.getVodId());
                    bean.setOtherParam(fileInfo.getOtherParam());
                    beans.add(bean);
                    line = line.substring(line.lastIndexOf('/') + 1);
                    // Clearing the duration makes the next segment wait for its own #EXTINF.
                    duration = null;
                }
                // Every line goes into the copy, tags included; only segment lines are shortened.
                copy.append(line).append('\n');
            }
            // A playlist with no #EXTINF segments, such as a master playlist, fails with code 1
            // before anything is written.
            if (beans.isEmpty()) {
                errorCode = 1;
                return false;
            }
            try {
                // The copy is written before the segments are queued, so the local path stored on
                // each entry already exists when they are.
                local.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(local);
                out.write(copy.toString().getBytes("UTF-8"));
                out.close();
            } catch (Exception e) {
                errorCode = 2;
                return false;
            }
            errorCode = 2;
            // All segments are queued in one call; a missing manager or a negative result counts
            // as failure with code 2.
            return downloadManager != null && downloadManager.startBatch(beans) >= 0;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the main thread and clears the busy flag whether the playlist succeeded or
            // not.
            parseM3U8FileToDownloadBusy = false;
            if (listener == null) {
                return;
            }
            if (success) {
                listener.putOneM3u8IntoStackSuccess(fileInfo);
            } else {
                listener.putIntoStackFail(fileInfo, "下载失败", errorCode);
            }
        }
    }
}
