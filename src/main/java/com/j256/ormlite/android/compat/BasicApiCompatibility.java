/*
 * Runs raw SQL queries for ORMLite on Android with no cancellation support: no cancellation hook
 * is created, and any hook passed to rawQuery is ignored.
 */
package com.j256.ormlite.android.compat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * The basic API compatibility implements.
 */
@NBSInstrumented
public class BasicApiCompatibility implements ApiCompatibility {

	@Override
	public CancellationHook createCancellationHook() {
		return null;
	}

	@Override
	public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHook cancellationHook) {
        Cursor cursor;
        // db is typed SQLiteDatabase, so this test fails only for a null db; every non-null
        // database goes through NBSSQLiteInstrumentation.rawQuery.
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.rawQuery(sql, selectionArgs);
        } else {
            cursor = NBSSQLiteInstrumentation.rawQuery(db, sql, selectionArgs);
        }
        return cursor;
	}
}
