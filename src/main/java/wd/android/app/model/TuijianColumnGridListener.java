/*
 * Handles one column reply and feeds the same listener type as the other Tuijian listeners. Each
 * item is copied field by field into a grid cell, and empty category values are filled from the
 * strings captured in the constructor. Unlike the category list listener, it keeps no flag on the
 * model, so every success, cached or not, appends another section.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.util.util.ObjectUtil;

/**
 * Callback for a column request. It builds one four-column section of type 6 from
 * data.columns.items and appends it to the shared list.
 */
class TuijianColumnGridListener extends
		JsonHttpListener<TuiJianResponseInfoData> {
	final HomePageTuijianModel model;
	/**
	 * category, adid and cid are this request's own values, used only when an item's categoryId,
	 * categoryAid or categoryCid is empty.
	 */
	final String category;
	final String adid;
	final String cid;
	/**
	 * Raw list owned by the caller. The section is appended to it in place, and the same object is
	 * passed back.
	 */
	final List list;
	final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

	TuijianColumnGridListener(HomePageTuijianModel model, String category, String adid, String cid, List list, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		this.model = model;
		this.category = category;
		this.adid = adid;
		this.cid = cid;
		this.list = list;
		this.listern = listern;
	}

	@Override
	protected void onFailure(Throwable error,
			TuiJianResponseInfoData errorResponse) {
		// Failure passes a null list with false, while an empty result below still returns the
		// shared list.
		this.listern.getDataResponse(null, null, false);
	}

	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers,
			TuiJianResponseInfoData response, JSONObject rawJsonResponse,
			boolean isCache) {
		// Every level down to the items is checked, since any of them may be missing from the
		// response.
		if ((response != null)
				&& (response.getData() != null)
				&& (response.getData().getColumns() != null)
				&& (response.getData().getColumns().getItems() != null)
				&& (response.getData().getColumns().getItems().size() > 0)) {
			AllChannelsInfo info = new AllChannelsInfo();
			info.setFragType(6);
			// This local list of cells shadows the field, so the shared list must be reached as
			// this.list below.
			List<CommonColumnGridListItemInfo> list = ObjectUtil.newArrayList();
			for (int i = 0; i < response.getData().getColumns().getItems()
					.size(); i++) {
				CommonColumnGridListItemInfo cinfo = new CommonColumnGridListItemInfo();
				cinfo.setBrief(response.getData().getColumns()
						.getItems().get(i).getBrief());
				cinfo.setImgUrl(response.getData().getColumns()
						.getItems().get(i).getImgUrl());
				cinfo.setBigImgUrl(response.getData()
						.getColumns().getItems().get(i).getBigImgUrl());
				cinfo.setVsetType(response.getData()
						.getColumns().getItems().get(i).getVsetType());
				// Every cell here gets vtype "6", whatever the item carries.
				cinfo.setVtype("6");
				cinfo.setListUrl(response.getData().getColumns()
						.getItems().get(i).getListUrl());
				cinfo.setVid(response.getData().getColumns()
						.getItems().get(i).getVid());
				cinfo.setChannelId(response.getData()
						.getColumns().getItems().get(i).getChannelId());
				cinfo.setVsetId(response.getData().getColumns()
						.getItems().get(i).getVsetId());
				cinfo.setShareUrl(response.getData()
						.getColumns().getItems().get(i).getShareUrl());
				cinfo.setPcUrl(response.getData().getColumns()
						.getItems().get(i).getPcUrl());
				cinfo.setCategoryUrl(response.getData()
						.getColumns().getItems().get(i).getCategoryUrl());
				// An empty per-item category id, aid or cid falls back to the value captured for
				// this request.
				if (!TextUtils
						.isEmpty(response.getData().getColumns()
								.getItems().get(i).getCategoryId()))
					cinfo.setCategoryId(response.getData()
							.getColumns().getItems().get(i).getCategoryId());
				else {
					// For example, an item with categoryId "" under a request captured with
					// category "5" gets "5", while an item with "9" keeps "9".
					cinfo.setCategoryId(this.category);
				}
				if (!TextUtils
						.isEmpty(response.getData().getColumns()
								.getItems().get(i).getCategoryAid()))
					cinfo.setCategoryAid(response.getData()
							.getColumns().getItems().get(i).getCategoryAid());
				else {
					cinfo.setCategoryAid(this.adid);
				}
				if (!TextUtils
						.isEmpty(response.getData().getColumns()
								.getItems().get(i).getCategoryCid()))
					cinfo.setCategoryCid(response.getData()
							.getColumns().getItems().get(i).getCategoryCid());
				else {
					cinfo.setCategoryCid(this.cid);
				}
				// The item title is stored as the cell's name. Below, the same imgUrl and listUrl
				// are also written as imageURL and requestURL, so both pairs hold equal values.
				cinfo.setName(response.getData().getColumns()
						.getItems().get(i).getTitle());
				// There is no fallback to the big image here, so an empty small image URL stays
				// empty.
				cinfo.setImageURL(response.getData()
						.getColumns().getItems().get(i).getImgUrl());
				cinfo.setRequestURL(response.getData()
						.getColumns().getItems().get(i).getListUrl());
				list.add(cinfo);
			}
			// The cells go into the four-column slot, matching type 6, before the section is added
			// to the shared list.
			info.setCommonFourColumnGridList(list);
			this.list.add(info);
			// The list passed on holds every section the caller had plus this one. The second
			// argument, the tab channels, is always null here.
			this.listern.getDataResponse(this.list, null, true);
		} else {
			// With no items, the shared list goes back as it was, flagged unsuccessful.
			this.listern.getDataResponse(this.list, null, false);
		}
	}
}
