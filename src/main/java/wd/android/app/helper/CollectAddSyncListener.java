/*
 * Handles the server's reply to adding a Collect entry. On success it sets the held entity's
 * status to 1, stores the server's collect id, and writes the entity back through the helper's
 * collectSyncModel; a failure is only logged and onUnSync does nothing.
 */
package wd.android.app.helper;

import android.util.Log;

import com.valtazo.greendao.dbean.Collect;

import wd.android.app.bean.AddCollectInfo;
import wd.android.app.model.interfaces.ICollectSyncModel;

class CollectAddSyncListener implements ICollectSyncModel.OnAddCollectSyncListener {
    final CollectHelper helper;
    final Collect collect;

    CollectAddSyncListener(CollectHelper helper, Collect collect) {
        this.helper = helper;
        this.collect = collect;
    }

    @Override
    public void onSuccess(AddCollectInfo addCollectInfo) {
        // Status 1 is the value written once the server has accepted the add.
        collect.setStatus(1);
        collect.setCollect_id(addCollectInfo.getCollect_id());
        helper.collectSyncModel.upDataCollect(collect);
        Log.d("lsz", helper.tag + "addCollectSync onSucess");
    }

    @Override
    public void onFailure(String msg) {
        Log.d("lsz", helper.tag + "addCollectSync onFailure" + msg);
    }

    @Override
    public void onUnSync() {

    }
}
