/*
 * Static registry of the table bean classes and schema version the database is built from; classes
 * sit in a set, so repeated registration adds nothing.
 */
package wd.android.common.db;

import java.util.Set;

import wd.android.util.util.ObjectUtil;

public class DatabaseConfig {
	public static final Set<Class<? extends BaseBean>> TABLE_LIST = ObjectUtil.newHashSet();

	public static void initTable(Class<? extends BaseBean> cls)
	{
		TABLE_LIST.add(cls);
	}
	
	public static int DB_VERSION=1;
	
	/**
	 * Raises the database version; a lower version is ignored.
	 */
	public static void initVersion(int version)
	{
		if (version>DB_VERSION) {
			DB_VERSION=version;
		}
	}
}
