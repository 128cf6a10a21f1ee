/*
 * Fetches a JSON payload from a given URL and passes the category list inside its data to the
 * listener, or reports empty or failure. A flag cleared by each request and by resetFreshFlag lets
 * only the first success callback through.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.TabTuiJianZeroInfo;

public class TuiJianZeroFragmentModel implements ITuiJianZeroFragmentModel {
	boolean haveGetTuijianZeroInfo;
	@Override
	public void requestListUrlData(String listUrl, final ITuiJianZeroFragmentModelListener listener) {
		haveGetTuijianZeroInfo = false;
		if (listener != null) {
			HttpUtil.exec(listUrl, new JsonHttpListener<TabTuiJianZeroInfo>() {
				@Override
				protected void onFailure(Throwable error, TabTuiJianZeroInfo response) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, TabTuiJianZeroInfo result, JSONObject orgJSONObj, boolean isSuccess) {

					if(!haveGetTuijianZeroInfo) {
						haveGetTuijianZeroInfo = true;
						// A missing body or data object reports onEmpty, but data with a null
						// category list still goes to onSuccessData.
						if (result != null && result.getData() != null) {
							List<CategoryListInfo> list = result.getData().getCategoryList();
							listener.onSuccessData(list);
						} else {
							listener.onEmpty();
						}
					}
				}
			}, true, false);
		}
	}

	public void resetFreshFlag(){
		haveGetTuijianZeroInfo = false;
	}
}
