/*
 * Owns cctv_yuyue_table in cctv_yuyue.db through one static DBHelpter, which initYuYueDb must
 * create before the delete and clean methods do anything. Deletions match rows by the numeric st
 * value, one or many at a time, and cleanYuYueDb empties the table. The synchronized methods set a
 * static isOperating flag around their database work and clear it in finally, and each method
 * closes the database when done.
 */
package wd.android.app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.util.util.MyLog;

@NBSInstrumented
public class YuYueHandler {
	private static DBHelpter yuYueDbHelper = null;
	/**
	 * Checked only by the synchronized methods, which call themselves again instead of proceeding
	 * when it is set; cleanYuYueDb neither checks nor sets it.
	 */
	private static boolean isOperating = false;
	private static String yuYueDbName = "cctv_yuyue.db";
	public static final String TABLE_ID = "_id";
	/**
	 * On later calls the IF NOT EXISTS clause makes re-running the statement a no-op once the
	 * table exists.
	 */
	public static synchronized boolean initYuYueDb(Context context){
		if (yuYueDbHelper == null) {
			yuYueDbHelper = new DBHelpter(context, yuYueDbName, null, 1,
					"create table if not exists cctv_yuyue_table("+
					TABLE_ID+" integer primary key autoincrement,"
					+ UserColumns.title + " text,"
					+ UserColumns.st + " long,"
					+ UserColumns.et + " long,"
					+ YuYueColumns.logoUrl + " text,"
					+ UserColumns.showTime+ " text"
			+")");
		} else {
			if(isOperating) {
				return initYuYueDb(context);
			} else {
				isOperating = true;
				try {
				SQLiteDatabase db = yuYueDbHelper.getWritableDatabase();
				String yuYueSql = "create table if not exists cctv_yuyue_table("+
						TABLE_ID+" integer primary key autoincrement,"
						+ UserColumns.title + " text,"
						+ UserColumns.st + " long,"
						+ UserColumns.et + " long,"
						+ YuYueColumns.logoUrl + " text,"
						+ UserColumns.showTime+ " text"
						+")";
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(yuYueSql);
				} else {
					NBSSQLiteInstrumentation.execSQL(db,yuYueSql);
				}
				} finally {
					isOperating = false;
				}
			}		
		}
		return true;
	}

	public static void saveYuYueDb(LiveProgramListInfo time) {

	}

	public static synchronized boolean deleteOneYuYue(LiveProgramListInfo time) {
		boolean isDeleteSuccess = true;
		SQLiteDatabase db = null;
		if (yuYueDbHelper != null) {
			if (isOperating) {
				return deleteOneYuYue(time);
			} else {
				isOperating = true;

				try {	
					db = yuYueDbHelper.getWritableDatabase();
					db.beginTransaction();
					// st is parsed to a long before being joined into the SQL, so "1500" gives
					// where st=1500. A non-numeric st throws NumberFormatException, which is
					// caught below, and the method still returns true.
					String sql = "delete from cctv_yuyue_table where st="+Long.parseLong(time.getSt());
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(sql);
					} else {
						NBSSQLiteInstrumentation.execSQL(db,sql);
					}

					// Marking success before endTransaction commits the delete. If an exception
					// skips these lines, the finally ends the open transaction without a commit,
					// which rolls it back.
					db.setTransactionSuccessful();
					db.endTransaction();
				} catch (SQLiteFullException e1) {
					e1.printStackTrace();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					isOperating = false;
					if (db != null) {
						if (db.inTransaction()) {
							db.endTransaction();
						}
						db.close();
					}
				}
			}
		} else {
			// The result is false only when the helper was never created; failures inside the try
			// still leave it true.
			isDeleteSuccess = false;
		}
		return isDeleteSuccess;
	}
	
	public static synchronized boolean deleteListYuYue(List<LiveProgramListInfo> times) {
		boolean isDeleteSuccess = true;
		SQLiteDatabase db = null;
		if (yuYueDbHelper != null) {
			if (isOperating) {
				return deleteListYuYue(times);
			} else {
				isOperating = true;
				try {
					// Each element gets its own transaction, so an exception stops the loop with
					// earlier deletions committed and later ones skipped. With st values 1, x, 3,
					// only row 1 is removed and true is still returned.
					for(int i=0;i<times.size();i++) {
						String sql = "delete from cctv_yuyue_table where st="+Long.parseLong(times.get(i).getSt());
						// On later iterations getWritableDatabase returns the helper's already
						// open database rather than a new one.
						db = yuYueDbHelper.getWritableDatabase();
						db.beginTransaction();
						if (!(db instanceof SQLiteDatabase)) {
							db.execSQL(sql);
						} else {
							NBSSQLiteInstrumentation.execSQL(db,sql);
						}
						db.setTransactionSuccessful();
						db.endTransaction();
					}
				} catch (SQLiteFullException e1) {
					
				} catch (Exception e) {
					
				} finally {
					isOperating = false;
					if (db != null) {
						if (db.inTransaction()) {
							db.endTransaction();
						}
						db.close();
					}
				}
			}
		} else {
			isDeleteSuccess = false;
		}
		return isDeleteSuccess;
	}
	
	/**
	 * Unlike the delete methods, this one is not synchronized and ignores isOperating; a single
	 * transaction empties the whole table.
	 */
	public static boolean cleanYuYueDb() {
		boolean isCleanSuccess = true;
		SQLiteDatabase db = null;
		if (yuYueDbHelper != null) {
				try {
					db = yuYueDbHelper.getWritableDatabase();
					db.beginTransaction();
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL("delete from cctv_yuyue_table");
					} else {
						NBSSQLiteInstrumentation.execSQL(db,"delete from cctv_yuyue_table");
					}
					db.setTransactionSuccessful();
					db.endTransaction();
					MyLog.i("YuYueHandler== cleanPlayRecordDb successful");
				} catch (SQLiteFullException e1) {
					e1.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			} else {
				isCleanSuccess = false;
			}
		return isCleanSuccess;
	}
	
	public static List<LiveProgramListInfo> getYuYueFromDb() {
		return null;
	}
}
