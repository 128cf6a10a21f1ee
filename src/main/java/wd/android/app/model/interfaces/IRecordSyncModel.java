/*
 * Play-record model spanning local storage and cloud sync. The DB and FromDb methods return their
 * results directly. The sync methods add, delete, fetch, refresh and set play positions, and
 * report through listeners. The write-side sync listeners separate a sync failure from a network
 * failure, so callers can react to each differently.
 */
package wd.android.app.model.interfaces;

import android.support.annotation.Nullable;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.bean.RecordSyncBean;
import wd.android.app.bean.RecordSyncVidoeInfo;

/**
 * 接口，用此接口可以判断云同步的开启与关闭
 */
public interface IRecordSyncModel {
    /**
     * Pages by pageCode and pageSize; failure carries no message.
     */
    void getRecordSync(int pageCode, int pageSize, OnGetRecordSyncListener onGetRecordSyncListener);

    public interface OnGetRecordSyncListener {
        void onSuccess(List<RecordSyncBean> recordSyncBeanList);

        void onFailure();
    }

    void deleteAllRecordSync();

    void addRecordSync(Record record, OnAddRecordSyncListener onAddRecordSyncListener);

    /**
     * Three outcomes: sync success, sync failure, and a distinct network failure.
     */
    public interface OnAddRecordSyncListener {
        void onSyncSuccess();

        void onSyncFailure();

        void onNetFailure();
    }

    void deleteRecordSync(Record record, OnDeleteRecordSyncListener onDeleteRecordSyncListener);

    public interface OnDeleteRecordSyncListener {
        void onSyncSuccess();

        void onSyncFailure();

        void onNetFailure();
    }

    /**
     * Takes the last sync time as a string; the listener receives a list of records on success.
     */
    void cloudSync(String lastSynctime, OnCloudSyncListener onCloudSyncListener);

    public interface OnCloudSyncListener {
        void onSuccess(List<Record> recordList);

        void onFailure();
    }

    void onRefreshSync(OnRefreshSyncListener onRefreshSyncListener);

    public interface OnRefreshSyncListener {
        void onSuccess(List<Record> recordList);

        void onFailure();
    }

    void onDelRecordSyncList(List<Record> recordList);

    void onDelRecordSyncList2(List<Record> recordList);

    void updateRecordDB(Record record);

    void delRecordDB(String itemid);

    /**
     * Overloads delRecordDB: this one takes a whole record, the other takes an item id string.
     */
    void delRecordDB(Record record);

    void delRecordDBList(List<Record> recordList);


    void clearRecordDB();


    void addRecordDB(Record record);

    boolean isEffectRecord(Record record);

    List<Record> getAllRecordFromDb();

    List<Record> getRecordFromDb(int type, int limit);

    /**
     * Looks up by item id and content type; hasRecordDB takes the same key pair and returns a
     * boolean.
     */
    Record getRecordDB(String itemid, String content_type);

    boolean hasRecordDB(String itemid, String content_type);

    /**
     * Both the itemids argument and the returned list are marked Nullable, so callers must handle
     * a null result.
     */
    @Nullable
    List<Record> getRecordFromDb(@Nullable String itemids);

    /**
     * This overload takes only a limit, while the one above it also takes a type.
     */
    List<Record> getRecordFromDb(int limit);

    void getRecordSyncPlayPosition(String allSports_data, OnGetRecordSyncPlayPositionListener onGetRecordSyncPlayPositionListener);

    /**
     * Failure carries a message here, unlike the other fetch listeners in this interface.
     */
    public interface OnGetRecordSyncPlayPositionListener {
        void onSucess(RecordSyncVidoeInfo recordSyncVidoeInfo);

        void onFailure(String msg);
    }

    void setRecordSyncPlayPosition(Record record, OnSetRecordSyncPlayPositionListener onSetRecordSyncPlayPositionListener);

    public interface OnSetRecordSyncPlayPositionListener {
        void onSyncSuccess();

        void onSyncFailure();

        void onNetFailure();
    }


    /**
     * Adds a list of records and signals completion once through the listener.
     */
    void onAddRecordListSync(List<Record> recordList, OnAddListSyncListerner onAddListSyncListerner);

    public interface OnAddListSyncListerner {
        /**
         * A single finish callback, with no separate success or failure for the list.
         */
        void onFinish();
    }


}
