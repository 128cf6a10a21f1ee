package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.CleanCacheDialog2;

/**
 * Links the cache-clearing dialog to MineSettingsFragment. A loading view shows when cleaning
 * starts. On finish it is hidden and the cache size is shown again, so the display reflects the
 * cleared state.
 */
class MineSettingsClearCacheListener implements CleanCacheDialog2.ClearCacheListener {

    final MineSettingsFragment fragment;

    MineSettingsClearCacheListener(MineSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void clearFinish() {
        fragment.hideLoadingView_();
        fragment.dispCacheSize();
    }

    @Override
    public void startClean() {
        fragment.dispLoadingView_();
    }


}
