/*
 * Knows every DAO of the schema. Its constructor registers the seven DAO classes, which builds the
 * configuration map that each new DaoSession copies. Its static helpers create or drop all seven
 * tables in one fixed order. The nested open helpers tie table creation to the database's first
 * open, and the development variant rebuilds everything on a version change.
 */
package com.valtazo.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes the platform call onUpgrade on existing
     * databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CollectDao.createTable(db, ifNotExists);
        CommentLikeDao.createTable(db, ifNotExists);
        HlsOfflineDao.createTable(db, ifNotExists);
        JingXuanCategoryDao.createTable(db, ifNotExists);
        RecordDao.createTable(db, ifNotExists);
        SearchTextBeanDao.createTable(db, ifNotExists);
        SubscribeDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CollectDao.dropTable(db, ifExists);
        CommentLikeDao.dropTable(db, ifExists);
        HlsOfflineDao.dropTable(db, ifExists);
        JingXuanCategoryDao.dropTable(db, ifExists);
        RecordDao.dropTable(db, ifExists);
        SearchTextBeanDao.dropTable(db, ifExists);
        SubscribeDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads every one of these configs from the map and clones it, so a class left
        // out here would make session creation fail.
        registerDaoClass(CollectDao.class);
        registerDaoClass(CommentLikeDao.class);
        registerDaoClass(HlsOfflineDao.class);
        registerDaoClass(JingXuanCategoryDao.class);
        registerDaoClass(RecordDao.class);
        registerDaoClass(SearchTextBeanDao.class);
        registerDaoClass(SubscribeDao.class);
    }

    public DaoSession newSession() {
        // The default session uses the Session identity scope, so within one session the same key
        // yields the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here because onCreate only runs on a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the drop from failing on a table that was never created. onCreate
            // then rebuilds the schema without IF NOT EXISTS, which works because every table is
            // gone.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
