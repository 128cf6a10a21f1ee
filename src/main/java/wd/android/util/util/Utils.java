/*
 * String helpers: lenient integer parsing that turns every failure into 0, and an emptiness check
 * that treats null and "" alike.
 */
package wd.android.util.util;

import android.text.TextUtils;

public class Utils {

    /**
     * 0 for null, empty or non-numeric text.
     */
    public static int convertToInt(String s) {
        try {
            // trim lets " 42 " parse as 42; a null s throws a NullPointerException, which is
            // caught below like a format error.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
