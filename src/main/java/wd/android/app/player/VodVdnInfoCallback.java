/*
 * Adapts the HTTP JSON callback to GetVodVdnInfoListener. A success passes the parsed info on
 * unchanged, even if it is null, and a failure reports onFailure without the error.
 */
package wd.android.app.player;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.player.bean.VodVdnInfo;

final class VodVdnInfoCallback extends JsonHttpListener<VodVdnInfo> {
    final ICBoxModel.GetVodVdnInfoListener listener;

    VodVdnInfoCallback(ICBoxModel.GetVodVdnInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, VodVdnInfo info, JSONObject json, boolean fromCache) {
        this.listener.onSuccess(info);
    }

    @Override
    protected void onFailure(Throwable error, VodVdnInfo info) {
        this.listener.onFailure();
    }
}
