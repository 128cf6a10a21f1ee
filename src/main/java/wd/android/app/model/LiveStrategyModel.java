/*
 * Fetches the live playback strategy from the configured pad URL and copies its bitrate settings
 * into the shared Definition values before notifying the listener. initLivePadStrategy writes
 * process-wide state, so any later reader of Definition sees the values from the last strategy
 * applied.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ILiveStrategyModel;
import wd.android.app.player.bean.Definition;
import wd.android.app.player.bean.LSBitrateInfo;
import wd.android.app.player.bean.LiveStrategy;

public class LiveStrategyModel implements ILiveStrategyModel {
    @Override
    public void getLiveStrategy(final OnLiveStrategyListener listener) {
        // With no configured URL, no request is made and the listener gets onFailure with a null
        // strategy.
        if(TextUtils.isEmpty(UrlData.live_config_pad_url)){
            listener.onFailure(null);
        }else{
            HttpUtil.exec(UrlData.live_config_pad_url, new JsonHttpListener<LiveStrategy>() {
                @Override
                protected void onFailure(Throwable error, LiveStrategy typeResponse) {
                    listener.onFailure(typeResponse);
                }

                @Override
                protected void onSuccess(int httpCode, Map<String, String> headers, LiveStrategy typeResponse, JSONObject jsonObject, boolean isCache) {

                    // The Definition values are updated before onSuccess, so the listener already
                    // sees the new bitrate values when it runs.
                    initLivePadStrategy(typeResponse);
                    listener.onSuccess(typeResponse);
                }
            });
        }

    }

    // 直播策略
    @Override
    public void initLivePadStrategy(LiveStrategy typeResponse) {
        // A null strategy, or one without bitrate info, leaves all seven Definition values
        // unchanged.
        if(typeResponse !=null && typeResponse.getBitrate_info() != null){
            LSBitrateInfo bitrate_info = typeResponse.getBitrate_info();
            Definition.AD.setT(bitrate_info.getAD());
            Definition.HD.setT(bitrate_info.getHD());
            Definition.HSD.setT(bitrate_info.getHSD());
            Definition.LD.setT(bitrate_info.getLD());
            Definition.PD.setT(bitrate_info.getPD());
            Definition.SD.setT(bitrate_info.getSD());
            Definition.STD.setT(bitrate_info.getSTD());
        }
    }

}
