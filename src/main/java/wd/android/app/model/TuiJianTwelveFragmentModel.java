/*
 * Requests a JSON list from a given URL and hands its data to a listener, and separately filters a
 * list's items in place. A boolean flag is cleared at the start of every request and by
 * resetFreshFlag. Only the first success callback after that point reaches the listener; later
 * ones are dropped until the flag is cleared again.
 */
package wd.android.app.model;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.JingXuanRightList;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.model.interfaces.ITuiJianTwelveFragmentModel;
import wd.android.util.util.ObjectUtil;

public class TuiJianTwelveFragmentModel implements ITuiJianTwelveFragmentModel {
	private int position;
	private String itemTitle;

	public TuiJianTwelveFragmentModel(FragmentActivity fragmentActivity) {
		super();
	}

	boolean haveGetTuijianSevenInfo;

	@Override
	public void checkIsShowItemList(JingXuanRightListData data) {
		List<JingXuanRightListInfo> dataList = data.getItemList();
		List<JingXuanRightListInfo> newList = ObjectUtil.newArrayList();
		for (int i = 0; i < dataList.size(); i++) {
			JingXuanRightListInfo itemInfo = dataList.get(i);
			// Keeps an item only if isShow is not "0" and vtype is neither "15" nor "18"; a null
			// isShow still passes because TextUtils.equals treats null as unequal to "0". Example:
			// items (isShow "0"), (vtype "15") and (isShow "1", vtype "3") leave just the third.
			if (!TextUtils.equals("0", itemInfo.getIsShow()) && !TextUtils.equals(itemInfo.getVtype(), "15") && !TextUtils.equals(itemInfo.getVtype(), "18"))
				newList.add(itemInfo);
		}
		// The filtered copy replaces the item list on the passed object itself, so the caller
		// reads the result from data.
		data.setItemList(newList);

	}

	@Override
	public void requestListUrlData(String listUrl, final ITuiJianTwelveFragmentModelListener listener) {
		haveGetTuijianSevenInfo = false;
		if (listener != null) {
			HttpUtil.exec(listUrl, new JsonHttpListener<JingXuanRightList>() {
				@Override
				protected void onFailure(Throwable error, JingXuanRightList response) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, JingXuanRightList result, JSONObject orgJSONObj, boolean isSuccess) {

					if(!haveGetTuijianSevenInfo) {
						haveGetTuijianSevenInfo = true;
						if (result != null && result.getData() != null) {
							listener.onSuccessData(result.getData());
						} else {
							listener.onEmpty();
						}
					}
				}
			}, true, false);
		}
	}

	public void resetFreshFlag(){
		haveGetTuijianSevenInfo = false;
	}
}
