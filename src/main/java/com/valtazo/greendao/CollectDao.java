/*
 * Translates Collect favourites to and from rows of the COLLECT table for greenDAO. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets all describe
 * the same eighteen columns in the same order. Inserts and updates go through bindValues, and
 * queries come back through readKey and the readEntity overloads. After an insert,
 * updateKeyAfterInsert stores SQLite's row id in the entity. A column change must be made in every
 * one of these places at once, or values land in the wrong column.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.Collect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Collect (one favourite) to the COLLECT table, keyed by the Long id in _id.
 */
public class CollectDao extends AbstractDao<Collect, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "COLLECT";

    /**
     * Properties of entity Collect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, used as the cursor offset and, plus one, as
         * the bind index. Only Id carries the primary-key flag, and its _id column is declared
         * INTEGER PRIMARY KEY, so it is SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Collect_id = new Property(2, String.class, "collect_id", false, "COLLECT_ID");
        public final static Property Object_id = new Property(3, String.class, "object_id", false, "OBJECT_ID");
        public final static Property VType = new Property(4, String.class, "vType", false, "V_TYPE");
        public final static Property Object_title = new Property(5, String.class, "object_title", false, "OBJECT_TITLE");
        public final static Property Object_logo = new Property(6, String.class, "object_logo", false, "OBJECT_LOGO");
        public final static Property Object_url = new Property(7, String.class, "object_url", false, "OBJECT_URL");
        public final static Property Video_pid = new Property(8, String.class, "video_pid", false, "VIDEO_PID");
        /**
         * collect_date and status (below) have primitive types, which is why their columns are NOT
         * NULL and why they are bound and read without null checks.
         */
        public final static Property Collect_date = new Property(9, long.class, "collect_date", false, "COLLECT_DATE");
        public final static Property Collect_type = new Property(10, String.class, "collect_type", false, "COLLECT_TYPE");
        public final static Property Source = new Property(11, String.class, "source", false, "SOURCE");
        public final static Property Product = new Property(12, String.class, "product", false, "PRODUCT");
        public final static Property Object_type = new Property(13, String.class, "object_type", false, "OBJECT_TYPE");
        public final static Property Field = new Property(14, String.class, "field", false, "FIELD");
        public final static Property Callback = new Property(15, String.class, "callback", false, "CALLBACK");
        public final static Property Status = new Property(16, int.class, "status", false, "STATUS");
        public final static Property Msg = new Property(17, String.class, "msg", false, "MSG");
    }

    /**
     * The single-argument form needs no session; DaoSession uses the two-argument form with its
     * own cloned config.
     */
    public CollectDao(DaoConfig config) {
        super(config);
    }

    public CollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if COLLECT already exists. DaoMaster's
        // OpenHelper.onCreate passes false, because it runs on a newly created database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: user_id
                "\"COLLECT_ID\" TEXT ," + // 2: collect_id
                "\"OBJECT_ID\" TEXT ," + // 3: object_id
                "\"V_TYPE\" TEXT ," + // 4: vType
                "\"OBJECT_TITLE\" TEXT ," + // 5: object_title
                "\"OBJECT_LOGO\" TEXT ," + // 6: object_logo
                "\"OBJECT_URL\" TEXT ," + // 7: object_url
                "\"VIDEO_PID\" TEXT ," + // 8: video_pid
                "\"COLLECT_DATE\" INTEGER NOT NULL ," + // 9: collect_date
                "\"COLLECT_TYPE\" TEXT ," + // 10: collect_type
                "\"SOURCE\" TEXT ," + // 11: source
                "\"PRODUCT\" TEXT ," + // 12: product
                "\"OBJECT_TYPE\" TEXT ," + // 13: object_type
                "\"FIELD\" TEXT ," + // 14: field
                "\"CALLBACK\" TEXT ," + // 15: callback
                "\"STATUS\" INTEGER NOT NULL ," + // 16: status
                "\"MSG\" TEXT);"); // 17: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error; DevOpenHelper passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Collect entity) {
        // The statement may be reused across entities, so earlier values are cleared first. Any
        // parameter skipped below then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next row id, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String collect_id = entity.getCollect_id();
        if (collect_id != null) {
            stmt.bindString(3, collect_id);
        }

        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(4, object_id);
        }

        String vType = entity.getVType();
        if (vType != null) {
            stmt.bindString(5, vType);
        }

        String object_title = entity.getObject_title();
        if (object_title != null) {
            stmt.bindString(6, object_title);
        }

        String object_logo = entity.getObject_logo();
        if (object_logo != null) {
            stmt.bindString(7, object_logo);
        }

        String object_url = entity.getObject_url();
        if (object_url != null) {
            stmt.bindString(8, object_url);
        }

        String video_pid = entity.getVideo_pid();
        if (video_pid != null) {
            stmt.bindString(9, video_pid);
        }
        // The bind index is the ordinal plus one: collect_date has ordinal 9 and binds at 10.
        // Being a primitive, it is always bound.
        stmt.bindLong(10, entity.getCollect_date());

        String collect_type = entity.getCollect_type();
        if (collect_type != null) {
            stmt.bindString(11, collect_type);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }

        String product = entity.getProduct();
        if (product != null) {
            stmt.bindString(13, product);
        }

        String object_type = entity.getObject_type();
        if (object_type != null) {
            stmt.bindString(14, object_type);
        }

        String field = entity.getField();
        if (field != null) {
            stmt.bindString(15, field);
        }

        String callback = entity.getCallback();
        if (callback != null) {
            stmt.bindString(16, callback);
        }
        // status (ordinal 16) is an int widened to long for bindLong. msg follows at index 18, the
        // last of the eighteen parameters.
        stmt.bindLong(17, entity.getStatus());

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(18, msg);
        }
    }

    /**
     * Performs the same steps for Android's own SQLiteStatement type. Both overloads must bind the
     * same values at the same indexes, or rows stored through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Collect entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String collect_id = entity.getCollect_id();
        if (collect_id != null) {
            stmt.bindString(3, collect_id);
        }

        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(4, object_id);
        }

        String vType = entity.getVType();
        if (vType != null) {
            stmt.bindString(5, vType);
        }

        String object_title = entity.getObject_title();
        if (object_title != null) {
            stmt.bindString(6, object_title);
        }

        String object_logo = entity.getObject_logo();
        if (object_logo != null) {
            stmt.bindString(7, object_logo);
        }

        String object_url = entity.getObject_url();
        if (object_url != null) {
            stmt.bindString(8, object_url);
        }

        String video_pid = entity.getVideo_pid();
        if (video_pid != null) {
            stmt.bindString(9, video_pid);
        }
        stmt.bindLong(10, entity.getCollect_date());

        String collect_type = entity.getCollect_type();
        if (collect_type != null) {
            stmt.bindString(11, collect_type);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(12, source);
        }

        String product = entity.getProduct();
        if (product != null) {
            stmt.bindString(13, product);
        }

        String object_type = entity.getObject_type();
        if (object_type != null) {
            stmt.bindString(14, object_type);
        }

        String field = entity.getField();
        if (field != null) {
            stmt.bindString(15, field);
        }

        String callback = entity.getCallback();
        if (callback != null) {
            stmt.bindString(16, callback);
        }
        stmt.bindLong(17, entity.getStatus());

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(18, msg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when _id is NULL. offset is where
        // this entity's columns begin in the cursor, which is 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Collect readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0, msg is column 17. Long and
        // String fields go through isNull so that a SQL NULL becomes a Java null. collect_date and
        // status are read directly because their columns are NOT NULL.
        Collect entity = new Collect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // collect_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // object_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // object_title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // object_logo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // object_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video_pid
            cursor.getLong(offset + 9), // collect_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // collect_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // source
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // product
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // object_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // field
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // callback
            cursor.getInt(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // msg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Collect entity, int offset) {
        // Fills an existing Collect instead of creating one, using the same offsets as the
        // constructor form. Every field is overwritten, including with nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCollect_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObject_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObject_title(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObject_logo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setObject_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo_pid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCollect_date(cursor.getLong(offset + 9));
        entity.setCollect_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSource(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProduct(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setObject_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setField(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCallback(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setMsg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(Collect entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it lets later updates and deletes of
        // this object address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collect entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Collect entity) {
        // Unlike getKey, this dereferences entity, so it must not be null. It returns false while
        // id is still null, as before a new favourite's first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write into existing Collect objects, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
