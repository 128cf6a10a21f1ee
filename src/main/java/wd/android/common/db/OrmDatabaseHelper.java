/*
 * Opening the database runs onCreate on a new file, or onUpgrade when DatabaseConfig.DB_VERSION is
 * above the stored version. Both walk DatabaseConfig.TABLE_LIST and turn any SQLException into an
 * IllegalStateException.
 */
package wd.android.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Opens the app's ORMLite database with the tables and version DatabaseConfig holds. A new
 * version drops and recreates them.
 */
public class OrmDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "wd_orm.db";

    public OrmDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DatabaseConfig.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<? extends BaseBean> table : DatabaseConfig.TABLE_LIST) {
                // IfNotExists keeps a repeated run from failing on a table that is already there.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<? extends BaseBean> table : DatabaseConfig.TABLE_LIST) {
                // The true argument ignores errors, so a table missing from the old file does not
                // stop the loop. Every row of every listed table is lost, and onCreate then
                // rebuilds the tables empty.
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        onCreate(database, connectionSource);
    }

    /**
     * Integer matches BaseBean's int _id. The checked SQLException becomes an unchecked
     * IllegalStateException.
     */
    public <T> Dao<T, Integer> getOrmDao(Class<T> cls) {
        try {
            return getDao(cls);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
