/*
 * Joins breadcrumb levels with "/"; an empty crumb yields the level alone, or "" when the level is
 * null, with no leading slash.
 */
package wd.android.app.tracker;

import android.text.TextUtils;

public class CBoxAgent {

    /**
     * The breadcrumb path with one more level, e.g. ("播放页推荐", "点播") gives "播放页推荐/点播";
     * an empty level adds nothing.
     */
    public static String appendCrumb(String crumb, String level) {
        if (TextUtils.isEmpty(crumb)) {
            return level == null ? "" : level;
        }
        return TextUtils.isEmpty(level) ? crumb : crumb + "/" + level;
    }
}
