/*
 * Reads the download provider's table through two cursors over the same visible-download query and
 * maps the current row of a cursor into a DownFileModel. One cursor keeps the query's default
 * order and the other is ordered by total_size. init builds both cursors, resolves every column
 * index once from the date cursor, registers a content observer and a data-set observer on that
 * cursor, and schedules refreshTask one second later; deInit undoes these steps. A content change
 * requeries the date cursor, which notifies the data-set observer, and that observer sets
 * dataChanged only while a progress listener is registered. The per-column getters share the
 * indices resolved in init, so they give meaningful values only after init.
 */
package wd.android.common.download;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.DateSorter;

import com.m3u8.M3U8FileDownloadListInfo;
import com.m3u8.M3u8DownloadModel;
import com.mozillaonline.providers.DownloadManager;

import java.util.List;

import wd.android.util.util.ObjectUtil;

/**
 * 游标工具类
 *
 */
public class DownloadCursorManager
{
    /**
     * Ordered by total_size. It is created in init or lazily in getSizeSortedCursor, and deInit
     * closes it without clearing the field.
     */
    private Cursor sizeSortedCursor;
    private DownloadManager downloadManager;
    /**
     * Guards init so that a second call before deInit does nothing. It is volatile so that the
     * reset in deInit is visible to other threads.
     */
    private volatile boolean initialized = false;
    /**
     * Both observers are built at construction. The ContentObserver creates a Handler on the
     * constructing thread, so the manager must be created on a thread that has a Looper.
     */
    private ContentChangeObserver contentObserver = new ContentChangeObserver();
    private DataSetChangeObserver dataSetObserver = new DataSetChangeObserver();
    private DateSorter dateSorter;
    /**
     * Column indices are resolved once in init from the date cursor and reused for every cursor
     * passed to the getters, so every such cursor must share that projection. They stay 0 until
     * init runs.
     */
    private int dateColumn;
    private int currentBytesColumn;
    private int totalBytesColumn;
    private int titleColumn;
    private int idColumn;
    private int statusColumn;
    private int reasonColumn;
    private int localUriColumn;
    private int mediaTypeColumn;
    private int uriColumn;
    private int m3u8RemoteUrlColumn;
    private int imageUrlColumn;
    private int listDispTitleColumn;
    private int m3u8LocalUrlColumn;
    private int downloadingStatusColumn ;
    private int myPauseStatusColumn ;
    private int bandWidthColumn ;
    private int tsDurationColumn ;
    private int vodIdColumn ;
    private int otherParamColumn ;
    private int m3u8TsTotalNumColumn ;
    private Context context;
    /**
     * Created in init with no explicit ordering. The observers, havaData and refreshData work on
     * this cursor only.
     */
    Cursor dateSortedCursor;

    /**
     * Only its presence matters here: DataSetChangeObserver sets dataChanged only while a listener
     * is registered.
     */
    DownloadManagerPro.OnDownloadProgressListener progressListener;

    int startType;

    long lastTimestamp;

    /**
     * Set by DataSetChangeObserver after a requery and reset to false in init.
     */
    boolean dataChanged = false;

    boolean dataPending = false;

    /**
     * 文件列表数据对象
     */
    List<M3U8FileDownloadListInfo> downloadInfoList = ObjectUtil.newArrayList();

    /**
     * Posted once, one second after init, and removed in deInit.
     */
    Runnable refreshTask = new CursorPollTask(this);

    M3u8DownloadModel m3u8Model;

    /**
     * Created in a field initializer, so its underlying Handler is bound to the constructing
     * thread's Looper.
     */
    DownloadHandler handler = new DownloadMessageHandler(this);

    /**
     * 注册对游标的监听
     */
    private void registerObservers()
    {
        // The observers go only on the date cursor, and only when both cursors exist.
        if (this.haveCursors())
        {
            try
            {
                dateSortedCursor.registerContentObserver(contentObserver);
                dateSortedCursor.registerDataSetObserver(dataSetObserver);
                // Requerying after registration refreshes both cursors and, through the date
                // cursor, notifies the newly registered data-set observer.
                requeryCursors();
            }
            catch (Exception e)
            {
                // On failure, any observer already registered stays in place, and init still marks
                // itself initialized.
                e.printStackTrace();
            }
        }
    }

    /**
     * 重新查询列表
     */
    private void requeryCursors()
    {
        dateSortedCursor.requery();
        sizeSortedCursor.requery();
    }


    /**
     * Copies every column of the cursor's current row into a new model, so the cursor must already
     * be positioned on a row. If a read throws, the exception is only printed and the partly
     * filled model is still returned, never null.
     */
    public DownFileModel buildDownFileModel(Cursor c)
    {
        DownFileModel item = new DownFileModel();
        try
        {
            item.setDownId(getIdFromCursor(c));
            item.setTittle(getTitleFromCursor(c));
            item.setM3u8RemoteUrl(getM3U8RemoteUrlFromCursor(c));
            item.setImageUrl(getImageUrlFromCursor(c));
            item.setM3u8LocalUrl(getM3U8LocalUrlFromCursor(c));
            item.setListDispTitle(getListDispTitleFromCursor(c));
            item.setDownloadingStatus(getListDownloadingStatusFromCursor(c));
            item.setMyPauseStatus(getListMyPauseStatusFromCursor(c));
            item.setBandWidth(getListBandWidthFromCursor(c));
            item.setTsDuration(getListTsDurationFromCursor(c));
            item.setVodId(getListVodIdFromCursor(c));
            item.setOtherParam(getListOtherParamFromCursor(c));
            item.setmM3u8TsTotalNum(getListM3u8TsTotalNumFromCursor(c));

            item.setLinkUrl(getUrlFromCursor(c));
            item.setDownStatus(getStatusFromCursor(c));
            item.setTotalBytes(getTotalBytesFromCursor(c));
            item.setCurrentBytes(getCurrentBytesFromCursor(c));
            item.setDownDate(getDateFromCursor(c));
            item.setMimeType(getMediaTypeFromCursor(c));
            item.setReson(getResonFromCursor(c));
            item.setLocalUri(getDownloadUriFromCursor(c));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return item;
    }

    public void deInit()
    {
        // The observers are detached and the progress listener cleared before the cursors are
        // closed.
        unregisterChangeListener();

        // Both cursors are closed whenever they exist, including empty ones.
        if (haveCursors())
        {
            dateSortedCursor.close();
            sizeSortedCursor.close();
        }

        // Cleared so that a later init queries again. The cursor fields still hold the closed
        // cursors until init replaces them.
        initialized = false;
        // Cancels refreshTask if it is still pending.
        handler.getHandler().removeCallbacks(refreshTask);
    }

    /**
     * 获取当前下载大小
     */
    protected long getCurrentBytesFromCursor(Cursor cursor)
    {
        // A null cursor gives -1; otherwise the value is read from the current row at the index
        // resolved in init.
        return cursor == null ? -1 : cursor.getLong(currentBytesColumn);
    }

    /**
     * 获取的是时间
     */
    protected long getDateFromCursor(Cursor cursor)
    {
        // Reads last_modified_timestamp, which DownloadDateManager passes to DateSorter.getIndex.
        return cursor == null ? -1 : cursor.getLong(dateColumn);
    }

    protected Cursor getDateSortedCursor()
    {
        // Queries lazily only when init has not already created the cursor. After deInit this
        // returns the closed cursor, because the field is not cleared.
        if (dateSortedCursor == null)
        {
            DownloadManager.Query query = new DownloadManager.Query()
                    .setOnlyIncludeVisibleInDownloadsUi(true);
            dateSortedCursor = query(query);
        }

        return dateSortedCursor;
    }

    /**
     * 获取本地地址
     */
    protected Uri getDownloadUriFromCursor(Cursor cursor)
    {
        // A null cursor, a null column value and an empty string all map to Uri.EMPTY rather than
        // null.
        Uri mediaUri;
        if (cursor == null)
        {
            mediaUri = Uri.EMPTY;
        }
        else
        {
            if (cursor != null)
            {
                String uriString = cursor.getString(localUriColumn);
                if (!TextUtils.isEmpty(uriString))
                {
                    mediaUri = Uri.parse(uriString);
                }
                else
                {
                    mediaUri = Uri.EMPTY;
                }
            }
            else
            {
                mediaUri = Uri.EMPTY;
            }
        }

        return mediaUri;
    }

    protected Long getIdFromCursor(Cursor cursor)
    {
        // The ternary of int -1 and long widens to long before boxing, so a null cursor gives a
        // Long of -1.
        return cursor == null ? -1 : cursor.getLong(idColumn);
    }

    protected String getImageUrlFromCursor(Cursor cursor)
    {
        // A null cursor gives an empty string. Otherwise the result is whatever getString yields,
        // so a null column value is not turned into an empty string.
        return cursor == null ? "" : cursor.getString(imageUrlColumn);
    }

    protected String getListBandWidthFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(bandWidthColumn);
    }

    protected String getListDispTitleFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(listDispTitleColumn);
    }

    protected String getListDownloadingStatusFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(downloadingStatusColumn);
    }

    protected String getListM3u8TsTotalNumFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(m3u8TsTotalNumColumn);
    }

    protected String getListMyPauseStatusFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(myPauseStatusColumn);
    }

    protected String getListOtherParamFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(otherParamColumn);
    }

    protected String getListTsDurationFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(tsDurationColumn);
    }

    protected String getListVodIdFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(vodIdColumn);
    }

    protected String getM3U8LocalUrlFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(m3u8LocalUrlColumn);
    }

    protected String getM3U8RemoteUrlFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(m3u8RemoteUrlColumn);
    }

    protected String getMediaTypeFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(mediaTypeColumn);
    }

    protected int getResonFromCursor(Cursor cursor)
    {
        // Reads the reason column as an int, with -1 for a null cursor.
        return cursor == null ? -1 : cursor.getInt(reasonColumn);
    }

    protected Cursor getSizeSortedCursor()
    {
        if (sizeSortedCursor == null)
        {
            // Uses the same visibility filter as the date cursor, ordered by total_size.
            DownloadManager.Query query = new DownloadManager.Query()
                    .setOnlyIncludeVisibleInDownloadsUi(true)
                    .orderBy("total_size", 2);
            sizeSortedCursor = query(query);
        }

        return sizeSortedCursor;
    }

    protected int getStatusFromCursor(Cursor cursor)
    {
        return cursor == null ? -1 : cursor.getInt(statusColumn);
    }

    private class DataSetChangeObserver extends DataSetObserver
    {

        @Override
        public void onChanged()
        {
            // Only raises a flag. Once set, the flag stays set until init resets it, and nothing
            // is recorded while no progress listener is registered.
            if (progressListener != null && !dataChanged)
            {
                dataChanged = true;
            }
        }
    }

    protected String getTitleFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(titleColumn);
    }

    protected long getTotalBytesFromCursor(Cursor cursor)
    {
        return cursor == null ? -1 : cursor.getLong(totalBytesColumn);
    }

    protected String getUrlFromCursor(Cursor cursor)
    {
        return cursor == null ? "" : cursor.getString(uriColumn);
    }

    public boolean havaData()
    {
        // True only for an open date cursor with at least one row.
        // DownloadDateManager.getDateItems uses this as its empty check.
        return dateSortedCursor != null && !dateSortedCursor.isClosed() && dateSortedCursor.getCount() != 0;
    }

    public boolean haveCursors()
    {
        // Checks only that both references are non-null. Closed cursors still count, since deInit
        // does not clear the fields.
        return dateSortedCursor != null && sizeSortedCursor != null;
    }

    public void init(Context context)
    {

        // Repeated calls are ignored until deInit clears the flag, so the context is taken only
        // from the first call.
        if (!initialized)
        {
            this.context = context;
            dateSorter = new DateSorter(context);

            downloadManager = new DownloadManager(context.getContentResolver(),
                    context.getPackageName());
            downloadManager.setAccessAllDownloads(false);

            DownloadManager.Query query = new DownloadManager.Query()
                    .setOnlyIncludeVisibleInDownloadsUi(true);
            dateSortedCursor = query(query);
            // Built from the same query as the date cursor, so it keeps the visibility filter and
            // adds the total_size order.
            sizeSortedCursor = query(query.orderBy("total_size", 2));

            if (haveCursors())
            {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                // Nothing here catches it, so init would stop before initialized is set and before
                // refreshTask is posted.
                uriColumn = dateSortedCursor.getColumnIndexOrThrow("uri");
                statusColumn = dateSortedCursor.getColumnIndexOrThrow("status");
                idColumn = dateSortedCursor.getColumnIndexOrThrow("_id");
                localUriColumn = dateSortedCursor.getColumnIndexOrThrow("local_uri");
                mediaTypeColumn = dateSortedCursor.getColumnIndexOrThrow("media_type");
                reasonColumn = dateSortedCursor.getColumnIndexOrThrow("reason");
                titleColumn = dateSortedCursor.getColumnIndexOrThrow("title");

                m3u8RemoteUrlColumn = dateSortedCursor
                        .getColumnIndexOrThrow("m3u8_remote_url");
                imageUrlColumn = dateSortedCursor.getColumnIndexOrThrow("image_url");
                listDispTitleColumn = dateSortedCursor.getColumnIndexOrThrow("list_disp_title");
                m3u8LocalUrlColumn = dateSortedCursor.getColumnIndexOrThrow("m3u8_local_url");
                downloadingStatusColumn = dateSortedCursor.getColumnIndexOrThrow("downloading_status");
                myPauseStatusColumn = dateSortedCursor.getColumnIndexOrThrow("my_pause_status");
                bandWidthColumn = dateSortedCursor.getColumnIndexOrThrow("band_width");
                tsDurationColumn = dateSortedCursor.getColumnIndexOrThrow("ts_duration");
                vodIdColumn = dateSortedCursor.getColumnIndexOrThrow("vod_id");
                otherParamColumn = dateSortedCursor.getColumnIndexOrThrow("other_param");
                m3u8TsTotalNumColumn = dateSortedCursor.getColumnIndexOrThrow("m3u8_ts_total_num");

                statusColumn = dateSortedCursor.getColumnIndexOrThrow("status");
                totalBytesColumn = dateSortedCursor.getColumnIndexOrThrow("total_size");
                currentBytesColumn = dateSortedCursor
                        .getColumnIndexOrThrow("bytes_so_far");
                dateColumn = dateSortedCursor
                        .getColumnIndexOrThrow("last_modified_timestamp");

                // Runs only when both cursors exist. Otherwise init still completes and schedules
                // refreshTask with no observers attached.
                registerObservers();
            }

            initialized = true;
            dataChanged = false;

            // The guard above ensures this is posted at most once per init and deInit cycle.
            handler.getHandler().postDelayed(refreshTask, 1000);

            m3u8Model = new M3u8DownloadModel(context);
        }
    }

    /**
     * 根据ID查询
     */
    public Cursor query(long id)
    {
        // Returns a fresh cursor that this manager neither stores nor observes, so the caller owns
        // it and must close it.
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        return downloadManager.query(query);
    }

    /**
     * 查询的DownLoadManager
     */
    public Cursor query(DownloadManager.Query query)
    {
        // Requires init to have created downloadManager; before that call the field is null.
        return downloadManager.query(query);
    }

    private class ContentChangeObserver extends ContentObserver
    {
        public ContentChangeObserver()
        {
            // The Handler is created on the constructing thread, so onChange is delivered on that
            // thread's Looper.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange)
        {
            // Any content change, including one made by this process, triggers a requery of the
            // date cursor.
            refreshData();
        }
    }

    public void refreshData()
    {
        // Skips a closed cursor, so a notification after deInit does nothing. The size cursor is
        // not requeried here.
        if (!dateSortedCursor.isClosed())
        {
            dateSortedCursor.requery();
        }
    }

    public void registerDownloadProgressListener(DownloadManagerPro.OnDownloadProgressListener l)
    {
        // Replaces any earlier listener. Passing null stops dataChanged from being set.
        progressListener = l;
    }

    public void setStartType(int type)
    {
        this.startType = type;
    }

    /**
     * 取消注册的监听
     */

    public void unregisterChangeListener()
    {
        // Clearing the listener first stops DataSetChangeObserver from flagging further changes.
        progressListener = null;
        if (haveCursors())
        {
            dateSortedCursor.unregisterContentObserver(contentObserver);
            dateSortedCursor.unregisterDataSetObserver(dataSetObserver);
        }
    }
}
