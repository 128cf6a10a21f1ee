/*
 * Runs when the downloader finishes a delete: it tells the DeleteTask's fragment, then posts 101
 * so DownloadingHandler resets the selection labels and reloads the list.
 */
package wd.android.app.ui.fragment;

import com.telbemex.downloader.OnDeleteDownloaderListener;

class DeleteFinishListener implements OnDeleteDownloaderListener {

  final PlayVideoDownloadingFragment.DeleteTask task;

  DeleteFinishListener(final PlayVideoDownloadingFragment.DeleteTask task) {
    this.task = task;
  }

  @Override
  public void onDeleteFinish() {
    task.fragment.onDeleteFinished();
    task.fragment.downloadingHandler.getHandler().sendEmptyMessage(101);
  }
}
