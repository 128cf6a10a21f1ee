/*
 * Translates HlsOffline download records to and from the HLS_OFFLINE table, whose _id column is
 * SQLite's row id. A record's seventeen columns keep one order everywhere: Properties ordinal n is
 * column n of createTable, cursor column offset+n in readEntity and bind parameter n+1 in
 * bindValues. Inserts and updates bind through the two bindValues overloads, and reads rebuild or
 * refill entities from a cursor. An insert without an id gets the new row id written back through
 * updateKeyAfterInsert. Changing a column means changing all of these together.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.HlsOffline;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps HlsOffline (one offline download) to the HLS_OFFLINE table, keyed by the Long id in _id.
 */
public class HlsOfflineDao extends AbstractDao<HlsOffline, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HLS_OFFLINE";

    /**
     * Properties of entity HlsOffline.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key. As _id INTEGER PRIMARY KEY it is also SQLite's row
         * id, so a null id lets SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VodId = new Property(1, String.class, "vodId", false, "VOD_ID");
        public final static Property SetId = new Property(2, String.class, "setId", false, "SET_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Fold = new Property(6, String.class, "fold", false, "FOLD");
        public final static Property File = new Property(7, String.class, "file", false, "FILE");
        /**
         * Status through BandW (ordinals 8 to 14) are primitives, so their columns are NOT NULL
         * and they are always bound and read with no null check.
         */
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property TotalSize = new Property(9, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property DownloadSize = new Property(10, long.class, "downloadSize", false, "DOWNLOAD_SIZE");
        public final static Property TotalDuration = new Property(11, int.class, "totalDuration", false, "TOTAL_DURATION");
        public final static Property PlayedDuration = new Property(12, int.class, "playedDuration", false, "PLAYED_DURATION");
        public final static Property BandWith = new Property(13, int.class, "bandWith", false, "BAND_WITH");
        /**
         * bandW is a float stored in a REAL column. It is widened to double when bound and
         * narrowed back with getFloat when read.
         */
        public final static Property BandW = new Property(14, float.class, "bandW", false, "BAND_W");
        public final static Property SetTitle = new Property(15, String.class, "setTitle", false, "SET_TITLE");
        public final static Property SetCover = new Property(16, String.class, "setCover", false, "SET_COVER");
    }

    public HlsOfflineDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this form, passing its own cloned config.
     */
    public HlsOfflineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails on an existing table; OpenHelper.onCreate
        // uses false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HLS_OFFLINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VOD_ID\" TEXT ," + // 1: vodId
                "\"SET_ID\" TEXT ," + // 2: setId
                "\"TITLE\" TEXT ," + // 3: title
                "\"PIC\" TEXT ," + // 4: pic
                "\"URL\" TEXT ," + // 5: url
                "\"FOLD\" TEXT ," + // 6: fold
                "\"FILE\" TEXT ," + // 7: file
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 9: totalSize
                "\"DOWNLOAD_SIZE\" INTEGER NOT NULL ," + // 10: downloadSize
                "\"TOTAL_DURATION\" INTEGER NOT NULL ," + // 11: totalDuration
                "\"PLAYED_DURATION\" INTEGER NOT NULL ," + // 12: playedDuration
                "\"BAND_WITH\" INTEGER NOT NULL ," + // 13: bandWith
                "\"BAND_W\" REAL NOT NULL ," + // 14: bandW
                "\"SET_TITLE\" TEXT ," + // 15: setTitle
                "\"SET_COVER\" TEXT);"); // 16: setCover
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op, as DevOpenHelper needs.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HLS_OFFLINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HlsOffline entity) {
        // Clears bindings from earlier use so that the optional String columns skipped below stay
        // NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, letting SQLite choose the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String vodId = entity.getVodId();
        if (vodId != null) {
            stmt.bindString(2, vodId);
        }

        String setId = entity.getSetId();
        if (setId != null) {
            stmt.bindString(3, setId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String fold = entity.getFold();
        if (fold != null) {
            stmt.bindString(7, fold);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(8, file);
        }
        // Ordinals 8 to 13 bind at indexes 9 to 14, with the int fields widened to long. For
        // example, totalDuration has ordinal 11 and binds at 12.
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getTotalSize());
        stmt.bindLong(11, entity.getDownloadSize());
        stmt.bindLong(12, entity.getTotalDuration());
        stmt.bindLong(13, entity.getPlayedDuration());
        stmt.bindLong(14, entity.getBandWith());
        // bandW, at ordinal 14, is the only floating-point value and is bound at index 15 with
        // bindDouble.
        stmt.bindDouble(15, entity.getBandW());

        String setTitle = entity.getSetTitle();
        if (setTitle != null) {
            stmt.bindString(16, setTitle);
        }

        String setCover = entity.getSetCover();
        if (setCover != null) {
            stmt.bindString(17, setCover);
        }
    }

    /**
     * This is the overload for Android's SQLiteStatement. It must keep the same indexes and null
     * handling as the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HlsOffline entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String vodId = entity.getVodId();
        if (vodId != null) {
            stmt.bindString(2, vodId);
        }

        String setId = entity.getSetId();
        if (setId != null) {
            stmt.bindString(3, setId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(5, pic);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String fold = entity.getFold();
        if (fold != null) {
            stmt.bindString(7, fold);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(8, file);
        }
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getTotalSize());
        stmt.bindLong(11, entity.getDownloadSize());
        stmt.bindLong(12, entity.getTotalDuration());
        stmt.bindLong(13, entity.getPlayedDuration());
        stmt.bindLong(14, entity.getBandWith());
        stmt.bindDouble(15, entity.getBandW());

        String setTitle = entity.getSetTitle();
        if (setTitle != null) {
            stmt.bindString(16, setTitle);
        }

        String setCover = entity.getSetCover();
        if (setCover != null) {
            stmt.bindString(17, setCover);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the _id column at offset, returning null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HlsOffline readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+16 in ordinal order. Only the Long and String fields
        // check isNull, since the primitive columns are NOT NULL. With offset 0, status is column
        // 8 and setCover is column 16.
        HlsOffline entity = new HlsOffline( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vodId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // setId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fold
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // file
            cursor.getInt(offset + 8), // status
            cursor.getLong(offset + 9), // totalSize
            cursor.getLong(offset + 10), // downloadSize
            cursor.getInt(offset + 11), // totalDuration
            cursor.getInt(offset + 12), // playedDuration
            cursor.getInt(offset + 13), // bandWith
            cursor.getFloat(offset + 14), // bandW
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // setTitle
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // setCover
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HlsOffline entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVodId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFold(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setTotalSize(cursor.getLong(offset + 9));
        entity.setDownloadSize(cursor.getLong(offset + 10));
        entity.setTotalDuration(cursor.getInt(offset + 11));
        entity.setPlayedDuration(cursor.getInt(offset + 12));
        entity.setBandWith(cursor.getInt(offset + 13));
        entity.setBandW(cursor.getFloat(offset + 14));
        entity.setSetTitle(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSetCover(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(HlsOffline entity, long rowId) {
        // Stores the row id SQLite assigned, so the same object can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HlsOffline entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HlsOffline entity) {
        // This dereferences entity, so it must be non-null. It returns false while id is still
        // null, as before a new record's first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets updateKeyAfterInsert and the three-argument readEntity write into
        // existing HlsOffline objects.
        return true;
    }

}
