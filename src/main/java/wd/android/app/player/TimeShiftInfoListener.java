/*
 * Collects time-shift programme entries for one channel across repeated requests. Each response is
 * parsed as JSON and the object under channelKey is read. Each item in its program array becomes a
 * TimeShiftInfo added to the shared timeShiftList. While retryCount is above zero,
 * CBoxModel.requestTimeShiftInfo is called again with the count reduced by one and the same list,
 * so every successful round adds to it. At zero the list goes to the listener. A network failure
 * in any round reports onFailure without the list.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import wd.android.app.player.bean.TimeShiftInfo;

@NBSInstrumented
final class TimeShiftInfoListener extends JsonHttpListener<String>
{
    final String channelKey;
    final List timeShiftList;
    final int retryCount;
    final ICBoxModel.GetTimeShiftInfoListener listener;

    TimeShiftInfoListener(final String channelKey, final List timeShiftList, final int retryCount, final ICBoxModel.GetTimeShiftInfoListener listener)
    {
        this.channelKey = channelKey;
        this.timeShiftList = timeShiftList;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, String responseString, JSONObject jsonobject, boolean cache)
    {
        try
        {
            // The JSONObject is built through the instrumentation wrapper; malformed text throws
            // and ends parsing for this round.
            JSONObject programObj = NBSJSONObjectInstrumentation.init(responseString);
            if (programObj != null)
            {
                // In org.json, getJSONObject and getJSONArray throw rather than return null when
                // the key is missing. A response without channelKey or program therefore adds
                // nothing and goes straight to the retry step. An error partway through the array
                // keeps the items already added.
                JSONObject channelObj = programObj.getJSONObject(channelKey);
                if (channelObj != null)
                {
                    JSONArray jaPrograms = channelObj.getJSONArray("program");
                    if (jaPrograms != null)
                    {
                        int len = jaPrograms.length();
                        for (int i = 0; i < len; i++)
                        {
                            TimeShiftInfo timeShiftInfo = new TimeShiftInfo();
                            JSONObject jo = jaPrograms.getJSONObject(i);

                            timeShiftInfo.setT(CBoxModel.getStringOrNull(jo, "t"));
                            timeShiftInfo.setSt(CBoxModel.getStringOrNull(jo, "st"));
                            timeShiftInfo.setEt(CBoxModel.getStringOrNull(jo, "et"));
                            timeShiftInfo.setShowTime(CBoxModel.getStringOrNull(jo, "showTime"));
                            timeShiftInfo.setDuration(CBoxModel.getStringOrNull(jo, "duration"));

                            timeShiftList.add(timeShiftInfo);
                        }
                    }
                }
            }
        } catch (Exception e)
        {
        }

        // A round whose parsing failed still counts. With retryCount 2, this response leads to a
        // request with 1, then to one with 0, whose response delivers the list, so three responses
        // feed the same list.
        if (retryCount > 0)
        {
            CBoxModel.requestTimeShiftInfo(channelKey, TimeShiftInfoListener.this.listener, retryCount - 1, timeShiftList);
        } else
        {
            TimeShiftInfoListener.this.listener.onSuccess(timeShiftList);
        }
    }

    protected void handleFailure(Throwable throwable, String responseString)
    {
        TimeShiftInfoListener.this.listener.onFailure();
    }

    @Override
    protected void onFailure(Throwable throwable, String responseObject)
    {
        handleFailure(throwable, responseObject);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, String responseObject, JSONObject jsonobject, boolean cache)
    {
        handleSuccess(statusCode, headers, responseObject, jsonobject, cache);
    }
}
