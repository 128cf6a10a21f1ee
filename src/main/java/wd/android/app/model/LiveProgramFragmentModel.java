/*
 * Fetches a WangPaiLanMuData bean from a URL the caller gives and reports failure, empty or
 * success to the listener; a null listener skips the request.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.ILiveProgramFragmentModel;

public class LiveProgramFragmentModel implements ILiveProgramFragmentModel {
	@Override
	public void requestProgramData(String url, final OnILiveProgramFragmentModelListener listener) {
		if(listener != null){
			HttpUtil.exec(url, new JsonHttpListener<WangPaiLanMuData>() {
				@Override
				protected void onFailure(Throwable error, WangPaiLanMuData typeResponse) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int httpCode, Map<String, String> headers, WangPaiLanMuData typeResponse, JSONObject jsonObject, boolean isCache) {
					// Success is reported only when the list has at least one entry; a missing
					// bean or a null or empty list counts as empty.
					if(typeResponse != null && typeResponse.getList() != null && typeResponse.getList().size() >= 1){
						listener.onSuccess(typeResponse);
					}else{
						listener.onEmpty();
					}
				}
			});
		}

	}
}
