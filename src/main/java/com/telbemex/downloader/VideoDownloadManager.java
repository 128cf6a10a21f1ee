/*
 * Central point of the HLS downloader. Tasks are made per URL on demand and kept in a map, and
 * starting one queues it on the single worker thread. Pausing or deleting only changes the task's
 * status, which the running loop checks between segments. Every task change comes back through
 * onUpdate.
 */
package com.telbemex.downloader;

import android.content.Context;
import android.os.Environment;

import com.valtazo.greendao.dbean.HlsOffline;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HLS downloads one at a time on a worker thread, keyed by variant playlist URL. Each video
 * goes into its own folder under the app's download folder, and every change is written to its
 * offline row (found by URL) before the listeners hear of it.
 */
public class VideoDownloadManager {
    private static VideoDownloadManager instance;

    /**
     * The Downloads folder of the app's external files, or its internal files folder when that is
     * unavailable, plus the name given first.
     */
    private final File root;
    /**
     * One task per URL. A task keeps its status across start and pause and is dropped only on
     * delete.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Single thread, so a second started task waits until the first returns from run.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final HlsDownloadObserver observer = new HlsDownloadObserver();
    private final HlsOfflineModel offlineModel = new HlsOfflineModel();

    private VideoDownloadManager(Context context, String name) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // storage is used then.
        root = new File(base != null ? base : context.getFilesDir(), name);
    }

    /**
     * The first call fixes the folder name; later names are ignored.
     */
    public static synchronized VideoDownloadManager getInstance(Context context, String name) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to an activity.
            instance = new VideoDownloadManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, name);
        }
        return instance;
    }

    public void addDownloadListener(OnHlsDownloadListener listener) {
        observer.addListener(listener);
    }

    public void removeDownloadListener(OnHlsDownloadListener listener) {
        observer.deleteListener(listener);
    }

    private DownloadTask getTask(String url) {
        DownloadTask task = tasks.get(url);
        if (task == null) {
            // The folder is a name-based UUID of the URL, so the same URL always maps to the same
            // folder and a new task finds the segments saved earlier.
            task = new DownloadTask(this, url, new File(root, UUID.nameUUIDFromBytes(url.getBytes()).toString()).getPath() + "/");
            tasks.put(url, task);
        }
        return task;
    }

    /**
     * Queues the download unless it is already queued, running or complete.
     */
    public synchronized void startOrResumeDownloader(String url) {
        if (url == null) return;
        DownloadTask task = getTask(url);
        // PAUSED, ERROR and NONE can be restarted. The task is set to PENDING before it is queued
        // so that run accepts it.
        if (task.status == AbstractDownloadableVideoItem.DownloadStatus.PENDING
                || task.status == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING
                || task.status == AbstractDownloadableVideoItem.DownloadStatus.COMPLETED) return;
        task.updateStatus(AbstractDownloadableVideoItem.DownloadStatus.PENDING);
        executor.execute(task);
    }

    /**
     * The running segment finishes and is kept; the task stops before the next one.
     */
    public synchronized void pauseDownloader(String url) {
        if (url == null) return;
        // Only the status changes: a running loop stops at its next check, and a task still
        // waiting in the executor returns from run at once. An unknown URL gets a new task that is
        // simply marked PAUSED.
        getTask(url).updateStatus(AbstractDownloadableVideoItem.DownloadStatus.PAUSED);
    }

    /**
     * Stops each download, removes its folder and its offline row, then tells the listener on the
     * calling thread.
     */
    public void deleteDownloader(List<HlsOffline> list, OnDeleteDownloaderListener listener) {
        for (HlsOffline offline : list) {
            if (offline.getUrl() != null) {
                DownloadTask task = getTask(offline.getUrl());
                // NONE stops a running loop at its next check and makes a queued run return. It is
                // set directly, without an update, so no row is written for a task being removed.
                task.status = AbstractDownloadableVideoItem.DownloadStatus.NONE;
                // Removing the entry means a later start creates a fresh task.
                tasks.remove(offline.getUrl());
                deleteFiles(new File(task.fold));
            }
            // The row is deleted only when it has a key; this also happens for entries without a
            // URL.
            if (offlineModel.dao.hasKey(offline)) {
                offlineModel.dao.delete(offline);
            }
        }
        if (listener != null) listener.onDeleteFinish();
    }

    private static void deleteFiles(File file) {
        // Depth-first: children are deleted before their folder. listFiles returns null for a
        // plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFiles(child);
        }
        file.delete();
    }

    /**
     * Sizes are stored in KB; the total is -1 until a segment has been saved.
     */
    synchronized void onUpdate(DownloadTask task) {
        // Synchronized, so writes from the worker thread and from start or pause calls never
        // interleave. A URL with no stored row skips the write but still reaches the listeners.
        HlsOffline offline = offlineModel.hasUrlHlsOfflineDB(task.getUrl());
        if (offline != null) {
            offline.setStatus(task.status.getCode());
            // Folder, duration and sizes are written only after parsing; before that only the
            // status changes.
            if (task.parseComplete) {
                offline.setFold(task.fold);
                offline.setFile(DownloadTask.PLAYLIST);
                offline.setTotalDuration(task.totalDuration);
                // Integer division, e.g. 1,500,000 bytes stores 1464.
                offline.setDownloadSize(task.downloadSize / 1024);
                long total = task.getTotalSize();
                offline.setTotalSize(total < 0 ? -1 : total / 1024);
            }
            offlineModel.updateHlsOfflineDB(offline);
        }
        observer.update(task);
    }
}
