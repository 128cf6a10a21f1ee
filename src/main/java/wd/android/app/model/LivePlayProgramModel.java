/*
 * Loads a channel's programme schedule for one day of the current week and prepares the entries
 * for a list that supports subscribing. getOneDayProgram turns a weekday index into a yyyyMMdd
 * date, requests the schedule for that channel and date, and hands back entries holding only the
 * raw fields. installLiveProgramInfo then adds three things to each entry: a logo, a Subscribe
 * record for the current user, and an ended, airing or upcoming state based on the device clock.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.valtazo.greendao.dbean.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.ILivePlayProgramModel;
import wd.android.app.tool.Utility;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.Utils;

public class LivePlayProgramModel implements ILivePlayProgramModel {

    private Context mContext;

    public LivePlayProgramModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Returns the date of the weekday given by week (0 is Sunday through 6 is Saturday) within the
     * current week, formatted as yyyyMMdd. Which days make up that week follows the default
     * locale's first day of week. Any other value returns an empty string; for example, week 7
     * yields "".
     */
    private String GetThisWeekMonday(int week) {

        String weekString = "";

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

        // 将日期设为本周的第 week 天（0 为星期日）
        switch (week) {
            case 0:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                weekString = df.format(cal.getTime());
                break;
            case 1:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                weekString = df.format(cal.getTime());
                break;
            case 2:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                weekString = df.format(cal.getTime());
                break;
            case 3:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                weekString = df.format(cal.getTime());
                break;
            case 4:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                weekString = df.format(cal.getTime());
                break;
            case 5:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                weekString = df.format(cal.getTime());
                break;
            case 6:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                weekString = df.format(cal.getTime());
                break;
            default:
                break;
        }

        return weekString;
    }

    /**
     * Returns null instead of throwing when the object is null or the key is missing or JSON null,
     * so absent programme fields end up as null on the bean.
     */
    final String getString(JSONObject json, String name) throws JSONException {
        if (json != null && !json.isNull(name)) {
            return json.getString(name);
        }
        return null;
    }


    /**
     * Builds the subscription record for one programme. st and et go through Utils.convertToInt,
     * so they are expected as numeric strings. The logoUrl parameter here becomes the record's
     * object URL.
     */
    private Subscribe getSubscribe(String st, String et, String t, String epgChannelId, String epgChannelName,String logoUrl) {
        Subscribe subscribe = new Subscribe();
        // A missing login id is stored as "-1", so a subscription made while logged out still
        // carries a user id.
        if (TextUtils.isEmpty(LoginHelper.getInstance().getLoginRes().user_seq_id)) {
            subscribe.setUser_id("-1");
        } else {
            subscribe.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
        }
        // 订阅时间记录
        subscribe.setEpg_subscribe_date(System.currentTimeMillis() / 1000);
        // 来源的ID
        subscribe.setEpg_channel_id(epgChannelId);
        // 来源的名字
        subscribe.setEpg_channel_name(epgChannelName);
        // 开始时间
        subscribe.setItem_begin(Utils.convertToInt(st));
        // 结束时间
        subscribe.setItem_end(Utils.convertToInt(et));
        // 节目名称
        subscribe.setItem_title(t);
        subscribe.setSource("2");
        subscribe.setProduct("1");
        subscribe.setObject_url(logoUrl);
        return subscribe;
    }


    /**
     * Classifies a programme against the current time, first scaling st and et from seconds to
     * milliseconds. State 0 means ended and unchecked, 1 means airing and checked, and 2 means not
     * yet started and unchecked. For example, st=1000 and et=2000 with the clock at 1500000 ms
     * gives state 1.
     */
    private void setNowState(LiveProgramListInfo info) {
        if (info != null) {
            long st = Utility.getLongFromString(info.getSt()) * 1000;
            long et = Utility.getLongFromString(info.getEt()) * 1000;
            long nowTime = System.currentTimeMillis();

            if (et < nowTime) {
                // 没有播放了
                info.setChecked(false);
                info.setNowState(0);
            } else {
                // At this point et is at least now, so these two branches cover every remaining
                // case; a programme ending exactly now still counts as airing.
                if (nowTime >= st && nowTime <= et) {
                    // 播放着
                    info.setNowState(1);
                    info.setChecked(true);
                } else if (st > nowTime) {
                    info.setChecked(false);
                    // 没有播完
                    info.setNowState(2);
                }

            }
        }
    }


    @Override
    public void getOneDayProgram(int week, final String epg_Chanel, final GetOneDayProgramListern listern) {
        if (listern != null) {
            // An out-of-range week gives an empty date, which leaves the request with an empty d
            // parameter.
            String time = GetThisWeekMonday(week);
            final String epg_url = UrlData.epg_url + "&c=" + epg_Chanel + "&d=" + time;
            final List<LiveProgramListInfo> list = ObjectUtil.newArrayList();
            // The reply is taken as a raw String and parsed by hand because the programmes sit
            // under a key named after the channel itself.
            HttpUtil.exec(epg_url, new JsonHttpListener<String>() {
                @Override
                protected void onFailure(Throwable error, String typeResponse) {
                    listern.getResponse(null, false);
                }

                @Override
                protected void onSuccess(int httpCode, Map<String, String> headers, String typeResponse, JSONObject jsonObject, boolean isCache) {
                    try {
                        JSONObject obj = new JSONObject(typeResponse);
                        if (obj != null) {
                            // getJSONObject and getJSONArray throw when the channel key or the
                            // program array is missing, which lands in the catch and reports a
                            // null list.
                            JSONObject objItem = obj.getJSONObject(epg_Chanel);
                            if (objItem != null) {
                                JSONArray array = objItem.getJSONArray("program");
                                if (array != null) {
                                    int length = array.length();
                                    for (int i = 0; i < length; i++) {
                                        // Only t, st, et, showTime and duration are read here;
                                        // logo, subscription and state are left for
                                        // installLiveProgramInfo to fill.
                                        LiveProgramListInfo model = new LiveProgramListInfo();
                                        JSONObject item = array.getJSONObject(i);
                                        model.setT(getString(item, "t"));
                                        model.setSt(getString(item, "st"));
                                        model.setEt(getString(item, "et"));
                                        model.setShowTime(getString(item, "showTime"));
                                        model.setDuration(getString(item, "duration"));
                                        list.add(model);
                                    }
                                } else {
                                    listern.getResponse(null, false);
                                }
                            } else {
                                listern.getResponse(null, false);
                            }
                        } else {
                            listern.getResponse(null, false);
                        }

                    } catch (Exception e) {
                        // Any parse failure, including a bad item midway through the array,
                        // discards the entries already collected and reports null.
                        listern.getResponse(null, false);
                        return;
                    }
                    // The list can be empty when the channel has no programmes, and the second
                    // argument is false on every path in this method.
                    listern.getResponse(list, false);
                }
            });
        }
    }


    @Override
    public List<LiveProgramListInfo> installLiveProgramInfo(List<LiveProgramListInfo> data, String epgChannelId, String epgChannelName, String logoUrl,String objectUrl) {
        // The items are updated in place, and the same objects are put into a new list; null or
        // empty data returns an empty list.
        List<LiveProgramListInfo> resList = ObjectUtil.newArrayList();

        if(data != null && data.size()>=1){
            for (int i = 0; i < data.size(); i++) {
                LiveProgramListInfo item = data.get(i);
                // The list entry's logo uses logoUrl, while the subscription record gets
                // objectUrl.
                item.setLogoUrl(logoUrl);
                Subscribe subscribe = getSubscribe(item.getSt(), item.getEt(), item.getT(), epgChannelId, epgChannelName, objectUrl);
                if (subscribe != null) {
                    item.setSubscribeInfo(subscribe);
                }
                setNowState(item);
                resList.add(item);
            }
        }


        return resList;
    }


}
