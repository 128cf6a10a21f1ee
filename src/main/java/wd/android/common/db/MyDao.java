/*
 * Each method forwards one call to dao and catches SQLException, so a caller cannot tell a failure
 * from an empty result: queryForFirst gives null both when nothing matches and when the query
 * fails.
 */
package wd.android.common.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import wd.android.util.util.MyLog;

/**
 * Thin wrapper over an ORMLite Dao: SQL errors are logged and give 0 or null.
 */
public class MyDao<T, ID> {
    /**
     * Must be assigned by a subclass before any call; every method uses it without a null check.
     */
    protected Dao<T, ID> dao;

    /**
     * The number of rows added.
     */
    protected int insert(T bean) {
        try {
            return dao.create(bean);
        } catch (SQLException e) {
            MyLog.e("insert failed: " + e);
            return 0;
        }
    }

    /**
     * The first row whose column key holds value, or null.
     */
    protected T queryForFirst(String key, Object value) {
        try {
            return dao.queryBuilder().where().eq(key, value).queryForFirst();
        } catch (SQLException e) {
            MyLog.e("query failed: " + e);
            return null;
        }
    }

    /**
     * Null means the call failed; otherwise the status tells whether the row was created or
     * updated.
     */
    protected Dao.CreateOrUpdateStatus insertOrUpdate(T bean) {
        try {
            return dao.createOrUpdate(bean);
        } catch (SQLException e) {
            MyLog.e("insertOrUpdate failed: " + e);
            return null;
        }
    }
}
