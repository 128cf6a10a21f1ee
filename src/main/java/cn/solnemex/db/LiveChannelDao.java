/*
 * Stores live channels in livechannelinfo and keeps one row per key by deleting before each
 * insert. The two addInfo overloads use different keys: the bean form replaces by channel_id, and
 * the string form replaces by live_url. For example, take an existing row with channel_id "A" and
 * live_url "u1". The bean form with channel_id "A" and live_url "u2" removes that row. The string
 * form with live_url "u1" removes every row using that URL, whatever its channel_id. Reads map
 * rows back into LiveChannelBean.
 */
package cn.solnemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.solnemex.beans.live.LiveChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播频道相关的数据库操作
 * */
public class LiveChannelDao {
    /**
     * Connection owned by this instance; it is unusable after close().
     */
    private SQLiteDatabase db;

    public LiveChannelDao(Context context) {
        DBOpenHelper helper = new DBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * A null channelId makes the rawQuery below throw IllegalArgumentException, because bound
     * string arguments may not be null. A null live URL gets past the query but makes the insert
     * return -1 under the schema's NOT NULL rule.
     */
    public void addInfo(LiveChannelBean liveChannelBean) {

        String channel_img = liveChannelBean.getChannelImg();
        String big_img_url = liveChannelBean.getBigImgUrl();
        String imgurl = liveChannelBean.getImgUrl();
        String title = liveChannelBean.getTitle();
        String initial = liveChannelBean.getInitial();
        String channelId = liveChannelBean.getChannelId();
        String p2p_url = liveChannelBean.getP2pUrl();
        String shareUrl = liveChannelBean.getShareUrl();
        String live_url = liveChannelBean.getLiveUrl();
        String autoImg = liveChannelBean.getAutoImg();
        String channelListUrl = liveChannelBean.getChannelListUrl();

        // The cursor is only closed at the end, after the transaction is committed.
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.LIVE_CHANNEL_TBL_NAME + " where channel_id = ?", new String[]{channelId});
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("channel_img", channel_img);
        values.put("big_img_url", big_img_url);
        values.put("img_url", imgurl);
        values.put("title", title);
        values.put("initial", initial);
        values.put("channel_id", channelId);
        values.put("p2p_url", p2p_url);
        values.put("share_url", shareUrl);
        values.put("live_url", live_url);
        values.put("auto_img", autoImg);
        values.put("channel_list_url", channelListUrl);
        // rawQuery returns a cursor, so deleteInfo runs on every call, inside the open
        // transaction. The delete and insert therefore commit together.
        if (cursor != null) {
            deleteInfo(channelId);
        }
        db.insert(DBOpenHelper.LIVE_CHANNEL_TBL_NAME, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
        cursor.close();
    }

    /**
     * The last argument fills channel_list_url. The duplicate key is live_url, so a null live_url
     * makes this rawQuery throw IllegalArgumentException.
     */
    public void addInfo(String channel_img, String big_img_url, String imgurl, String title, String initial, String channelId, String p2p_url, String shareUrl, String live_url, String autoImg, String mChannelUrl) {
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.LIVE_CHANNEL_TBL_NAME + " where live_url = ?", new String[]{live_url});
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("channel_img", channel_img);
        values.put("big_img_url", big_img_url);
        values.put("img_url", imgurl);
        values.put("title", title);
        values.put("initial", initial);
        values.put("channel_id", channelId);
        values.put("p2p_url", p2p_url);
        values.put("share_url", shareUrl);
        values.put("live_url", live_url);
        values.put("auto_img", autoImg);
        values.put("channel_list_url", mChannelUrl);
        if (cursor != null) {
            // 删除同一直播地址的旧记录
            db.delete(DBOpenHelper.LIVE_CHANNEL_TBL_NAME, "live_url = ? ", new String[]{live_url});
        }
        // The insert runs after the same-URL delete in one transaction, so readers never see the
        // channel missing between the two steps.
        db.insert(DBOpenHelper.LIVE_CHANNEL_TBL_NAME, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
        cursor.close();
    }

    /**
     * Returns the count of deleted rows, or 0 when no row has this channel_id.
     */
    public long deleteInfo(String channelId) {
        long rowid = db.delete(DBOpenHelper.LIVE_CHANNEL_TBL_NAME, "channel_id = ? ", new String[]{channelId});
        return rowid;
    }

    /**
     * No ORDER BY is given; an empty table gives an empty list.
     */
    public List<LiveChannelBean> queryInfo() {
        List<LiveChannelBean> lists = new ArrayList<>();
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.LIVE_CHANNEL_TBL_NAME, null);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                LiveChannelBean LiveChannelBean = new LiveChannelBean();
                LiveChannelBean.setChannelImg(cursor.getString(cursor.getColumnIndex("channel_img")));
                LiveChannelBean.setBigImgUrl(cursor.getString(cursor.getColumnIndex("big_img_url")));
                LiveChannelBean.setImgUrl(cursor.getString(cursor.getColumnIndex("img_url")));
                LiveChannelBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                LiveChannelBean.setInitial(cursor.getString(cursor.getColumnIndex("initial")));
                LiveChannelBean.setChannelId(cursor.getString(cursor.getColumnIndex("channel_id")));
                LiveChannelBean.setP2pUrl(cursor.getString(cursor.getColumnIndex("p2p_url")));
                LiveChannelBean.setShareUrl(cursor.getString(cursor.getColumnIndex("share_url")));
                LiveChannelBean.setLiveUrl(cursor.getString(cursor.getColumnIndex("live_url")));
                LiveChannelBean.setAutoImg(cursor.getString(cursor.getColumnIndex("auto_img")));
                LiveChannelBean.setChannelListUrl(cursor.getString(cursor.getColumnIndex("channel_list_url")));
                lists.add(LiveChannelBean);
            }
            cursor.close();
            return lists;
        } else {
            cursor.close();
        }
        return lists;
    }

    public boolean hasInfo(String channel_id) {
        boolean has = false;
        // String.valueOf makes a null id the text "null", so a null id does not throw here, unlike
        // addInfo.
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.LIVE_CHANNEL_TBL_NAME + " where channel_id = ?", new String[]{String.valueOf(channel_id)});
        if (cursor.getCount() > 0) {
            has = true;
            cursor.close();
        } else {
            cursor.close();
        }
        return has;
    }

    /**
     * Deletes all channel rows; the table and its AUTOINCREMENT counter remain.
     */
    public void deleteAll() {
        final String DROP_TBL_SQL = "delete " + " from " + DBOpenHelper.LIVE_CHANNEL_TBL_NAME;
        db.execSQL(DROP_TBL_SQL);
    }


    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

}
