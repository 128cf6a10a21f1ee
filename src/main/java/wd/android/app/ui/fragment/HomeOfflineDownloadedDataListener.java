/*
 * Sets the offline screen's layout and bottom bar from the downloaded list's has-data report,
 * acting only while tab 0 is selected. When the list is empty, edit mode is also switched off on
 * both the host and the downloaded fragment.
 */
package wd.android.app.ui.fragment;

import android.util.Log;
import android.view.View;

class HomeOfflineDownloadedDataListener implements DownloadedFragment.OnIsHaveDataListener {
    final HomeOfflineFragment homeFragment;

    HomeOfflineDownloadedDataListener(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void onIsHaveData(boolean isHaveData) {
        // Reports that arrive while another tab is showing are ignored, so they cannot overwrite
        // that tab's layout.
        if (homeFragment.tabType == 0) {
            Log.e("xsr", "11111");
            if (isHaveData) {
                // With items present, the bottom bar shows only in edit mode.
                if (homeFragment.atEditStatus) {
                    homeFragment.noDataLayout.setVisibility(View.GONE);
                    homeFragment.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    homeFragment.noDataLayout.setVisibility(View.VISIBLE);
                    homeFragment.bottomBar.setVisibility(View.GONE);
                }
            } else {
                // The edit flag is cleared on host and child together so the two stay in
                // agreement.
                homeFragment.atEditStatus = false;

                if (homeFragment.downloadedFragment != null) {
                    homeFragment.downloadedFragment.setAtEditStatus(false);
                }
                homeFragment.noDataLayout.setVisibility(View.GONE);
                homeFragment.bottomBar.setVisibility(View.GONE);
            }
        }
    }
}
