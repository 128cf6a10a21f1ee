/*
 * Receives the result of a collect-sync request for one list position and forwards it to the
 * presenter's view: the fetched Collect records on success, the no-data view on failure.
 */
package wd.android.app.presenter;

import android.util.Log;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.model.interfaces.ICollectSyncModel;

class CollectSyncCallback implements ICollectSyncModel.OnGetCollectSyncListener {
    /**
     * Position fixed at construction and passed unchanged to dispCollectData with the records.
     */
    final int position;
    final CollectFragmentPresenter presenter;
    CollectSyncCallback(CollectFragmentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(List<Collect> data) {
        Log.d("ytk", "====getCollectSync onSuccess====data.size()==" + data.size());
        presenter.view.dispCollectData(position, data);
    }

    @Override
    public void onFailure(String message) {
        Log.d("ytk", "====getCollectSync onFailure======");
        presenter.view.dispNoDataView();
    }
}
