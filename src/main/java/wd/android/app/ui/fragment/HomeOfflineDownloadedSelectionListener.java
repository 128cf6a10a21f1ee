/*
 * Receives selection counts from the downloaded list adapter and stores them on the offline
 * fragment. It then updates the delete button's label and colour and the select-all toggle.
 */
package wd.android.app.ui.fragment;

import android.graphics.Color;

import wd.android.app.ui.adapter.DownloadedFragmentAdapter;

class HomeOfflineDownloadedSelectionListener implements DownloadedFragmentAdapter.OnDownloadedListAdapterListern {
    final HomeOfflineFragment homeFragment;

    HomeOfflineDownloadedSelectionListener(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void getSeletedNum(int downloadedSeletedNum, int downloadedTotalNum) {
        homeFragment.downloadedSelectedNum = downloadedSeletedNum;
        homeFragment.downloadedTotalNum = downloadedTotalNum;
        // Example: 3 selected gives the label 删除(3) in the highlight colour; 0 selected restores
        // the plain label in grey.
        if (downloadedSeletedNum > 0) {
            homeFragment.deleteButton.setText("删除(" + downloadedSeletedNum + ")");
            homeFragment.deleteButton.setTextColor(Color.parseColor("#24658b"));
        } else {
            homeFragment.deleteButton.setText("删除");
            homeFragment.deleteButton.setTextColor(Color.parseColor("#999999"));
            homeFragment.selectAllButton.setText("全选");
        }
        // Equal counts, including 0 of 0, show the cancel-select-all text and set isAllSelected.
        if (downloadedSeletedNum == downloadedTotalNum) {
            homeFragment.selectAllButton.setText("取消全选");
            homeFragment.isAllSelected = true;
            return;
        }
        homeFragment.selectAllButton.setText("全选");
        homeFragment.isAllSelected = false;
    }
}
