/*
 * Translates CommentLike records to and from the COMMENT_LIKE table, whose primary key is a
 * caller-supplied text KEY rather than SQLite's row id. Columns keep one order throughout: ordinal
 * n in Properties is cursor column offset+n and bind parameter n+1, so KEY binds at 1 and LIKE_NUM
 * at 6. Because the key comes from the entity, it must be set before an insert, and
 * updateKeyAfterInsert has nothing to write back.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.CommentLike;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CommentLike (a like given to a comment) to the COMMENT_LIKE table, keyed by the String key in KEY.
 */
public class CommentLikeDao extends AbstractDao<CommentLike, String> {

    public static final String TABLENAME = "COMMENT_LIKE";

    /**
     * Properties of entity CommentLike.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key is the only primary-key property and is typed String, which is why this DAO's key
         * type is String rather than Long.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ItemId = new Property(2, String.class, "itemId", false, "ITEM_ID");
        public final static Property Tid = new Property(3, String.class, "tid", false, "TID");
        public final static Property Pid = new Property(4, String.class, "pid", false, "PID");
        /**
         * likeNum is a primitive long, so LIKE_NUM is NOT NULL and is always bound and read
         * without a null check.
         */
        public final static Property LikeNum = new Property(5, long.class, "likeNum", false, "LIKE_NUM");
    }

    public CommentLikeDao(DaoConfig config) {
        super(config);
    }

    public CommentLikeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY is declared NOT NULL. An entity whose key is null leaves parameter 1 unbound, and
        // SQLite rejects its insert.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_LIKE\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"USER_ID\" TEXT ," + // 1: userId
                "\"ITEM_ID\" TEXT ," + // 2: itemId
                "\"TID\" TEXT ," + // 3: tid
                "\"PID\" TEXT ," + // 4: pid
                "\"LIKE_NUM\" INTEGER NOT NULL);"); // 5: likeNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_LIKE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentLike entity) {
        // Clearing first keeps values from a previously bound entity out of the parameters skipped
        // below.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
        // likeNum has ordinal 5 and binds at index 6; it is always bound.
        stmt.bindLong(6, entity.getLikeNum());
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above does, here for Android's
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentLike entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(3, itemId);
        }

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(5, pid);
        }
        stmt.bindLong(6, entity.getLikeNum());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as a string from the column at offset, returning null if that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CommentLike readEntity(Cursor cursor, int offset) {
        // Columns offset through offset+5 map to the constructor's arguments in order. Only
        // likeNum is read without an isNull check.
        CommentLike entity = new CommentLike( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pid
            cursor.getLong(offset + 5) // likeNum
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentLike entity, int offset) {
        // Overwrites every field of the given entity from the row at offset, in the same order as
        // the constructor form.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLikeNum(cursor.getLong(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(CommentLike entity, long rowId) {
        // rowId is ignored. The key is the entity's own string, already stored by the insert, so
        // it is returned unchanged.
        return entity.getKey();
    }

    @Override
    public String getKey(CommentLike entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentLike entity) {
        // This dereferences entity, so it must be non-null. It returns true only once a key string
        // has been assigned.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
