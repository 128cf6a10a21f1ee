/*
 * Adds query cancellation for ORMLite raw queries on Android. createCancellationHook hands out a
 * hook that wraps a CancellationSignal, and rawQuery passes that signal to the query, so calling
 * the hook's cancel() aborts it. Without a hook, queries run as in the base class.
 */
package com.j256.ormlite.android.compat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * The API compatibility implementation for JellyBean ({@link android.os.CancellationSignal} support).
 */
@NBSInstrumented
public class JellyBeanApiCompatibility extends BasicApiCompatibility {

	@Override
	public CancellationHook createCancellationHook() {
		return new JellyBeanCancellationHook();
	}

    @Override
    public Cursor rawQuery(SQLiteDatabase db, String sql, String[] selectionArgs, CancellationHook cancellationHook) {
        Cursor cursor;
        // A null hook, such as the one BasicApiCompatibility returns, runs the query with no
        // CancellationSignal.
        if (cancellationHook == null) {
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(sql, selectionArgs);
            } else {
                cursor = NBSSQLiteInstrumentation.rawQuery(db, sql, selectionArgs);
            }
        } else {
            // The hook must come from this class's createCancellationHook; any other
            // CancellationHook implementation fails this cast with ClassCastException.
            JellyBeanCancellationHook jellyBeanCancellationHook = (JellyBeanCancellationHook) cancellationHook;
            CancellationSignal signal = jellyBeanCancellationHook.cancellationSignal;


            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(sql, selectionArgs, signal);
            } else {
                cursor = NBSSQLiteInstrumentation.rawQuery(db, sql, selectionArgs, signal);
            }
        }
        return cursor;
    }

	protected static class JellyBeanCancellationHook implements CancellationHook {
		/**
		 * Each hook owns one signal for its whole life, and a CancellationSignal stays cancelled
		 * once cancel() is called, so a cancelled hook cannot be reused.
		 */
		private final CancellationSignal cancellationSignal = new CancellationSignal();

		public JellyBeanCancellationHook() {
		}

		@Override
		public void cancel() {
			cancellationSignal.cancel();
		}
	}
}
