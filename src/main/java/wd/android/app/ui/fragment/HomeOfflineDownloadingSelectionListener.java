/*
 * Passes selection counts and running-download status from the downloading list adapter to the
 * offline fragment. It updates the delete and select-all buttons and the pause-all toggle.
 */
package wd.android.app.ui.fragment;

import android.graphics.Color;

import wd.android.app.ui.adapter.DownloadingFragmentAdapter;

class HomeOfflineDownloadingSelectionListener implements DownloadingFragmentAdapter.OnDownloadListAdapterListern {
    final HomeOfflineFragment homeFragment;

    HomeOfflineDownloadingSelectionListener(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void getSeletedNum(int downloadingSeletedNum, int downloadingTotalNum) {
        homeFragment.downloadingSelectedNum = downloadingSeletedNum;
        homeFragment.downloadingTotalNum = downloadingTotalNum;
        // Unlike the downloaded-tab listener, this branch does not reset the select-all text when
        // nothing is selected; the equality check below sets that text.
        if (downloadingSeletedNum > 0) {
            homeFragment.deleteButton.setText("删除(" + downloadingSeletedNum + ")");
            homeFragment.deleteButton.setTextColor(Color.parseColor("#24658b"));
        } else {
            homeFragment.deleteButton.setText("删除");
            homeFragment.deleteButton.setTextColor(Color.parseColor("#999999"));
        }
        // Equal counts, including 0 of 0, mark everything as selected.
        if (downloadingSeletedNum == downloadingTotalNum) {
            homeFragment.selectAllButton.setText("取消全选");
            homeFragment.isAllSelected = true;
            return;
        }
        homeFragment.selectAllButton.setText("全选");
        homeFragment.isAllSelected = false;
    }

    @Override
    public void isHaveDownloading(boolean isHaveDownloading) {
        // While suppressToggle is set, status reports leave allPaused and the pause-all label as
        // they are.
        if (!homeFragment.suppressToggle) {
            // If any download is running, the button offers to pause all; if none is, it offers to
            // start all, and allPaused records which.
            if (isHaveDownloading) {
                homeFragment.allPaused = false;
                homeFragment.pauseAllButton.setText("全部暂停");
                return;
            }
            homeFragment.allPaused = true;
            homeFragment.pauseAllButton.setText("全部开始");
        }
    }
}
