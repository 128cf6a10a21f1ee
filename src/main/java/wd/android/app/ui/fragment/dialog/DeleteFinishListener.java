/*
 * Callback for the end of a downloader delete: it posts message 10001 to the loading view's
 * handler, calls the download manager's del and then hides the loading view.
 */
package wd.android.app.ui.fragment.dialog;

import com.telbemex.downloader.OnDeleteDownloaderListener;

import wd.android.util.util.MyLog;

class DeleteFinishListener implements OnDeleteDownloaderListener
{
	final OfflineVideoDialog.DeleteVideoTask deleteTask;

	DeleteFinishListener(OfflineVideoDialog.DeleteVideoTask deleteTask)
	{
		this.deleteTask = deleteTask;
	}

	@Override
	public void onDeleteFinish()
	{
		MyLog.e("deldev 删除完成");
		deleteTask.dialog.loadingView.getHandler().sendEmptyMessage(10001);
		deleteTask.dialog.downloadManager.del();
		deleteTask.dialog.hideLoadingView();
	}
}
