/*
 * Extends the cursor manager into a process-wide singleton that reads the parent's date cursor as
 * a download list, a set of ids and per-day counts. init runs the parent's init first, then reuses
 * its date cursor and builds a DateSorter. A second flag guards this step, so a repeated call adds
 * nothing. Every reader walks the shared cursor from its first row and leaves it after the last,
 * so callers must not rely on the cursor's position between calls.
 */
package wd.android.common.download;

import android.content.Context;
import android.database.Cursor;
import android.webkit.DateSorter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadDateManager extends DownloadCursorManager
{
    private volatile boolean initialized2 = false;
    private DateSorter dateSorter2;
    private Cursor dateCursor;
    /**
     * Lazily created through double-checked locking in getInstance.
     */
    private static DownloadDateManager instance;
    private Context context;

    public static DownloadDateManager getInstance()
    {
        if (instance == null)
        {
            synchronized (DownloadDateManager.class)
            {
                if (instance == null)
                {
                    instance = new DownloadDateManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void deInit()
    {
        // Only an initialized instance tears down; otherwise the parent's deInit is skipped as
        // well.
        if (initialized2)
        {
            initialized2 = false;
            super.deInit();

            // dateCursor is normally the inherited date cursor, which super.deInit has closed,
            // empty or not. The reference is then dropped.
            if (dateCursor != null)
            {
                dateCursor.close();
                dateCursor = null;
            }
        }
    }

    /**
     * 获取当前所有的ID
     */
    public Set<Long> getAllExistId()
    {
        Set<Long> data = new HashSet<Long>();
        if (dateCursor != null)
        {
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop adds
            // nothing and an empty set is returned.
            dateCursor.moveToFirst();
            while (!dateCursor.isAfterLast())
            {
                data.add(getIdFromCursor(dateCursor));
                dateCursor.moveToNext();
            }
        }
        return data;
    }

    /**
     * 获取日期的数量集合
     */
    public int[] getDateItems()
    {

        // No open cursor or no rows gives an empty array instead of five zero counts.
        if (!havaData())
        {
            return new int[0];
        }

        // One bucket for each DateSorter index, 0 to 4.
        int[] items = new int[5];
        for (int i = 0; i < 5; i++)
            items[i] = 0;

        // Holds the highest DateSorter index seen so far, and each row is counted into that
        // bucket. The loop therefore expects rows in non-decreasing index order; a row with a
        // lower index is added to the current bucket.
        int lastNodeJunk = -1;
        if (dateCursor != null && dateCursor.moveToFirst() && dateCursor.getCount() > 0)
        {

            while (!dateCursor.isAfterLast())
            {
                long time = getDateFromCursor(dateCursor);

                int currentNode = dateSorter2.getIndex(time);

                if (currentNode > lastNodeJunk)
                {
                    lastNodeJunk = currentNode;

                    // At index 4, every remaining row, this one included, goes into the last
                    // bucket unread. With 10 rows and the first index-4 row at position 6,
                    // items[4] becomes 10 - 6 = 4.
                    if (currentNode == 4)
                    {
                        items[lastNodeJunk] = dateCursor.getCount() - dateCursor.getPosition();
                        break;
                    }
                }

                items[lastNodeJunk]++;
                dateCursor.moveToNext();
            }
        }

        return items;
    }

    /**
     *  获取所有的下载列表，这无是下载列表界面使用
     */
    public List<DownFileModel> getDownloadList()
    {
        List<DownFileModel> datas = new ArrayList<DownFileModel>();
        if (dateCursor != null)
        {
            // Moves the shared cursor and builds each model from the row under it.
            dateCursor.moveToFirst();
            while (!dateCursor.isAfterLast())
            {
                datas.add(buildDownFileModel(dateCursor));
                dateCursor.moveToNext();
            }
        }
        return datas;
    }

    /**
     * 初始化查询
     */
    @Override
    public void init(Context context)
    {
        super.init(context);

        if (!initialized2)
        {
            this.context = context;

            // Reuses the cursor created by super.init, so this class and its parent observe and
            // close one cursor.
            dateCursor = getDateSortedCursor();

            dateSorter2 = new DateSorter(context);

            initialized2 = true;
        }
    }


    public Cursor getMyDateSortedCursor()
    {
        return dateCursor;
    }
}
