/*
 * Loads detail data from a URL and delivers it as a HuDongLiveInfoData, or a failure with no
 * detail.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.HuDongLiveInfoData;

public interface IVideoHuDongLiveFragmentModel {
    public void requestDetailData(String url, OnIVideoHuDongLiveFragmentModelListener listener);
    interface  OnIVideoHuDongLiveFragmentModelListener{
        public void onSuccess(HuDongLiveInfoData info);
        public void onFail();
    }
}
