/*
 * Declares how subscription records (Subscribe) are kept in two places: a local database and a
 * cloud service. Cloud calls take a listener and report back through the nested callback
 * interfaces. Most local-database calls return their result directly. The batch upload calls take
 * a list of local records and a String-to-Boolean map, and they report a map of the same shape
 * when they finish.
 */
package wd.android.app.model.interfaces;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;
import java.util.Map;

import wd.android.app.bean.AddYuYueInfo;

//预约
public interface IYuYueSyncModel {
    //查询数据----云端
    public interface OnGetYuYueSyncListener {
        void onSuccess(List<Subscribe> subscribes);

        void onFailure(String msg);
    }

    /**
     * Paged cloud query: limit and page choose the slice, and the cookie is passed in by the
     * caller. Results arrive through onSuccess, and errors arrive as a message string through
     * onFailure.
     */
    public void getYuYueSync(String cookie, int limit, int page,
                             OnGetYuYueSyncListener onGetYuYueSyncListener);


    //查询所有预约集合----本地数据库
    public List<Subscribe> getYuYueFromDb();

    //查询所有----本地数据库
    public List<Subscribe> getAllYuYueFromDb();

    //根据类型单独查询----本地数据库
    public List<Subscribe> getYuYueFromDb(int type);

    //判断是否预约----本地数据库
    public boolean isYuYue(Subscribe subscribe);

    //判断当前是否在预约的节目单之间
    public boolean isEffectiveSubscribe(Subscribe subscribe);

    //获取当前在预约流台节目单
    public List<Subscribe> getCurrentSubscribe(long startTime);

    //判断是否预约----本地数据库
    public Subscribe hasYuYueDB(Subscribe subscribe);

    //上传添加的预约数据----云端
    public interface OnAddYuYueSyncListener {
        /**
         * Besides success and failure, onUnAdd is a third, separate outcome, so callers need to
         * handle all three.
         */
        void onSuccess(AddYuYueInfo addYuYueInfo);
        void onFailure();
        void onUnAdd();
    }

    public void addYuYueSync(Subscribe subscribe, OnAddYuYueSyncListener onAddYuYueSyncListener);

    //上传添加的预约集合----云端
    public interface OnUploadAddYuYueSyncListener {
        void onFinish(Map<String, Boolean> yuyueMapState);
    }

    /**
     * The upload listener has only onFinish and no failure callback, so the result for each item
     * can only be read from the returned String-to-Boolean map.
     */
    public void uploadAddYuYueSync(List<Subscribe> locals, Map<String, Boolean> yuyueMap, OnUploadAddYuYueSyncListener onUploadAddYuYueSyncListener);

    //上传删除的预约数据----云端
    public interface OnDelYuYueSyncListener {
        void onSuccess(String msg);
        void onFailure(String msg);
        void onUnDel();
    }

    /**
     * Works like the single add: success and failure both carry a message, and onUnDel is a third
     * outcome that callers must also handle.
     */
    public void delYuYueSync(Subscribe subscribe, OnDelYuYueSyncListener onDelYuYueSyncListener);

    //上传删除的预约集合----云端
    public interface OnUploadDelYuYueSyncListener {
        void onFinish(Map<String, Boolean> yuyueMapState);
    }

    public void uploadDelYuYueSync(List<Subscribe> locals, Map<String, Boolean> yuyueMap, OnUploadDelYuYueSyncListener onUploadDelYuYueSyncListener);

    /**
     * 单条添加----本地数据库
     *
     * @param subscribe
     */
    public void addYuYueDB(Subscribe subscribe);

    /**
     * 批量添加----本地数据库
     *
     * @param subscribes
     */
    public void addYuYueList(List<Subscribe> subscribes, OnAddListListener onAddListListener);

    public interface OnAddListListener{
        void onFinish();
    }

    /**
     * 批量删除----本地数据库
     *
     * @param subscribes
     */
    public void delYuYueDBList(List<Subscribe> subscribes);
    /**
     * 批量删除----云端
     *
     * @param subscribes
     */
    public void delYuYueSyncList2(List<Subscribe> subscribes);

    public void delYuYueList(List<Subscribe> subscribes);
    /**
     * 单条更新----本地数据库
     *
     * @param subscribe
     */
    public void updateYuYueDB(Subscribe subscribe);

    /**
     * 单条删除----本地数据库
     *
     * @param subscribe
     */
    public void delYuYueDB(Subscribe subscribe);

    public interface OnUploadYuYueSyncListener {
        void onFinish();
    }

    /**
     * 上传预约数据----上传本地数据到云端
     *
     */
    public void uploadYuYueSync(OnUploadYuYueSyncListener onUploadYuYueSyncListener);

    /**
     * 清空预约----本地数据库
     */
    public void clearYuYueDB();

    public interface OnClearAllYuYueSyncListener {
        void onSuccess(String str);
        void onFailure(String str);
    }
    /**
     * 清空预约----云端清空
     */
    public void clearAllYuYueSync(int type, OnClearAllYuYueSyncListener onClearAllYuYueSyncListener);

    public interface OnAfterLoginSyncFinishListener {
        void onFinish();
    }

    /**
     * Takes the cookie, and the only signal it gives back is onFinish.
     */
    public void afterLoginSync(String cookie,OnAfterLoginSyncFinishListener onAfterLoginSyncFinishListener);
}
