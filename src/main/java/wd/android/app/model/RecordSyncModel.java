/*
 * Keeps the device's video play history in a greenDAO Record table and mirrors it to a server
 * through one sync URL. Each remote call posts a method name, a client tag and a JSON data
 * payload, and reports back through the caller's listener. Uploading a list works through it one
 * record at a time, sending the record and then its play position before moving on. cloudSync and
 * onRefreshSync both finish a successful download by wiping the local table and refilling it from
 * the server's first page, so local rows the server does not return are dropped.
 */
package wd.android.app.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.valtazo.greendao.RecordDao;
import com.valtazo.greendao.dbean.Record;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;
import org.json.JSONObject;

import wd.android.app.bean.RecordDelInfo;
import wd.android.app.bean.RecordSyncBean;
import wd.android.app.bean.RecordSyncGetPlayPositionInfo;
import wd.android.app.bean.RecordSyncRequestInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.IRecordSyncModel;
import wd.android.custom.MainApp;
import wd.android.util.util.ObjectUtil;

public class RecordSyncModel implements IRecordSyncModel {

    /**
     * Used by every local method; fetched once from the app-wide DAO session in the constructor,
     * so the session must exist before this model is built.
     */
    private RecordDao recordDao;

    public RecordSyncModel() {
        recordDao = MainApp.getDaoSession().getRecordDao();
    }

    /**
     * Serializes the map with fastjson and then URL-encodes it as UTF-8, so {"uid":5} is sent as
     * %7B%22uid%22%3A5%7D. UTF-8 is always available on Java, so the catch should never run; if it
     * did, the raw JSON would be returned unencoded.
     */
    private String encodeParams(Map<String, Object> map) {
        String string = JSON.toJSONString(map);
        try {
            string = URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }

    private boolean isTimeTemp(String string) {
        if (TextUtils.isEmpty(string) || string.length() != 10 || !string.startsWith("1")) {
            return false;
        }
        return true;
    }

    /**
     * Deleting by the record's key first makes the insert act as a replace, so a record with a key
     * already in the table is overwritten rather than raising a key conflict. A record with no key
     * is not stored.
     */
    @Override
    public void addRecordDB(Record record) {
        delRecordDB(record);
        if (record != null) {
            if (recordDao.hasKey(record)) {
                recordDao.insert(record);
                return;
            }
        }
    }

    /**
     * Uploads one record for the logged-in user. It returns silently on a null record or listener,
     * and calls onSyncFailure without any request when nobody is logged in. The server reply is
     * checked only for code 0.
     */
    @Override
    public void addRecordSync(final Record record, final OnAddRecordSyncListener listener) {
        if (record == null || listener == null) {
            return;
        }
        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onSyncFailure();
            return;
        }
        Map<String, Object> dataMap = ObjectUtil.newHashMap();
        // The user id must be a numeric string, because Integer.valueOf throws
        // NumberFormatException for anything else, including null.
        dataMap.put("uid", Integer.valueOf(LoginHelper.getInstance().getUserId()));
        dataMap.put("vid", record.getVid());
        dataMap.put("vsetid", record.getVsetid());
        dataMap.put("cid", record.getCid());
        dataMap.put("pageurl", record.getPageurl());
        dataMap.put("playtime", record.getPlaytime());
        dataMap.put("ip", record.getIp());
        dataMap.put("clienttype", record.getClienttype());
        RequestMap requestMap = new RequestMap();
        requestMap.put("method", "video.setVideoRecord");
        requestMap.put("client", "6");
        requestMap.put("data", encodeParams(dataMap));
        // Transport errors go to onNetFailure; a reply that arrives but is null or has a nonzero
        // code goes to onSyncFailure, so callers can tell network trouble from a server refusal.
        HttpUtil.exec(UrlData.record_sync_url, requestMap, new JsonHttpListener<RecordDelInfo>() {

            @Override
            protected void onFailure(Throwable t, RecordDelInfo info) {
                listener.onNetFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, RecordDelInfo response,
                                     JSONObject originalJson, boolean isCacheData) {
                if (response != null && response.getCode() == 0) {
                    listener.onSyncSuccess();
                } else {
                    listener.onSyncFailure();
                }
            }
        });
    }

    @Override
    public void clearRecordDB() {
        recordDao.deleteAll();
    }

    /**
     * Pushes every local record to the server, then replaces the local table with the server's
     * list and hands the refreshed table to the listener. The uid argument is not read; the user
     * comes from LoginHelper inside each request.
     */
    @Override
    public void cloudSync(String uid, final OnCloudSyncListener listener) {
        if (listener == null) {
            return;
        }
        List<Record> listRecord = getAllRecordFromDb();
        // The list is read fresh from the DB because onAddRecordListSync removes items from it as
        // it goes. onFinish fires even if some uploads failed, so the download still runs.
        onAddRecordListSync(listRecord, new OnAddListSyncListerner() {

            @Override
            public void onFinish() {
                Log.d("lsz", "=========onFinish=========");
                // Only page 1 with up to 1000 entries is fetched; any records beyond that on the
                // server are not restored locally after the clear below.
                getRecordSync(1, 1000, new OnGetRecordSyncListener() {

                    @Override
                    public void onFailure() {
                        listener.onFailure();
                    }

                    @Override
                    public void onSuccess(List<RecordSyncBean> serverRecordList) {
                        Log.d("lsz", "=========onSuccess=========" + (serverRecordList == null ? 0 : serverRecordList.size()));
                        // 按照服务端的来
                        clearRecordDB();
                        // Entries whose getRecord() is null are skipped. addRecordDB only inserts
                        // keyed records, so keyless ones are skipped as well.
                        if (serverRecordList != null && serverRecordList.size() > 0) {
                            for (int i = 0; i < serverRecordList.size(); i++) {
                                Record serverRecord = serverRecordList.get(i).getRecord();
                                if (serverRecord != null) {
                                    addRecordDB(serverRecord);
                                }
                            }
                        }
                        // Reading back from the DB, rather than passing the server list on, gives
                        // the listener records ordered by playtime, newest first.
                        List<Record> localRecordList = getAllRecordFromDb();
                        listener.onSuccess(localRecordList);
                    }
                });
            }
        });
    }

    /**
     * Removes the row stored under this record's key, if it has one; the server copy is untouched.
     */
    @Override
    public void delRecordDB(Record record) {
        String key = recordDao.getKey(record);
        if (key != null) {
            recordDao.deleteByKey(key);
        }
    }

    @Override
    public void delRecordDB(String recordKey) {
        if (recordKey != null) {
            recordDao.deleteByKey(recordKey);
        }
    }

    /**
     * Local-only bulk delete; a null or empty list does nothing.
     */
    @Override
    public void delRecordDBList(List<Record> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                delRecordDB(list.get(i));
            }
        }
    }

    /**
     * Asks the server to drop all of the current user's history. There is no listener and no login
     * check, the uid is sent as the raw string rather than converted to an integer, and the result
     * is only logged.
     */
    @Override
    public void deleteAllRecordSync() {
        String uid = LoginHelper.getInstance().getUserId();
        Map<String, Object> dataMap = ObjectUtil.newHashMap();
        dataMap.put("uid", uid);
        RequestMap requestMap = new RequestMap();
        requestMap.put("method", "video.delUserVideoRecordList");
        requestMap.put("client", "2");
        requestMap.put("data", encodeParams(dataMap));
        HttpUtil.exec(UrlData.record_sync_url, requestMap, new JsonHttpListener<RecordDelInfo>() {

            @Override
            protected void onFailure(Throwable t, RecordDelInfo info) {
                return;
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, RecordDelInfo response,
                                     JSONObject originalJson, boolean isCacheData) {
                Log.d("lsz", "===deleteAllRecordSync===onSuccess=" + response.toString());
            }
        });
    }

    /**
     * Unlike addRecordSync, the uid comes from the record itself, not from LoginHelper, so a
     * record saved under another user is deleted for that user. The vid is sent as a string.
     */
    @Override
    public void deleteRecordSync(final Record record, final OnDeleteRecordSyncListener listener) {
        if (record == null || listener == null) {
            return;
        }
        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onSyncFailure();
            return;
        }
        Map<String, Object> dataMap = ObjectUtil.newHashMap();
        dataMap.put("uid", record.getUid());
        dataMap.put("vid", "" + record.getVid());
        RequestMap requestMap = new RequestMap();
        requestMap.put("method", "video.delVideoRecord");
        requestMap.put("client", "2");
        requestMap.put("data", encodeParams(dataMap));
        HttpUtil.exec(UrlData.record_sync_url, requestMap, new JsonHttpListener<RecordDelInfo>() {

            @Override
            protected void onFailure(Throwable t, RecordDelInfo info) {
                listener.onNetFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, RecordDelInfo response,
                                     JSONObject originalJson, boolean isCacheData) {
                if (response != null && response.getCode() == 0) {
                    listener.onSyncSuccess();
                } else {
                    listener.onSyncFailure();
                }
            }
        });
    }

    /**
     * Every stored record, newest playtime first.
     */
    @Override
    public List<Record> getAllRecordFromDb() {
        return recordDao.queryBuilder().orderDesc(RecordDao.Properties.Playtime).build().list();
    }

    /**
     * Looks up a single record. vid is required and a null vid returns null, yet when vsetid is
     * non-empty the lookup uses vsetid alone and ignores vid. greenDAO's unique() expects at most
     * one match, so two rows with the same vsetid, or with the same vid when vsetid is empty, make
     * it throw.
     */
    @Nullable
    @Override
    public Record getRecordDB(String vsetid, String vid) {
        if (vid == null) {
            return null; // 这是必传字段
        }
        Record ret;
        // An episode set is matched by its set id, so any episode of the same set finds the set's
        // one record; a standalone video with no set id is matched by vid.
        if (!TextUtils.isEmpty(vsetid)) {
            ret = recordDao.queryBuilder().where(RecordDao.Properties.Vsetid.eq(vsetid)).unique();
        } else {
            ret = recordDao.queryBuilder().where(RecordDao.Properties.Vid.eq(vid)).unique();
        }
        return ret;
    }

    /**
     * Filters on the status column alone, with no ordering.
     */
    @Override
    public List<Record> getRecordFromDb(int status) {
        return recordDao.queryBuilder().where(RecordDao.Properties.Status.eq(status)).build().list();
    }

    /**
     * Both status and statuspos must match.
     */
    @Override
    public List<Record> getRecordFromDb(int status, int statuspos) {
        return recordDao.queryBuilder().where(RecordDao.Properties.Status.eq(status),
                RecordDao.Properties.Statuspos.eq(statuspos)).build().list();
    }

    /**
     * Returns records whose status is not -1 and that belong to the given user. An empty or null
     * uid selects rows whose uid column is null rather than all rows.
     */
    @Nullable
    @Override
    public List<Record> getRecordFromDb(@Nullable String uid) {
        Query<Record> query = null;
        if (TextUtils.isEmpty(uid)) {
            query = recordDao.queryBuilder().where(RecordDao.Properties.Status.notEq(-1),
                    RecordDao.Properties.Uid.isNull()).build();
        } else {
            query = recordDao.queryBuilder().where(RecordDao.Properties.Status.notEq(-1),
                    RecordDao.Properties.Uid.eq(uid)).build();
        }
        return (query == null) ? null : query.list();
    }

    /**
     * Fetches one page of the user's server history. It reports onFailure when nobody is logged
     * in, on transport errors, and when the reply is null or has a nonzero code.
     */
    @Override
    public void getRecordSync(int page, int pagesize, final OnGetRecordSyncListener listener) {
        if (listener == null) {
            return;
        }
        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onFailure();
            return;
        }
        Map<String, Object> dataMap = ObjectUtil.newHashMap();
        dataMap.put("uid", Integer.valueOf(LoginHelper.getInstance().getUserId()));
        dataMap.put("pagesize", pagesize);
        dataMap.put("pageno", page);
        // This payload is plain JSON, not passed through encodeParams like the other requests.
        String params = JSON.toJSONString(dataMap);
        RequestMap requestMap = new RequestMap();
        requestMap.put("method", "videoformobile.getUserVideoRecordList");
        requestMap.put("client", "6");
        requestMap.put("data", params);
        HttpUtil.exec(UrlData.record_sync_url, requestMap, new JsonHttpListener<RecordSyncRequestInfo>() {

            @Override
            protected void onFailure(Throwable t, RecordSyncRequestInfo info) {
                listener.onFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, RecordSyncRequestInfo response,
                                     JSONObject originalJson, boolean isCacheData) {
                if (response != null && response.getCode() == 0) {
                    Log.d("lsz", "=========onSuccess=========" + (response.getList() == null ? 0 : response.getList().size()));
                    listener.onSuccess(response.getList());
                } else {
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * Asks the server for the saved play position of one video. An empty vid or null listener
     * returns without calling anything, and a logged-out user gets onFailure with an empty
     * message.
     */
    @Override
    public void getRecordSyncPlayPosition(String vid,
                                          final OnGetRecordSyncPlayPositionListener listener) {
        if (TextUtils.isEmpty(vid) || listener == null) {
            return;
        }
        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onFailure("");
            return;
        }
        String uid = LoginHelper.getInstance().getUserId();
        Map<String, Object> dataMap = ObjectUtil.newHashMap();
        dataMap.put("uid", Integer.valueOf(uid));
        dataMap.put("vid", vid);
        RequestMap requestMap = new RequestMap();
        requestMap.put("method", "video.getVideoRecord");
        requestMap.put("client", "6");
        requestMap.put("data", encodeParams(dataMap));
        HttpUtil.exec(UrlData.record_sync_url, requestMap, new JsonHttpListener<RecordSyncGetPlayPositionInfo>() {

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, RecordSyncGetPlayPositionInfo response, JSONObject originalJson, boolean isCacheData) {
                if (listener != null) {
                    // The response is used without a null check, unlike the other success
                    // handlers.
                    if (response.getCode() == 0) {
                        listener.onSucess(response.getContent());
                    } else {
                        listener.onFailure(response.getError());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, RecordSyncGetPlayPositionInfo info) {
                // When the failure carries no parsed body, the listener is not called at all, so
                // callers should not wait on a reply in that case.
                if (listener != null && info != null) {
                    listener.onFailure(info.getError());
                }
            }
        });
    }

    @Override
    public boolean hasRecordDB(String vsetid, String vid) {
        return getRecordDB(vsetid, vid) != null;
    }

    /**
     * A record counts as usable only if it has a non-empty vid, video image and title; a null
     * record is rejected.
     */
    @Override
    public boolean isEffectRecord(Record record) {
        return record != null && !TextUtils.isEmpty(record.getVid()) && !TextUtils.isEmpty(record.getVideoimg()) && !TextUtils.isEmpty(record.getTitle());
    }

    /**
     * Uploads the list one record at a time by recursion driven from the callbacks: each record is
     * sent, then its play position if that succeeded, and then the next record starts. The list is
     * consumed, since each step removes its first element, and listener.onFinish runs once the
     * list is empty. A null listener is not checked and will throw.
     */
    @Override
    public void onAddRecordListSync(final List<Record> list, final OnAddListSyncListerner listener) {
        if (list == null || list.size() < 1) {
            listener.onFinish();
            return;
        }
        // Removing the head before the request means the record is not retried: a failed upload is
        // simply skipped.
        final Record record = list.remove(0);
        addRecordSync(record, new OnAddRecordSyncListener() {

            @Override
            public void onSyncSuccess() {
                // The play position is sent only after the record itself was accepted; whatever
                // the outcome of this second call, processing moves on to the next record.
                setRecordSyncPlayPosition(record, new OnSetRecordSyncPlayPositionListener() {

                    @Override
                    public void onSyncSuccess() {
                        onAddRecordListSync(list, listener);
                    }

                    @Override
                    public void onSyncFailure() {
                        onAddRecordListSync(list, listener);
                    }

                    @Override
                    public void onNetFailure() {
                        onAddRecordListSync(list, listener);
                    }
                });
            }

            @Override
            public void onSyncFailure() {
                onAddRecordListSync(list, listener);
            }

            @Override
            public void onNetFailure() {
                onAddRecordListSync(list, listener);
            }
        });
    }

    /**
     * Deletes the records on the server one after another, each request starting only when the
     * previous one has answered, whatever the outcome. The caller's list is emptied as it goes,
     * and there is no completion callback.
     */
    @Override
    public void onDelRecordSyncList(final List<Record> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        deleteRecordSync(list.remove(0), new OnDeleteRecordSyncListener() {

            @Override
            public void onSyncSuccess() {
                onDelRecordSyncList(list);
            }

            @Override
            public void onSyncFailure() {
                onDelRecordSyncList(list);
            }

            @Override
            public void onNetFailure() {
                onDelRecordSyncList(list);
            }
        });
    }

    /**
     * Sends all delete requests at once without waiting between them and discards every result.
     * The list is left unchanged.
     */
    @Override
    public void onDelRecordSyncList2(List<Record> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            deleteRecordSync(list.get(i), new OnDeleteRecordSyncListener() {

                @Override
                public void onSyncSuccess() {
                    // do nothing
                }

                @Override
                public void onSyncFailure() {
                    // do nothing
                }

                @Override
                public void onNetFailure() {
                    // do nothing
                }
            });
        }
    }

    /**
     * Same download-and-replace step as the second half of cloudSync, without uploading local
     * records first; on failure the local table is left as it was.
     */
    @Override
    public void onRefreshSync(final OnRefreshSyncListener listener) {
        if (listener == null) {
            return;
        }
        getRecordSync(1, 1000, new OnGetRecordSyncListener() {

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onSuccess(List<RecordSyncBean> serverRecordList) {
                // 按照服务端的来
                clearRecordDB();
                if (serverRecordList != null && serverRecordList.size() > 0) {
                    for (int i = 0; i < serverRecordList.size(); i++) {
                        Record serverRecord = serverRecordList.get(i).getRecord();
                        if (serverRecord != null) {
                            addRecordDB(serverRecord);
                        }
                    }
                }
                List<Record> localRecordList = getAllRecordFromDb();
                listener.onSuccess(localRecordList);
            }
        });
    }

    /**
     * Sends the record's stored position for its vid under the logged-in user's id, which must be
     * numeric as in addRecordSync. The same failure split applies: transport errors go to
     * onNetFailure, refusals to onSyncFailure.
     */
    @Override
    public void setRecordSyncPlayPosition(Record record,
                                          final OnSetRecordSyncPlayPositionListener listener) {
        if (record == null || listener == null) {
            return;
        }
        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onSyncFailure();
            return;
        }
        Map<String, Object> dataMap = ObjectUtil.newHashMap();
        dataMap.put("uid", Integer.valueOf(LoginHelper.getInstance().getUserId()));
        dataMap.put("vid", record.getVid());
        dataMap.put("position", record.getPosition());
        RequestMap requestMap = new RequestMap();
        requestMap.put("method", "video.setVideoPosition");
        requestMap.put("client", "6");
        requestMap.put("data", encodeParams(dataMap));
        HttpUtil.exec(UrlData.record_sync_url, requestMap, new JsonHttpListener<RecordDelInfo>() {

            @Override
            protected void onFailure(Throwable t, RecordDelInfo info) {
                listener.onNetFailure();
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, RecordDelInfo response,
                                     JSONObject originalJson, boolean isCacheData) {
                if (response != null && response.getCode() == 0) {
                    listener.onSyncSuccess();
                } else {
                    listener.onSyncFailure();
                }
            }
        });
    }

    /**
     * Updates the row only when the record has a key; a record without a key is ignored rather
     * than inserted.
     */
    @Override
    public void updateRecordDB(Record record) {
        if (record != null) {
            if (recordDao.hasKey(record)) {
                recordDao.update(record);
                return;
            }
        }
    }
}
