/*
 * Keeps VOD watch history in hisRecordInfoNew, with at most one row per pid when all writes go
 * through addInfo. addInfo deletes any row with the same pid and then inserts the new one, so a
 * re-watched video moves to the highest _id. queryInfo reverses the rows it reads, so the latest
 * write comes first when SQLite returns them in _id order. hasInfo returns the stored watch time
 * for a pid, or -100 when there is none.
 */
package cn.solnemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.solnemex.beans.db.HisRecordDbBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 点播观看记录的数据库操作类
 */
public class HisRecordDao {
    private SQLiteDatabase db;
    protected Context context;

    public HisRecordDao(Context context) {
        this.context = context;
        DBOpenHelper helper = new DBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * A null pid makes rawQuery throw IllegalArgumentException, because bound string arguments may
     * not be null.
     */
    public void addInfo(HisRecordDbBean hisRecordDbBean) {

        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.HIS_TBL_NAME + " where pid = ?", new String[]{hisRecordDbBean.getPid()});
        // rawQuery returns a cursor here, so the delete runs on every call. With no match it
        // removes nothing; otherwise the old row for this pid goes before the insert.
        if (cursor != null) {
            deleteInfo(hisRecordDbBean.getPid());
        }

        // Only the insert is inside the transaction; the delete above has already been applied.
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("vset_id", hisRecordDbBean.getVsetid());
        values.put("cid", hisRecordDbBean.getCid());
        values.put("category", hisRecordDbBean.getCategory());
        values.put("hot_url", hisRecordDbBean.getHotUrl());
        values.put("list_url", hisRecordDbBean.getListUrl());
        values.put("title", hisRecordDbBean.getTitle());
        values.put("img", hisRecordDbBean.getImg());
        values.put("vset_type", hisRecordDbBean.getVsetType());
        values.put("time", hisRecordDbBean.getTime());
        values.put("video_title", hisRecordDbBean.getVideoTitle());
        values.put("pid", hisRecordDbBean.getPid());
        values.put("display", hisRecordDbBean.getColumnSo());
        values.put("display_id", hisRecordDbBean.getVsetPageid());
        db.insert(DBOpenHelper.HIS_TBL_NAME, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
        cursor.close();
    }

    /**
     * 根据pid删除一条数据
     */
    public long deleteInfo(String pid) {
        long rowid = db.delete(DBOpenHelper.HIS_TBL_NAME, "pid = ? ", new String[]{pid});
        return rowid;
    }

    public List<HisRecordDbBean> queryInfo() {
        List<HisRecordDbBean> lists = new ArrayList<>();
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.HIS_TBL_NAME, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                HisRecordDbBean vo = new HisRecordDbBean();
                vo.setVsetid(cursor.getString(cursor.getColumnIndex("vset_id")));
                vo.setCid(cursor.getString(cursor.getColumnIndex("cid")));
                // category and time are text columns read with getInt, so SQLite converts them,
                // for example "125" to 125.
                vo.setCategory(cursor.getInt(cursor.getColumnIndex("category")));
                vo.setHotUrl(cursor.getString(cursor.getColumnIndex("hot_url")));
                vo.setListUrl(cursor.getString(cursor.getColumnIndex("list_url")));
                vo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                vo.setImg(cursor.getString(cursor.getColumnIndex("img")));
                vo.setVsetType(cursor.getString(cursor.getColumnIndex("vset_type")));
                vo.setPid(cursor.getString(cursor.getColumnIndex("pid")));
                vo.setVideoTitle(cursor.getString(cursor.getColumnIndex("video_title")));
                vo.setTime(cursor.getInt(cursor.getColumnIndex("time")));
                vo.setColumnSo(cursor.getString(cursor.getColumnIndex("display")));
                vo.setVsetPageid(cursor.getString(cursor.getColumnIndex("display_id")));
                lists.add(vo);
            }
            cursor.close();
            // The reverse moves the last-read row to the front. Rows inserted as pids A, B, C come
            // back as C, B, A.
            Collections.reverse(lists);
            return lists;
        } else {
            cursor.close();
        }
        Collections.reverse(lists);
        return lists;
    }

    /**
     * Returns the time of the first matching row. For example, with no row it returns -100, and
     * with time "300" it returns 300. Callers can tell "never watched" from a real time of 0.
     */
    public int hasInfo(String pid) {
        int watch_time = -100;
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.HIS_TBL_NAME + " where pid = ?", new String[]{String.valueOf(pid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            watch_time = cursor.getInt(cursor.getColumnIndex("time"));
            cursor.close();
        } else {
            cursor.close();
        }
        return watch_time;
    }

    /**
     * Clears the history rows but keeps the table and its AUTOINCREMENT counter.
     */
    public void deleteAll() {
        final String DROP_TBL_SQL = "delete " + " from " + DBOpenHelper.HIS_TBL_NAME;
        db.execSQL(DROP_TBL_SQL);
    }

    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
