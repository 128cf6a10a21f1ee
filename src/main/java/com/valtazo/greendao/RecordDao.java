/*
 * Stores and loads Record objects in a sixteen-column SQLite table through greenDAO's AbstractDao,
 * keyed by a String held in the VID column rather than by an SQLite row id. createTable and
 * dropTable manage the schema. The two bindValues overloads fill a prepared statement's parameters
 * from an entity, and the readEntity methods rebuild or refill an entity from a cursor row; all of
 * them follow the ordinals in Properties. Because the key is text, it must be set before insert,
 * and nothing in this class produces it. A column change must be made in Properties, the CREATE
 * statement, both bindValues overloads and both readEntity methods at once.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.Record;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Record (one play-history entry) to the RECORD table, keyed by the video id in VID.
 */
public class RecordDao extends AbstractDao<Record, String> {

    /**
     * Unquoted table name; createTable and dropTable spell it out themselves in double quotes.
     */
    public static final String TABLENAME = "RECORD";

    /**
     * Properties of entity Record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 are column positions shared by createTable and by the cursor offsets in
         * readEntity, and plus one they give the bind indices. Length, Playtime and Position are
         * held as strings, so sorting on them compares text: for example, "10" sorts before "9".
         */
        public final static Property Vid = new Property(0, String.class, "vid", true, "VID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Videoimg = new Property(2, String.class, "videoimg", false, "VIDEOIMG");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Vsetid = new Property(4, String.class, "vsetid", false, "VSETID");
        public final static Property Cid = new Property(5, String.class, "cid", false, "CID");
        public final static Property Pageurl = new Property(6, String.class, "pageurl", false, "PAGEURL");
        public final static Property Length = new Property(7, String.class, "length", false, "LENGTH");
        public final static Property Playtime = new Property(8, String.class, "playtime", false, "PLAYTIME");
        public final static Property Client = new Property(9, String.class, "client", false, "CLIENT");
        public final static Property Ip = new Property(10, String.class, "ip", false, "IP");
        public final static Property Clienttype = new Property(11, String.class, "clienttype", false, "CLIENTTYPE");
        public final static Property Position = new Property(12, String.class, "position", false, "POSITION");
        /**
         * Status and Statuspos are primitive ints, which is why their columns are NOT NULL and why
         * they are bound and read without null checks.
         */
        public final static Property Status = new Property(13, int.class, "status", false, "STATUS");
        public final static Property Statuspos = new Property(14, int.class, "statuspos", false, "STATUSPOS");
        public final static Property Msg = new Property(15, String.class, "msg", false, "MSG");
    }

    public RecordDao(DaoConfig config) {
        super(config);
    }

    public RecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "RECORD", which does nothing when the
        // table is present; with false, SQLite fails in that case. VID is TEXT PRIMARY KEY NOT
        // NULL, so it is not an alias for the row id, and a row without a vid is rejected.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD\" (" + //
                "\"VID\" TEXT PRIMARY KEY NOT NULL ," + // 0: vid
                "\"TITLE\" TEXT ," + // 1: title
                "\"VIDEOIMG\" TEXT ," + // 2: videoimg
                "\"UID\" TEXT ," + // 3: uid
                "\"VSETID\" TEXT ," + // 4: vsetid
                "\"CID\" TEXT ," + // 5: cid
                "\"PAGEURL\" TEXT ," + // 6: pageurl
                "\"LENGTH\" TEXT ," + // 7: length
                "\"PLAYTIME\" TEXT ," + // 8: playtime
                "\"CLIENT\" TEXT ," + // 9: client
                "\"IP\" TEXT ," + // 10: ip
                "\"CLIENTTYPE\" TEXT ," + // 11: clienttype
                "\"POSITION\" TEXT ," + // 12: position
                "\"STATUS\" INTEGER NOT NULL ," + // 13: status
                "\"STATUSPOS\" INTEGER NOT NULL ," + // 14: statuspos
                "\"MSG\" TEXT);"); // 15: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Record entity) {
        // Clearing first matters because the statement is reused and null fields are skipped.
        // Otherwise a value left from the previous record would be written for this record's null
        // field.
        stmt.clearBindings();

        String vid = entity.getVid();
        // If vid is null, the first parameter stays NULL and the insert fails on the NOT NULL key
        // column.
        if (vid != null) {
            stmt.bindString(1, vid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String videoimg = entity.getVideoimg();
        if (videoimg != null) {
            stmt.bindString(3, videoimg);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String vsetid = entity.getVsetid();
        if (vsetid != null) {
            stmt.bindString(5, vsetid);
        }

        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(6, cid);
        }

        String pageurl = entity.getPageurl();
        if (pageurl != null) {
            stmt.bindString(7, pageurl);
        }

        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(8, length);
        }

        String playtime = entity.getPlaytime();
        if (playtime != null) {
            stmt.bindString(9, playtime);
        }

        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(10, client);
        }

        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(11, ip);
        }

        String clienttype = entity.getClienttype();
        if (clienttype != null) {
            stmt.bindString(12, clienttype);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
        // The two ints are always bound, to parameters 14 and 15, one past their ordinals 13 and
        // 14. msg follows at 16 even though it is nullable.
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getStatuspos());

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(16, msg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Record entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement. Keep the indices
        // identical in both, or one insert path would write columns into the wrong places.
        stmt.clearBindings();

        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(1, vid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String videoimg = entity.getVideoimg();
        if (videoimg != null) {
            stmt.bindString(3, videoimg);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }

        String vsetid = entity.getVsetid();
        if (vsetid != null) {
            stmt.bindString(5, vsetid);
        }

        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(6, cid);
        }

        String pageurl = entity.getPageurl();
        if (pageurl != null) {
            stmt.bindString(7, pageurl);
        }

        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(8, length);
        }

        String playtime = entity.getPlaytime();
        if (playtime != null) {
            stmt.bindString(9, playtime);
        }

        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(10, client);
        }

        String ip = entity.getIp();
        if (ip != null) {
            stmt.bindString(11, ip);
        }

        String clienttype = entity.getClienttype();
        if (clienttype != null) {
            stmt.bindString(12, clienttype);
        }

        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(13, position);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getStatuspos());

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(16, msg);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the vid found at the cursor's offset column, or null if that column is NULL.
        // Offset is 0 for a plain query on RECORD.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Record readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 0, title is column 1 and msg
        // is column 15. String columns go through isNull so that SQL NULL becomes null, while
        // status and statuspos are read directly because their columns cannot be NULL.
        Record entity = new Record( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // vid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoimg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vsetid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pageurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // length
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // playtime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // client
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ip
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // clienttype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // position
            cursor.getInt(offset + 13), // status
            cursor.getInt(offset + 14), // statuspos
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // msg
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing Record from the row, vid included, so a NULL column
     * clears the matching field to null.
     */
    @Override
    public void readEntity(Cursor cursor, Record entity, int offset) {
        entity.setVid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoimg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVsetid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPageurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlaytime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClient(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClienttype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPosition(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setStatuspos(cursor.getInt(offset + 14));
        entity.setMsg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final String updateKeyAfterInsert(Record entity, long rowId) {
        // The rowId SQLite reports is ignored because this table's key is the vid, not the row id.
        // The entity already carries its key, and that value is returned unchanged.
        return entity.getVid();
    }

    @Override
    public String getKey(Record entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getVid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Record entity) {
        // A Record counts as keyed once vid is set, so save updates it. With a null vid, save
        // inserts instead, and that insert then fails on the NOT NULL key.
        return entity.getVid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on Record rows.
        return true;
    }

}
