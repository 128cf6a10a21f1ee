/*
 * Six URL requests, each with its own listener type. Every listener has onSuccess, onFail and
 * onEmpty, so a caller must handle an empty result separately from a failure. The aixiyou data
 * comes either as two separate requests or as one combined request.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.bean.VsetSelectorInfo;

public interface IVideoSetBottomComFragmentModel {
    void requestTeJiData(String url, OnTeJiDataListener teJiDataListener);
    void requestXuanJIData(String url, OnXuanJIRequestDataListener xjDataListener);
    void requestTimeSelectorData(String url, OnTimeSelectorListener xjDataListener);
    /**
     * Its listener gets both beans in one onSuccess, the AxiyouJingxuanBean first and the
     * AxiyouVideoBean second; these are the types the two separate aixiyou requests deliver one at
     * a time.
     */
    void requestAiXiYouAllData(String url, OnAiXiYouAllDataListener axydata);
    public void requestAixiyouBriefVideosData(String url, OnAiXiYouJingXuanRequestDataListener axyListener);
    public void requestAixiyouVideosData(String url, OnAiXiYouRequestDataListener axyListener);


    /**
     * Listener for requestTeJiData; it delivers a LiyueaoyunBean.
     */
    public interface OnTeJiDataListener{
        public void onSuccess(LiyueaoyunBean lyData);
        public void onFail();
        public void onEmpty();
    }
    public interface OnAiXiYouJingXuanRequestDataListener{
        public void onSuccess(AxiyouJingxuanBean axyData);
        public void onFail();
        public void onEmpty();
    }
    public interface OnAiXiYouRequestDataListener{
        public void onSuccess(AxiyouVideoBean axyData);
        public void onFail();
        public void onEmpty();
    }
    public interface OnAiXiYouAllDataListener{
        public void onSuccess(AxiyouJingxuanBean axyData, AxiyouVideoBean axyLData);
        public void onFail();
        public void onEmpty();
    }


    public  interface  OnTimeSelectorListener {
        public void onSuccess(VsetSelectorInfo tabChannlsList);
        public void onFail();
        public void onEmpty();
    }
    /**
     * Listener for requestXuanJIData; it delivers a VodXuanJiVideoSetData.
     */
    public  interface  OnXuanJIRequestDataListener {
        public void onSuccess(VodXuanJiVideoSetData tabChannlsList);
        public void onFail();
        public void onEmpty();
    }

}
