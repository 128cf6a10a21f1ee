/*
 * Turns the download manager's per-segment rows into one entry per remote playlist, and acts on
 * whole playlists at once. The manager is looked up on the M3u8TsDownloadTool singleton at each
 * call, so it comes from whatever that tool was last given. Listing reads the rows, groups them by
 * playlist URL and sums counts, sizes and a combined status. Cancel, pause and resume gather the
 * row ids of the chosen playlists and pass them to the manager in one call, and the fragExit flag
 * lets a periodic refresh skip the rebuild.
 */
package com.m3u8;

import android.content.Context;
import android.text.TextUtils;

import com.mozillaonline.providers.DownloadManager;

import java.io.File;
import java.util.List;

import wd.android.common.download.DownFileModel;
import wd.android.common.download.DownloadCursorManager;
import wd.android.common.download.DownloadDateManager;
import wd.android.common.download.DownloadManagerPro;
import wd.android.common.download.M3u8DownLoadTool;
import wd.android.util.util.ObjectUtil;

/**
 * @（#）: M3u8DownloadModel.java
 *
 * m3u8下载列表: groups the download manager's ts rows by remote playlist URL, one
 * M3U8FileDownloadListInfo per playlist, and pauses, resumes or cancels whole playlists.
 */
public class M3u8DownloadModel implements IM3u8DownloadModel {
    /**
     * Set only by setFragExit and read only by the list-building method.
     */
    private boolean fragExit;

    /**
     * The context is not kept; the manager is looked up again on every call.
     */
    public M3u8DownloadModel(Context context) {
    }

    public DownloadManagerPro getmDownloadManager() {
        // Reads the tool singleton's package-private field, so this is null until
        // setDownloadManager has been called on that tool.
        return M3u8TsDownloadTool.getInstance().mApkDownloadManager;
    }

    /**
     * While the list screen is gone, the periodic refresh hands back the list it was given
     * instead of rebuilding it.
     */
    public void setFragExit(boolean exit) {
        fragExit = exit;
    }

    @Override
    public void getM3U8DowloadList(int dataSource, M3u8DownLoadTool.GetM3U8DowloadListListern listener) {
        DownloadManagerPro manager = getmDownloadManager();
        // With no manager or no date manager the listener still gets a reply, with two empty
        // lists, so a caller always hears back.
        if (manager == null || manager.getDownloadDateManager() == null) {
            listener.responseData(ObjectUtil.<DownFileModel>newArrayList(), ObjectUtil.<M3U8FileDownloadListInfo>newArrayList());
            return;
        }
        // Passing null rows makes the main method read them itself, and an empty previous list
        // means that no entry starts checked.
        getM3U8DowloadList(null, ObjectUtil.<M3U8FileDownloadListInfo>newArrayList(), dataSource, manager.getDownloadDateManager(), listener);
    }

    /**
     * Without fileModels the rows are read from the cursor manager. A playlist is complete (8)
     * when every row is, failed (16) when a row failed, else running (2), paused (4) or pending
     * (1) after its rows; selections in m3u8List are kept.
     */
    @Override
    public void getM3U8DowloadList(List<DownFileModel> fileModels, List<M3U8FileDownloadListInfo> m3u8List, int tag,
            DownloadCursorManager downloadCursorManager, M3u8DownLoadTool.GetM3U8DowloadListListern listener) {
        // Only a DownloadDateManager can supply rows. Any other cursor manager, or null, yields an
        // empty row list and so an empty grouping.
        if (fileModels == null) {
            fileModels = downloadCursorManager instanceof DownloadDateManager
                    ? ((DownloadDateManager) downloadCursorManager).getDownloadList() : ObjectUtil.<DownFileModel>newArrayList();
        }
        // The early return needs a cursor manager and a previous list. It hands back that previous
        // list unchanged, while the freshly read rows still go out as the first argument.
        if (fragExit && downloadCursorManager != null && m3u8List != null) {
            listener.responseData(fileModels, m3u8List);
            return;
        }
        List<M3U8FileDownloadListInfo> infos = ObjectUtil.newArrayList();
        for (DownFileModel model : fileModels) {
            String url = model.getM3u8RemoteUrl();
            // Rows without a playlist URL belong to no playlist and are skipped, but they stay in
            // the rows given to the listener.
            if (TextUtils.isEmpty(url)) continue;
            // The first row seen for a URL supplies the fields shared by the playlist, such as
            // title, image, bandwidth and vod id.
            M3U8FileDownloadListInfo info = find(infos, url);
            if (info == null) {
                info = new M3U8FileDownloadListInfo();
                info.setM3u8RemoteUrl(url);
                info.setM3u8LocalUrl(model.getM3u8LocalUrl());
                info.setTitle(model.getListDispTitle());
                info.setImgUrl(model.getImageUrl());
                info.setBandWidth(model.getBandWidth());
                info.setVodId(model.getVodId());
                info.setOtherParam(model.getOtherParam());
                info.setTsDownloadList(ObjectUtil.<DownFileModel>newArrayList());
                // A new entry starts as successful (8) so that any unfinished row can lower it; a
                // playlist whose rows are all complete keeps this value.
                info.setDownStatus(DownloadManager.STATUS_SUCCESSFUL);
                M3U8FileDownloadListInfo old = m3u8List == null ? null : find(m3u8List, url);
                // The checked flag is carried over by URL from the previous list, so a selection
                // survives a refresh; a playlist new to the list starts unchecked.
                info.setChecked(old != null && old.isChecked());
                infos.add(info);
            }
            info.getTsDownloadList().add(model);
            int status = model.getDownStatus();
            if (status == DownloadManager.STATUS_SUCCESSFUL) info.setHaveDownloadNum(info.getHaveDownloadNum() + 1);
            // Negative byte counts are clamped to 0 so they never reduce the sums.
            info.setHaveDownloadSize(info.getHaveDownloadSize() + Math.max(0, model.getCurrentBytes()));
            info.setFileTotalSize(info.getFileTotalSize() + Math.max(0, model.getTotalBytes()));
            int current = info.getDownStatus();
            // Priority is failed (16) over running (2) over paused (4) over pending (1), and any
            // unfinished status replaces the initial 8. Example: rows paused, pending, running
            // give 4, then 4 again because pending does not replace paused, then 2.
            if (current != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL && (status == DownloadManager.STATUS_FAILED || current == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_RUNNING || (status == DownloadManager.STATUS_PAUSED && current == DownloadManager.STATUS_PENDING))) {
                info.setDownStatus(status);
            }
        }
        // The grouping keeps the order in which each playlist was first seen in the rows.
        listener.responseData(fileModels, infos);
    }

    private static M3U8FileDownloadListInfo find(List<M3U8FileDownloadListInfo> list, String url) {
        for (M3U8FileDownloadListInfo info : list) {
            // Null entries are skipped. url is never null here, because callers pass only URLs
            // that passed the empty check.
            if (info != null && url.equals(info.getM3u8RemoteUrl())) return info;
        }
        return null;
    }

    /**
     * Ids of the rows of the given playlists; unfinished leaves out rows already downloaded.
     */
    private static long[] ids(List<M3U8FileDownloadListInfo> infoList, boolean unfinished) {
        List<Long> ids = ObjectUtil.newArrayList();
        if (infoList != null) {
            for (M3U8FileDownloadListInfo info : infoList) {
                if (info == null || info.getTsDownloadList() == null) continue;
                for (DownFileModel model : info.getTsDownloadList()) {
                    // With unfinished false every row is taken, which is what cancel needs.
                    if (!unfinished || model.getDownStatus() != DownloadManager.STATUS_SUCCESSFUL) ids.add(model.getDownId());
                }
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }

    @Override
    public void cancelDownload(List<M3U8FileDownloadListInfo> infoList) {
        long[] ids = ids(infoList, false);
        // An empty id set skips the manager call; the rows are removed before the local playlist
        // copies are deleted.
        if (ids.length > 0 && getmDownloadManager() != null) {
            getmDownloadManager().delete(ids);
        }
        for (M3U8FileDownloadListInfo info : infoList) {
            if (info != null && !TextUtils.isEmpty(info.getM3u8LocalUrl())) {
                // Only the local playlist copy at its stored path is deleted here.
                new File(info.getM3u8LocalUrl()).delete();
            }
        }
    }

    @Override
    public long[] allStart(List<M3U8FileDownloadListInfo> infoList) {
        // Completed rows are left out, so only unfinished segments are resumed. The returned ids
        // show what was asked to resume, and the array is empty when nothing was.
        long[] ids = ids(infoList, true);
        if (ids.length > 0 && getmDownloadManager() != null) {
            getmDownloadManager().myResumeDownload(ids);
        }
        return ids;
    }

    @Override
    public long[] allPause(List<M3U8FileDownloadListInfo> infoList) {
        // As with resume, only unfinished rows are paused, and the ids asked for are returned.
        long[] ids = ids(infoList, true);
        if (ids.length > 0 && getmDownloadManager() != null) {
            getmDownloadManager().myPauseDownload(ids);
        }
        return ids;
    }
}
