package cn.solnemex.logs;

import com.pelvania.c2u.util.LogUtil;

/**
 * The app's log calls (Logs.d/e(tag, msg)); the logging itself is LogUtil's, which writes to
 * logcat and, when its log file exists, to that file.
 */
public class Logs extends LogUtil {
}
