/*
 * Keeps the device's EPG programme bookings in a local greenDAO table and mirrors them to a remote
 * service reached through UrlData.yuyue_sync_url. Local rows carry a status: uploadYuYueSync
 * pushes rows with status 0 to the server and sets them to 1 on success, and sends deletes for
 * rows with status -1, removing them locally once the server answers. afterLoginSync pushes future
 * local bookings, then replaces the table with the server's future bookings. List operations send
 * one request at a time, with each callback recursing on the rest of the list, so they use up the
 * list they are given. Remote calls need a successful login and a non-empty sync URL.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.valtazo.greendao.SubscribeDao;
import com.valtazo.greendao.dbean.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.DeleteQuery;
import org.json.JSONObject;

import wd.android.app.bean.AddYuYueInfo;
import wd.android.app.bean.DeleteYuYueInfo;
import wd.android.app.bean.SubscribeRequestInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.IYuYueSyncModel;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.MainApp;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class YuYueSyncModel implements IYuYueSyncModel {
    /**
     * Every local read and write in this class goes through this DAO, taken from the application's
     * shared session.
     */
    private SubscribeDao subscribeDao;

    public YuYueSyncModel() {
        // MainApp's DAO session must already exist when the model is built, or this dereference
        // fails.
        subscribeDao = MainApp.getDaoSession().getSubscribeDao();
    }

    // A timestamp in seconds has 10 digits
    private boolean isTimeTemp(long item_temp){
        // For example, 1500000000 has 10 digits and passes, while the millisecond form
        // 1500000000000 has 13 and is rejected.
        return String.valueOf(item_temp).trim().length() == 10;
    }

    @Override
    public void addYuYueDB(Subscribe subscribe) {
        // A row is inserted only when no stored booking with the same title and begin time has
        // status 0 or 1, so adding twice keeps one active row.
        if (!isYuYue(subscribe)) {
            synchronized(subscribe) {
                subscribeDao.insert(subscribe);
            }
        }
    }

    @Override
    public void addYuYueList(final List<Subscribe> subscribes, final OnAddListListener listener) {
        // The listener must be non-null, since onFinish is called on it directly once the list is
        // empty.
        if (subscribes == null || subscribes.size() < 1) {
            listener.onFinish();
            return;
        }

        // remove(0) shrinks the caller's own list, and every outcome recurses on the remainder, so
        // requests run strictly one after another. A failed item is skipped, not retried. Each
        // element must be non-null, because addYuYueSync calls no listener for null and the chain
        // would stop there.
        addYuYueSync(subscribes.remove(0), new OnAddYuYueSyncListener() {
            @Override
            public void onFailure() {
                addYuYueList(subscribes, listener);
            }

            @Override
            public void onSuccess(AddYuYueInfo addYuYueInfo) {
                addYuYueList(subscribes, listener);
            }

            @Override
            public void onUnAdd() {
                addYuYueList(subscribes, listener);
            }
        });
    }

    @Override
    public void addYuYueSync(Subscribe subscribe, final OnAddYuYueSyncListener listener) {
        if (subscribe != null && listener != null) {
            // Outcomes: no login or a server status other than "success" give onFailure, while an
            // empty URL or a transport error gives onUnAdd. uploadAddYuYueSync treats both alike
            // and leaves the row pending.
            if (!LoginHelper.getInstance().isLoginSuccess()) {
                listener.onFailure();
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", Integer.valueOf(LoginHelper.getInstance().getUserId()));
                // The begin time goes through a string into an int, so it must fit in 32 bits:
                // 1500000000 works, but a 13-digit millisecond value throws NumberFormatException.
                map.put("epg_subscribe_date", Integer.valueOf("" + subscribe.getItem_begin()));
                map.put("epg_channe_id", subscribe.getEpg_channel_id());
                map.put("epg_channe_name", subscribe.getEpg_channel_name());
                map.put("item_begin", subscribe.getItem_begin());
                map.put("item_end", subscribe.getItem_end());
                map.put("item_title", subscribe.getItem_title());
                map.put("source", subscribe.getSource());
                map.put("product", subscribe.getProduct());
                map.put("object_url", subscribe.getObject_url());
                String data = JSON.toJSONString(map);

                RequestMap params = new RequestMap();
                // Every request sends client "6" plus the payload serialized as one JSON string
                // under "data".
                params.put("client", "6");
                params.put("data", data);

                if (TextUtils.isEmpty(UrlData.yuyue_sync_url)) {
                    listener.onUnAdd();
                } else {
                    HttpUtil.exec(UrlData.yuyue_sync_url + "/addEPGSubscribe", params, new JsonHttpListener<AddYuYueInfo>() {

                        @Override
                        protected void onFailure(Throwable t, AddYuYueInfo errorResponse) {
                            listener.onUnAdd();
                        }

                        @Override
                        protected void onSuccess(int statusCode, Map<String, String> responseHeaders, AddYuYueInfo response, JSONObject rawJsonResponse, boolean isRequestCache) {
                            MyLog.d("addYuYueInfo=" + response);
                            if (response != null && "success".equals(response.getStatus())) {
                                listener.onSuccess(response);
                            } else {
                                listener.onFailure();
                            }
                        }
                    });
                }
            }

        }
    }

    @Override
    public void afterLoginSync(final String user_id, final OnAfterLoginSyncFinishListener listener) {
        // Only bookings whose begin time is still ahead are uploaded first, so booking times that
        // have passed are not pushed to the server.
        final List<Subscribe> subscribes = getAllYuYueFromDb();

        addYuYueList(subscribes, new OnAddListListener() {
            @Override
            public void onFinish() {
                // One page of up to 1000 entries is fetched, so any server bookings past that
                // count are not restored.
                getYuYueSync(user_id, 1, 1000, new OnGetYuYueSyncListener() {
                    @Override
                    public void onFailure(String str) {
                        // When the fetch fails, the local table is left as it was and the caller
                        // is still told the sync has finished.
                        listener.onFinish();
                    }

                    @Override
                    public void onSuccess(List<Subscribe> subscribes) {
                        // A successful fetch replaces the local table: it is wiped, and only
                        // server bookings that start after now are stored again, each through
                        // addYuYueDB's duplicate check.
                        clearYuYueDB();

                        if (subscribes != null && subscribes.size() > 0) {
                            for (int i = 0; i < subscribes.size(); i++) {
                                Subscribe subscribe = subscribes.get(i);
                                if (subscribe.getItem_begin() > TimeUtils.currentTimeSecond()) {
                                    addYuYueDB(subscribe);
                                }
                            }
                        }

                        listener.onFinish();
                    }
                });
            }
        });
    }

    @Override
    public void clearAllYuYueSync(int user_id, final OnClearAllYuYueSyncListener listener) {
        // A negative id or a null listener returns with no callback, so callers waiting on the
        // listener get no answer.
        if (user_id < 0 || listener == null) {
            return;
        }

        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onFailure("");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", user_id);
            String data = JSON.toJSONString(map);

            RequestMap params = new RequestMap();
            params.put("client", "6");
            params.put("data", data);
            if (TextUtils.isEmpty(UrlData.yuyue_sync_url)) {
                if (listener != null) {
                    listener.onFailure("");
                }
            } else {
                HttpUtil.exec(UrlData.yuyue_sync_url + "/clearEPGAll", params, new JsonHttpListener<String>() {
                    @Override
                    protected void onFailure(Throwable t, String errorResponse) {
                        listener.onFailure(errorResponse);
                    }

                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> responseHeaders, String response, JSONObject rawJsonResponse, boolean isRequestCache) {
                        // The server's reply goes to the listener unparsed, as a string; this
                        // class checks no status here and deletes nothing locally.
                        listener.onSuccess(response);
                    }
                });
            }
        }

    }

    @Override
    public void clearYuYueDB() {
        subscribeDao.deleteAll();
    }

    @Override
    public void delYuYueDB(Subscribe subscribe) {
        // An entity with a key is deleted by that key. One without a key, such as an object built
        // from a server reply, is matched by channel id, title, begin and end, and every matching
        // row is deleted.
        Long id = subscribeDao.getKey(subscribe);
        if (id != null) {
            subscribeDao.deleteByKey(id);
        } else {
            DeleteQuery<Subscribe> deleteQuery = subscribeDao.queryBuilder().where(SubscribeDao.Properties.Epg_channel_id.eq(subscribe.getEpg_channel_id()),
                    SubscribeDao.Properties.Item_title.eq(subscribe.getItem_title()),
                    SubscribeDao.Properties.Item_begin.eq(subscribe.getItem_begin()),
                    SubscribeDao.Properties.Item_end.eq(subscribe.getItem_end())).buildDelete();
            if (deleteQuery != null) {
                // This form leaves any entity objects already loaded in the session's identity
                // scope in place, and only removes the rows.
                deleteQuery.executeDeleteWithoutDetachingEntities();
            }
        }
    }

    @Override
    public void delYuYueDBList(List<Subscribe> subscribes) {
        if (subscribes != null && subscribes.size() > 0) {
            for (int i = 0; i < subscribes.size(); i++) {
                delYuYueDB(subscribes.get(i));
            }
        }
    }

    /**
     * Works like addYuYueList but reports no completion, and it empties the caller's list the same
     * way.
     */
    @Override
    public void delYuYueList(final List<Subscribe> subscribes) {
        if (subscribes != null && subscribes.size() > 0) {
            delYuYueSync(subscribes.remove(0), new OnDelYuYueSyncListener() {
                @Override
                public void onFailure(String str) {
                    delYuYueList(subscribes);
                }

                @Override
                public void onSuccess(String str) {
                    delYuYueList(subscribes);
                }

                @Override
                public void onUnDel() {
                    delYuYueList(subscribes);
                }
            });
        }
    }

    /**
     * 根据ID删除预约
     */
    @Override
    public void delYuYueSync(Subscribe subscribe, final OnDelYuYueSyncListener listener) {
        if (subscribe != null && listener != null) {
            // Outcomes: no login, an empty URL or a transport error give onUnDel, a non-"success"
            // status gives onFailure(""), and success passes the server's message.
            if (!LoginHelper.getInstance().isLoginSuccess()) {
                listener.onUnDel();
            } else {
                Map<String, Object> map = new HashMap<>();
                // The user id comes from the stored booking, not from the logged-in user, so each
                // row must carry the id it was created under.
                map.put("user_id", Integer.valueOf(subscribe.getUser_id()));
                map.put("epg_subscribe_id", subscribe.getEpg_subscribe_id());
                String data = JSON.toJSONString(map);

                RequestMap params = new RequestMap();
                params.put("client", "6");
                params.put("data", data);
                if (TextUtils.isEmpty(UrlData.yuyue_sync_url)) {
                    if (listener != null) {
                        listener.onUnDel();
                    }
                } else {
                    HttpUtil.exec(UrlData.yuyue_sync_url + "/delEPGSubscribe", params, new JsonHttpListener<DeleteYuYueInfo>() {
                        @Override
                        protected void onFailure(Throwable t, DeleteYuYueInfo errorResponse) {
                            listener.onUnDel();
                        }

                        @Override
                        protected void onSuccess(int statusCode, Map<String, String> responseHeaders, DeleteYuYueInfo response, JSONObject rawJsonResponse, boolean isRequestCache) {
                            if (response != null && "success".equals(response.getStatus())) {
                                listener.onSuccess(response.getMsg());
                            } else {
                                listener.onFailure("");
                            }
                        }
                    });
                }

            }
        }
    }

    @Override
    public void delYuYueSyncList2(List<Subscribe> subscribes) {
        // All deletes are sent at once, without waiting between them, and every result is ignored,
        // so local rows stay untouched whatever the server says.
        if (subscribes != null && subscribes.size() > 0) {
            for (int i = 0; i < subscribes.size(); i++) {
                delYuYueSync(subscribes.get(i), new OnDelYuYueSyncListener() {
                    @Override
                    public void onFailure(String str) {

                    }

                    @Override
                    public void onSuccess(String str) {

                    }

                    @Override
                    public void onUnDel() {

                    }
                });
            }
        }
    }

    @Override
    public List<Subscribe> getAllYuYueFromDb() {
        // Returns future bookings of any status, earliest first, which is the set afterLoginSync
        // uploads.
        return subscribeDao.queryBuilder().orderAsc(SubscribeDao.Properties.Item_begin).where(SubscribeDao.Properties.Item_begin.gt(TimeUtils.currentTimeSecond())).build().list();
    }

    @Override
    public List<Subscribe> getCurrentSubscribe(long begin) {
        // The window is open at begin and closed at begin+60; with begin 1000 it matches starts
        // from 1001 to 1060, one minute when times are in seconds.
        return subscribeDao.queryBuilder().orderAsc(SubscribeDao.Properties.Item_begin).where(
                SubscribeDao.Properties.Item_begin.gt(begin),
                SubscribeDao.Properties.Item_begin.le(60 + begin)).build().list();
    }

    @Override
    public List<Subscribe> getYuYueFromDb() {
        // Status 0 (not yet uploaded) and 1 (uploaded) are the bookings still in force; rows
        // marked -1 for deletion are left out.
        return subscribeDao.queryBuilder().whereOr(
                SubscribeDao.Properties.Status.eq(0),
                SubscribeDao.Properties.Status.eq(1)).orderAsc(SubscribeDao.Properties.Item_begin).orderDesc().build().list();
    }

    @Override
    public List<Subscribe> getYuYueFromDb(int status) {
        // No ordering is applied, so rows come back in the database's natural order.
        return subscribeDao.queryBuilder().where(SubscribeDao.Properties.Status.eq(status)).build().list();
    }


    @Override
    public void getYuYueSync(String user_id, int pagenum, int pageszie, final OnGetYuYueSyncListener listener) {
        if (TextUtils.isEmpty(user_id) || listener == null) {
            return;
        }

        if (!LoginHelper.getInstance().isLoginSuccess()) {
            listener.onFailure("");
        } else {
            Map<String, Object> map = new HashMap<>();
            // user_id must be numeric text, since Integer.valueOf throws on anything else before a
            // request is sent.
            map.put("user_id", Integer.valueOf(user_id));
            map.put("pagenum", pagenum);
            map.put("pagesize", pageszie);
            String data = JSON.toJSONString(map);

            RequestMap params = new RequestMap();
            params.put("client", "6");
            params.put("data", data);
            if (TextUtils.isEmpty(UrlData.yuyue_sync_url)) {
                if (listener != null) {
                    listener.onFailure("");
                }
            } else {
                HttpUtil.exec(UrlData.yuyue_sync_url + "/getEPGSubscribe", params, new JsonHttpListener<SubscribeRequestInfo>() {
                    @Override
                    protected void onFailure(Throwable t, SubscribeRequestInfo errorResponse) {
                        // A network error reaches the listener with the status from its body when
                        // there is one, and with an empty string otherwise.
                        if (listener != null) {
                            listener.onFailure(errorResponse != null && errorResponse.getStatus() != null ? errorResponse.getStatus() : "");
                        }
                    }

                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> responseHeaders, SubscribeRequestInfo response, JSONObject rawJsonResponse, boolean isRequestCache) {
                        if (listener != null) {
                            // Each entry in the response data is turned into a Subscribe through
                            // getSubscribe; a missing data list counts as failure, not as an empty
                            // result.
                            if (response != null && "success".equals(response.getStatus()) && response.getData() != null) {
                                List<Subscribe> subscribeList = ObjectUtil.newArrayList();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    subscribeList.add(response.getData().get(i).getSubscribe());
                                }
                                listener.onSuccess(subscribeList);
                            } else {
                                listener.onFailure("");
                            }
                        }
                    }
                });
            }

        }

    }

    @Override
    public Subscribe hasYuYueDB(Subscribe subscribe) {
        // Returns null for incomplete input or negative times. The lookup then matches only title
        // and begin time, so two channels airing the same title at the same time count as one
        // booking.
        if (subscribe == null || TextUtils.isEmpty(subscribe.getEpg_channel_id()) || TextUtils.isEmpty(subscribe.getItem_title()) || subscribe.getItem_begin() < 0 || subscribe.getItem_end() < 0) {
            return null;
        }

        return subscribeDao.queryBuilder().where(
                SubscribeDao.Properties.Item_title.eq(subscribe.getItem_title()),
                SubscribeDao.Properties.Item_begin.eq(subscribe.getItem_begin())
        ).unique();
    }

    @Override
    public boolean isEffectiveSubscribe(Subscribe subscribe) {
        // A booking is valid only when channel id, channel name, title, source and product are all
        // non-empty and both times are 10-digit second timestamps; object_url is not checked.
        return !(subscribe == null || TextUtils.isEmpty(subscribe.getEpg_channel_id()) || TextUtils.isEmpty(subscribe.getEpg_channel_name())
                || TextUtils.isEmpty(subscribe.getItem_title())
                || TextUtils.isEmpty(subscribe.getSource()) || TextUtils.isEmpty(subscribe.getProduct())
                || !isTimeTemp(subscribe.getItem_begin()) || !isTimeTemp(subscribe.getItem_end()));
    }

    @Override
    public boolean isYuYue(Subscribe subscribe) {
        Subscribe tem = hasYuYueDB(subscribe);
        // A stored match counts as booked only with status 0 or 1, so a row already marked -1 for
        // deletion reads as not booked.
        return !(tem == null || (tem.getStatus() != 0 && tem.getStatus() != 1));
    }

    @Override
    public void updateYuYueDB(Subscribe subscribe) {
        // Entities with no key are ignored here, so callers must pass an object that was loaded or
        // inserted through this DAO.
        if (subscribeDao.getKey(subscribe) != null) {
            subscribeDao.update(subscribe);
        }
    }

    @Override
    public void uploadAddYuYueSync(final List<Subscribe> subscribes, final Map<String, Boolean> tag, final OnUploadAddYuYueSyncListener listener) {
        if (subscribes == null || subscribes.size() < 1) {
            listener.onFinish(tag);
            return;
        }

        // The item is kept in a final local so the success callback can update the same object
        // after it has left the list.
        final Subscribe subscribe = subscribes.remove(0);

        addYuYueSync(subscribe, new OnAddYuYueSyncListener() {
            @Override
            public void onFailure() {
                uploadAddYuYueSync(subscribes, tag, listener);
            }

            @Override
            public void onSuccess(AddYuYueInfo addYuYueInfo) {
                // Only a confirmed upload moves status from 0 to 1. Failures leave the row at 0,
                // so the next uploadYuYueSync sends it again.
                subscribe.setStatus(1);
                updateYuYueDB(subscribe);
                uploadAddYuYueSync(subscribes, tag, listener);
            }

            @Override
            public void onUnAdd() {
                uploadAddYuYueSync(subscribes, tag, listener);
            }
        });
    }

    @Override
    public void uploadDelYuYueSync(final List<Subscribe> subscribes, final Map<String, Boolean> tag, final OnUploadDelYuYueSyncListener listener) {
        if (subscribes == null || subscribes.size() < 1) {
            listener.onFinish(tag);
            return;
        }

        final Subscribe subscribe = subscribes.remove(0);
        delYuYueSync(subscribe, new OnDelYuYueSyncListener() {
            @Override
            public void onFailure(String str) {
                // A server reply of any status removes the local row, since the server has
                // answered.
                delYuYueDB(subscribe);
                uploadDelYuYueSync(subscribes, tag, listener);

            }

            @Override
            public void onSuccess(String str) {
                delYuYueDB(subscribe);
                uploadDelYuYueSync(subscribes, tag, listener);
            }

            @Override
            public void onUnDel() {
                // onUnDel means no request reached the server (no login, no URL or a transport
                // error), so the row keeps status -1 for a later attempt.
                uploadDelYuYueSync(subscribes, tag, listener);
            }
        });
    }

    @Override
    public void uploadYuYueSync(final OnUploadYuYueSyncListener listener) {
        // The two flags let the add chain and the delete chain, which run at the same time, report
        // one completion between them.
        final Map<String, Boolean> tag = new HashMap<>();
        tag.put("ADD", false);
        tag.put("DEL", false);

        List<Subscribe> subscribes = getYuYueFromDb(0);
        uploadAddYuYueSync(subscribes, tag, new OnUploadAddYuYueSyncListener() {
            @Override
            public void onFinish(Map<String, Boolean> tag) {
                tag.put("ADD", true);
                // Whichever chain finishes second sees the other flag already true and calls
                // onFinish. With both lists empty, the add chain finishes at once and sets ADD, so
                // the delete chain's immediate finish fires the listener.
                if (tag.get("DEL")) {
                    listener.onFinish();
                }
            }
        });

        // The variable is reused for the rows marked -1, which still need a delete sent to the
        // server.
        subscribes = getYuYueFromDb(-1);
        uploadDelYuYueSync(subscribes, tag, new OnUploadDelYuYueSyncListener() {
            @Override
            public void onFinish(Map<String, Boolean> tag) {
                tag.put("DEL", true);
                if (tag.get("ADD")) {
                    listener.onFinish();
                }
            }
        });

    }
}
