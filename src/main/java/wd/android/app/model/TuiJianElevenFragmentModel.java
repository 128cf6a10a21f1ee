/*
 * Wraps two one-shot HTTP requests: requestList loads data from a given URL, and
 * requestProgressDate loads a live-grid list for one cell, passing the cell's group and child
 * position back so the caller can place the result. Neither method does anything when its listener
 * is null.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianLiYueAoYunInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITuiJianElevenFragmentModel;

/**
 * 视频推荐列表模型
 */
public class TuiJianElevenFragmentModel implements ITuiJianElevenFragmentModel{
    /**
     * A null response or null data is reported as onFail, so this listener has no separate empty
     * case.
     */
    @Override
    public void requestList(String aoyunUrl, final OnITuiJianElevenFragmentModelListListener listener) {
        if(null!=listener){
            HttpUtil.exec(aoyunUrl, new JsonHttpListener<TuiJianLiYueAoYunInfo>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianLiYueAoYunInfo response, JSONObject jsonObject, boolean isCache) {
                    if(response!=null&&response.getData()!=null){
                        listener.onSuccess(response.getData());
                    }else{
                        listener.onFail();
                    }
                }

                @Override
                protected void onFailure(Throwable error, TuiJianLiYueAoYunInfo s) {
                    listener.onFail();
                }
            },true,false);
        }

    }

    /**
     * progressUrl is appended as the c parameter of living_url. groupPosition and childPosition
     * play no part in the request; they are captured and returned unchanged in onSuccess, while
     * onFail carries no position.
     */
    @Override
    public void requestProgressDate(final int groupPosition, final int childPosition,String progressUrl, final OnITuiJianElevenFragmentModelProgressListListener listener) {
        if(null!=listener){
            HttpUtil.exec(UrlData.living_url+"&c="+progressUrl, new JsonHttpListener<LiveGridListInfo>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo response, JSONObject jsonObject, boolean isCache) {
                    if(null==response){
                        listener.onFail();
                    }else{
                        listener.onSuccess(groupPosition,childPosition,response);
                    }
                }

                @Override
                protected void onFailure(Throwable error, LiveGridListInfo s) {
                    listener.onFail();
                }
            },true,false);

        }
    }
}
