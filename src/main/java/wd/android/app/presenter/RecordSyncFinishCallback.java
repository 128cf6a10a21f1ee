/*
 * Ends a cloud record sync: success and failure both just tell the view the sync finished, and the
 * synced list is not used here.
 */
package wd.android.app.presenter;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.model.interfaces.IRecordSyncModel;

class RecordSyncFinishCallback implements IRecordSyncModel.OnRefreshSyncListener {

	RecordSyncFinishCallback(RecordFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	final RecordFragmentPresenter presenter;

	@Override
	public void onSuccess(List<Record> list) {
		presenter.view.onCloudSyncFinish();
	}

	@Override
	public void onFailure() {
		presenter.view.onCloudSyncFinish();
	}
}
