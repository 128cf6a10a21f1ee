/*
 * Handles the server's reply to adding a Subscribe entry. On success it sets the status to 1,
 * stores the server's subscribe id as a string, and writes the entity back through the helper's
 * syncModel; failure and onUnAdd do nothing.
 */
package wd.android.app.helper;

import com.valtazo.greendao.dbean.Subscribe;

import wd.android.app.bean.AddYuYueInfo;
import wd.android.app.model.interfaces.IYuYueSyncModel;

class YuYueAddSyncListener implements IYuYueSyncModel.OnAddYuYueSyncListener {
    final YuYueHelper helper;
    final Subscribe subscribe;

    YuYueAddSyncListener(YuYueHelper helper, Subscribe subscribe) {
        this.helper = helper;
        this.subscribe = subscribe;
    }

    @Override
    public void onSuccess(AddYuYueInfo addYuYueInfo) {
        subscribe.setStatus(1);
        subscribe.setEpg_subscribe_id(addYuYueInfo.getEpg_subscribe_id() + "");
        helper.syncModel.updateYuYueDB(subscribe);
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onUnAdd() {

    }
}
