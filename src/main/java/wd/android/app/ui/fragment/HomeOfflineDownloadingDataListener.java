/*
 * Does for the downloading tab what the downloaded handler does for its own tab. It acts only
 * while tab 1 is selected and sets the empty-state layout and bottom bar from the reported flag.
 */
package wd.android.app.ui.fragment;

import android.util.Log;
import android.view.View;

class HomeOfflineDownloadingDataListener implements DownloadingFragment.OnIsHaveDataListener {
    final HomeOfflineFragment homeFragment;

    HomeOfflineDownloadingDataListener(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void onIsHaveData(boolean isHaveData) {
        if (homeFragment.tabType == 1) {
            Log.e("xsr", "" + isHaveData);
            if (isHaveData) {
                // When items exist, the bottom bar shows only in edit mode; outside edit mode the
                // bar hides and the other layout shows.
                if (homeFragment.atEditStatus) {
                    homeFragment.noDataLayout.setVisibility(View.GONE);
                    homeFragment.bottomBar.setVisibility(View.VISIBLE);
                } else {
                    Log.e("xsr", "2222222222222");
                    homeFragment.noDataLayout.setVisibility(View.VISIBLE);
                    homeFragment.bottomBar.setVisibility(View.GONE);
                }
            } else {
                // An empty list turns edit mode off on the host and also on the downloading
                // fragment when that fragment exists.
                homeFragment.atEditStatus = false;
                if (homeFragment.downloadingFragment != null) {
                    homeFragment.downloadingFragment.setAtEditStatus(false);
                }
                homeFragment.noDataLayout.setVisibility(View.GONE);
                homeFragment.bottomBar.setVisibility(View.GONE);
            }
        }
    }
}
