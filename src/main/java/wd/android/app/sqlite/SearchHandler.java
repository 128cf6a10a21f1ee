/*
 * Stores search words in table searchword of database searchDb through a static helper, which
 * initSearchDb must set up before any other call. addText removes an equal word before inserting
 * it, so each word is kept once at the newest id, and getTexts reads them back newest first.
 */
package wd.android.app.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;

@NBSInstrumented
public class SearchHandler {

	private static DBHelpter searchDbHelper;
	
	private static String createSearchTableSql = "CREATE TABLE searchword (_id integer PRIMARY KEY AUTOINCREMENT NOT NULL,textWord varChar(255))";
	
	public static final String TABLE_ID ="_id";
	public static final String TABLE_SEARCH = "searchword";
	public static final String TABLE_SEARCH_TEXT = "textWord";
	
	
	/**
	 * Example: adding a, b, then a again deletes a's first row and inserts it with id 3, so
	 * getTexts returns a, b.
	 */
	public static void addText(String textWord) {
		// getReadableDatabase hands back a writable database when it can, so the delete and insert
		// below work through it.
		SQLiteDatabase db = searchDbHelper.getReadableDatabase();
		if(check(textWord)) {
			String deleteSql = "delete from searchword where textWord = ?";
			db.execSQL(deleteSql, new String[]{textWord});
		}
		db.execSQL("insert into searchword(textWord) values (?)", new String[]{textWord});
		db.close();
	}
	
	public static boolean check(String textWord) {
		SQLiteDatabase db = searchDbHelper.getReadableDatabase();
		boolean isActive = false;
		String sql = "select * from searchword where textWord = ?";
		Cursor cursor;
		if (!(db instanceof SQLiteDatabase)) {
			cursor= db.rawQuery(sql,new String[]{textWord});
		} else {
			cursor= NBSSQLiteInstrumentation.rawQuery(db, sql,new String[]{textWord});
		}
		// Stops at the first matching row; only whether one exists matters.
		while(cursor.moveToNext()) {
			isActive = true;
			break;
		}
		return isActive;
	}
	
	/**
	 * 清空保存的搜索记录
	 * @return 是否成功
	 */
	public static boolean clearText() {
		// Never set to false; a failed delete surfaces as an exception instead.
		boolean isDelSuccess = true;
		SQLiteDatabase db = searchDbHelper.getReadableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL("delete from searchword");
		} else {
			NBSSQLiteInstrumentation.execSQL(db,"delete from searchword");
		}

		db.close();
		return isDelSuccess;
	}
	
	/**
	 * 从数据库中把查询时保存的关键词逆序取出
	 * @return ArrayList<String>
	 */
	public static ArrayList<String> getTexts() {
		ArrayList<String> list = new ArrayList<String>();
		SQLiteDatabase db = searchDbHelper.getReadableDatabase();
		Cursor cursor;
		if (!(db instanceof SQLiteDatabase)) {
			cursor= db.rawQuery("select * from searchword order by _id desc",null);
		} else {
			cursor= NBSSQLiteInstrumentation.rawQuery(db, "select * from searchword order by _id desc",null);
		}
		while(cursor.moveToNext()) {
			list.add(cursor.getString(cursor.getColumnIndex(TABLE_SEARCH_TEXT)));
		}
		cursor.close();
		db.close();
		return list;
	}
	
	/**
	 * The first call only builds the helper, and the table is made when the database is first
	 * opened. Later calls open the database and run the create statement directly. Returns true on
	 * every path that returns.
	 */
	public static boolean initSearchDb(Context context) {
		if(searchDbHelper == null){
			searchDbHelper = new DBHelpter(context, "searchDb", null, 1, createSearchTableSql);
		} else {
			SQLiteDatabase db = searchDbHelper.getWritableDatabase();
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(createSearchTableSql);
			} else {
				NBSSQLiteInstrumentation.execSQL(db,createSearchTableSql);
			}
			
		}
		return true;
	}
}
