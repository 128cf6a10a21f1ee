/*
 * Fetches program-guide listings over HTTP, turns them into LiveProgramListInfo lists, and finds
 * where a given or currently airing program sits in such a list. Each request method builds a URL
 * from the shared UrlData.epg_url, a channel id and a yyyyMMdd date, then runs it through
 * HttpUtil. It reads the channel's "program" array from the JSON reply and reports through
 * OnIProgrameModelListener as onSuccess, onEmpty or onFail. The date is today's, an offset of up
 * to three days from today, or a string the caller supplies. The multi-day load chains single-day
 * requests, one after another, into one shared list. Start and end times are strings of epoch
 * seconds, compared against the device clock in milliseconds.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

/**
 * Keeps no fields, so each call works only from its arguments, UrlData.epg_url and the clock, with
 * nothing carried between calls.
 */
public class ProgrameModel implements IProgrameModel {


    /**
     * Produces the current date as yyyyMMdd by way of a weekday lookup; requestProgrameData sends
     * it as the d parameter, so that call fetches today's listing.
     */
    private String GetThisWeekMonday() {
        String str = "";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // 想周几，这里就传几Calendar.SUNDAY（MONDAY）
        // 获取指定日期转换成星期几
        int wek = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). This maps Monday to Saturday onto 1 to
        // 6, and Sunday onto 0.
        if (wek == 1) {
            wek = 0;
        } else
            wek = wek - 1;
        Calendar cal = Calendar.getInstance();
        // Each case sets the weekday the calendar already has, so for cases 0 to 6 the result is
        // today's date as yyyyMMdd.
        switch (wek) {
            case 0:// 星期日
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                str = df.format(cal.getTime());
                break;
            case 1:// 星期一
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                str = df.format(cal.getTime());
                break;

            case 2:// 星期二
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                str = df.format(cal.getTime());
                break;
            case 3:// 星期三
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                str = df.format(cal.getTime());
                break;

            case 4:// 星期四
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                str = df.format(cal.getTime());
                break;
            case 5:// 星期五
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                str = df.format(cal.getTime());
                break;
            case 6:// 星期六
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                str = df.format(cal.getTime());
                break;
        }
        // wek is always 0 to 6 by this point, so one case always runs and str is not left empty.
        return str;
    }

    /**
     * Gives the yyyyMMdd date of weekday day (0 Sunday to 6 Saturday), shifted a week from the
     * current week: a weekday later than today's is taken after adding 7 days, an earlier one
     * after subtracting 7, and today's own weekday without a shift. A day outside 0 to 6 matches
     * no case and yields an empty string. Calendar.set on DAY_OF_WEEK stays within the calendar's
     * week, whose first day follows the locale, so Sunday can land on either side.
     */
    private String GetThisWeekMonday(int day) {
        String str = "";

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // 想周几，这里就传几Calendar.SUNDAY（MONDAY）
        // 获取指定日期转换成星期几
        int wek = c.get(Calendar.DAY_OF_WEEK);
        int calendar = 0;
        if (wek == 1) {
            wek = 0;
        } else
            wek = wek - 1;

        // Example: on a Wednesday wek is 3; for day 1 the difference is 2, so calendar is -1 and
        // the date moves back 7 days before snapping to Monday; for day 3 calendar stays 0 and the
        // date stays in this week.
        if (wek - day < 0) {
            calendar = 1;
        } else if (wek - day > 0) {
            calendar = -1;
        }
        Calendar cal = Calendar.getInstance();
        switch (day) {
            case 0:// 星期日
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                str = df.format(cal.getTime());
                break;
            case 1:// 星期一
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                str = df.format(cal.getTime());
                break;

            case 2:// 星期二
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                str = df.format(cal.getTime());
                break;
            case 3:// 星期三
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                str = df.format(cal.getTime());
                break;

            case 4:// 星期四
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                str = df.format(cal.getTime());
                break;
            case 5:// 星期五
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                str = df.format(cal.getTime());
                break;
            case 6:// 星期六
                cal.add(Calendar.DAY_OF_MONTH, calendar * 7);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                str = df.format(cal.getTime());
                break;
        }
        return str;
    }

    /**
     * 给直播列表当前播放中和时移列表分别作标记
     *
     * @return 0 已结束, 1 正在播放, 2 未开始
     */
    final int getNowState(String st, String et) {
        // st and et hold epoch seconds; multiplying by 1000 puts them on the same scale as
        // currentTimeMillis.
        long start = Utility.getLongFromString(st) * 1000;
        long end = Utility.getLongFromString(et) * 1000;
        // 系统当前时间
        long systemTime = System.currentTimeMillis();
        final int restoredState;

        // The end test comes first, so a finished program is 0 whatever its start says; both
        // bounds are inclusive for 1. Example: st 100 and et 200 seconds give 1 at now 150000 ms,
        // 0 at 250000 ms and 2 at 50000 ms.
        if (end < systemTime) {
            restoredState = 0;
        } else if (systemTime >= start && systemTime <= end) {
            restoredState = 1;
        } else {
            restoredState = 2;
        }
        return restoredState;
    }

    final String getString(final JSONObject jsonObject, String name) throws JSONException {
        // isNull is true both for an absent key and for a JSON null, so either case, or a null
        // object, returns null instead of throwing.
        if (jsonObject != null && (!(jsonObject.isNull(name)))) {
            return jsonObject.getString(name);
        }
        return null;
    }

    /**
     * requestProgrameIndexData传入参数
     * 0=3天前；1=2天前；2=1天前；3=当天；4=1天后；5=2天后；6 =3天后
     *
     * @param index
     * @return yyyyMMdd 格式的日期
     */
    private String getTime(int index) {
        // An index outside 0 to 6 leaves time at 0, so the formatted date is that of the epoch
        // instant in the device time zone, not a day near today.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        long time = 0;
        switch (index) {
            case 0:
                // 259200000 ms is three days of 86400000 ms; cases 1 and 5 use two days, 2 and 4
                // one day, each added to or taken from the current instant.
                time = System.currentTimeMillis() - 259200000;

                break;
            case 1:
                time = System.currentTimeMillis() - 172800000;

                break;
            case 2:
                time = System.currentTimeMillis() - 86400000;

                break;
            case 3:
                time = System.currentTimeMillis();

                break;
            case 4:
                time = System.currentTimeMillis() + 86400000;

                break;
            case 5:
                time = System.currentTimeMillis() + 172800000;

                break;
            case 6:
                time = System.currentTimeMillis() + 259200000;

                break;
            default:
                break;
        }

        return sd.format(time);
    }

    /**
     * 查找播放器当前播放的位置
     *
     * @param itemSt
     * @param itemEt
     * @return true  播放器当前位置, false 非播放器当前播放位置
     */
    private boolean isExistPosition(LiveProgramListInfo info, long itemSt, long itemEt) {
        // Both strings go through Long.parseLong before the live check, so a null or non-numeric
        // st or et throws NumberFormatException out of getItemPosition, even for a live lookup.
        String istStart = info.getSt();
        String istEnd = info.getEt();

        long llst = Long.parseLong(istStart);
        long llet = Long.parseLong(istEnd);
        // 直播情况下 itemEt 最大值
        if (Long.MAX_VALUE == itemEt) {
            return isLive(istStart, istEnd);
        }

        // Otherwise the entry matches when it starts no later than itemSt and ends exactly at
        // itemEt. Example: an entry 100..200 matches itemSt 150 with itemEt 200, but not with
        // itemEt 199.
        return llst <= itemSt && itemEt == llet;
    }

    /**
     * 查询当前的时间是在正在 播放的位置
     *
     * @param st 开始时间戳
     * @param et 结束时间戳
     * @return true 正在播放该节目/live , false 该节目已结束/live
     */
    final boolean isLive(String st, String et) {
        // Uses the same conversion and inclusive bounds as state 1 of getNowState, so at the same
        // moment isLive is true exactly when getNowState returns 1.
        long start = Utility.getLongFromString(st) * 1000;
        long end = Utility.getLongFromString(et) * 1000;
        // 系统当前时间
        long systemTime = System.currentTimeMillis();
        return systemTime >= start && systemTime <= end;
    }

    /**
     * 从 day 天前开始逐天加载节目单，直到当天
     */
    final void loadTimeShiftInfoList(final String channel, final OnIProgrameModelListener listener, final int day, final List<LiveProgramListInfo> timeShiftInfoList) {
        //设置时间
        long currentTime = TimeUtils.currentTimeMillis();
        // day * 24 * 60 * 60 * 1000 is computed as int before widening to long; day 7 gives
        // 604800000, and the product stays inside int range up to day 24.
        long datetime = currentTime - day * 24 * 60 * 60 * 1000;
        Date d = new Date(datetime);
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        String date = sf.format(d);

        // Each step starts the next only from its own callback, so requests run one at a time and
        // days are appended oldest first. Success, empty and failure all continue the chain; a
        // failed or empty day contributes no entries.
        OnIProgrameModelListener listener2 = new OnIProgrameModelListener() {
            @Override
            public void onSuccess(List<LiveProgramListInfo> data) {
                // timeShiftInfoList is the one list that every step appends to and that is handed
                // to the final listener as it stands.
                timeShiftInfoList.addAll(data);
                if (day > 0) {
                    loadTimeShiftInfoList(channel, listener, day - 1, timeShiftInfoList);
                } else {
                    // At day 0 the chain ends, and the outer listener gets onSuccess in every
                    // case, with an empty list if no day returned programs.
                    listener.onSuccess(timeShiftInfoList);
                }
            }

            @Override
            public void onEmpty() {
                if (day > 0) {
                    loadTimeShiftInfoList(channel, listener, day - 1, timeShiftInfoList);
                } else {
                    listener.onSuccess(timeShiftInfoList);
                }
            }

            @Override
            public void onFail() {
                if (day > 0) {
                    loadTimeShiftInfoList(channel, listener, day - 1, timeShiftInfoList);
                } else {
                    listener.onSuccess(timeShiftInfoList);
                }
            }
        };

        // Goes through the string-date overload, which leaves checked and nowState unset on the
        // entries it builds.
        requestProgrameIndexData(date, channel, listener2);
    }

    @Override
    public void requestProgrameData(final String channelId, final OnIProgrameModelListener listener) {
        // A null listener makes the call do nothing; an empty epg_url fails at once, before any
        // request is sent.
        if (listener == null)
            return;
        if (TextUtils.isEmpty(UrlData.epg_url)) {
            listener.onFail();
            return;
        }
        // channelId is appended as it stands, so it must already be valid inside a URL query.
        String url = UrlData.epg_url + "&c=" + channelId + "&d=" + GetThisWeekMonday();
        // Created for each request and filled only inside the callback, so every call hands its
        // own list to the listener.
        final List<LiveProgramListInfo> infoList = ObjectUtil.newArrayList();

        HttpUtil.exec(url, new JsonHttpListener<String>() {

            @Override
            protected void onFailure(Throwable t, String msg) {
                listener.onFail();
            }

            @Override
            protected void onSuccess(int code, Map<String, String> headers, String result, JSONObject data, boolean isImmediately) {
                try {
                    // The reply is parsed again from the raw result string; the data argument is
                    // not used.
                    JSONObject jsobject = NBSJSONObjectInstrumentation.init(result);
                    if (jsobject != null) {
                        // getJSONObject and getJSONArray throw when the key is missing, so an
                        // absent channel or program array reaches the catch and ends in onFail,
                        // not onEmpty.
                        JSONObject jsonObj2 = jsobject.getJSONObject(channelId);
                        if (jsonObj2 != null) {
                            JSONArray array = jsonObj2.getJSONArray("program");
                            if (array != null) {
                                int arraylen = array.length();
                                for (int i = 0; i < arraylen; i++) {
                                    LiveProgramListInfo liveContent1 = new LiveProgramListInfo();
                                    JSONObject liveObj1 = array.getJSONObject(i);

                                    liveContent1.setT(getString(liveObj1, "t"));
                                    liveContent1.setSt(getString(liveObj1, "st"));
                                    liveContent1.setEt(getString(liveObj1, "et"));
                                    liveContent1.setShowTime(getString(liveObj1,
                                            "showTime"));
                                    liveContent1.setDuration(getString(liveObj1, "duration"));
                                    // Only this full-listing request marks entries: checked when
                                    // the program is airing now, and nowState 0, 1 or 2 from
                                    // getNowState.
                                    liveContent1.setChecked(isLive(liveContent1.getSt(), liveContent1.getEt()));
                                    liveContent1.setNowState(getNowState(liveContent1.getSt(),
                                            liveContent1.getEt()));

                                    infoList.add(liveContent1);
                                }
                            }
                        }
                    }
                    // A well-formed reply with an empty program array yields onEmpty.
                    if (infoList.size() < 1) listener.onEmpty();
                    else listener.onSuccess(infoList);
                } catch (Exception e) {
                    // Any exception while parsing or filling entries is reported as onFail, and
                    // the partly filled list is not delivered.
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Follows requestProgrameData's flow, but the date comes from getTime(index), from three days
     * before to three days after today, and the entries get no checked or nowState.
     */
    @Override
    public void requestProgrameIndexData(int index, final String channelId, final OnIProgrameModelListener listener) {
        if (listener == null)
            return;
        if (TextUtils.isEmpty(UrlData.epg_url)) {
            listener.onFail();
            return;
        }
        String url = UrlData.epg_url + "&c=" + channelId + "&d=" + getTime(index);
        MyLog.e("url = " + url);
        MyLog.e("Index = " + index);
        final List<LiveProgramListInfo> infoList = ObjectUtil.newArrayList();

        HttpUtil.exec(url, new JsonHttpListener<String>() {

            @Override
            protected void onFailure(Throwable t, String msg) {
                listener.onFail();
            }

            @Override
            protected void onSuccess(int code, Map<String, String> headers, String result, JSONObject data, boolean isImmediately) {
                try {
                    JSONObject jsobject = NBSJSONObjectInstrumentation.init(result);
                    if (jsobject != null) {
                        JSONObject jsonObj2 = jsobject.getJSONObject(channelId);
                        if (jsonObj2 != null) {
                            JSONArray array = jsonObj2.getJSONArray("program");
                            if (array != null) {
                                int arraylen = array.length();
                                for (int i = 0; i < arraylen; i++) {
                                    LiveProgramListInfo liveContent1 = new LiveProgramListInfo();
                                    JSONObject liveObj1 = array.getJSONObject(i);

                                    liveContent1.setT(getString(liveObj1, "t"));
                                    liveContent1.setSt(getString(liveObj1, "st"));
                                    liveContent1.setEt(getString(liveObj1, "et"));
                                    liveContent1.setShowTime(getString(liveObj1,
                                            "showTime"));
                                    liveContent1.setDuration(getString(liveObj1, "duration"));

                                    infoList.add(liveContent1);
                                }
                            }
                        }
                    }
                    if (infoList.size() < 1) listener.onEmpty();
                    else listener.onSuccess(infoList);
                } catch (Exception e) {
                    listener.onFail();
                }
            }
        });
    }

    /**
     * Sends index straight as the d value, so callers pass a yyyyMMdd date string such as the one
     * built by loadTimeShiftInfoList.
     */
    @Override
    public void requestProgrameIndexData(String index, final String channelId, final OnIProgrameModelListener listener) {
        if (listener == null)
            return;
        if (TextUtils.isEmpty(UrlData.epg_url)) {
            listener.onFail();
            return;
        }
        String url = UrlData.epg_url + "&c=" + channelId + "&d=" + index;
        MyLog.e("url = " + url);
        MyLog.e("Index = " + index);
        final List<LiveProgramListInfo> infoList = ObjectUtil.newArrayList();

        HttpUtil.exec(url, new JsonHttpListener<String>() {

            @Override
            protected void onFailure(Throwable t, String msg) {
                listener.onFail();
            }

            @Override
            protected void onSuccess(int code, Map<String, String> headers, String result, JSONObject data, boolean isImmediately) {
                try {
                    JSONObject jsobject = NBSJSONObjectInstrumentation.init(result);
                    if (jsobject != null) {
                        JSONObject jsonObj2 = jsobject.getJSONObject(channelId);
                        if (jsonObj2 != null) {
                            JSONArray array = jsonObj2.getJSONArray("program");
                            if (array != null) {
                                int arraylen = array.length();
                                for (int i = 0; i < arraylen; i++) {
                                    LiveProgramListInfo liveContent1 = new LiveProgramListInfo();
                                    JSONObject liveObj1 = array.getJSONObject(i);

                                    liveContent1.setT(getString(liveObj1, "t"));
                                    liveContent1.setSt(getString(liveObj1, "st"));
                                    liveContent1.setEt(getString(liveObj1, "et"));
                                    liveContent1.setShowTime(getString(liveObj1,
                                            "showTime"));
                                    liveContent1.setDuration(getString(liveObj1, "duration"));

                                    infoList.add(liveContent1);
                                }
                            }
                        }
                    }
                    if (infoList.size() < 1) listener.onEmpty();
                    else listener.onSuccess(infoList);
                } catch (Exception e) {
                    listener.onFail();
                }
            }
        });
    }


    /**
     * Adds an optional second listener that receives the channel's channelName alongside the
     * program list.
     */
    @Override
    public void requestProgrameIndexData(String index, final String channelId, final OnIProgrameModelListener listener, final OnChannelNameListener onChannelNameListener) {
        if (listener == null)
            return;
        if (TextUtils.isEmpty(UrlData.epg_url)) {
            listener.onFail();
            return;
        }
        String url = UrlData.epg_url + "&c=" + channelId + "&d=" + index;
        MyLog.e("url = " + url);
        MyLog.e("Index = " + index);
        final List<LiveProgramListInfo> infoList = ObjectUtil.newArrayList();

        HttpUtil.exec(url, new JsonHttpListener<String>() {

            @Override
            protected void onFailure(Throwable t, String msg) {
                // A transport failure reaches both listeners, the program listener first.
                listener.onFail();
                if (onChannelNameListener != null) {
                    onChannelNameListener.onFail();
                }
            }

            @Override
            protected void onSuccess(int code, Map<String, String> headers, String result, JSONObject data, boolean isImmediately) {
                try {
                    JSONObject jsobject = NBSJSONObjectInstrumentation.init(result);
                    if (jsobject != null) {
                        JSONObject jsonObj2 = jsobject.getJSONObject(channelId);
                        if (jsonObj2 != null) {
                            // The name is delivered once the channel object is found and before
                            // the programs are read. The name listener can therefore get onSuccess
                            // and later onFail if reading the program array throws. channelName is
                            // null when that key is absent or JSON null.
                            if (onChannelNameListener != null) {
                                String channelName = getString(jsonObj2, "channelName");
                                onChannelNameListener.onSuccess(channelName);
                            }
                            JSONArray array = jsonObj2.getJSONArray("program");
                            if (array != null) {
                                int arraylen = array.length();
                                for (int i = 0; i < arraylen; i++) {
                                    LiveProgramListInfo liveContent1 = new LiveProgramListInfo();
                                    JSONObject liveObj1 = array.getJSONObject(i);

                                    liveContent1.setT(getString(liveObj1, "t"));
                                    liveContent1.setSt(getString(liveObj1, "st"));
                                    liveContent1.setEt(getString(liveObj1, "et"));
                                    liveContent1.setShowTime(getString(liveObj1,
                                            "showTime"));
                                    liveContent1.setDuration(getString(liveObj1, "duration"));

                                    infoList.add(liveContent1);
                                }
                            }
                        }
                    }
                    if (infoList.size() < 1) listener.onEmpty();
                    else listener.onSuccess(infoList);
                } catch (Exception e) {
                    listener.onFail();
                    if (onChannelNameListener != null) {
                        onChannelNameListener.onFail();
                    }
                }
            }
        });
    }

    /**
     * Passing 7 loads eight days, from seven days ago through today, in eight sequential requests;
     * the wrapper forwards each callback unchanged, and a null listener means no request is made.
     */
    @Override
    public void requestProgrameSevenDayData(String channelId, final OnIProgrameModelListener listener) {
        if (listener != null) {
            List<LiveProgramListInfo> timeShiftInfoList = ObjectUtil.newArrayList();
            loadTimeShiftInfoList(channelId, new OnIProgrameModelListener() {
                @Override
                public void onSuccess(List<LiveProgramListInfo> data) {
                    listener.onSuccess(data);
                }

                @Override
                public void onEmpty() {
                    listener.onEmpty();
                }

                @Override
                public void onFail() {
                    listener.onFail();
                }
            }, 7, timeShiftInfoList);
        }
    }

    @Override
    public int getItemPosition(long itemSt, long itemEt, List<LiveProgramListInfo> list) {
        // Returns -1 for a null or empty list, and also when no entry matches.
        if (list == null || list.size() < 1) return -1;

        // 判断给出的位置开始时间 itemSt,结束时间 itemEt 是否在列表中
        for (int position = 0; position < list.size(); position++) {
            LiveProgramListInfo info = list.get(position);
            // Passing Long.MAX_VALUE as itemEt asks for the entry airing now rather than a fixed
            // slot.
            boolean isExist = isExistPosition(info, itemSt, itemEt);

            // Stops at the first match and sets only that entry checked; other entries keep
            // whatever checked value they already had.
            if (isExist) {
                info.setChecked(isExist);
                return position;
            }
        }
        return -1;
    }

    @Override
    public int getLivePosition(List<LiveProgramListInfo> list) {
        // Returns the index of the first entry whose inclusive start-to-end window contains the
        // current device time, or -1 for a null or empty list or when none does.
        if (list == null || list.size() < 1) return -1;
        for (int i = 0; i < list.size(); i++) {
            LiveProgramListInfo item = list.get(i);
            //判断是否直播
            if (isLive(item.getSt(), item.getEt())) {
                return i;
            }
        }
        return -1;
    }
}
