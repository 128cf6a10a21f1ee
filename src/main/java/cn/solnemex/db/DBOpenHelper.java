/*
 * Defines the SQLite file name, version and table names, and builds the schema through the
 * SQLiteOpenHelper callbacks. Each DAO in this package builds a helper and calls
 * getWritableDatabase. That call runs onCreate when the file is new, and onUpgrade when the stored
 * version is below VERSION. onCreate uses create if not exists, so running it again after
 * onUpgrade only recreates tables that were just dropped. onUpgrade drops a fixed list of names,
 * including the reservation table, and then calls onCreate.
 */
package cn.solnemex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens solnemex.db at VERSION. onCreate builds only six tables: search history, live channels, VOD
 * collection, VOD history, reservations and live history. The other names appear only in
 * onUpgrade's drop list.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    /**
     * 数据表分类：
     * 1. 频道列表(个人中心，首页动态)对应类型的数据表
     * 2. 点播信息表
     * 3. 搜索历史
     * 4. 点播收藏表
     * 5. 直播频道表
     * 6. 直播预约表
     * 7. 直播观看表
     * 8. 系统信息参考表
     * 9. 点播观看历史表
     */
    //频道列表(个人中心，首页动态)
    public static final String APPLICATION_DB_TBL_NAME = "applicationDBInfo"; //频道(个人中心，首页动态) 频道的相关信息
    public static final String HOME_BIGITEMS_TBL_NAME = "bigitemsInfo"; //首页大图
    public static final String HOME_COLUMNCHANNEL_TBL_NAME = "columnchannnelInfo"; //点播首页栏目
    public static final String HOME_HOTITEMS_TBL_NAME = "hotitemsInfo"; //首页热点
    public static final String HOME_LISTITEMS_TBL_NAME = "listitemsInfo"; //首页列表
    public static final String HOME_SEARCHITEMS_TBL_NAME = "searchitemsInfo"; //首页大图下面的搜索框
    public static final String NEWS_LOOPPIC_TBL_NAME = "looppicInfo";  //首页新闻大轮图
    public static final String NEWS_ITEMS_TBL_NAME = "newsitemInfo"; //首页新闻轮图切换模式
    //点播信息表
    public static final String CHANNEL_TBL_NAME= "channelDynamicInfo"; //点播动态频道信息
    public static final String CHANNEL_PAGES_TBL_NAME= "channelPagesInfo"; //点播动态专辑信息
    public static final String CHANNEL_STATIC_TBL_NAME= "channelStaticInfo"; //点播静态频道信息
    //搜索历史
    public final static String SEARCH_HIST_TBL_NAME= "searchhistoryInfo"; //搜索历史信息
    //点播收藏表
    public static final String COL_TBL_NAME= "collectionInfo"; //收藏信息
    public static final String COL_VIDEO_TBL_NAME= "collectionVideoInfo"; //视频收藏信息
    public static final String DIANBO_COLLECTION_TBL_NAME = "dianbocollectioninfo"; //点播收藏表
    //直播频道表
    public static final String LIVE_CHANNEL_TBL_NAME = "livechannelinfo"; //直播频道表
    //直播预约表
    public static final String LIVE_TBL_NAME = "liveInfo"; //直播
    public final static String RES_TBL_NAME_OLD = "reservationInfo";
    public static final String RES_TBL_NAME = "reservationInfo"; //直播预约表
    //直播观看表
    public static final String LIVE_HIS_NAME = "liveHisInfo"; //直播观看历史表
    //系统信息参考表
    public static final String ADD_COL_TBL_NAME = "addColumnInfo";
    //点播观看历史表
    public static final String HIS_TBL_NAME_OLD = "hisRecordInfo";
    /**
     * Current VOD history table used by HisRecordDao. onUpgrade drops only HIS_TBL_NAME_OLD, so
     * rows in this table survive a version bump.
     */
    public static final String HIS_TBL_NAME = "hisRecordInfoNew";
    public static final String PATH_URL_TBL_NAME = "pathUrlListInfo"; //点播视频列表数据表
    public static final String HIS_PATH_URL_TBL_NAME = "hisPathUrlListInfo"; //本地缓存专辑详情表
    public static final String HIS_DRAMA_COUNT_TBL_NAME = "hisDramaCountInfo"; //观看历史，缓存视频到达用户所观看的电视剧的集数
    //数据库名称和版本
    public static final String DBNAME = "solnemex.db";
    /**
     * Raising this number makes the next getWritableDatabase on an existing file at a lower
     * version call onUpgrade, and SQLiteOpenHelper then stores the new number.
     */
    public static final int VERSION = 3;

    /**
     * A null cursor factory gives the default cursors. The file is not opened here; it opens on
     * the first getWritableDatabase or getReadableDatabase call, which each DAO makes in its
     * constructor.
     */
    public DBOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /* (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //点播搜索历史表
        final String SEARCH_HIST_TBL_SQL = "create table if not exists "
                + SEARCH_HIST_TBL_NAME
                + " ( _id integer primary key autoincrement, "
                + " search_type text,"
                + "key text )";
        // The table has no unique constraint, so the same key can be stored more than once with
        // the same search_type.
        db.execSQL(SEARCH_HIST_TBL_SQL);

        //直播频道表
        final String LIVE_CHANNEL_TBL_SQL = "create table if not exists "
                + LIVE_CHANNEL_TBL_NAME
                + "( _id integer primary key autoincrement, "
                + "channel_img text,"
                + "big_img_url text,"
                + "img_url text,"
                + "title text,"
                + "initial text,"
                + "channel_id text,"
                + "p2p_url text,"
                + "share_url text,"
                + "live_url text not null,"
                + "channel_list_url text,"
                + "auto_img text)";
        // live_url is NOT NULL. SQLiteDatabase.insert with a null live_url returns -1 instead of
        // throwing, so a LiveChannelDao add can store nothing without any error.
        db.execSQL(LIVE_CHANNEL_TBL_SQL);

        /**
         * 点播收藏表
         */
        final String DIANBO_COLLECTION_TBL_SQL = "create table if not exists "
                + DIANBO_COLLECTION_TBL_NAME
                + "( _id integer primary key autoincrement, "
                + "vset_id text not null,"
                + "cid text,"
                + "category text,"
                + "hot_url text,"
                + "list_url text,"
                + "title text,"
                + "img text,"
                + "display text,"
                + "display_id text,"
                + "vset_type text)";
        // vset_id is required but not unique. DianboCollectionDao.addInfo inserts without
        // checking, so any duplicate check must go through its hasInfo first.
        db.execSQL(DIANBO_COLLECTION_TBL_SQL);


        /**
         * 点播观看历史表
         */
        final String HIS_TBL_SQL = "create table if not exists "
                + HIS_TBL_NAME
                + "( _id integer primary key autoincrement, "
                + "pid text not null,"
                + "time text,"
                + "video_title text,"
                + "vset_id text not null,"
                + "cid text,"
                + "category text,"
                + "hot_url text,"
                + "list_url text,"
                + "title text,"
                + "img text,"
                + "display text,"
                + "display_id text,"
                + "vset_type text)";
        // time is declared text, but HisRecordDao reads it and category with getInt. SQLite
        // converts the text, so "300" reads as 300 and non-numeric text reads as 0. pid and
        // vset_id must both be non-null or the insert returns -1.
        db.execSQL(HIS_TBL_SQL);

        //直播预约表
        final String RES_TBL_SQL = "create table if not exists "
                + RES_TBL_NAME
                + " ( _id integer primary key autoincrement, "
                + " channel text not null ,"
                + " showtime text , "
                + "showdate text , "
                + "title text not null, "
                + "p2p_url text , "
                + "showChannel text , "
                + "url text , "
                + "shareUrl text , "
                + "channelListUrl text , "
                + "endtime text , "
                + "starttime text )";
        // channel and title are the only NOT NULL columns. Because onUpgrade drops this table,
        // stored reservations are lost on any version bump.
        db.execSQL(RES_TBL_SQL);

        //直播观看历史表
        final String LIVE_HIS_TBL_SQL = "create table if not exists "
                + LIVE_HIS_NAME
                + " ( _id integer primary key autoincrement, "
                + " channelId text not null ,"
                + " p2pUrl text , "
                + "showChannel text , "
                + "liveUrl text , "
                + "shareUrl text , "
                + "catTitle text , "
                + "channelListUrl text "
                + " )";
        // channelId is required but not unique. LiveHisDao keeps one row per channel by deleting
        // before each insert.
        db.execSQL(LIVE_HIS_TBL_SQL);

    }

    /**
     * Runs the same drop list whatever oldVersion and newVersion are. The four tables not on the
     * list keep their rows: search history, live channels, VOD collection and the new VOD history.
     * Live history is also kept, so five tables survive in all.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //数据表更新，首先删除原来的表，再执行创建
        final String DROP_HOME_BIGITEMS_TBL_SQL = "DROP TABLE IF EXISTS " + HOME_BIGITEMS_TBL_NAME;
        final String DROP_HOME_HOTITEMS_TBL_SQL = "DROP TABLE IF EXISTS " + HOME_HOTITEMS_TBL_NAME;
        final String DROP_HOME_LISTITEMS_TBL_SQL = "DROP TABLE IF EXISTS " + HOME_LISTITEMS_TBL_NAME;
        final String DROP_HOME_SEARCHITEMS_TBL_SQL = "DROP TABLE IF EXISTS " + HOME_SEARCHITEMS_TBL_NAME;
        final String DROP_HOME_COLUMNCHANNNEL_TBL_SQL = "DROP TABLE IF EXISTS " + HOME_COLUMNCHANNEL_TBL_NAME;
        final String DROP_NEWS_LOOPPIC_TBL_SQL = "DROP TABLE IF EXISTS " + NEWS_LOOPPIC_TBL_NAME;
        final String DROP_NEWS_ITEMS_TBL_SQL = "DROP TABLE IF EXISTS " + NEWS_ITEMS_TBL_NAME;
        final String DROP_LIVE_TBL_SQL = "DROP TABLE IF EXISTS " + LIVE_TBL_NAME;
        // RES_TBL_NAME is the only one of onCreate's six tables on this list, so it is the only
        // one onCreate rebuilds empty.
        final String DROP_RES_TBL_SQL = "DROP TABLE IF EXISTS " + RES_TBL_NAME;
        final String DROP_COL_TBL_SQL = "DROP TABLE IF EXISTS " + COL_TBL_NAME;
        final String DROP_CHANNEL_TBL_SQL = "DROP TABLE IF EXISTS " + CHANNEL_TBL_NAME;
        final String DROP_CHANNEL_PAGES_TBL_SQL = "DROP TABLE IF EXISTS " + CHANNEL_PAGES_TBL_NAME;
        final String DROP_CHANNEL_STATIC_TBL_SQL = "DROP TABLE IF EXISTS " + CHANNEL_STATIC_TBL_NAME;
        final String DROP_COL_VIDEO_TBL_SQL = "DROP TABLE IF EXISTS " + COL_VIDEO_TBL_NAME;
        final String DROP_ADD_COL_TBL_SQL = "DROP TABLE IF EXISTS " + ADD_COL_TBL_NAME;
        // This drops hisRecordInfo, not hisRecordInfoNew, so the current VOD history is kept.
        final String DROP_HIS_TBL_SQL = "DROP TABLE IF EXISTS " + HIS_TBL_NAME_OLD;
        final String DROP_PATH_TBL_SQL = "DROP TABLE IF EXISTS " + PATH_URL_TBL_NAME;
        final String DROP_HIS_PATH_TBL_SQL = "DROP TABLE IF EXISTS " + HIS_PATH_URL_TBL_NAME;
        final String DROP_HIS_DRAMA_TBL_SQL = "DROP TABLE IF EXISTS " + HIS_DRAMA_COUNT_TBL_NAME;
        db.execSQL(DROP_HOME_BIGITEMS_TBL_SQL);
        db.execSQL(DROP_HOME_HOTITEMS_TBL_SQL);
        db.execSQL(DROP_HOME_LISTITEMS_TBL_SQL);
        db.execSQL(DROP_HOME_SEARCHITEMS_TBL_SQL);
        db.execSQL(DROP_HOME_COLUMNCHANNNEL_TBL_SQL);
        db.execSQL(DROP_NEWS_LOOPPIC_TBL_SQL);
        db.execSQL(DROP_NEWS_ITEMS_TBL_SQL);
        db.execSQL(DROP_LIVE_TBL_SQL);
        db.execSQL(DROP_RES_TBL_SQL);
        db.execSQL(DROP_COL_TBL_SQL);
        db.execSQL(DROP_CHANNEL_TBL_SQL);
        db.execSQL(DROP_CHANNEL_PAGES_TBL_SQL);
        db.execSQL(DROP_CHANNEL_STATIC_TBL_SQL);
        db.execSQL(DROP_COL_VIDEO_TBL_SQL);
        db.execSQL(DROP_ADD_COL_TBL_SQL);
        db.execSQL(DROP_HIS_TBL_SQL);
        db.execSQL(DROP_PATH_TBL_SQL);
        db.execSQL(DROP_HIS_PATH_TBL_SQL);
        db.execSQL(DROP_HIS_DRAMA_TBL_SQL);
        db.execSQL(DROP_COL_TBL_SQL);

        // Must run after the drops. Its create if not exists statements rebuild the reservation
        // table and leave the five other existing tables untouched.
        this.onCreate(db);
    }
}
