/*
 * Gathers shared app constants: keys for passing values, integer codes for video types, player
 * states, handler messages and banners, URL fragments joined by concatenation, and ad template
 * tokens. Integer sets reuse small values such as 0 to 3, so a code means something only within
 * the set it is checked against. DEBUG and MAINACTIVITY are mutable statics shared by every
 * reader.
 */
package cn.solnemex.constants;

import android.os.Environment;

import cn.solnemex.activity.main.MainActivity;

public class Constants {

	/**
	 * These strings serve as keys wherever they are passed, so editing a value changes the key and
	 * breaks any lookup that uses the old text.
	 */
	public static final String CHANNEL_TITLE = "channelTitle";
	public static final String SCREEN_ORIENTATION = "ScreenOrientation";
	public static final String CHANNEL_URL = "ChannelUrl";
	public static final String CHANNEL_CAT = "ChannelCat";
	public static final String CHANNEL_ID = "ChannelId";
	public static final String SINGLEVIDEOID = "danshipingid";

	/**
	 * 100 and 101 lie outside the 0 to 3 and -1 video type codes below, so the two sets cannot be
	 * confused.
	 */
	public static final int VIDEO_VIDOE = 100;
	public static final int VIDEO_ZHIBO = 101;

	/**
	 * Video type codes run 0 to 3, with VIDEO_UNKNOWN at -1 for anything else.
	 */
	public static final int VIDEO_SINGLE = 0;
	public static final int VIDEO_JUJI = 1;
	public static final int VIDEO_JUJI_2 = 2;
	/** 专题或单期 **/
	public static final int VIDEO_ZHUANTI = 3;
	/** 未知 **/
	public static final int VIDEO_UNKNOWN = -1;

	/**
	 * Language codes; only these two values are defined.
	 */
	public static final int SIMPLIFIED_CHINESE = 0;
	public static final int ENGLISH = 1;

	/**
	 * Codes 1 to 5 are declared out of numeric order, but each value is distinct.
	 */
	public static final int TJ_PLAYER_CNTV = 4;
	public static final int TJ_PLAYER_ZY = 2;
	public static final int TJ_PLAYER_DIANYING = 1;
	public static final int TJ_PLAYER_LANMU = 3;
	public static final int TJ_PLAYER_XINWEN = 5;

	/** 二级页类型 点播 **/
	public static final int VOD_JUJI = 1;
	/** 二级页类型 单期 **/
	public static final int VOD_NONJUJI = 2;

	/** 视频播放ui更新 **/
    public static final int MSG_UPDATE_UI = 0;
	/** 视频播放器更新 **/
    public static final int MSG_UPDATE_PLAYER = 1;
	/** 视频播放缓冲 **/
    public static final int MSG_PLAYER_BUFFER = 3;
	/** 视频播放完毕 **/
    public static final int MSG_END_OF_STREAM = 8;
	/** bitragesize **/
    public static final int MSG_SET_BITRAGE = 4;
	/** 直播信息滚动 **/
    public static final int MSG_UPDATE_EVENT = 2;
	/** 播放器缓冲信息 **/
    public static final int MSG_BUFFER_TOAST = 7;

	/** 视频播放器没有播放历史 **/
    public static final int HAS_NO_PLAYHIS = -100;

	/** 播放器开始 **/
	public static final int PLAYER_START = 0;
	/** 播放器播放 **/
	public static final int PLAYER_PLAY = 1;
	/** 播放器暂停 **/
	public static final int PLAYER_PAUSE = 2;
	/** 播放器停止 **/
	public static final int PLAYER_STOP = 3;
	/** 更新广告倒计时**/
    public static final int MSG_UPDATE_ADTIME = 5;
	/** 更新播放按钮 **/
    public static final int MSG_UPDATE_BTNMODE = 6;
    
	//theme
	/** 首页视频 **/
	public static final int BANNER_VIDEO = 0;
	/** 首页直播 **/
	public static final int BANNER_ZHIBO = 1;
	/** 首页专题 **/
	public static final int BANNER_ZHUANTI = 2;
	/** 首页栏目 **/
	public static final int BANNER_LANMU = 3;
	/** 首页剧集 **/
	public static final int BANNER_JUJI = 4;
	/** 首页广告 **/
	public static final int BANNER_AD = 5;
	/** 首页App推广 **/
	public static final int BANNER_APP = 6;
	

	/**
	 * 直播地址前缀
	 */
	public static final String LIVEURLHEAD = "http://vdn.apps.media.example/api/getLiveUrlCommonApi.do?channel=";

	/**
	 * 直播地址后缀
	 */
	public static final String LIVEURLTAIL = "&type=iphone";

	/**
	 * 直播地址p2p协议
	 */
	public static final String P2PURLHEAD = "pa://cctv_p2p_hd";
	//首页底部标题数量
	public static final int CHANNEL_TITLE_COUNT = 2;
	//专题首页banner数量
	public static final int DEFAULT_GRIDVIEW_COUNT =6;
	//专题二级页栏目所属状态
	public static final int ZHUANTI_DETIAL_ZHUANTI=0;
	/**
	 * These reuse 0, 1 and 2 from other sets such as VIDEO_SINGLE, so a bare value does not show
	 * which set it came from.
	 */
	public static final int ZHUANTI_DETIAL_LANMU=1;
	public static final int ZHUANTI_DETIAL_JUJI=2;

	/**
	 * Results are compared against these exact texts, and failure is "false" rather than a
	 * counterpart to "success".
	 */
	public static final String LOGIN_SUCCESS = "success";
	public static final String LOGIN_FAIL = "false";
	/**
	 * Starts with "&" and is meant to be appended after an existing query parameter.
	 */
	public static final String CLIENT_ID = "&client=androidapp";
	public static final String VOD_WCH = "wch";
	public static final int DETAIL_CNTV=5;
	
	/**
	 * Each DETAIL fragment has no leading "?" or "&", so the caller supplies the separator;
	 * DIANSHILANMU uses lanmu=1 instead of a cid.
	 */
	public static final String DETAIL_XINWEN="cid=cn02";
	public static final String DETAIL_YULE="cid=cn03";
	public static final String DETAIL_ZONGYI="cid=cn22";
	public static final String DETAIL_TIYUE="cid=cn05";
	public static final String DETAIL_SHENGHUO="cid=cn04";
	public static final String DETAIL_DIANSHILANMU="lanmu=1";
	public static final String DETAIL_GONGKAIKE="cid=cnx1000";
	public static final String DETAIL_WEIDIANYING="cid=cn53";
	public static final String DETAIL_TIYUESAISHI="cid=cn61";
	public static final String DETAIL_DIANSHIJU="cid=cn06";
	/**
	 * This value is plain text, not a "cid=" fragment, so appending it like its neighbours would
	 * not form the same kind of query.
	 */
	public static final String DETAIL_DONGHUATAI="动画台";
	public static final String DETAIL_DIANYING="cid=cn07";
	public static final String DETAIL_DONGHUAPIAN="cid=cn09";
	public static final String DETAIL_JILUPIAN="cid=cn08";
	public static final String DETAIL_KEJIAO="cid=cn26";
	public static final String DETAIL_WAIYU="cid=cn10";
	public static final String DETAIL_QINSHAO="cid=cn27";
	
//	分享
	public static final String SHARE_URL="shareURL";
	public static final String VOD_FROM_HIS="fromHis";
	//EPG地址参数
	public static final String EPG_PATH="?type=ipad&time=0&format=json&channel=";
//	最新一期视频
	public static final String LASTVIDEO_BASE_URL="&vsid=";
	/**
	 * Joined around an id: LASTVIDEO_BASE_URL + "42" + LASTVIDEO_PARAMS gives "&vsid=42&p=1&n=1".
	 */
	public static final String LASTVIDEO_PARAMS="&p=1&n=1";
//	LiveUrl
	public static final String LIVE_URL="liveUrl";
	public static final String P2P_URL="p2pUrl";
	
	/** 网络连通 **/
	public static final String ACTION_NETWORK_OK = "网络通啦！";
	/**
	 * Matches the package prefix of these classes and of ALARM_ACTION.
	 */
	public static final String PACKAGE_NAME = "cn.solnemex";
	
	/** 百度推送用户保存 **/
	public static final String BAIDU_PUSH = "baidu";
	public static final String APP_ON = "appon";
	/**
	 * Ends with "/", so an id appended directly forms the share address.
	 */
	public static final String SHARE_HEADER = "http://tv.media.example/video/";

	/** 闹铃提醒 **/
	public static final String ALARM_ACTION = "cn.solnemex.alarm.action.ALARM_ACTION";
	
	/** Current Activity **/
	public static MainActivity MAINACTIVITY = null;

	/**
	 * VOD keys; the values are case-sensitive texts such as "vsetid" and "vsetPageid".
	 */
	public static final String VOD_COLUMN_SO = "columnSo";
	public static final String VOD_CAT = "category";
	public static final String VOD_PID = "pid";
	public static final String VOD_PAGEID = "vsetPageid";
	public static final String VOD_VSETID = "vsetid";
	public static final String VOD_VSETTYPE = "vsetType";
	public static final String VOD_TAG = "tag";
	public static final String VOD_CID = "cid";
	public static final String VOD_TITLE = "title";
	public static final String VOD_IMG_URL = "imgUrl";
	public static final String VOD_LISTURL = "listUrl";
	public static final String VOD_YIJI_TITLE = "yijiTitle";
	public static final String VOD_ERJI_TITLE = "erjiTitle";
	public static final String VOD_HOT_URL = "hotUrl";
	public static final String VOD_SINGLE_VIDEO = "singleVideo";

	/** 栏目点播页{videosetid} **/
	public static final String VOD_AD_SETID = "{videosetid}";
	/** 视频播放页 {videoid} **/
	public static final String VOD_AD_VIDEOID = "{videoid}";
	/** 广告时长 **/
	public static final String VOD_AD_DURATION = "{duration}";
	/** 广告随机数 **/
	public static final String VOD_AD_RANDOM = "{random}";
	/**
	 * Brace-wrapped tokens like the other VOD_AD entries; a replacement must match the text
	 * exactly, braces included.
	 */
	public static final String VOD_AD_CAT = "{catalog}";

	/** 广告实测直播channel **/
	// live 特殊处理
	public static final String LIVE_AD_CHANNEL = "{channel}";
	
	public static final String VOD_ADID = "adid";
	
	public static final String BASE_PATH = "http://serv.media.example/json/qita/yidongzhupeizhi/index.json";
	/**
	 * A full request with its inner parameters already %-escaped; editing it must keep that
	 * escaping.
	 */
	public static final String AD_PATH = "http://pubads.g.doubleclick.net/gampad/adx?iu=/8962/PR_CNTV_40/IPHONE_SHIPINYE_QIANTIE&t=pr%3DPR_CNTV_40%26p1%3D3219c72e9086e72dc7f3218755c135f2%26p2%3D%26id%3Da70f4d6348c14faa89682b7324578fc4%26du%3D1594%26dl%3D4&sz=1x1&m=text/plain&c=1369817922.111435";
	/**
	 * Starts with "&" for appending to an existing query.
	 */
	public static final String UPDATE_PATH = "&applyName=1369294816";
	/**
	 * Differs from SHARE_URL only in case ("shareUrl" against "shareURL"), so they are two
	 * different keys.
	 */
	public static final String VOD_SHARE_URL = "shareUrl";
	
	
	/**
	 * Not final and separate from Constans.DEBUG; setting one leaves the other unchanged.
	 */
	public static boolean DEBUG=true;
	/**
	 * 失败超时
	 */
	public static final long FAILURE_TIME = 10*60;
	
	/**
	 * Banner codes skip 1, so only 0, 2 and 3 are defined in this set.
	 */
	public static final int PINDAO_BANNER_JUJI = 0;
	public static final int PINDAO_BANNER_APP = 2;
	public static final int PINDAO_BANNER_AD = 3;
	public static final int SHOUYE_HOTTITLE_VIDEO=0;
	public static final int SHOUYE_HOTTITLE_AD=1;
	
	/**
	 * Favourite kinds 0 to 3; code that stores them relies on these exact numbers.
	 */
	public static final int FAV_SINGLE=0;
	public static final int FAV_JUJI=1;
	public static final int FAV_LANMU=2;
	public static final int FAV_ZHUANTI=3;
	/** 网络*/
	public static final int NETWORK_NONE = -1;
	
	/**
	 * The same expressions as in Constans, evaluated again when this class initialises.
	 */
	public static final String CACHE_DIR=Environment.getExternalStorageDirectory().getPath()+"/solnemex/cache";
	public static final String CACHE_DIR_UIMAGE=Environment.getExternalStorageDirectory().getPath()+"/solnemex/uimage";
}
