/*
 * Loads message tag data from a URL into a success-or-fail listener carrying a MsgTagInfo.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.MsgTagInfo;

public interface IVideoHuDongLiveRightMsgTagFragmentModel {
    public void requestMsgData(String url, OnMsgDataListener listener);
    interface OnMsgDataListener{
        public void onSuccess(MsgTagInfo info);
        public void onFail();
    }
}
