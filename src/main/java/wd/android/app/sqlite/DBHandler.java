/*
 * Keeps two SQLite databases, one for play history and one for favourites, each holding one table
 * with the same 19 text and int columns plus an autoincrement _id, behind static helpers that
 * initPlayRecordDb and initCollectRecordDb create. Every other public method does nothing until
 * its init method has made the helper. Each database has a static busy flag: the delete, read and
 * save methods set it for their work, clear it in finally, and return at once with false, null or
 * nothing if they find it already set. A record's identity comes from its dbSaveType: types 1 and
 * 2 match on vsetCid and vsetId, type 3 on vodId and vodUrl, and type 0, in favourites only, on
 * p2pUrl and channelId. Saving looks the key up first and, on a match, deletes and re-inserts, so
 * the newest save comes first in the readers, which order by _id descending. Queries, deletes and
 * table creation go through NBSSQLiteInstrumentation, while inserts call execSQL with bound
 * arguments.
 */
package wd.android.app.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.util.util.MyLog;

/**
 * All state is static, so the class is used without instances, and once created its two helpers
 * live as long as the process.
 */
@NBSInstrumented
public class DBHandler {
	// 播放记录数据库管理类
	private static DBHelpter playRecordHelper = null;
	// 播放记录数据库是否繁忙
	private static boolean playRecordBusy = false;

	// 收藏记录数据库管理类
	private static DBHelpter collectRecordHelper = null;
	// 收藏记录数据库是否繁忙
	private static boolean collectRecordBusy = false;

	/**
	 * 查询是否含有当前去重条件的播放记录
	 */
	private static Cursor queryPlayRecord(SQLiteDatabase db,
			StartPlayVideoInfo info) {
		Cursor cursor = null;
		if (info == null || db == null) {
			return cursor;
		}
		// Returns null when info or db is null and for any dbSaveType other than 1, 2 or 3.
		// savePlayRecordDb counts that null as zero matches, so such records are inserted without
		// a duplicate check.
		int dbSaveType = info.getDbSaveType();
		switch (dbSaveType) {
		case 1:
		case 2:
			String vsetCidCurrent = info.getVsetCid();
			String vsetIdCurrent = info.getVsetId();
			// Keys pass through escapeQuotes, as the stored values did on insert, so a vsetId of
			// a'b is looked up as a"b and matches the row saved from the same input.
			String sqlVsetStringNew = "select * from cctv_play_record_table where vsetCid='"
					+ escapeQuotes(vsetCidCurrent) + "' and vsetId='"
					+ escapeQuotes(vsetIdCurrent) + "'";

			if (db instanceof SQLiteDatabase) {

				// db is non-null at this point, so the instanceof test holds and the query runs
				// through the instrumentation wrapper. The caller owns the returned cursor and
				// must close it.
				cursor = NBSSQLiteInstrumentation.rawQuery(db,
						sqlVsetStringNew, null);

			} else {
				cursor = db.rawQuery(sqlVsetStringNew, null);
			}
			break;
		case 3:
			String vodIdCurrent = info.getVodId();
			String vodUrlCurrent = info.getVodUrl();
			String sqlString = "select * from cctv_play_record_table where vodId='"
					+ escapeQuotes(vodIdCurrent) + "' and vodUrl='"
					+ escapeQuotes(vodUrlCurrent) + "'";

			if (db instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.rawQuery(db,
						sqlString, null);
			} else {
				cursor = db.rawQuery(sqlString, null);
			}
			break;
		default:
			break;
		}
		return cursor;
	}

	/**
	 * 检测字符串中的单引号
	 */
	private static String escapeQuotes(String src) {
		// A null becomes empty, so a missing key matches rows that were saved with that field
		// empty, because the save methods also store null fields as empty strings.
		String temp = src;
		if (temp == null) {
			temp = "";
		}
		// Each single quote becomes a double quote, turning Tom's into Tom"s. The text is replaced
		// rather than escaped, so the original character cannot be recovered from the stored
		// value.
		if (temp.contains("'")) {
			// 替换单引号为双引号
			temp = temp.replace("'", "\"");
		}
		return temp;
	}

	/**
	 * 生成删除所指的数据库语句
	 */
	private static String buildDeletePlayRecordSql(StartPlayVideoInfo info) {
		// Returns an empty string for a null info and for any dbSaveType other than 1, 2 or 3.
		String deleString = "";
		if (info == null) {
			return deleString;
		}

		int dbSaveType = info.getDbSaveType();
		switch (dbSaveType) {
		case 1:
		case 2:
			String vsetCidCurrent = info.getVsetCid();
			String vsetIdCurrent = info.getVsetId();
			deleString = "delete from cctv_play_record_table where vsetCid='"
					+ escapeQuotes(vsetCidCurrent) + "' and vsetId='"
					+ escapeQuotes(vsetIdCurrent) + "'";
			// The log shows the raw keys from before escapeQuotes, together with the title, so
			// they can differ from the text in the statement.
			MyLog.i("DBHandler== deleteSinglePlayRecordDb 栏目/剧集 vsetCid="
					+ vsetCidCurrent + "\n"
					+ "vsetId=" + vsetIdCurrent + "\n"
					+ "videoTitle=" + info.getVideoTitle());
			break;
		case 3:
			String vodIdCurrent = info.getVodId();
			String vodUrlCurrent = info.getVodUrl();
			deleString = "delete from cctv_play_record_table where vodId='"
					+ escapeQuotes(vodIdCurrent) + "' and vodUrl='"
					+ escapeQuotes(vodUrlCurrent) + "'";
			MyLog.i("DBHandler== deleteSinglePlayRecordDb 节目 vodId="
					+ vodIdCurrent + "\n"
					+ "vodUrl=" + vodUrlCurrent + "\n"
					+ "videoTitle=" + info.getVideoTitle());
			break;
		default:
			break;
		}
		return deleString;
	}

	/**
	 * 在收藏表中查找当前参数所代表的节目
	 */
	private static Cursor queryCollectRecord(SQLiteDatabase db,
			StartPlayVideoInfo info) {
		Cursor cursor = null;
		if (info == null || db == null) {
			return cursor;
		}

		// Unlike the play-record lookup, type 0 has a key of its own here, p2pUrl with channelId;
		// every other type outside 0 to 3 yields a null cursor.
		int dbSaveType = info.getDbSaveType();
		switch (dbSaveType) {
		case 1:
		case 2:
			String vsetCidCurrent = info.getVsetCid();
			String vsetIdCurrent = info.getVsetId();
			String sqlVsetStringNew = "select * from cctv_collect_record_table where vsetCid='"
					+ escapeQuotes(vsetCidCurrent) + "' and vsetId='"
					+ escapeQuotes(vsetIdCurrent) + "'";

			if (db instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.rawQuery(db,
						sqlVsetStringNew, null);
			} else {
				cursor = db.rawQuery(sqlVsetStringNew, null);
			}
			break;

		case 3:
			String vodIdCurrent = info.getVodId();
			String vodUrlCurrent = info.getVodUrl();
			String sqlString = "select * from cctv_collect_record_table where vodId='"
					+ escapeQuotes(vodIdCurrent) + "' and vodUrl='"
					+ escapeQuotes(vodUrlCurrent) + "'";

			if (db instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.rawQuery(db,
						sqlString, null);
			} else {
				cursor = db.rawQuery(sqlString, null);
			}
			break;

		case 0:
			// A live entry with channelId X and p2pUrl Y matches only rows holding both values,
			// whatever their vod or vset fields contain.
			String p2pUrlCurrent = info.getP2pUrl();
			String channelIdCurrent = info.getChannelId();
			String sqlStringLive = "select * from cctv_collect_record_table where p2pUrl='"
					+ escapeQuotes(p2pUrlCurrent) + "' and channelId='"
					+ escapeQuotes(channelIdCurrent) + "'";

			if (db instanceof SQLiteDatabase) {
				cursor = NBSSQLiteInstrumentation.rawQuery(db,
						sqlStringLive, null);
			} else {
				cursor = db.rawQuery(sqlStringLive, null);
			}
			break;

		default:
			break;
		}
		return cursor;
	}

	/**
	 * 生成删除所指的数据库语句
	 */
	private static String buildDeleteCollectRecordSql(StartPlayVideoInfo info) {
		String sql = "";
		if (info == null) {
			return sql;
		}
		// 1、直播记录，p2pUrl与channelId确定
		// 2、节目记录，vodId与vodUrl确定
		// 3、栏目、剧集记录，vsetCid与vsetId确定
		int dbSaveType = info.getDbSaveType();
		// The numbering in the comment above is a list order, not dbSaveType values: here 0 is
		// live, 3 is programme and 1 or 2 is set. These keys mirror queryCollectRecord, so a
		// delete removes exactly the rows a save would have found.
		switch (dbSaveType) {
		case 1:
		case 2:
			String vsetCidCurrent = info.getVsetCid();
			String vsetIdCurrent = info.getVsetId();
			sql = "delete from cctv_collect_record_table where vsetCid='"
					+ escapeQuotes(vsetCidCurrent) + "' and vsetId='"
					+ escapeQuotes(vsetIdCurrent) + "'";
			MyLog.i("DBHandler== deleteSingleCollectRecordDb 栏目/直播 vsetCid="
					+ vsetCidCurrent + "\n"
					+ "vsetId=" + vsetIdCurrent + "\n"
					+ "videoTitle=" + info.getVideoTitle());
			break;
		case 3:
			String vodIdCurrent = info.getVodId();
			String vodUrlCurrent = info.getVodUrl();
			sql = "delete from cctv_collect_record_table where vodId='"
					+ escapeQuotes(vodIdCurrent) + "' and vodUrl='"
					+ escapeQuotes(vodUrlCurrent) + "'";
			MyLog.i("DBHandler== deleteSingleCollectRecordDb 节目 vodId="
					+ vodIdCurrent + "\n"
					+ "vodUrl=" + vodUrlCurrent + "\n"
					+ "videoTitle=" + info.getVideoTitle());
			break;
		case 0:
			String p2pUrlCurrent = info.getP2pUrl();
			String channelIdCurrent = info.getChannelId();
			sql = "delete from cctv_collect_record_table where p2pUrl='"
					+ escapeQuotes(p2pUrlCurrent) + "' and channelId='"
					+ escapeQuotes(channelIdCurrent) + "'";
			MyLog.i("DBHandler== deleteSingleCollectRecordDb 直播 p2pUrl="
					+ p2pUrlCurrent + "\n"
					+ "channelId=" + channelIdCurrent + "\n"
					+ "videoTitle=" + info.getVideoTitle());
			break;
		default:
			break;
		}
		return sql;
	}

	/**
	 * 清空播放记录数据库
	 */
	public static boolean cleanPlayRecordDb() {
		// Returns true whenever the helper exists, even when the delete throws, because the flag
		// is set before the try and never cleared.
		SQLiteDatabase db = null;
		boolean isCleanCollected = false;
		if (playRecordHelper != null) {
			isCleanCollected = true;
			try {
				db = playRecordHelper.getWritableDatabase();
				db.beginTransaction();
				// Deleting every row keeps the table, and with AUTOINCREMENT later rows continue
				// numbering after the highest _id used before.
				String sql = "delete from cctv_play_record_table";
				if (db instanceof SQLiteDatabase) {
					NBSSQLiteInstrumentation.execSQL(db, sql);
				} else {
					db.execSQL(sql);
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				MyLog.i("DBHandler== cleanPlayRecordDb successful");
			} catch (SQLiteFullException exception) {
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				// db stays null if getWritableDatabase threw, and the null check covers that case.
				if (db != null) {
					db.close();
				}
			}
		}
		return isCleanCollected;
	}

	/**
	 * 清空收藏记录数据库
	 */
	public static boolean cleanCollectRecordDb() {
		// Has the same contract as cleanPlayRecordDb, applied to the favourites table.
		SQLiteDatabase db = null;
		boolean isCleanCollected = false;
		if (collectRecordHelper != null) {
			isCleanCollected = true;
			try {
				db = collectRecordHelper.getWritableDatabase();
				db.beginTransaction();
				String sql = "delete from cctv_collect_record_table";
				if (db instanceof SQLiteDatabase) {
					NBSSQLiteInstrumentation.execSQL(db, sql);
				} else {
					db.execSQL(sql);
				}
				db.setTransactionSuccessful();
				db.endTransaction();
				MyLog.i("DBHandler== cleanCollectRecordDb successful");
			} catch (SQLiteFullException exception) {
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				if (db != null) {
					db.close();
				}
			}
		}
		return isCleanCollected;
	}

	/**
	 * 删除指定的收藏记录
	 */
	public static boolean deleteCollectRecordDbs(List<StartPlayVideoInfo> infos) {
		// True means only that the helper existed and the flag was clear. A null list throws
		// inside the try, is caught, and still returns true.
		SQLiteDatabase db = null;
		boolean isCleanPlayRecord = false;
		if (collectRecordHelper != null) {
			if (collectRecordBusy) {
				return isCleanPlayRecord;
			} else {
				collectRecordBusy = true;
				isCleanPlayRecord = true;
				try {
					// Each info gets its own transaction, so earlier deletes stay committed if a
					// later one throws. Exceptions in this method are caught without logging.
					for (int i = 0; i < infos.size(); i++) {
						StartPlayVideoInfo info = infos.get(i);
						String sql = buildDeleteCollectRecordSql(info);
						// db is reassigned on each pass, and finally closes the last one obtained.
						db = collectRecordHelper.getWritableDatabase();
						db.beginTransaction();
						if (db instanceof SQLiteDatabase) {
							NBSSQLiteInstrumentation.execSQL(db,
									sql);
						} else {
							db.execSQL(sql);
						}
						db.setTransactionSuccessful();
						db.endTransaction();
					}
					MyLog.i("DBHandler== deleteCollectRecordDbs successful");
				} catch (SQLiteFullException exception) {
				} catch (Exception exception) {
				} finally {
					// The flag is cleared before close, so a throw from close cannot leave it set.
					collectRecordBusy = false;
					if (db != null) {
						db.close();
					}
				}
			}
		}
		return isCleanPlayRecord;
	}

	/**
	 * 删除指定的播放记录
	 */
	public static boolean deletePlayRecordDbs(List<StartPlayVideoInfo> infos) {
		// A true result means only that the helper existed and was not busy. Each record is
		// deleted in its own transaction, so an exception stops the remaining deletes while
		// earlier ones stay committed.
		SQLiteDatabase db = null;
		boolean isCleanPlayRecord = false;
		if (playRecordHelper != null) {
			if (playRecordBusy) {
				return isCleanPlayRecord;
			} else {
				playRecordBusy = true;
				isCleanPlayRecord = true;
				try {
					// An empty list deletes nothing, still logs success and returns true.
					for (int i = 0; i < infos.size(); i++) {
						StartPlayVideoInfo info = infos.get(i);
						String sql = buildDeletePlayRecordSql(info);
						db = playRecordHelper.getWritableDatabase();
						db.beginTransaction();
						if (db instanceof SQLiteDatabase) {
							NBSSQLiteInstrumentation.execSQL(db,
									sql);
						} else {
							db.execSQL(sql);
						}
						db.setTransactionSuccessful();
						db.endTransaction();
					}
					MyLog.i("DBHandler== deletePlayRecordDbs successful");
				} catch (SQLiteFullException exception) {
				} catch (Exception exception) {
				} finally {
					playRecordBusy = false;
					if (db != null) {
						db.close();
					}
				}
			}
		}
		return isCleanPlayRecord;
	}

	/**
	 * 删除收藏记录中指定的当前记录
	 */
	public static boolean deleteSingleCollectRecordDb(StartPlayVideoInfo info) {
		// Returns true once the helper exists and the flag is clear, whether or not any row
		// matched; exceptions here are caught without logging.
		SQLiteDatabase db = null;
		boolean isCleanCollected = false;
		if (collectRecordHelper != null) {
			if (collectRecordBusy) {
				return isCleanCollected;
			} else {
				// saveCollectRecordDb clears the flag before calling here; if it stayed set, this
				// method would return false without deleting.
				collectRecordBusy = true;
				isCleanCollected = true;
				try {
					db = collectRecordHelper.getWritableDatabase();
					db.beginTransaction();
					// 删除指定收藏记录
					String sql = buildDeleteCollectRecordSql(info);
					if (db instanceof SQLiteDatabase) {
						NBSSQLiteInstrumentation.execSQL(db, sql);
					} else {
						db.execSQL(sql);
					}
					db.setTransactionSuccessful();
					db.endTransaction();
					MyLog.i("DBHandler== deleteSingleCollectRecordDb successful");
				} catch (SQLiteFullException exception) {
				} catch (Exception exception) {
				} finally {
					collectRecordBusy = false;
					if (db != null) {
						db.close();
					}
				}
			}
		}
		return isCleanCollected;
	}

	/**
	 * 删除播放记录中指定的当前记录
	 */
	public static boolean deleteSinglePlayRecordDb(StartPlayVideoInfo info) {
		// Returns true once the helper exists and is not busy, whether or not the delete succeeds
		// or matches any row.
		SQLiteDatabase db = null;
		boolean isCleanCollected = false;
		if (playRecordHelper != null) {
			if (playRecordBusy) {
				return isCleanCollected;
			} else {
				// savePlayRecordDb clears the flag before calling this method, since a set flag
				// would make it return at once.
				playRecordBusy = true;
				isCleanCollected = true;
				try {
					db = playRecordHelper.getWritableDatabase();
					db.beginTransaction();
					// 删除指定播放记录
					String sql = buildDeletePlayRecordSql(info);
					if (db instanceof SQLiteDatabase) {
						NBSSQLiteInstrumentation.execSQL(db, sql);
					} else {
						db.execSQL(sql);
					}
					db.setTransactionSuccessful();
					db.endTransaction();
					MyLog.i("DBHandler== deleteSinglePlayRecordDb successful");
				} catch (SQLiteFullException exception) {
					exception.printStackTrace();
				} catch (Exception exception) {
					exception.printStackTrace();
				} finally {
					playRecordBusy = false;
					if (db != null) {
						db.close();
					}
				}
			}
		}
		return isCleanCollected;
	}

	/**
	 * 获取数据库查询到的收藏记录
	 */
	public static List<StartPlayVideoInfo> getCollectRecordFromDb(
			int saveType) {
		// Returns null for a saveType outside 0 to 3 or when the flag is set. It returns an empty
		// list when the helper is missing or no row matches, and otherwise the matching rows
		// newest first.
		List<StartPlayVideoInfo> resultList = new ArrayList<StartPlayVideoInfo>();
		if (!(saveType == 0 || saveType == 1 || saveType == 2 || saveType == 3)) {
			return null;
		}
		if (collectRecordHelper != null) {
			if (collectRecordBusy) {
				return null;
			}
			collectRecordBusy = true;
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = collectRecordHelper.getReadableDatabase();
				if (db != null) {
					// saveType is an int checked above, so concatenating it produces a plain
					// literal, such as dbSaveType=3.
					String selectString = "select vodId,vodUrl,channelId,p2pUrl,videoTitle,imgUrl,dbSaveType,flag,typeStr,startFullPlay,listUrl,vtype,st,et,showTime,duration,currentDuration,vsetCid,vsetId from cctv_collect_record_table where dbSaveType="
							+ saveType + " order by _id desc";

					if (db instanceof SQLiteDatabase) {
						cursor = NBSSQLiteInstrumentation.rawQuery(db,
								selectString, null);
					} else {
						cursor = db.rawQuery(selectString, null);
					}
					if (cursor != null) {
						while (cursor.moveToNext()) {
							// Each getter index is the position in the select list, not in the
							// table's declared order: index 0 is vodId, although the table
							// declares vodUrl first.
							String vodId = cursor.getString(0);
							String vodUrl = cursor.getString(1);
							String channelId = cursor.getString(2);
							String p2pUrl = cursor.getString(3);
							String title = cursor.getString(4);
							String imgUrl = cursor.getString(5);
							int dbSaveType = cursor.getInt(6);
							int flag = cursor.getInt(7);
							String typeStr = cursor.getString(8);
							String startFullPlay = cursor.getString(9);
							String listUrl = cursor.getString(10);
							String vtype = cursor.getString(11);
							String st = cursor.getString(12);
							String et = cursor.getString(13);
							String showTime = cursor.getString(14);

							String duration = cursor.getString(15);
							String currentDuration = cursor.getString(16);
							String vsetCid = cursor.getString(17);
							String vsetId = cursor.getString(18);

							StartPlayVideoInfo currentInfo = new StartPlayVideoInfo();
							currentInfo.setVodId(vodId);
							currentInfo.setVodUrl(vodUrl);
							currentInfo.setChannelId(channelId);
							currentInfo.setP2pUrl(p2pUrl);

							currentInfo.setVideoTitle(title);

							currentInfo.setImgUrl(imgUrl);

							currentInfo.setDbSaveType(dbSaveType);
							currentInfo.setFlag(flag);
							currentInfo.setTypeStr(typeStr);
							// The save methods store this column as the text of isStartFullPlay(),
							// so only "true" maps back to true and any other stored text gives
							// false.
							if (startFullPlay.equals("true")) {
								currentInfo.setStartFullPlay(true);
							} else {
								currentInfo.setStartFullPlay(false);
							}
							currentInfo.setListUrl(listUrl);
							currentInfo.setVtype(vtype);
							currentInfo.setSt(st);
							currentInfo.setEt(et);
							currentInfo.setShowTime(showTime);
							currentInfo.setDuration(duration);
							currentInfo.setCurrentDuration(currentDuration);
							currentInfo.setVsetCid(vsetCid);
							currentInfo.setVsetId(vsetId);
							resultList.add(currentInfo);
						}
					}
				}
			} catch (SQLiteFullException exception) {
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				// The flag is cleared before the cursor and database close, so a throw from either
				// cannot leave later calls locked out.
				collectRecordBusy = false;
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
		}
		return resultList;
	}

	/**
	 * 获取数据库查询到的播放记录
	 */
	public static List<StartPlayVideoInfo> getPlayRecordFromDb() {
		// Unlike the favourites reader, this method takes no type filter and returns every row
		// newest first. Null means the flag was set; rows read before any exception are kept in
		// the returned list.
		SQLiteDatabase db = null;
		// 此处必须初始化一个空数据
		List<StartPlayVideoInfo> resultList = new ArrayList<StartPlayVideoInfo>();
		if (playRecordHelper != null) {
			if (playRecordBusy) {
				return null;
			}
			playRecordBusy = true;
			Cursor cursor = null;
			try {
				db = playRecordHelper.getReadableDatabase();
				if (db != null) {
					if (db instanceof SQLiteDatabase) {
						cursor = NBSSQLiteInstrumentation
								.rawQuery(
										db,
										"select vodId,vodUrl,channelId,p2pUrl,videoTitle,imgUrl,dbSaveType,flag,typeStr,startFullPlay,listUrl,vtype,st,et,showTime,duration,currentDuration,vsetCid,vsetId from cctv_play_record_table order by _id desc",
										null);
					} else {
						cursor = db
								.rawQuery(
										"select vodId,vodUrl,channelId,p2pUrl,videoTitle,imgUrl,dbSaveType,flag,typeStr,startFullPlay,listUrl,vtype,st,et,showTime,duration,currentDuration,vsetCid,vsetId from cctv_play_record_table order by _id desc",
										null);
					}
					if (cursor != null) {
						// The column indexes follow the select list, in the same order
						// getCollectRecordFromDb uses, so the two mappings must change together.
						while (cursor.moveToNext()) {
							String vodId = cursor.getString(0);
							String vodUrl = cursor.getString(1);
							String channelId = cursor.getString(2);
							String p2pUrl = cursor.getString(3);
							String title = cursor.getString(4);
							String imgUrl = cursor.getString(5);
							int dbSaveType = cursor.getInt(6);
							int flag = cursor.getInt(7);
							String typeStr = cursor.getString(8);
							String startFullPlay = cursor.getString(9);
							String listUrl = cursor.getString(10);
							String vtype = cursor.getString(11);
							String st = cursor.getString(12);
							String et = cursor.getString(13);
							String showTime = cursor.getString(14);
							String duration = cursor.getString(15);
							String currentDuration = cursor.getString(16);
							String vsetCid = cursor.getString(17);
							String vsetId = cursor.getString(18);
							StartPlayVideoInfo currentInfo = new StartPlayVideoInfo();

							currentInfo.setVodId(vodId);
							currentInfo.setVodUrl(vodUrl);
							currentInfo.setChannelId(channelId);
							currentInfo.setP2pUrl(p2pUrl);

							currentInfo.setVideoTitle(title);
							currentInfo.setImgUrl(imgUrl);

							currentInfo.setDbSaveType(dbSaveType);
							currentInfo.setFlag(flag);
							currentInfo.setTypeStr(typeStr);
							if (startFullPlay.equals("true")) {
								currentInfo.setStartFullPlay(true);
							} else {
								currentInfo.setStartFullPlay(false);
							}
							currentInfo.setListUrl(listUrl);
							currentInfo.setVtype(vtype);
							currentInfo.setSt(st);
							currentInfo.setEt(et);
							currentInfo.setShowTime(showTime);
							currentInfo.setDuration(duration);
							currentInfo.setCurrentDuration(currentDuration);
							currentInfo.setVsetCid(vsetCid);
							currentInfo.setVsetId(vsetId);
							resultList.add(currentInfo);
						}
					}
				}
			} catch (SQLiteFullException exception) {
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				// The flag is cleared first, so a failure while closing cannot block the next
				// reader or writer.
				playRecordBusy = false;
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			}
		}
		return resultList;
	}

	/**
	 * 初始化收藏记录数据库
	 */
	public static boolean initCollectRecordDb(Context context) {
		// Always returns true, so the result does not report whether the table exists.
		boolean isInitied = true;
		if (collectRecordHelper == null) {
			// The helper receives the file name, a null third argument, version 1 and the create
			// statement; its own code decides when that statement runs.
			collectRecordHelper = new DBHelpter(
					context,
					"cctv_collect_record.db",
					null,
					1,
					"create table if not exists cctv_collect_record_table( _id integer primary key autoincrement,vodUrl text,channelId text,p2pUrl text,videoTitle text,imgUrl text,flag int,typeStr text,vodId text,startFullPlay text,listUrl text,dbSaveType int,st text,et text,vtype text,showTime text,duration text,currentDuration text,vsetId text,vsetCid text)");
		} else {
			if (collectRecordBusy) {
				// While the flag is set, this method retries by calling itself until the flag is
				// clear.
				return initCollectRecordDb(context);
			} else {
				collectRecordBusy = true;
				try {
				// On later calls it re-runs create table if not exists, which leaves an existing
				// table and its rows as they are.
				SQLiteDatabase db = collectRecordHelper.getWritableDatabase();
				if (db instanceof SQLiteDatabase) {
					NBSSQLiteInstrumentation
							.execSQL(
									db,
									"create table if not exists cctv_collect_record_table( _id integer primary key autoincrement,vodUrl text,channelId text,p2pUrl text,videoTitle text,imgUrl text,flag int,typeStr text,vodId text,startFullPlay text,listUrl text,dbSaveType int,st text,et text,vtype text,showTime text,duration text,currentDuration text,vsetId text,vsetCid text)");
				} else {
					db.execSQL(
							"create table if not exists cctv_collect_record_table( _id integer primary key autoincrement,vodUrl text,channelId text,p2pUrl text,videoTitle text,imgUrl text,flag int,typeStr text,vodId text,startFullPlay text,listUrl text,dbSaveType int,st text,et text,vtype text,showTime text,duration text,currentDuration text,vsetId text,vsetCid text)");
				}
				} finally {
					collectRecordBusy = false;
				}
			}
		}
		return isInitied;
	}

	/**
	 * 初始化播放记录数据库
	 */
	public static boolean initPlayRecordDb(Context context) {
		// Mirrors initCollectRecordDb for cctv_play_record.db, and both tables share the same
		// column layout.
		boolean isInitied = true;
		if (playRecordHelper == null) {
			playRecordHelper = new DBHelpter(
					context,
					"cctv_play_record.db",
					null,
					1,
					"create table if not exists cctv_play_record_table( _id integer primary key autoincrement,vodUrl text,channelId text,p2pUrl text,videoTitle text,imgUrl text,flag int,typeStr text,vodId text,startFullPlay text,listUrl text,dbSaveType int,st text,et text,vtype text,showTime text,duration text,currentDuration text,vsetId text,vsetCid text)");
		} else {
			if (playRecordBusy) {
				return initPlayRecordDb(context);
			} else {
				playRecordBusy = true;
				try {
				SQLiteDatabase db = playRecordHelper.getWritableDatabase();
				if (db instanceof SQLiteDatabase) {
					NBSSQLiteInstrumentation
							.execSQL(
									db,
									"create table if not exists cctv_play_record_table( _id integer primary key autoincrement,vodUrl text,channelId text,p2pUrl text,videoTitle text,imgUrl text,flag int,typeStr text,vodId text,startFullPlay text,listUrl text,dbSaveType int,st text,et text,vtype text,showTime text,duration text,currentDuration text,vsetId text,vsetCid text)");
				} else {
					db.execSQL(
							"create table if not exists cctv_play_record_table( _id integer primary key autoincrement,vodUrl text,channelId text,p2pUrl text,videoTitle text,imgUrl text,flag int,typeStr text,vodId text,startFullPlay text,listUrl text,dbSaveType int,st text,et text,vtype text,showTime text,duration text,currentDuration text,vsetId text,vsetCid text)");
				}
				} finally {
					playRecordBusy = false;
				}
			}
		}
		return isInitied;
	}

	/**
	 * 保存 收藏 记录到数据库
	 */
	public static void saveCollectRecordDb(StartPlayVideoInfo info) {
		if (info == null) {
			return;
		}
		// 1、直播记录，p2pUrl与channelId确定
		// 2、节目记录，vodId与vodUrl确定
		// 3、栏目、剧集记录，vsetCid与vsetId确定
		String vodUrl = info.getVodUrl();
		String channelId = info.getChannelId();
		String p2pUrl = info.getP2pUrl();

		String title = info.getVideoTitle();

		String imgUrl = info.getImgUrl();

		int dbSaveType = info.getDbSaveType();
		int flag = info.getFlag();

		String typeStr = info.getTypeStr();
		String vodId = info.getVodId();
		// Concatenating with an empty string turns the boolean into "true" or "false", the text
		// the readers compare against.
		String startFullPlay = "" + info.isStartFullPlay();
		String listUrl = info.getListUrl();

		String vtype = info.getVtype();
		String st = info.getSt();
		String et = info.getEt();

		String showTime = info.getShowTime();
		String duration = info.getDuration();
		String currentDuration = info.getCurrentDuration();
		String vsetCid = info.getVsetCid();
		String vsetId = info.getVsetId();

		if (collectRecordHelper != null) {
			// Null fields are stored as empty strings, so getString returns non-null values for
			// rows written here.
			if (vodUrl == null) {
				vodUrl = "";
			}
			if (channelId == null) {
				channelId = "";
			}
			if (p2pUrl == null) {
				p2pUrl = "";
			}

			if (title == null) {
				title = "";
			}

			if (imgUrl == null) {
				imgUrl = "";
			}

			if (typeStr == null) {
				typeStr = "";
			}
			if (vodId == null) {
				vodId = "";
			}
			if (startFullPlay == "") {
				startFullPlay = "false";
			}

			if (listUrl == null) {
				listUrl = "";
			}
			if (vtype == null) {
				vtype = "";
			}

			if (st == null) {
				st = "";
			}
			if (et == null) {
				et = "";
			}
			if (showTime == null) {
				showTime = "";
			}
			if (duration == null) {
				duration = "";
			}
			if (currentDuration == null) {
				currentDuration = "";
			}
			if (vsetCid == null) {
				vsetCid = "";
			}
			if (vsetId == null) {
				vsetId = "";
			}
			// The flag is checked only after the defaults are filled in, so a busy call still does
			// that work and then returns without saving.
			if (collectRecordBusy) {
				return;
			}
			collectRecordBusy = true;
			SQLiteDatabase queryDb = null;
			try {
				Cursor cursor = null;
				int rows = 0;
				// The lookup closes its database and cursor before any write, so the delete and
				// insert that follow each open their own.
				queryDb = collectRecordHelper.getReadableDatabase();
				if (queryDb != null) {
					cursor = queryCollectRecord(queryDb, info);
				}
				if (cursor != null) {
					rows = cursor.getCount();
					queryDb.close();
					queryDb = null;
					if (cursor.isClosed() == false) {
						cursor.close();
					}
				}
				// A matching row is replaced rather than updated. The busy flag is cleared first
				// because deleteSingleCollectRecordDb and the nested saveCollectRecordDb each take
				// the flag themselves. The second pass runs only once the old row is gone. The new row
				// gets a higher _id, so getCollectRecordFromDb, which sorts by _id desc, lists it
				// first.
				if (rows > 0) {
					collectRecordBusy = false;
					// 删除原有记录
					deleteSingleCollectRecordDb(info);
					queryDb = collectRecordHelper.getReadableDatabase();
					cursor = queryCollectRecord(queryDb, info);
					// A null cursor counts as zero rows here, which allows the re-insert.
					rows = cursor == null ? 0 : cursor.getCount();
					if (cursor != null) {
						cursor.close();
					}
					queryDb.close();
					queryDb = null;
					// 插入新纪录
					if (rows == 0) {
						// The flag is already clear, and the recursive call finds no match, so it
						// takes the insert branch and sets and clears the flag itself.
						saveCollectRecordDb(info);
					}
					if (queryDb != null) {
						queryDb.close();
					}
				} else {
					// This branch runs when no row matched, or when the lookup returned null for a
					// type outside 0 to 3.
					SQLiteDatabase db = collectRecordHelper.getWritableDatabase();
					try {
						db.beginTransaction();
						String sql = "insert into cctv_collect_record_table (vodId,vodUrl,channelId,p2pUrl,videoTitle,imgUrl,dbSaveType,flag,typeStr,startFullPlay,listUrl,vtype,st,et,showTime,duration,currentDuration,vsetCid,vsetId)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

						// The arguments are bound to the ? placeholders but still pass through
						// escapeQuotes, so stored keys match the escaped keys used in lookups and
						// deletes. dbSaveType and flag are bound as integers.
						db.execSQL(sql,
								new Object[] {
										escapeQuotes(vodId),
										escapeQuotes(vodUrl),
										escapeQuotes(channelId),
										escapeQuotes(p2pUrl),
										escapeQuotes(title),

										escapeQuotes(imgUrl),

										dbSaveType, flag, escapeQuotes(typeStr),
										escapeQuotes(startFullPlay),
										escapeQuotes(listUrl), escapeQuotes(vtype),
										escapeQuotes(st), escapeQuotes(et),
										escapeQuotes(showTime),
										escapeQuotes(duration),
										escapeQuotes(currentDuration),
										escapeQuotes(vsetCid),
										escapeQuotes(vsetId) });
						db.setTransactionSuccessful();
						db.endTransaction();
						MyLog.i("DBHandler" + "videoTitle=" + title);
						MyLog.i("DBHandler== saveCollectRecord successful");
					} finally {
						// Clearing the flag here releases the database before the method returns
						// to the caller.
						collectRecordBusy = false;

						if (db != null) {
							db.close();
						}
					}
				}
			} catch (SQLiteFullException exception) {
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// The flag is cleared again after the catch blocks, because an exception in the lookup
			// or replace path skips the inner finally.
			collectRecordBusy = false;
		}
	}

	/**
	 * 保存 播放 记录到数据库
	 */
	public static void savePlayRecordDb(StartPlayVideoInfo info) {
		if (info == null) {
			return;
		}
		// 1、节目记录，vodId与vodUrl确定
		// 2、栏目、剧集记录，vsetCid与vsetId确定
		String vodUrl = info.getVodUrl();
		String channelId = info.getChannelId();
		String p2pUrl = info.getP2pUrl();

		String title = info.getVideoTitle();

		String imgUrl = info.getImgUrl();

		// dbSaveType decides which key is used to detect a duplicate; type 0 has no lookup here,
		// so every save of it inserts a new row.
		int dbSaveType = info.getDbSaveType();

		int flag = info.getFlag();

		String typeStr = info.getTypeStr();
		String vodId = info.getVodId();
		// Concatenation gives "true" or "false", matching what getPlayRecordFromDb compares
		// against.
		String startFullPlay = "" + info.isStartFullPlay();

		String listUrl = info.getListUrl();

		String vtype = info.getVtype();
		String st = info.getSt();
		String et = info.getEt();

		String showTime = info.getShowTime();
		String duration = info.getDuration();
		String currentDuration = info.getCurrentDuration();
		String vsetCid = info.getVsetCid();
		String vsetId = info.getVsetId();
		if (playRecordHelper != null) {
			if (vodUrl == null) {
				vodUrl = "";
			}
			if (channelId == null) {
				channelId = "";
			}
			if (p2pUrl == null) {
				p2pUrl = "";
			}

			if (title == null) {
				title = "";
			}

			if (imgUrl == null) {
				imgUrl = "";
			}

			if (typeStr == null) {
				typeStr = "";
			}
			if (vodId == null) {
				vodId = "";
			}
			if (startFullPlay == "") {
				startFullPlay = "false";
			}

			if (listUrl == null) {
				listUrl = "";
			}
			if (vtype == null) {
				vtype = "";
			}

			if (st == null) {
				st = "";
			}
			if (et == null) {
				et = "";
			}
			if (showTime == null) {
				showTime = "";
			}
			if (duration == null) {
				duration = "";
			}
			if (currentDuration == null) {
				currentDuration = "";
			}
			if (vsetCid == null) {
				vsetCid = "";
			}
			if (vsetId == null) {
				vsetId = "";
			}
			// The flag is tested only after the defaults are filled in; a busy call returns with
			// nothing written.
			if (playRecordBusy) {
				return;
			}
			playRecordBusy = true;
			SQLiteDatabase queryDb = null;
			try {
				Cursor cursor = null;
				int rows = 0;
				// The cursor only counts matches and is closed, along with its database, before
				// any write begins.
				queryDb = playRecordHelper.getReadableDatabase();
				if (queryDb != null) {
					cursor = queryPlayRecord(queryDb, info);
				}
				if (cursor != null) {
					rows = cursor.getCount();
					queryDb.close();
					queryDb = null;
					if (cursor.isClosed() == false) {
						cursor.close();
					}
				}
				// A matching row is deleted and saved again rather than updated. The flag is
				// cleared first because deleteSinglePlayRecordDb and the nested savePlayRecordDb
				// each set it themselves. The second pass runs only once the old row is gone. The
				// re-inserted row gets a higher _id, so
				// getPlayRecordFromDb, ordering by _id desc, returns it first.
				if (rows > 0) {
					playRecordBusy = false;
					// 删除原有记录
					deleteSinglePlayRecordDb(info);
					queryDb = playRecordHelper.getReadableDatabase();
					cursor = queryPlayRecord(queryDb, info);
					// A null cursor counts as zero rows, so the re-insert still happens.
					rows = cursor == null ? 0 : cursor.getCount();
					if (cursor != null) {
						cursor.close();
					}
					queryDb.close();
					queryDb = null;
					// 插入新纪录
					if (rows == 0) {
						// The nested call finds no match and inserts, managing the flag on its
						// own.
						savePlayRecordDb(info);
					}
					if (queryDb != null) {
						queryDb.close();
					}
				} else {
					SQLiteDatabase db = playRecordHelper.getWritableDatabase();
					try {
						db.beginTransaction();
						String sql = "insert into cctv_play_record_table (vodId,vodUrl,channelId,p2pUrl,videoTitle,imgUrl,dbSaveType,flag,typeStr,startFullPlay,listUrl,vtype,st,et,showTime,duration,currentDuration,vsetCid,vsetId)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

						// escapeQuotes is applied to the bound values as well, so stored keys are
						// in the same form that queryPlayRecord and buildDeletePlayRecordSql
						// search for.
						db.execSQL(sql,
								new Object[] {
										escapeQuotes(vodId),
										escapeQuotes(vodUrl),
										escapeQuotes(channelId),
										escapeQuotes(p2pUrl),
										escapeQuotes(title),
										escapeQuotes(imgUrl),
										dbSaveType, flag, escapeQuotes(typeStr),
										escapeQuotes(startFullPlay),
										escapeQuotes(listUrl), escapeQuotes(vtype),
										escapeQuotes(st), escapeQuotes(et),
										escapeQuotes(showTime),
										escapeQuotes(duration),
										escapeQuotes(currentDuration),
										escapeQuotes(vsetCid),
										escapeQuotes(vsetId) });
						db.setTransactionSuccessful();
						db.endTransaction();
						MyLog.i("DBHandler" + "videoTitle=" + title);
						MyLog.i("DBHandler== savePlayRecordDb successful");
					} finally {
						// Clears the flag once the insert path finishes, whether or not it
						// succeeded.
						playRecordBusy = false;

						if (db != null) {
							db.close();
						}
					}
				}
			} catch (SQLiteFullException exception) {
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// Cleared once more after the catches, since an exception in the lookup or replace
			// path does not reach the inner finally.
			playRecordBusy = false;
		}
	}
}
