// Stand-in for the networkbench (tingyun) APM agent: SQLite hooks that hand on to SQLiteDatabase.
package com.networkbench.agent.impl.instrumentation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

public class NBSSQLiteInstrumentation {
	public static void execSQL(SQLiteDatabase db, String sql) {
		db.execSQL(sql);
	}

	public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	public static Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationSignal signal) {
		return db.rawQuery(sql, selectionArgs, signal);
	}
}
