/*
 * Keeps a Configuration snapshot and the last density so callers can ask whether a resource
 * refresh is needed: each applyNewConfig call folds the current configuration into tempConfig and
 * returns true when density, locale, UI mode or screen layout changed.
 */
package wd.android.util.applications;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

public class InterestingConfigChanges {
    final Configuration tempConfig = new Configuration();
    int lastDensityDpi;

    public boolean applyNewConfig(Resources res) {
        int configChanges = tempConfig.updateFrom(res.getConfiguration());
        // lastDensityDpi starts at 0, so a first call with a nonzero density returns true.
        boolean densityChanged = lastDensityDpi != res.getDisplayMetrics().densityDpi;
        if (densityChanged
                || (configChanges & (ActivityInfo.CONFIG_LOCALE | ActivityInfo.CONFIG_UI_MODE
                        | ActivityInfo.CONFIG_SCREEN_LAYOUT)) != 0) {
            lastDensityDpi = res.getDisplayMetrics().densityDpi;
            return true;
        }
        return false;
    }
}
