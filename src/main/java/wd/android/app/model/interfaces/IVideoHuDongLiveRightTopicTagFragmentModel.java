/*
 * Loads message tag data from a URL like its sibling, and adds getReplayData, a direct call that
 * maps String keys to MsgTagContentInfo taken from a MsgTagInfoData.
 */
package wd.android.app.model.interfaces;

import java.util.Map;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagInfo;
import wd.android.app.bean.MsgTagInfoData;

public interface IVideoHuDongLiveRightTopicTagFragmentModel {
    public void requestMsgData(String url, OnMsgDataListener listener);
    public Map<String, MsgTagContentInfo> getReplayData(MsgTagInfoData data);
    /**
     * A distinct nested type from the same-named listener in
     * IVideoHuDongLiveRightMsgTagFragmentModel, though shaped alike.
     */
    interface OnMsgDataListener{
        public void onSuccess(MsgTagInfo info);
        public void onFail();
    }
}
