package wd.android.common.download;

import com.j256.ormlite.table.DatabaseTable;

import wd.android.common.db.BaseBean;

/**
 * A downloaded application package (e.g. from an ad), one table row.
 */
@DatabaseTable(tableName = "apk")
public class ApkBean extends BaseBean {
}
