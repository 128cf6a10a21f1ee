/*
 * Stores and loads SearchTextBean objects, each a Long id and one nullable text, in a two-column
 * SQLite table through greenDAO's AbstractDao. bindValues fills a statement from an entity and
 * readEntity fills an entity from a cursor row; both follow the ordinals in Properties. The id
 * sits in an INTEGER PRIMARY KEY column, so inserting with a null id lets SQLite pick one, and
 * updateKeyAfterInsert stores it back in the entity.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.SearchTextBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SearchTextBean (one search word) to the SEARCH_TEXT_BEAN table, keyed by the Long id in _id.
 */
public class SearchTextBeanDao extends AbstractDao<SearchTextBean, Long> {

    public static final String TABLENAME = "SEARCH_TEXT_BEAN";

    /**
     * Properties of entity SearchTextBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
    }

    public SearchTextBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The text column has no UNIQUE constraint, so the same word can be stored in several rows
        // with different ids.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_TEXT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEXT\" TEXT);"); // 1: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_TEXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchTextBean entity) {
        // The statement is reused, so clearing it first makes a null text leave parameter 2 as
        // NULL instead of the previous entity's text.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchTextBean entity) {
        // Same two bindings on Android's SQLiteStatement; keep id at index 1 and text at index 2,
        // in step with the other overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchTextBean readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives the id and column 1 the text; a NULL in either becomes
        // null.
        SearchTextBean entity = new SearchTextBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // text
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchTextBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchTextBean entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity, so after inserting a bean with a null
        // id, getId returns the new row's _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchTextBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchTextBean entity) {
        // A null id makes save insert rather than update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
