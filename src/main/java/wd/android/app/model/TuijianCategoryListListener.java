/*
 * Handles the category list reply for the recommend tab. A good first reply becomes one section of
 * type 24, which is appended to the caller's list, and that list is reported as successful; a bad
 * reply or a failure reports null and false. The model's haveGetTuijianOhterChannelInfo flag is
 * shared state: once a success sets it, every later success is ignored until code outside this
 * class clears it.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TuiJianResponseInfoData;

class TuijianCategoryListListener extends
		JsonHttpListener<TuiJianResponseInfoData> {
	final HomePageTuijianModel model;
	final List list;
	final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

	TuijianCategoryListListener(HomePageTuijianModel model, List list, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		this.model = model;
		this.list = list;
		this.listern = listern;
	}

	@Override
	protected void onFailure(Throwable error,
			TuiJianResponseInfoData errorResponse) {
		// Failure leaves the model's flag alone, so a later success can still be handled.
		this.listern.getDataResponse(null, null, false);
	}

	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers,
			TuiJianResponseInfoData response, JSONObject rawJsonResponse,
			boolean isCache) {
		// Only the first successful response is handled, and later ones return without calling the
		// listener. The flag is set before the data is checked, so an empty first reply still
		// blocks later ones.
		if (this.model.haveGetTuijianOhterChannelInfo) {
			return;
		}
		this.model.haveGetTuijianOhterChannelInfo = true;
		if ((response != null)
				&& (response.getData() != null)
				&& (response.getData().getCategoryList() != null)) {
			AllChannelsInfo info = new AllChannelsInfo();
			// Type 24 takes the category list as it is, with no per-item mapping.
			info.setFragType(24);
			info.setTuijianZhuanTiFourColumnCategoryList(response.getData()
					.getCategoryList());
			this.list.add(info);
			this.listern.getDataResponse(this.list, null, true);
		} else {
			this.listern.getDataResponse(null, null, false);
		}
	}
}
