/*
 * Loads the "more" list for a recommendation page. It runs an HTTP request on the given URL
 * through HttpUtil with a JSON listener typed to TuiJianPadRightInfo. Errors are forwarded to the
 * caller as onFail, and a success as an onSuccess that carries no data.
 */
package wd.android.app.model.interfaces;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.TuiJianPadRightInfo;

public class TuiJianMoreFragmentModel implements ITuiJianMoreFragmentModel{
    @Override
    public void requestMoreItemList(String moreUrl, final ITuiJianMoreFragmentModel.OnITuiJianMoreFragmentModelListener onITuiJianMoreFragmentModelListener) {
        HttpUtil.exec(moreUrl, new JsonHttpListener<TuiJianPadRightInfo>() {

            @Override
            protected void onFailure(Throwable e, TuiJianPadRightInfo cache) {
                onITuiJianMoreFragmentModelListener.onFail();
            }
            @Override
            protected void onSuccess(int statusCode, Map<String, String> heads, TuiJianPadRightInfo data, JSONObject response, boolean isCache) {
                Log.e("devlog","111111111111122222222222223333333333333333");
                onITuiJianMoreFragmentModelListener.onSuccess();
            }
        });
    }

}
