/*
 * Fetches tag data from a URL and, separately, picks one reply per content item out of that data.
 * requestMsgData forwards the parsed result unchecked, and a null listener means no request.
 * getReplayData builds a new map and only reads its input.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagInfo;
import wd.android.app.bean.MsgTagInfoData;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightTopicTagFragmentModel;
import wd.android.util.util.ObjectUtil;

/**
 * 直播——标签model层<br>
 */
public class VideoHuDongLiveRightTopicTagFragmentModel implements IVideoHuDongLiveRightTopicTagFragmentModel {
    @Override
    public void requestMsgData(String url, final OnMsgDataListener listener) {
        if (listener != null) {
            HttpUtil.exec(url, new JsonHttpListener<MsgTagInfo>() {
                @Override
                protected void onFailure(Throwable error, MsgTagInfo response) {
                    listener.onFail();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, MsgTagInfo result, JSONObject orgJSONObj, boolean isSuccess) {
                    listener.onSuccess(result);
                }
            });
        }
    }

    @Override
    public Map<String, MsgTagContentInfo> getReplayData(MsgTagInfoData data) {
        Map<String, MsgTagContentInfo> replayData = ObjectUtil.newHashMap();
        Map<String, List<MsgTagContentInfo>> replayMap = data.getReply();
        // A null or empty reply map yields an empty result; otherwise the content list must be
        // non-null.
        if (replayMap != null && replayMap.size() > 0) {
            for (int i = 0; i < data.getContent().size(); i++) {
                MsgTagContentInfo itemInfo = data.getContent().get(i);
                String tid = itemInfo.getTid();
                List<MsgTagContentInfo> replayList = replayMap.get(tid);
                if (replayList != null && replayList.size() >= 1) {
                    // Only the first reply per tid is kept, and content items without replies are
                    // left out. Example: content tids A and B with replies {A: [r1, r2], B: []}
                    // give {A: r1}.
                    replayData.put(tid, replayList.get(0));
                }
            }
        }
        return replayData;
    }
}
