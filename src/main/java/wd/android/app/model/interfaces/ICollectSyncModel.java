/*
 * Declares keeping Collect records in step with the cloud: single and batch adds and deletes,
 * paged fetches per user, clearing, and a sync after login, each reporting through its own nested
 * listener. Calls ending in DB or FromDB take no listener, and the getters return their lists
 * directly.
 */
package wd.android.app.model.interfaces;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;
import java.util.Map;

import wd.android.app.bean.AddCollectInfo;

public interface ICollectSyncModel {
    /**
     * 同步收藏列表
     */
    void uploadCollectSync(OnUploadCollectSyncListener listener);

    /**
     * 添加云收藏
     *
     * @param collects
     */
    void uploadAddCollectSync(List<Collect> collects, Map<String, Boolean> statusMap, OnUploadAddCollectSyncListener listener);

    /**
     * 删除云收藏
     *
     * @param collects
     * @param statusMap
     */
    void uploadDelCollectSync(List<Collect> collects, Map<String, Boolean> statusMap, OnUploadDelCollectSyncListener listener);

    /**
     * 添加云收藏单条
     *
     * @param info
     * @param listener
     */
    void addCollectSync(Collect info, OnAddCollectSyncListener listener);

    /**
     * 云收藏登录之后数据同步
     *
     * @param listener
     */
    void afterLoginSync(String userId, OnAfterLoginSyncFinishListener listener);

    /**
     * 删除单条云收藏
     *
     * @param info
     * @param listener
     */
    void delCollectSync(Collect info, OnDelCollectSyncListener listener);

    /**
     * 删除云收藏列表
     *
     * @param collects
     */
    void delCollectSyncList2(List<Collect> collects);

    /**
     * 获取云收藏
     *
     * @param listener
     */
    void getCollectSync(String userId, String iptvHeader, int size, int currPage, int flag, OnGetCollectSyncListener listener);


    /**
     * 检查线上是否已经收藏了
     *
     * @param collect
     */
    boolean isCollected(Collect collect);

    /**
     * Returns a Collect, whereas isCollected above returns only a boolean.
     */
    Collect hasCollect(Collect collect);

    /**
     * 更新收藏列表
     */
    void upDataCollect(Collect setListContent);


    /**
     * 添加失败下次同步
     */
    void addCollectDB(Collect collect);

    /**
     * 删除失败下次同步
     */
    void delCollectDB(Collect collect);

    /**
     * 取消收藏
     */
    void clearCollectSync(int collectStatus, int category, OnDelAllCollectListener listener);

    /**
     * 是否为本地有效的收藏
     *
     * @return
     */
    boolean isEffectCollect(Collect collect);

    /**
     * 按照status两步收藏列表
     */
    void addCollectList(List<Collect> collects, OnAddListListener listener);

    /**
     * 按照status两步收藏列表
     */
    void delCollectList(List<Collect> collects);

    void delCollectDBList(List<Collect> collects);

    /**
     * Two overloads: one clears by category alone, the other by category and a sypnum string.
     */
    void clearCollectDB(int category);

    void clearCollectDB(int category, String sypnum);

    void clearDB();

    List<Collect> getEpisodeFromDB();

    List<Collect> getColumnFromDB();

    List<Collect> getProgramFromDB();

    List<Collect> getLiveFromDB();

    List<Collect> getAllCollectFromDB();

    /**
     * Selects records by an int collect status, the same kind of value that clearCollectSync
     * takes.
     */
    List<Collect> getCollectsFromCollectStatus(int collectStatus);

    /**
     * A per-record check that returns a boolean directly, with no listener.
     */
    public boolean isCanSync(Collect collect);

    /**-----------------------listener---------------
     *
     */
    public interface OnAddListListener {
        /**
         * onFinish carries no result or error, so only completion is known.
         */
        void onFinish();
    }

    public interface OnAfterLoginSyncFinishListener {
        void onFinish();
    }

    /**
     * 云收藏获取
     */
    public interface OnGetCollectSyncListener {
        void onSuccess(List<Collect> result);

        void onFailure(String message);
    }

    /**
     * 云收藏添加
     */
    public interface OnAddCollectSyncListener {
        /**
         * Three outcomes: failure with a code string, onUnSync as a case separate from failure,
         * and success with an AddCollectInfo.
         */
        void onFailure(String code);

        void onUnSync();

        void onSuccess(AddCollectInfo info);
    }

    /**
     * 云收藏删除
     */
    public interface OnDelCollectSyncListener {
        /**
         * onUnDeltete is a separate no-argument case alongside success and failure, which both
         * carry a message string.
         */
        void onUnDeltete();

        void onSuccess(String message);

        void onFailure(String messag);
    }

    public interface OnUploadCollectSyncListener {
        void onFinish();
    }

    public interface OnUploadAddCollectSyncListener {
        /**
         * The batch upload listeners return a String-to-Boolean status map rather than a single
         * result.
         */
        void onFinish(Map<String, Boolean> statusMap);
    }

    public interface OnUploadDelCollectSyncListener {
        void onFinish(Map<String, Boolean> statusMap);
    }

    public interface OnDelAllCollectListener {
        /**
         * Success carries an update time string.
         */
        void onSuccess(String updateTime);

        void onFailure(String message);
    }
}
