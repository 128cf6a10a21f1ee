/*
 * Stores program reservations as rows of the SQLite table reservationInfo, using a writable
 * database that the constructor opens and that stays open until close() is called. addInfo builds
 * one row from a ProgramBean plus the channel and URL strings. A reservation is identified by its
 * channel together with its starttime: deleteInfo and hasInfo both match on that pair. queryInfo
 * reads every row back as ReservationBeans, earliest start time first.
 */
package cn.solnemex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.solnemex.beans.live.ReservationBean;
import cn.solnemex.beans.live.player.ProgramBean;

import java.util.ArrayList;
import java.util.List;

public class MyReservationDao {
	protected Context context;
	private SQLiteDatabase db;
	public MyReservationDao(Context context) {
		this.context = context;
		DBOpenHelper helper = new DBOpenHelper(context);
		// The handle is kept for the object's whole life, so every other method depends on this
		// call having succeeded.
		db = helper.getWritableDatabase();
	}
	/**添加数据*/
	public long addInfo(ProgramBean vo,String channel,String url,String p2pUrl, String showChannel, String mDaysDate, String mShareUrl, String mChannelListUrl) {
		ContentValues values = new ContentValues();
		values.put("channel", channel);
		values.put("showtime", vo.getShowTime());
		values.put("showdate", mDaysDate);
		values.put("title", vo.getT());
		values.put("p2p_url", p2pUrl);
		values.put("showChannel", showChannel);
		values.put("url", url);
		values.put("endtime", vo.getEt());
		values.put("starttime", vo.getSt());
		values.put("shareUrl", mShareUrl);
		values.put("channelListUrl", mChannelListUrl);
		// Returns the new row id, or -1 when SQLite rejects the insert.
		long rowId = db.insert("reservationInfo", null, values);
		return rowId;
	}
	/**删除数据*/
	public long deleteInfo(ReservationBean vo) {
		// The value returned is the number of rows deleted, not a row id. The start time is passed
		// as a string because selection arguments are strings, so for example 1700000000 is
		// matched as "1700000000".
		long rowId = db.delete("reservationInfo", "channel = ? and starttime = ?",
						new String[] { vo.getChannel(),String.valueOf(vo.getStartTime()) });
		return rowId;
	}
	/**查询所有数据*/
	public List<ReservationBean> queryInfo() {
		List<ReservationBean> lists = new ArrayList<ReservationBean>();
		// Ordering by starttime makes callers see the soonest reservation first.
		Cursor cursor = db.rawQuery(" select * from reservationInfo order by starttime asc", null);
		if(cursor != null && cursor.getCount() > 0) {
			while(cursor.moveToNext()) {
				ReservationBean vo = new ReservationBean();
				vo.setChannel(cursor.getString(cursor.getColumnIndex("channel")));
				vo.setShowChannel(cursor.getString(cursor.getColumnIndex("showChannel")));
				vo.setShowTime(cursor.getString(cursor.getColumnIndex("showtime")));
				vo.setShowDate(cursor.getString(cursor.getColumnIndex("showdate")));
				vo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				vo.setP2pUrl(cursor.getString(cursor.getColumnIndex("p2p_url")));
				vo.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				// The times are read as strings and parsed, so a null or non-numeric stored value
				// throws NumberFormatException out of this method.
				vo.setStartTime(Long.valueOf(cursor.getString(cursor.getColumnIndex("starttime"))));
				vo.setEndTime(Long.valueOf(cursor.getString(cursor.getColumnIndex("endtime"))));
				vo.setShareUrl(cursor.getString(cursor.getColumnIndex("shareUrl")));
				vo.setChannelListUrl(cursor.getString(cursor.getColumnIndex("channelListUrl")));
				lists.add(vo);
			}
			cursor.close();
		}else{
			// The cursor is closed on both paths so that an empty result does not leave it open.
			cursor.close();
		}
		return lists;
	}

	/**是否已经预约*/
	public boolean hasInfo(String channel,String starttime) {
		boolean isExist = false;
		Cursor cur = db.rawQuery(" select * from reservationInfo where channel = ? and starttime = ?", new String[] { channel, starttime });
		// One or more rows with the same channel and starttime means the program is already
		// reserved.
		if(cur.getCount() >0) {
			isExist=true;
			cur.close();
		}else{
			cur.close();
		}
		return isExist;
	}
	
	public void deleteAll() {
		String sql = "delete  from reservationInfo";
		// There is no WHERE clause, so every reservation is removed.
		db.execSQL(sql);
	}
	public void close() {
		// The isOpen check makes repeated close() calls harmless; after closing, the other methods
		// of this object can no longer use db.
		if(db != null && db.isOpen())
			db.close();
	}
}
