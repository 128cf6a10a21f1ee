/*
 * Holds app-wide static values: handler message codes, tab and section tags, URL fragments,
 * storage paths and ad slot strings. DEBUG is a mutable static that code anywhere can flip, and
 * several names also exist in Constants as separate fields.
 */
package cn.solnemex.constants;

import android.os.Environment;

public class Constans {

	/**
	 * Home load outcome codes; they differ from MSG_SCROLL_ACTION 10000 and MSG_EXIT 88888, so one
	 * handler can switch on all of them.
	 */
	public static final int MSG_HOME_LOAD_SUC=10001;
	public static final int MSG_HOME_LOAD_FAIL=10002;
	/**
	 * log调试开关
	 */
	public static boolean DEBUG=true;
	
	
	/**
	 * Begins with "&", so it must be appended to a URL that already has a query string, for
	 * example base + "?a=1" + HTTP_SERVICEID.
	 */
	public static final String HTTP_SERVICEID="&serviceId=taihai";
	//登录地址前缀
	public static final String URL_Login="?action=login-checkLogin";
	/**搜索地址前缀*/
	public static final String URL_Search="?channel=&type=1&highlight=0&sort=relevance&qtext=";
	/**
	 * Both paths are computed once, when the class is first initialised, from the external storage
	 * directory at that moment.
	 */
	public static final String CACHE_DIR=Environment.getExternalStorageDirectory().getPath()+"/solnemex/cache";
	public static final String CACHE_DIR_UIMAGE=Environment.getExternalStorageDirectory().getPath()+"/solnemex/uimage";
	
	public static final String TAG_TAB_HOME="home";
	public static final String TAG_TAB_NEWS="news";
	public static final String TAG_TAB_CHANNEL="channel";
	public static final String TAG_TAB_LIVE="live";
	public static final String TAG_TAB_MORE="more";
	
	public static final String TAG_LIVE="live";
	public static final String TAG_VOD="vod";
	public static final String TAG_MY="my";
	public static final String TAG_OFFLINE="offline";
	public static final String TAG_COLLECT="collect";
	/**广告位*/
	public static final String CBox_AD_POS_4001="/8962/cntv_cbox/aphone/qidongtu";
	public static final String CBox_AD_POS_4005="/8962/cntv_cbox/aphone/dianboerjiye_shuaixuanbanner";
	public static final String CBox_AD_POS_4006="/8962/cntv_cbox/aphone/dianboerjiye_yedibanner";
	public static final String CBox_AD_POS_4007="/8962/cntv_cbox/aphone/dianbochuangkouxiangqingye_yedibanner";
	public static final String CBox_AD_POS_4008="/8962/cntv_cbox/aphone/dianbochuangkouxiangqingye_lanmuzanzhu";

	/**闹铃提醒*/
	public static final String ALARM_ACTION = "cn.solnemex.alarm.action.ALARM_ACTION";
	/**超时播放地址*/
	public static final String APP_SR = "http://www.broadcast.example/download/liveplayerda/appSR.txt";
	
	/**
	 * Plain key strings; code that reads or writes under them depends on the exact text.
	 */
	public static final String NAME = "name";
	
	public static final String NUMBER = "number";
	public static final String SORT_KEY = "sort_key";
	
	/**首页滚动点击*/
	public static final int MSG_SCROLL_ACTION = 10000;
	/**退出应用消息*/
	public static final int MSG_EXIT=88888;
	/**加载超时等待*/
	public static final int LOADING_TIMEOUT=60000;
}
