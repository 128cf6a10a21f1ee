/*
 * Package helpers: a filter interface for lists of installed apps, and a lookup that turns
 * PackageManager's not-found exception into null.
 */
package wd.android.util.applications;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * Decides which installed applications a listing keeps.
     */
    public interface AppFilter {
        boolean filterApp(ApplicationInfo info);

        void init();
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        try {
            // Flags 0 asks only for the basic package fields.
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
