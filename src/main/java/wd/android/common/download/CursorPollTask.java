/*
 * Runs one poll step on the cursor manager's handler: it removes any queued copy of itself, then
 * starts one asynchronous list fetch if data changed and no fetch is outstanding, otherwise clears
 * the change flag, and finally posts the manager's refresh task one second later.
 */
package wd.android.common.download;

class CursorPollTask implements Runnable {

	final DownloadCursorManager cursorManager;

	CursorPollTask(DownloadCursorManager cursorManager) {
		this.cursorManager = cursorManager;
	}

	@Override
	public void run() {
		cursorManager.handler.getHandler().removeCallbacks(this);

		// Fetch a fresh download list only when data changed and no earlier request is still pending
		if (cursorManager.dataChanged && !cursorManager.dataPending && cursorManager.dateSortedCursor != null && cursorManager.progressListener != null) {
			cursorManager.lastTimestamp = System.currentTimeMillis();
			// Marks a fetch as outstanding so later ticks take the else branch until the flag is
			// reset.
			cursorManager.dataPending = true;
			cursorManager.m3u8Model.getM3U8DowloadList(null, cursorManager.downloadInfoList, cursorManager.startType, cursorManager, new ListRefreshListener(this));
		} else {
			cursorManager.dataChanged = false;
		}

		cursorManager.handler.getHandler().postDelayed(cursorManager.refreshTask, 1000);
	}
	
}
