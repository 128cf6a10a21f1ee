/*
 * init must run before getDao, because without the helper getDao creates nothing and returns only
 * what is cached, or null. Each BaseDao class is built once through its no-argument constructor,
 * given the helper and reused until deInit.
 */
package wd.android.common.db;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the database helper and one instance of each BaseDao subclass asked for.
 */
public class MyDaoManager {
    private OrmDatabaseHelper helper;
    private final Map<Class<?>, BaseDao<?>> daos = new ConcurrentHashMap<Class<?>, BaseDao<?>>();

    /**
     * Opens the database; an IllegalStateException means it could not be set up.
     */
    public MyDaoManager init(Context context) {
        helper = new OrmDatabaseHelper(context);
        // Opens the database now, so table creation or upgrade happens inside init rather than at
        // the first query.
        helper.getWritableDatabase();
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseDao<?>> T getDao(Class<T> cls) {
        T dao = (T) daos.get(cls);
        if (dao == null && helper != null) {
            try {
                dao = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            dao.setHelper(helper);
            daos.put(cls, dao);
        }
        return dao;
    }

    public void deInit() {
        // Cached daos are cleared before the helper closes. After this, getDao returns null until
        // init runs again.
        daos.clear();
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
