/*
 * Plays the record captured at construction through QuickOpenPageHelper.playRecordVideo, with an
 * empty string as the third argument.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.valtazo.greendao.dbean.Record;

import wd.android.app.helper.QuickOpenPageHelper;

class RecordPlayClickListener implements View.OnClickListener {
    final RecordFragmentAdpter adapter;
    final Record record;

    RecordPlayClickListener(RecordFragmentAdpter adpter, Record record) {
        adapter=adpter;
        this.record=record;
    }

    @Override
    public void onClick(View view) {

        // While the adapter is in edit mode, taps on a row never start playback.
        if (adapter.isEdit) {
            return;
        }

        QuickOpenPageHelper.playRecordVideo(adapter.context, record, "");
    }
}
