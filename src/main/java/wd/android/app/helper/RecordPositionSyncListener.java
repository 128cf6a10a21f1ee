/*
 * Handles the reply to syncing a Record's play position: success writes the held Record back to
 * the local database via helper.recordSyncModel, and sync or network failure leaves the database
 * untouched.
 */
package wd.android.app.helper;

import com.valtazo.greendao.dbean.Record;

import wd.android.app.model.interfaces.IRecordSyncModel;

class RecordPositionSyncListener implements IRecordSyncModel.OnSetRecordSyncPlayPositionListener {
    final RecordHelper helper;
    final Record record;

    RecordPositionSyncListener(RecordHelper helper, Record record) {
        this.helper = helper;
        this.record = record;
    }

    @Override
    public void onSyncSuccess() {
        helper.recordSyncModel.updateRecordDB(record);
    }

    @Override
    public void onSyncFailure() {

    }

    @Override
    public void onNetFailure() {

    }
}
