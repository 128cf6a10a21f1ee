/*
 * Handles the reply to adding a Record on the server: success writes the held Record object back
 * to the local database through helper.recordSyncModel, while sync and network failures are
 * ignored.
 */
package wd.android.app.helper;

import com.valtazo.greendao.dbean.Record;

import wd.android.app.model.interfaces.IRecordSyncModel;

class RecordAddSyncListener implements IRecordSyncModel.OnAddRecordSyncListener {
    final RecordHelper helper;
    final Record record;

    RecordAddSyncListener(RecordHelper helper, Record record) {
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
