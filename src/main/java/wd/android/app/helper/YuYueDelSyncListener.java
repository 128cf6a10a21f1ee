/*
 * Receives the server's reply to deleting a subscription, but all its callbacks are empty, so the
 * reply has no local effect.
 */
package wd.android.app.helper;

import wd.android.app.model.interfaces.IYuYueSyncModel;

class YuYueDelSyncListener implements IYuYueSyncModel.OnDelYuYueSyncListener {
    final YuYueHelper helper;

    YuYueDelSyncListener(YuYueHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onUnDel() {

    }
}
