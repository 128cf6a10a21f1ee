/*
 * Handles the offline-video dialog's UI messages: 10000 shows the loading view and 10001 resets
 * the delete and select-all labels to "删除" and "全选"; other codes are ignored.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class OfflineVideoHandler extends MyHandler
{
	final OfflineVideoDialog dialog;

	OfflineVideoHandler(OfflineVideoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 10000:
				dialog.dispLoadingView();
				break;

			case 10001:
				dialog.deleteButton.setText("删除");
				dialog.selectAllButton.setText("全选");
				break;

			default:
				break;
		}
	}
}
