/*
 * Stores the user's VOD collection in dianbocollectioninfo, one row per add, keyed for lookups and
 * deletes by vset_id. The constructor opens a writable connection that every method uses until
 * close. addInfo does not check for duplicates, so callers use hasInfo first when a vset_id must
 * appear once. queryInfo maps each row back into a VodCollectBean. The bean's ColumnSo and
 * VsetPageid are stored as display and display_id.
 */
package cn.solnemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.solnemex.beans.db.VodCollectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播收藏的数据库管理类
 * */
public class DianboCollectionDao {
    /**
     * A separate connection owned by this instance. After close(), calls on this DAO fail with
     * IllegalStateException.
     */
    private SQLiteDatabase db;

    /**
     * getWritableDatabase can run onCreate or onUpgrade on the calling thread, so the first
     * construction may take the longest.
     */
    public DianboCollectionDao(Context context) {
        DBOpenHelper helper = new DBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * The insert result is ignored. A null vset_id makes insert return -1, and nothing is stored.
     */
    public void addInfo(VodCollectBean dianboCollectionBean) {

        ContentValues values = new ContentValues();
        values.put("vset_id", dianboCollectionBean.getVsetid());
        values.put("cid", dianboCollectionBean.getCid());
        values.put("category", dianboCollectionBean.getCategory());
        values.put("hot_url", dianboCollectionBean.getHotUrl());
        values.put("list_url", dianboCollectionBean.getListUrl());
        values.put("title", dianboCollectionBean.getTitle());
        values.put("img", dianboCollectionBean.getImg());
        values.put("vset_type", dianboCollectionBean.getVsetType());
        values.put("display", dianboCollectionBean.getColumnSo());
        values.put("display_id", dianboCollectionBean.getVsetPageid());
        db.insert(DBOpenHelper.DIANBO_COLLECTION_TBL_NAME, null, values);
    }

    /**
     * 根据vset_id删除一条数据
     */
    public long deleteInfo(String vSetId) {
        // delete returns the number of rows removed, not a row id. It is 0 when nothing matched,
        // and more than 1 if duplicates exist.
        long rowid = db.delete(DBOpenHelper.DIANBO_COLLECTION_TBL_NAME, "vset_id = ? ", new String[]{vSetId});
        return rowid;
    }

    /**
     * The query has no ORDER BY, and the list keeps the order SQLite returns the rows in.
     */
    public List<VodCollectBean> queryInfo() {
        List<VodCollectBean> lists = new ArrayList<>();
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.DIANBO_COLLECTION_TBL_NAME, null);
        // An empty table yields an empty list, never null.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                VodCollectBean vodCollectionBean = new VodCollectBean();
                vodCollectionBean.setVsetid(cursor.getString(cursor.getColumnIndex("vset_id")));
                vodCollectionBean.setCid(cursor.getString(cursor.getColumnIndex("cid")));
                vodCollectionBean.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                vodCollectionBean.setHotUrl(cursor.getString(cursor.getColumnIndex("hot_url")));
                vodCollectionBean.setListUrl(cursor.getString(cursor.getColumnIndex("list_url")));
                vodCollectionBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                vodCollectionBean.setImg(cursor.getString(cursor.getColumnIndex("img")));
                vodCollectionBean.setVsetType(cursor.getString(cursor.getColumnIndex("vset_type")));
                vodCollectionBean.setColumnSo(cursor.getString(cursor.getColumnIndex("display")));
                vodCollectionBean.setVsetPageid(cursor.getString(cursor.getColumnIndex("display_id")));
                lists.add(vodCollectionBean);
            }
            cursor.close();
            return lists;
        } else {
            cursor.close();
        }
        return lists;
    }

    public boolean hasInfo(String vset_id) {
        boolean has = false;
        // String.valueOf turns a null id into the text "null", so a null argument matches only
        // rows whose vset_id is literally "null".
        Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.DIANBO_COLLECTION_TBL_NAME + " where vset_id = ?", new String[]{String.valueOf(vset_id)});
        if (cursor.getCount() > 0) {
            has = true;
            cursor.close();
        } else {
            cursor.close();
        }
        return has;
    }

    public void deleteAll() {
        // Removes every row but keeps the table. AUTOINCREMENT keeps counting, so new _id values
        // do not restart at 1.
        final String DROP_TBL_SQL = "delete " + " from " + DBOpenHelper.DIANBO_COLLECTION_TBL_NAME;
        db.execSQL(DROP_TBL_SQL);
    }

    /**
     * The isOpen check lets close() be called twice without error.
     */
    public void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
