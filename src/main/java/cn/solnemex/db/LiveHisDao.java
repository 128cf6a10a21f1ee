/*
 * Records watched live channels in liveHisInfo, one row per channelId. addInfo deletes any row for
 * the channel and then inserts, so a re-watched channel gets the highest _id. queryInfo reverses
 * the rows it reads, so the latest write comes first when SQLite returns them in _id order. Each
 * instance opens its own writable connection, which close() releases.
 */
package cn.solnemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.solnemex.beans.db.LiveHisBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播观看记录操作集合类
 */
public class LiveHisDao {
    private SQLiteDatabase db;
    protected Context context;

    public LiveHisDao(Context context) {
        this.context = context;
        DBOpenHelper helper = new DBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * The delete and insert are not in a transaction, so a failed insert leaves the channel with
     * no history row. A null channelId makes deleteInfo throw IllegalArgumentException.
     */
    public long addInfo(LiveHisBean liveHisBean) {
        deleteInfo(liveHisBean.getChannelId());

        ContentValues values = new ContentValues();
        values.put("channelId", liveHisBean.getChannelId());
        values.put("p2pUrl", liveHisBean.getP2pUrl());
        values.put("showChannel", liveHisBean.getShowChannel());
        values.put("liveUrl", liveHisBean.getLiveUrl());
        values.put("shareUrl", liveHisBean.getShareUrl());
        values.put("catTitle", liveHisBean.getCatTitle());
        values.put("channelListUrl", liveHisBean.getChannelListUrl());
        // Returns the new _id, or -1 if insert fails, for example when channelId is null.
        long rowid = db.insert(DBOpenHelper.LIVE_HIS_NAME, null, values);
        return rowid;
    }

    /**
     * Returns how many rows matched id, usually 0 or 1.
     */
    public long deleteInfo(String id) {
        long rowid = db.delete(DBOpenHelper.LIVE_HIS_NAME, "channelId = ? ", new String[]{id});
        return rowid;
    }

    public List<LiveHisBean> queryInfo() {
        List<LiveHisBean> lists = new ArrayList<>();
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.LIVE_HIS_NAME, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                LiveHisBean vo = new LiveHisBean();
                vo.setChannelId(cursor.getString(cursor.getColumnIndex("channelId")));
                vo.setP2pUrl(cursor.getString(cursor.getColumnIndex("p2pUrl")));
                vo.setShowChannel(cursor.getString(cursor.getColumnIndex("showChannel")));
                vo.setLiveUrl(cursor.getString(cursor.getColumnIndex("liveUrl")));
                vo.setShareUrl(cursor.getString(cursor.getColumnIndex("shareUrl")));
                vo.setCatTitle(cursor.getString(cursor.getColumnIndex("catTitle")));
                vo.setChannelListUrl(cursor.getString(cursor.getColumnIndex("channelListUrl")));
                lists.add(vo);
            }
            cursor.close();
            // Rows inserted for channels X, Y, Z come back as Z, Y, X.
            Collections.reverse(lists);
            return lists;
        } else {
            cursor.close();
        }
        Collections.reverse(lists);
        return lists;
    }


    /**
     * Clears the history rows while keeping the table for later inserts.
     */
    public void deleteAll() {
        final String DROP_TBL_SQL = "delete " + " from " + DBOpenHelper.LIVE_HIS_NAME;
        db.execSQL(DROP_TBL_SQL);
    }

    /**
     * Safe to call twice, because the isOpen check skips a second close.
     */
    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
