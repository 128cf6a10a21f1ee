/*
 * Reads the app's own versionName from the package manager, giving "" when the name is null or the
 * package lookup fails.
 */
package wd.android.app.tool;

import android.content.Context;
import android.content.pm.PackageManager;

public class GetVersionInfo {

    /**
     * The installed version name, or "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
