/*
 * Opens a version-1 SQLite database and runs the single create statement given to the second
 * constructor, but only when the database file is first created; the first constructor leaves that
 * statement empty.
 */
package wd.android.app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class DBHelpter extends SQLiteOpenHelper {
	private String createSql = "";

	public DBHelpter(Context context) {
		super(context, "cboxpad", null, 1);
	}
	
	public DBHelpter(Context c, String name, SQLiteDatabase.CursorFactory f, int dbVersion, String createTableSql) {
		super(c, name, f, dbVersion);
		createSql = createTableSql;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(createSql);
		} else {
			NBSSQLiteInstrumentation.execSQL(db,createSql);
		}
	}

	/**
	 * Empty, so raising the version later would leave existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
