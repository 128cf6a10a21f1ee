/*
 * Handles one step of a chained ad request. Each response, success or failure, removes the entry
 * at index from the shared adList and calls CBoxModel.getAdLiveCallInfoList again with the shorter
 * list, the growing resultList and a running countdown offset. A successful ad is stamped with its
 * countdown time and appended to resultList before the next step starts.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.tool.Utility;

final class AdInfoCallback extends JsonHttpListener<AdInfo> {
    final List adList;
    final int index;
    final String channelId;
    final List resultList;
    final int countDownBase;

    final ICBoxModel.GetAdInfoListListener listener;

    AdInfoCallback(List adList, int index, String channelId, List resultList, int countDownBase, ICBoxModel.GetAdInfoListListener listener) {
        this.adList = adList;
        this.index = index;
        this.channelId = channelId;
        this.resultList = resultList;
        this.countDownBase = countDownBase;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, AdInfo info, JSONObject json, boolean fromCache) {
        int duration = 0;
        if(info != null) {
            // Example: countDownBase 15 and a duration of "30" give a countdown time of 45, and 45
            // becomes the base passed to the next step.
            duration = Utility.getIntFromString(info.getDuration());
            info.setCountDownTime(this.countDownBase + duration);
            this.resultList.add(info);
        }

        // adList is shared by every step, so this removal is what moves the chain forward.
        this.adList.remove(this.index);
        CBoxModel.getAdLiveCallInfoList(this.channelId, this.adList, this.resultList, duration + this.countDownBase, this.listener);
    }

    @Override
    protected void onFailure(Throwable error, AdInfo info) {
        this.adList.remove(this.index);
        // A failed ad adds nothing, so the base is passed on unchanged and later ads keep their
        // offsets.
        CBoxModel.getAdLiveCallInfoList(this.channelId, this.adList, this.resultList, this.countDownBase, this.listener);
    }
}
