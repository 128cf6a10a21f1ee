/*
 * Keeps the history dialog's selection in step with item taps. The selected count goes up or down
 * and is passed to updateSelectionUi, and the matching record is added to or removed from
 * selectedRecords.
 */
package wd.android.app.ui.fragment.dialog;

import com.valtazo.greendao.dbean.Record;

import wd.android.app.ui.adapter.PopWindowPlayRecordAdapter2;

class HistoryItemSelectListener
    implements PopWindowPlayRecordAdapter2.OnItemClickListener
{

    final HistoryDialog outerDialog;

    HistoryItemSelectListener(HistoryDialog dialog)
    {
        outerDialog = dialog;
    }

    @Override
    public void setSelect(int position, boolean isSelect, int firstItemPos)
    {
        Record selectRecord = null;
        // Nothing changes when records is null; position must be a valid index into records.
        if(outerDialog.records != null && outerDialog.records.get(position) != null)
        {
            selectRecord = outerDialog.records.get(position);
            if(isSelect)
            {
                outerDialog.updateSelectionUi(++outerDialog.selectedCount);
                // The contains checks keep selectedRecords free of duplicates.
                if(!outerDialog.selectedRecords.contains(selectRecord))
                    outerDialog.selectedRecords.add(selectRecord);
            } else
            {
                outerDialog.updateSelectionUi(--outerDialog.selectedCount);
                if(outerDialog.selectedRecords.contains(selectRecord))
                    outerDialog.selectedRecords.remove(selectRecord);
            }
        }
    }
}
