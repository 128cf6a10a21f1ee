/*
 * Fetches the launch-screen ad from the template in AdStrategyData.start_ad_url and reports it
 * through OnStartAdListener. A missing template, a response that parses to null or a network
 * failure all end in onFailure.
 */
package wd.android.app.model;

import android.graphics.Point;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.StartAdInfo;
import wd.android.app.global.AdStrategyData;
import wd.android.app.model.interfaces.IStartAdModel;
import wd.android.app.tool.ScreenUtils;

/*****************************************************
 * 启动时广告Model
 */

public class StartAdModel implements IStartAdModel {
    @Override
    public void getStartAd(final OnStartAdListener listener) {
        // With no listener no request is made.
        if (listener != null) {
            String url = AdStrategyData.start_ad_url;
            if (TextUtils.isEmpty(url)) {
                listener.onFailure();
            } else {
                Point p = ScreenUtils.getScreenPoint();
                // {random} becomes the current time in milliseconds, {width} and {height} the
                // screen size, {p1} and {p2} empty; on a 1080 by 1920 screen, w={width}&h={height}
                // becomes w=1080&h=1920.
                String u = url.replace("{random}", System.currentTimeMillis() + "")
                        .replace("{width}", p.x + "").replace("{height}", p.y + "")
                        .replace("{p1}", "").replace("{p2}", "");
                HttpUtil.exec(u, new JsonHttpListener<StartAdInfo>() {

                    @Override
                    protected void onSuccess(int i, Map<String, String> stringStringMap, StartAdInfo info, JSONObject jsonObject, boolean b) {
                        if (info == null) {
                            listener.onFailure();
                        } else {
                            listener.onSuccess(info);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, StartAdInfo info) {
                        listener.onFailure();
                    }
                }, true, false);
            }
        }
    }
}
