/*
 * String helpers for emptiness and regex format checks, lenient number parsing, query-string
 * parsing into a map, and MD5 hex digests. The validators return false for null or empty input
 * before any regex runs. toInt and toLong log a NumberFormatException and return 0 instead of
 * throwing.
 */
package wd.android.app.ui.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    /**
     * 数字验证
     *
     */
    public static boolean is09(String str) {
        if (isEmpty(str))
            return false;
        return matches(str, "^[0-9]+$");
    }

    /**
     * Unlike isaZ09 below, this check also accepts the underscore, so "a_1" passes here and fails
     * there.
     */
    public static boolean is_aZ09(String str) {
        if (isEmpty(str))
            return false;
        return matches(str, "^[a-zA-Z0-9_]+$");
    }

    public static boolean isaZ09(String str) {
        if (isEmpty(str))
            return false;
        Pattern p = Pattern.compile("^[a-zA-Z0-9]+$");
        return p.matcher(str).matches();
    }

    /**
     * 手机号码
     *
     */
    public static boolean isMobileNum(String str) {
        if (isEmpty(str))
            return false;
        // Matches exactly eleven digits with a leading 1. Ten or twelve digits fail.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        return p.matcher(str).matches();
    }

    /**
     * The regex is compiled on every call, and matches() requires the whole string to fit the
     * pattern, not just a prefix.
     */
    public static boolean matches(String targetStr, String regex) {
        Pattern patternq = Pattern.compile(regex);
        return patternq.matcher(targetStr).matches();
    }

    /**
     * 过滤数字
     *
     */
    public static int filterNum(String str) {
        // Drops every non-digit and joins what remains, so "a12b3" gives 123 and "abc" gives 0.
        // More digits than int can hold make parseInt throw, and a null str throws before this
        // point.
        String digits = Pattern.compile("[^0-9]").matcher(str).replaceAll("");
        digits = digits.trim();
        if (digits == null || "".equals(digits)) {
            return 0;
        }
        return Integer.parseInt(digits);
    }

    public static int toInt(String str) {
        int result = 0;
        // Null, empty or all-space input skips parsing and returns 0. A failed parse also leaves
        // 0.
        if (str != null && !"".equals(str.trim())) {
            try {
                result = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static Long toLong(String str) {
        Long result = (long) 0;
        if (str != null && !"".equals(str.trim())) {
            try {
                result = Long.parseLong(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 截取url带参数的
     *
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String strUrlParam = extractQuery(url);
        // A URL with no query part yields an empty map, never null.
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * 拆分URL后面get请求的键值
     *
     */
    private static String extractQuery(String url) {
        String urlParam = null;
        String trimmedUrl = url.trim().toLowerCase();
        // Only the segment between the first and second '?' is kept. For "a?" the trailing empty
        // part is dropped by split, so the result is null, as it is for a URL with no '?'.
        String[] paramItems = trimmedUrl.split("[?]");
        if (trimmedUrl.length() > 1) {
            if (paramItems.length > 1) {
                if (paramItems[1] != null) {
                    urlParam = paramItems[1];
                }
            }
        }
        return urlParam;
    }

    /**
     * Returns 32 lowercase hex characters of the MD5 of the string's bytes in the platform default
     * charset. Null or empty input returns an empty string.
     */
    public static String getMD5(String string){
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        byte[] hash = string.getBytes();
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'
        };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(hash);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char buf[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte widens to an int with sign extension, so the mask keeps only the high
                // nibble. For example, byte 0xA3 gives 'a' then '3'.
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
