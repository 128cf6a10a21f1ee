/*
 * Manages favourites through one lazily created instance that wraps a CollectSyncModel. Each save
 * or delete first validates the Collect, then changes the local database, and only then, if the
 * user is logged in, sends the same change to the server with a listener. Local storage therefore
 * works without a login, and the server call always follows the local write.
 */
package wd.android.app.helper;

import com.valtazo.greendao.dbean.Collect;

import wd.android.app.model.CollectSyncModel;
import wd.android.app.ui.utils.TimeUtils;

/**
 * 收藏操作助手
 */
public class CollectHelper {
    String tag = "CollectHelper";
    private static CollectHelper instance;

    public static CollectHelper getInstance() {
        if (null == instance)
            instance = new CollectHelper();
        return instance;
    }

    CollectSyncModel collectSyncModel = new CollectSyncModel();

    private CollectHelper() {

    }

    /**
     * 取消收藏，请确认要取消的收藏确实已经被完整的填充了所有参数，收藏的唯一标识在于场数据你vsetid+vid
     * ，外加收藏源（与播放源区分）
     *
     * @param
     */
    public void deleteCollectDBAndSync(Collect collect) {
        // 首先判断collect是否是一个合法的收藏
        if (collectSyncModel.isEffectCollect(collect)) {
            // 首先确定是否真的已经被收藏了
            Collect del = collectSyncModel.hasCollect(collect);

            // Deletion uses the stored record returned by hasCollect, not the caller's object, so
            // both the local and server deletes act on the persisted row; nothing happens when no
            // match is found.
            if (null != del) {
                // 第一步 删除本地收藏数据
                collectSyncModel.delCollectDB(del);
                // 未登录不执行账号云同步,不影响正常使用
                if (LoginHelper.getInstance().isLoginSuccess()) {
                    // 第二步 删除服务器账号收藏数据
                    collectSyncModel.delCollectSync(del,
                            new CollectDelSyncListener(this));
                }
            }
        }

    }

    public CollectSyncModel getCollectSyncModel() {
        return collectSyncModel;
    }

    /**
     * 判断是否收藏 根据vsetid和vid判断
     *
     * @param collect
     * @return
     */
    public boolean isCollect(Collect collect) {
        return collectSyncModel.isCollected(collect);
    }

    /**
     * 必要参数检查
     * 需要设置Collect对象如下参数 vsetid 专辑id<br/>
     * vid 视频id<br/>
     * clienttype <br/>
     * 以下参数需要设置源
     *
     *
     * @param
     */
    public void saveCollectDb(Collect collect) {
        // 首先判断collect是否是一个合法的收藏
        if (collectSyncModel.isEffectCollect(collect)) {
            // 第一步 收藏数据本地持久化

            // 设置初始参数，target：视频 product：ott
            collect.setSource("3");
            collect.setProduct("1");
            collect.setObject_type("2");
            // Stamps the favourite with the current time in seconds and status 0 before it is
            // written, so the copy sent to the server carries the same values.
            collect.setCollect_date(TimeUtils.currentTimeSecond());
            collect.setStatus(0);
            collectSyncModel.addCollectDB(collect);
            // 未登录不执行账号云同步,不影响正常使用
            if (LoginHelper.getInstance().isLoginSuccess()) {
                // 第二步 收藏数据 云同步
                collectSyncModel.addCollectSync(collect,
                        new CollectAddSyncListener(this, collect));
            }
        }
    }
}
