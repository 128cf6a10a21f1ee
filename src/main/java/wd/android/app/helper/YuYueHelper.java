/*
 * Keeps local subscription records and their server copies in step through one YuYueSyncModel held
 * by a lazily created singleton. The add and delete listeners reach that model through the
 * package-visible syncModel field. The local database always changes first, and the server call
 * follows only when LoginHelper reports a successful login.
 */
package wd.android.app.helper;

import android.util.Log;

import com.valtazo.greendao.dbean.Subscribe;

import wd.android.app.model.YuYueSyncModel;

/**
 * 预约相关
 *
 */
public class YuYueHelper {

    private static YuYueHelper instance;

    private YuYueHelper() {
    }

    public static YuYueHelper getInstance() {
        if (instance == null)
            instance = new YuYueHelper();
        return instance;
    }

    YuYueSyncModel syncModel = new YuYueSyncModel();

    /**
     * 获取预约同步相关的model
     *
     * @return
     */
    public YuYueSyncModel getYuYueSyncModel() {
        return syncModel;
    }

    /**
     * 判断是否在预约中
     *
     * @param subscribe
     * @return
     */
    public boolean isYuYue(Subscribe subscribe) {
        return syncModel.isYuYue(subscribe);
    }

    /**
     * 删除预约数据和服务器
     *
     * @param subscribe
     */
    public void deleteYuYueDBAndSync(Subscribe subscribe) {
        Subscribe dbsubscribe = syncModel.hasYuYueDB(subscribe);
        if (dbsubscribe != null) {
            // The stored row returned by hasYuYueDB is deleted, while the server delete is sent
            // with the caller's object. Nothing happens at all when no stored row exists.
            syncModel.delYuYueDB(dbsubscribe);
            if (LoginHelper.getInstance().isLoginSuccess()) {
                syncModel.delYuYueSync(subscribe, new YuYueDelSyncListener(this));
            }
        }
    }

    /**
     * 保存预约数据和服务器
     *
     * @param subscribe
     */
    public void saveYuYueDBAndSync(Subscribe subscribe) {
        if (syncModel.isEffectiveSubscribe(subscribe)) {
            // The subscription date is set to the item's begin time before the record is stored or
            // synced.
            subscribe.setEpg_subscribe_date(subscribe.getItem_begin());//预约日期
            Log.d("lsz", "Epg_subscribe_date=" + System.currentTimeMillis() / 1000);
            Subscribe dbsubscribe = syncModel.hasYuYueDB(subscribe);
            if (dbsubscribe != null) {
                syncModel.updateYuYueDB(subscribe);
            } else {
                // When no stored row exists, a delete runs before the add. The server add follows
                // on either path, and its listener then writes back the status and the server id.
                syncModel.delYuYueDB(subscribe);
                syncModel.addYuYueDB(subscribe);
            }
            if (LoginHelper.getInstance().isLoginSuccess()) {
                syncModel.addYuYueSync(subscribe, new YuYueAddSyncListener(this, subscribe));
            }
        }
    }
}
