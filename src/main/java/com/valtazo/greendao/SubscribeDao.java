/*
 * Maps Subscribe objects to rows of the subscribe_tbl SQLite table for greenDAO's AbstractDao.
 * Properties fixes each column's ordinal, and four places must agree with it: the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads (ordinal + 1), and the cursor
 * offsets in both readEntity overloads. On insert, bindValues fills a reused statement, and
 * updateKeyAfterInsert then writes the new row id back into the entity. On load, readEntity either
 * builds a new entity from a cursor row or refills an existing one, starting at a given column
 * offset. Table creation and dropping go through NBSSQLiteInstrumentation when the database object
 * is an SQLiteDatabase, and run directly otherwise.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long to match the _id INTEGER PRIMARY KEY column. A null id is left unbound on
 * insert, so SQLite assigns the row id itself.
 */
@NBSInstrumented
public class SubscribeDao extends AbstractDao<Subscribe, Long> {

    /**
     * createTable and dropTable hard-code this same name inside their SQL, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "subscribe_tbl";

    /**
     * Properties of entity Subscribe.
     */
    public static class Properties {
        /**
         * Ordinal 0, and the only property flagged as primary key. Its column name "_id" differs
         * from the property name "id", so queries must use the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "user_id");
        public final static Property Epg_subscribe_id = new Property(2, String.class, "epg_subscribe_id", false, "epg_subscribe_id");
        /**
         * Properties typed long.class or int.class map to NOT NULL columns. They are bound and
         * read without any null check, unlike the String and Long ones.
         */
        public final static Property Epg_subscribe_date = new Property(3, long.class, "epg_subscribe_date", false, "epg_subscribe_date");
        public final static Property Epg_channel_id = new Property(4, String.class, "epg_channel_id", false, "epg_channel_id");
        public final static Property Epg_channel_name = new Property(5, String.class, "epg_channel_name", false, "epg_channel_name");
        public final static Property Item_begin = new Property(6, long.class, "item_begin", false, "item_begin");
        public final static Property Item_end = new Property(7, long.class, "item_end", false, "item_end");
        public final static Property Item_title = new Property(8, String.class, "item_title", false, "item_title");
        public final static Property Source = new Property(9, String.class, "source", false, "source");
        public final static Property Product = new Property(10, String.class, "product", false, "product");
        public final static Property Object_url = new Property(11, String.class, "object_url", false, "object_url");
        public final static Property Status = new Property(12, int.class, "status", false, "status");
        public final static Property Msg = new Property(13, String.class, "msg", false, "msg");
        /**
         * This is the only column name written in upper case. createTable spells it the same way,
         * so the two must stay in step.
         */
        public final static Property Live_url = new Property(14, String.class, "live_url", false, "LIVE_URL");
    }


    /**
     * Builds the DAO without a session, for use through AbstractDao with only a config.
     */
    public SubscribeDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO bound to a DaoSession, which AbstractDao keeps for session-level operations.
     */
    public SubscribeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) produces "CREATE TABLE IF NOT EXISTS
        // \"subscribe_tbl\" (...", while false gives plain CREATE TABLE, which fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"subscribe_tbl\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"user_id\" TEXT," + // 1: user_id
                "\"epg_subscribe_id\" TEXT," + // 2: epg_subscribe_id
                "\"epg_subscribe_date\" INTEGER NOT NULL ," + // 3: epg_subscribe_date
                "\"epg_channel_id\" TEXT," + // 4: epg_channel_id
                "\"epg_channel_name\" TEXT," + // 5: epg_channel_name
                "\"item_begin\" INTEGER NOT NULL ," + // 6: item_begin
                "\"item_end\" INTEGER NOT NULL ," + // 7: item_end
                "\"item_title\" TEXT," + // 8: item_title
                "\"source\" TEXT," + // 9: source
                "\"product\" TEXT," + // 10: product
                "\"object_url\" TEXT," + // 11: object_url
                "\"status\" INTEGER NOT NULL ," + // 12: status
                "\"msg\" TEXT," + // 13: msg
                "\"LIVE_URL\" TEXT);"; // 14: live_url
        // The casts through Object let the compiler accept both the instanceof test and the cast
        // between the Database type and SQLiteDatabase.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            // Raw SQLiteDatabase instances are routed through the instrumentation helper, while
            // every other Database implementation runs the SQL itself.
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) yields DROP TABLE IF EXISTS "subscribe_tbl", which does
        // not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"subscribe_tbl\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) (Object) db;
            NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }
    }


    /**
     * Binds the fields of the entity in column order, at index = ordinal + 1. For example, Source
     * (ordinal 9) goes to index 10, and Live_url (ordinal 14) goes to index 15.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Subscribe entity) {
        // The statement is reused across entities. Clearing it first ensures that a null field
        // becomes NULL, instead of keeping the previous entity's value in that slot.
        stmt.clearBindings();

        // A null id is left unbound and so inserts as NULL. This lets SQLite pick the row id,
        // which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String epg_subscribe_id = entity.getEpg_subscribe_id();
        if (epg_subscribe_id != null) {
            stmt.bindString(3, epg_subscribe_id);
        }
        // Primitive fields have no null state, so they are always bound. This satisfies the NOT
        // NULL columns.
        stmt.bindLong(4, entity.getEpg_subscribe_date());

        String epg_channel_id = entity.getEpg_channel_id();
        if (epg_channel_id != null) {
            stmt.bindString(5, epg_channel_id);
        }

        String epg_channel_name = entity.getEpg_channel_name();
        if (epg_channel_name != null) {
            stmt.bindString(6, epg_channel_name);
        }
        stmt.bindLong(7, entity.getItem_begin());
        stmt.bindLong(8, entity.getItem_end());

        String item_title = entity.getItem_title();
        if (item_title != null) {
            stmt.bindString(9, item_title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(10, source);
        }

        String product = entity.getProduct();
        if (product != null) {
            stmt.bindString(11, product);
        }

        String object_url = entity.getObject_url();
        if (object_url != null) {
            stmt.bindString(12, object_url);
        }
        // The int status is widened to long, because bindLong is the only integer binder
        // available.
        stmt.bindLong(13, entity.getStatus());

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(14, msg);
        }

        String live_url = entity.getLive_url();
        if (live_url != null) {
            stmt.bindString(15, live_url);
        }
    }

    /**
     * Same mapping for greenDAO's DatabaseStatement wrapper. Any change to column indexes must be
     * made in both overloads, or inserts will differ depending on which path greenDAO takes.
     */
    @Override
    protected final void bindValues(DatabaseStatement statement, Subscribe entity) {
        statement.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            statement.bindString(2, user_id);
        }

        String epg_subscribe_id = entity.getEpg_subscribe_id();
        if (epg_subscribe_id != null) {
            statement.bindString(3, epg_subscribe_id);
        }
        statement.bindLong(4, entity.getEpg_subscribe_date());

        String epg_channel_id = entity.getEpg_channel_id();
        if (epg_channel_id != null) {
            statement.bindString(5, epg_channel_id);
        }

        String epg_channel_name = entity.getEpg_channel_name();
        if (epg_channel_name != null) {
            statement.bindString(6, epg_channel_name);
        }
        statement.bindLong(7, entity.getItem_begin());
        statement.bindLong(8, entity.getItem_end());

        String item_title = entity.getItem_title();
        if (item_title != null) {
            statement.bindString(9, item_title);
        }

        String source = entity.getSource();
        if (source != null) {
            statement.bindString(10, source);
        }

        String product = entity.getProduct();
        if (product != null) {
            statement.bindString(11, product);
        }

        String object_url = entity.getObject_url();
        if (object_url != null) {
            statement.bindString(12, object_url);
        }
        statement.bindLong(13, entity.getStatus());

        String msg = entity.getMsg();
        if (msg != null) {
            statement.bindString(14, msg);
        }

        String live_url = entity.getLive_url();
        if (live_url != null) {
            statement.bindString(15, live_url);
        }
    }


    @Override
    public Long getKey(Subscribe entity) {
        // Null-tolerant: a null entity yields a null key, the same as an entity with no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subscribe entity) {
        // Unlike getKey, this requires a non-null entity, because it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks Subscribe as mutable, which is what lets the in-place readEntity
        // overload refill an existing instance.
        return true;
    }


    @Override
    public Subscribe readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at cursor index offset + i, so an entity can start partway
        // through a wider row. For example, with offset 15, item_title is read from index 23.
        // Nullable columns are checked with isNull first, while the NOT NULL columns are read
        // directly.
        Subscribe entity = new Subscribe( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // epg_subscribe_id
                cursor.getLong(offset + 3), // epg_subscribe_date
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // epg_channel_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // epg_channel_name
                cursor.getLong(offset + 6), // item_begin
                cursor.getLong(offset + 7), // item_end
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // item_title
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // source
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // product
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // object_url
                cursor.getInt(offset + 12), // status
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msg
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // live_url
        );
        return entity;
    }


    @Override
    public void readEntity(Cursor cursor, Subscribe entity, int offset) {
        // Overwrites every field, id included, so the object ends up mirroring the cursor row
        // exactly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEpg_subscribe_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEpg_subscribe_date(cursor.getLong(offset + 3));
        entity.setEpg_channel_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEpg_channel_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItem_begin(cursor.getLong(offset + 6));
        entity.setItem_end(cursor.getLong(offset + 7));
        entity.setItem_title(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProduct(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setObject_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLive_url(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }


    @Override
    protected final Long updateKeyAfterInsert(Subscribe entity, long rowId) {
        // Storing the database row id in the entity makes hasKey true afterwards. The same value
        // is returned as the entity's key.
        entity.setId(rowId);
        return rowId;
    }


    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the offset, giving null when it is NULL, without building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
