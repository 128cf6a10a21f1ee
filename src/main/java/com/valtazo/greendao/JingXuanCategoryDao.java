/*
 * Stores and loads JingXuanCategory objects in a fifteen-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity's fields
 * into a prepared statement's parameters, and the readEntity methods copy a cursor row back; all
 * of them rely on the column order that Properties numbers from 0 to 14. Because the key sits in
 * an INTEGER PRIMARY KEY column, SQLite assigns it when it is null, and updateKeyAfterInsert
 * writes the assigned row id back into the entity. A column change must be made in Properties, the
 * CREATE statement, both bindValues overloads and both readEntity methods together.
 */
package com.valtazo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valtazo.greendao.dbean.JingXuanCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps JingXuanCategory (one tab of the recommend page, in the user's order) to the JING_XUAN_CATEGORY table, keyed by the Long id in _id.
 */
public class JingXuanCategoryDao extends AbstractDao<JingXuanCategory, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell it out themselves in double quotes, and
     * callers can use this constant when writing raw SQL against the same table.
     */
    public static final String TABLENAME = "JING_XUAN_CATEGORY";

    /**
     * Properties of entity JingXuanCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. The ordinal equals the column's position in createTable and the
         * offset readEntity adds to the cursor start, and it is one less than the bind index. Id
         * is the only key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ImgUrl = new Property(2, String.class, "imgUrl", false, "IMG_URL");
        public final static Property BigImgUrl = new Property(3, String.class, "bigImgUrl", false, "BIG_IMG_URL");
        public final static Property ListUrl = new Property(4, String.class, "listUrl", false, "LIST_URL");
        public final static Property Cid = new Property(5, String.class, "cid", false, "CID");
        public final static Property Category = new Property(6, String.class, "category", false, "CATEGORY");
        public final static Property CornerStr = new Property(7, String.class, "cornerStr", false, "CORNER_STR");
        public final static Property CornerColour = new Property(8, String.class, "cornerColour", false, "CORNER_COLOUR");
        public final static Property Adid = new Property(9, String.class, "adid", false, "ADID");
        public final static Property Sign = new Property(10, String.class, "sign", false, "SIGN");
        /**
         * Order and the two boolean columns are primitives, so their columns are NOT NULL and they
         * are bound and read without null checks.
         */
        public final static Property Order = new Property(11, int.class, "order", false, "ORDER");
        public final static Property Istop = new Property(12, String.class, "istop", false, "ISTOP");
        public final static Property IsNew = new Property(13, boolean.class, "isNew", false, "IS_NEW");
        public final static Property IsClick = new Property(14, boolean.class, "isClick", false, "IS_CLICK");
    }

    public JingXuanCategoryDao(DaoConfig config) {
        super(config);
    }

    public JingXuanCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "JING_XUAN_CATEGORY", so it does nothing when the table already exists; with false,
        // SQLite raises an error in that case. Every identifier is double-quoted, which is what
        // lets ORDER, an SQL keyword, serve as a column name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"JING_XUAN_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"IMG_URL\" TEXT ," + // 2: imgUrl
                "\"BIG_IMG_URL\" TEXT ," + // 3: bigImgUrl
                "\"LIST_URL\" TEXT ," + // 4: listUrl
                "\"CID\" TEXT ," + // 5: cid
                "\"CATEGORY\" TEXT ," + // 6: category
                "\"CORNER_STR\" TEXT ," + // 7: cornerStr
                "\"CORNER_COLOUR\" TEXT ," + // 8: cornerColour
                "\"ADID\" TEXT ," + // 9: adid
                "\"SIGN\" TEXT ," + // 10: sign
                "\"ORDER\" INTEGER NOT NULL ," + // 11: order
                "\"ISTOP\" TEXT ," + // 12: istop
                "\"IS_NEW\" INTEGER NOT NULL ," + // 13: isNew
                "\"IS_CLICK\" INTEGER NOT NULL);"); // 14: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent; with true the call
        // does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JING_XUAN_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JingXuanCategory entity) {
        // The statement is reused across entities, and the null fields below are skipped rather
        // than bound. Clearing first resets every parameter to NULL; without it, a null title
        // would keep the previous entity's title.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and because _id is an INTEGER PRIMARY KEY, SQLite
        // then picks a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }

        String bigImgUrl = entity.getBigImgUrl();
        if (bigImgUrl != null) {
            stmt.bindString(4, bigImgUrl);
        }

        String listUrl = entity.getListUrl();
        if (listUrl != null) {
            stmt.bindString(5, listUrl);
        }

        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(6, cid);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(7, category);
        }

        String cornerStr = entity.getCornerStr();
        if (cornerStr != null) {
            stmt.bindString(8, cornerStr);
        }

        String cornerColour = entity.getCornerColour();
        if (cornerColour != null) {
            stmt.bindString(9, cornerColour);
        }

        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(10, adid);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(11, sign);
        }
        // Bind indices are one-based, so the column with ordinal 11 goes to parameter 12;
        // primitive fields are always bound.
        stmt.bindLong(12, entity.getOrder());

        String istop = entity.getIstop();
        if (istop != null) {
            stmt.bindString(13, istop);
        }
        // Booleans are stored as INTEGER 1 or 0 to satisfy the NOT NULL columns; readEntity turns
        // them back with != 0.
        stmt.bindLong(14, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsClick() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JingXuanCategory entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement
        // directly. Both overloads must use identical indices, or rows written through one path
        // would be read back with their columns shifted.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(3, imgUrl);
        }

        String bigImgUrl = entity.getBigImgUrl();
        if (bigImgUrl != null) {
            stmt.bindString(4, bigImgUrl);
        }

        String listUrl = entity.getListUrl();
        if (listUrl != null) {
            stmt.bindString(5, listUrl);
        }

        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(6, cid);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(7, category);
        }

        String cornerStr = entity.getCornerStr();
        if (cornerStr != null) {
            stmt.bindString(8, cornerStr);
        }

        String cornerColour = entity.getCornerColour();
        if (cornerColour != null) {
            stmt.bindString(9, cornerColour);
        }

        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(10, adid);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(11, sign);
        }
        stmt.bindLong(12, entity.getOrder());

        String istop = entity.getIstop();
        if (istop != null) {
            stmt.bindString(13, istop);
        }
        stmt.bindLong(14, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsClick() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. Offset is where this entity's columns start in the cursor
        // row, which is 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JingXuanCategory readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus the property ordinal; with offset 0, the title comes
        // from column 1 and isClick from column 14. Nullable columns are checked with isNull so
        // that SQL NULL becomes Java null rather than a default value.
        JingXuanCategory entity = new JingXuanCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bigImgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // listUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // category
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cornerStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cornerColour
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // adid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sign
            cursor.getInt(offset + 11), // order
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // istop
            cursor.getShort(offset + 13) != 0, // isNew
            cursor.getShort(offset + 14) != 0 // isClick
        );
        return entity;
    }

    /**
     * Fills an existing instance instead of constructing one. Every field is overwritten, and a
     * NULL column sets its field to null.
     */
    @Override
    public void readEntity(Cursor cursor, JingXuanCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBigImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setListUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCornerStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCornerColour(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSign(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrder(cursor.getInt(offset + 11));
        entity.setIstop(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsNew(cursor.getShort(offset + 13) != 0);
        entity.setIsClick(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(JingXuanCategory entity, long rowId) {
        // After an insert, the row id SQLite assigned is the _id value, so it is stored in the
        // entity. For example, inserting with a null id into a table whose highest _id is 6
        // typically yields 7, and getId then returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JingXuanCategory entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JingXuanCategory entity) {
        // A null id means the entity has no key yet, which greenDAO's save treats as an insert
        // rather than an update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }

}
