/*
 * Keeps the offline-video dialog's delete and select-all buttons in step with the adapter's
 * selection counts, storing both counts on the dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.graphics.Color;

import wd.android.app.ui.adapter.DownloadedDialogAdapter;

class DownloadedSelectionListener implements DownloadedDialogAdapter.OnDownloadedListAdapterListern
{
	final OfflineVideoDialog dialog;

	DownloadedSelectionListener(OfflineVideoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void getSeletedNum(int seletedNum, int totalNum)
	{
		dialog.selectedCount = seletedNum;
		dialog.totalCount = totalNum;
		if (seletedNum > 0)
		{
			dialog.deleteButton.setText("删除(" + seletedNum + ")");
			dialog.deleteButton.setTextColor(Color.parseColor("#24658b"));
		}
		else
		{
			dialog.deleteButton.setText("删除");
			dialog.deleteButton.setTextColor(Color.parseColor("#999999"));
		}
		// With 0 of 0 items the counts are equal, so the label reads "取消全选" and allSelected
		// becomes true; 3 of 5 gives "删除(3)" and "全选" with allSelected false.
		if (seletedNum == totalNum)
		{
			dialog.selectAllButton.setText("取消全选");
			dialog.allSelected = true;
		}
		else
		{
			dialog.selectAllButton.setText("全选");
			dialog.allSelected = false;
		}
	}
}
