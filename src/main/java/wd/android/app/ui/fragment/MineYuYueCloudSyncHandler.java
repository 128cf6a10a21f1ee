package wd.android.app.ui.fragment;

import android.os.Handler;
import android.os.Message;

import wd.android.app.helper.LoginHelper;

/**
 * Handler that runs a cloud sync for the logged-in user's user_seq_id each time it receives a
 * message, which makes it a repeating loop.
 */
class MineYuYueCloudSyncHandler extends Handler {


    final MineYuYueFragment fragment;

    MineYuYueCloudSyncHandler(MineYuYueFragment fragment){
        this.fragment = fragment;
    }

    // Syncs with the cloud and schedules the next sync a minute later
    @Override
    public void handleMessage(Message msg) {
        String user_seq_id = LoginHelper.getInstance().getLoginRes().user_seq_id;
        fragment.presenter.beginCloudSync(user_seq_id);
        // The next run is posted through fragment.handler with fragment.messageId, so removing
        // that message from that handler is what ends the loop.
        fragment.handler.sendEmptyMessageDelayed(fragment.messageId, 60000L);
    }

}
