/*
 * Runs UI updates for the offline fragment from message codes: 100 shows the waiting indicator,
 * 101 finishes a deletion, and 103, 105 and 106 set the pause-all label. Other classes, such as
 * the delete-finish listener, post these codes rather than touching the views directly.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class HomeOfflineHandler extends MyHandler {
    final HomeOfflineFragment homeFragment;

    HomeOfflineHandler(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                homeFragment.showWaiting();
                return;
            case 101:
                // Only the active tab's selection count is reset, since each tab keeps its own
                // count.
                if (homeFragment.tabType == 0) {
                    homeFragment.downloadedSelectedNum = 0;
                } else {
                    homeFragment.downloadingSelectedNum = 0;
                }
                homeFragment.deleteButton.setText("删除");
                homeFragment.selectAllButton.setText("全选");

                if (homeFragment.tabType == 0) {
                    homeFragment.downloadedFragment.refreshAfterDelete();
                }
                // On tab 0 the break jumps to the hideWaiting call after the switch; on tab 1
                // hideWaiting is called inline. Both tabs therefore end with the waiting indicator
                // hidden.
                if (homeFragment.tabType != 1) {
                    break;
                } else if (homeFragment.downloadingFragment != null) {
                    homeFragment.downloadingFragment.refreshAfterDelete();
                }
                homeFragment.hideWaiting();
                return;
            case 103:
                homeFragment.pauseAllButton.setText("全部暂停");
                return;
            case 105:
                homeFragment.pauseAllButton.setText("全部开始");
                return;
            case 106:
                // Code 106 takes the label from the stored allPaused flag instead of setting a
                // fixed label.
                if (homeFragment.allPaused) {
                    homeFragment.pauseAllButton.setText("全部开始");
                    return;
                } else {
                    homeFragment.pauseAllButton.setText("全部暂停");
                    return;
                }
            default:
                return;
        }
        homeFragment.hideWaiting();
    }

}
