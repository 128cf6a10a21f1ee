/*
 * Runs when the user confirms deleting history. It calls enterEditMode on the dialog, removes the
 * selected records from the in-memory list, updates the count and the adapter, then asks the
 * presenter to delete the same records from the database, passing the clear-all flag.
 */
package wd.android.app.ui.fragment.dialog;

import android.util.Log;

class HistoryDeleteConfirmListener
    implements NotifyDialogTwoButtom.ConfirmListener
{

    final HistoryDialog outerDialog;

    HistoryDeleteConfirmListener(HistoryDialog dialog)
    {
        outerDialog = dialog;
    }

    @Override
    public void onConfirm()
    {
        outerDialog.enterEditMode();
        outerDialog.records.removeAll(outerDialog.selectedRecords);
        outerDialog.recordCount = outerDialog.records.size();
        outerDialog.recordAdapter.setData(outerDialog.records);
        outerDialog.recordAdapter.notifyDataSetChanged();
        outerDialog.recordPresenter.deleteRecordFromDB(outerDialog.selectedRecords, outerDialog.clearAllPending);
        Log.d("lsz", (new StringBuilder("=======isSelectAll=======")).append(outerDialog.allSelected).toString());
    }
}
