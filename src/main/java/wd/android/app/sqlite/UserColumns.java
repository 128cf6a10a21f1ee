/*
 * Column name constants for database tables, each string spelled exactly as its field name;
 * implementing BaseColumns adds _ID and _COUNT. Among the code here, only YuYueHandler uses them,
 * taking title, st, et and showTime to build cctv_yuyue_table. Changing a value renames the column
 * only in SQL built afterwards, not in tables already created, because the helpers' onUpgrade does
 * nothing.
 */
package wd.android.app.sqlite;

import android.provider.BaseColumns;

public class UserColumns implements BaseColumns {
	
	public static final String flag = "flag";
	public static final String p2pUrl = "p2pUrl";
	public static final String vodUrl = "vodUrl";
	public static final String pageurl = "pageurl";
	/**
	 * Also the title column of cctv_yuyue_table; YuYueColumns defines the same string.
	 */
	public static final String title = "title";
	public static final String vid = "vid";
	public static final String length = "length";
	public static final String duration = "duration";
	public static final String playtime = "playtime";
	public static final String client = "client";
	public static final String vsetId = "vsetId";
	public static final String vsetCid = "vsetCid";
	public static final String vtype = "vtype";
	/**
	 * st and et are long columns in cctv_yuyue_table, and YuYueHandler deletes rows by st.
	 */
	public static final String st = "st";
	public static final String et = "et";
	
	public static final String channelLogo = "channelLogo";
	public static final String channelId = "channelId";
	public static final String channelTime = "channelTime";
	public static final String channelType = "channelType";
	
	public static final String videoTitle = "videoTitle";
	public static final String videoimg = "videoimg";
	
	public static final String currentDuration = "currentDuration";
	public static final String vodId = "vodId";
	
	public static final String typeStr = "typeStr";
	public static final String dbSaveType = "dbSaveType";
	
	public static final String startFullPlay = "startFullPlay";
	
	/**
	 * showTime is a text column in cctv_yuyue_table; YuYueColumns has an equal constant.
	 */
	public static final String showTime = "showTime";
	public static final String newsType = "newsType";
	public static final String newsId = "newsId";
	public static final String imgUrl = "imgUrl";
	public static final String listUrl = "listUrl";
	public static final String newsBreif = "newsBreif";
	public static final String newsTime = "newsTime";
	public static final String newsDetailUrl = "newsDetailUrl";
	public static final String newsReaderTime = "newsReaderTime";
	public static final String newsSaveType = "newsSaveType";
	public static final String newspaperOffice = "newspaperOffice";
	
	/**
	 * 新闻页面时视频url
	 */
	public static final String newsVideoUrl = "newsVideoUrl";
	
	public static final String newsImgUrl = "newsImgUrl";
	
	public static final String columnID = "columnID";
	public static final String columnName = "columnName";
	public static final String columnVideoUrl = "columnVideoUrl";
	public static final String columnImage = "columnImage";
	public static final String columnListImage = "columnListImage";
	
	public static final String newsExt = "newsExt";
	public static final String newsData = "newsData";
	
}
