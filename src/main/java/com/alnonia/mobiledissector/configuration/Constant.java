/*
 * Shared constants: the keys under which WrapCache stores each value in local preferences, plus
 * fixed settings for sessions, cache size, send policies, log levels and camera kinds. As
 * interface fields they are implicitly public, static and final.
 */
package com.alnonia.mobiledissector.configuration;

public interface Constant {
    /**
     * @Fields CLOSETIME:写入关闭时间的key值
     */
    public static final String CLOSETIME = "closetime";

    /**
     * @Fields SESSIONID:写入SessionID的key值，之前会话的SessionID
     */
    public static final String SESSIONID = "sessionid";

    /**
     * Key for the launch time, stored as text produced by BasicHelper.dateTimeFormat.
     */
    public static final String LAUNCHTIME = "launchtime";

    /**
     * Key for a running int total kept as a decimal string; clearLastSession removes it, so the
     * next read starts again at 0.
     */
    public static final String LAUNCHLENGTH = "launchlength";

    /**
     * Key for the counter that WrapCache.getSendNumber advances on each call.
     */
    public static final String SENDNUMBER = "sendnumber";

    /**
     * 记录写入的是不是发送成功的数据
     */
    public static final String ISSEND = "issend";

    /**
     * @Fields TRACKEREXCEPTION:非法会话情况的错误列表
     */
    public static final String TRACKEREXCEPTION = "trackerexception";

    public final static String UNIQUEID = "uniqueid";

    /**
     * 所有记录信息存入的key值
     */
    public static final String ALLRECORD = "allrecord";

    public static final String LAUNCHINFO = "launchinfo";

    public static final String COMMANDINFO = "commandinfo";

    public static final String HEADER = "header";

    public static final int SESSIONTIMEOUT = 120;

    /**
     * The cast makes the product a long; the value is 24 * 3600 * 30 = 2,592,000.
     */
    public static final long CACHETIMEOUT = (long) 24 * 3600 * 30;

    public static final String SDKTYPE = "Android";

    public static final String SDKVERSION = "1.1.0.0";

    public static final int FALSE = 0;

    public static final int TRUE = 1;

    /**
     * 500 * 1024 = 512,000.
     */
    public static final int MAXCACHESIZE = 500 * 1024;

    public static final int POLICY_CACHE = 1;

    public static final int POLICY_INTIME = 2;

    public static final String ERROR = "ERROR";

    public static final String FATAL = "FATAL";

    public static final String DEBUG = "DEBUG";

    public static final String WARNING = "WARNING";

    public static final String LOGTAG = "GSTracker";

    public static final String SERVERADDRESS = "http://tracker.example/";

    public static final String BUGREPORTADDRESS = "http://bugreport.example";

    public static final int CAMERA_NONE = 1;

    public static final int CAMERA_REAR = 2;

    public static final int CAMERA_FRONT = 3;

    public static final int CAMERA_REARANDFRONT = 4;
}
