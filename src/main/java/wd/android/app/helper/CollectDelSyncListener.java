/*
 * Receives the server's reply to deleting a collect entry, but all three callbacks are empty, so
 * the reply changes nothing locally.
 */
package wd.android.app.helper;

import wd.android.app.model.interfaces.ICollectSyncModel;

class CollectDelSyncListener implements ICollectSyncModel.OnDelCollectSyncListener {
    final CollectHelper helper;

    CollectDelSyncListener(CollectHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onUnDeltete() {

    }
}
