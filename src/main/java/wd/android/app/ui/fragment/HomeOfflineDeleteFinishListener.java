/*
 * Sends message 101 to the offline fragment's handler when the downloader reports that a deletion
 * has finished, but only for delete tasks created in mode 0.
 */
package wd.android.app.ui.fragment;

import com.telbemex.downloader.OnDeleteDownloaderListener;

class HomeOfflineDeleteFinishListener implements OnDeleteDownloaderListener {
    final HomeOfflineFragment.DeleteTask deleteTask;

    HomeOfflineDeleteFinishListener(HomeOfflineFragment.DeleteTask deleteTask) {
        this.deleteTask = deleteTask;
    }

    @Override
    public void onDeleteFinish() {
        if (deleteTask.mode == 0) {
            // Code 101 makes HomeOfflineHandler reset the selection state and refresh the active
            // list.
            deleteTask.homeFragment.handlerHost.getHandler().sendEmptyMessage(101);
        }
    }
}
