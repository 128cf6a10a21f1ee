/*
 * Registers request headers on the shared HttpUtil client. initHeader adds the device's local IP
 * under "terminalIp" and then the fixed account header. addHeader logs any other key/value pair
 * and forwards it. The string constants are key names kept in one place for callers; within this
 * class only TERMINAL_IP and ACCOUNT are used. Calling initHeader more than once adds both headers
 * again, and whether that replaces or repeats them is decided by HttpUtil.
 */
package wd.android.app.manager;

import com.android.wonderokhttp.http.HttpUtil;

import wd.android.util.util.EnvironmentInfo;
import wd.android.util.util.MyLog;

public class HttpManager {

    /**
     * Resolves to "HttpManager" and prefixes every debug line from this class.
     */
    private static String logTag = HttpManager.class.getSimpleName();

    /**
     * Shared key names: changing a value changes the key at every place that uses the constant.
     */
    public final static String SET_COOKIE = "Set-Cookie";
    public final static String TERMINAL_MODEL = "terminal";
    public final static String STB_ID = "stbId";
    public final static String TERMINAL_IP = "terminalIp";
    public final static String TERMINAL_VERSION = "terminalVersion";
    public final static String FIRMWARE_VERSION = "firmwareVersion";

    public final static String ACCOUNT = "account";

    public final static String EPG_INDEX_URL = "EpgIndexUrl";
    public final static String COPYRIGHT_ID = "CopyrightId";
    public final static String TVID = "TVID";
    public final static String DeviceId = "DeviceId";
    public final static String EpgProvince = "EpgProvince";

    public final static String EpgCmccHomeUrl = "EpgCmccHomeUrl";
    public final static String EpgCityCode = "EpgCityCode";
    public final static String EpgEccode = "EpgEccode";
    public final static String EpgCpCode = "EpgCpCode";
    public final static String EpgEccoporationCode = "EpgEccoporationCode";
    public final static String EpgBusinessParam = "EpgBusinessParam";


    public final static String EpgUserGroup = "EpgUserGroup";
    public final static String EpgAccountIdentity = "EpgAccountIdentity";

    public final static String EPG_TOKEN = "epgToken";
    public final static String epgMobileDeviceId = "EpgMobileDeviceId";
    public final static String EpgMobileUserId = "EpgMobileUserId";
    public final static String EpgMobileToken = "EpgMobileToken";

    public final static String isEpgLogined = "isEpgLogined";


    public final static String FrameworkVersion = "FrameworkVersion";


    public static void initHeader() {
        // Built only for the debug log, in key=value form; the header itself is added on the next
        // line.
        String string = TERMINAL_IP + "=" + EnvironmentInfo.getLocalIpAddress();
        HttpUtil.addHeader(TERMINAL_IP, EnvironmentInfo.getLocalIpAddress());
        MyLog.d(logTag + " " + string);


        // The account header always follows the IP header on each initHeader call.
        initHeaderTest();
    }
    /**
     * 初始化固定头部
     */
    public static void initHeaderTest() {
        // A constant value that does not depend on any runtime state.
        HttpUtil.addHeader(ACCOUNT, "228");
    }

    public static void addHeader(String key, String value) {
        // Logs the key and value at debug level before delegating, so each added header can be
        // traced in the log.
        MyLog.d(logTag + " addHeader " + key + ":" + value);
        HttpUtil.addHeader(key, value);
    }
}
