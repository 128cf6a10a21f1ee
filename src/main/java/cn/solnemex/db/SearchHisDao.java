/*
 * Keeps search history in the table searchhistoryInfo, with each row holding a keyword and a
 * search_type tag. addInfos first deletes any row with the same keyword and tag, so each keyword
 * appears once per tag and a repeated search is re-inserted as the latest row. queryInfos returns
 * the keywords for one tag in the reverse of the order the query yields them.
 */
package cn.solnemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHisDao {
	protected Context context;
	private SQLiteDatabase db;

	public SearchHisDao(Context context) {
		this.context = context;
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}

	public void addInfos(String key, String tag) {
		// Deleting first keeps duplicates out. For example, searching "news" twice leaves a single
		// "news" row.
		deleteByKey(key, tag);
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("search_type", tag);
		db.insert("searchhistoryInfo", null, values);
	}

	public List<String> queryInfos(String tag) {
		Cursor cursor = db.rawQuery(" select * from searchhistoryInfo  where search_type = ? ",
				new String[] { tag });
		try {
			List<String> list = new ArrayList<String>();
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String string = new String();
					string = cursor.getString(cursor
							.getColumnIndex("key"));
					list.add(string);
				}
			}
			// Reversing places the rows the query returns last at the front of the list.
			Collections.reverse(list);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		// This point is reached only when an exception was caught, so callers get either a list,
		// possibly empty, or null.
		return null;
	}

	/**
	 * 根据关键字和搜索类型删除一条记录
	 */
	public void deleteByKey(String key, String tag) {
		try {
			String sql = "delete  from searchhistoryInfo where key = ?   and search_type = ? ";
			db.execSQL(sql, new Object[] { key, tag });
		} catch (SQLException e) {
			// SQL failures are printed and swallowed, so callers cannot tell whether the delete
			// happened.
			e.printStackTrace();
		}
	}

	/**
	 * 删除该搜索类型的所有记录
	 */
	public void deleteAll(String tag) {
		try {
			String sql = "delete  from searchhistoryInfo  where search_type = ? ";
			db.execSQL(sql, new Object[] { tag });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void close() {
		if(db != null && db.isOpen())
			db.close();
	}
}
