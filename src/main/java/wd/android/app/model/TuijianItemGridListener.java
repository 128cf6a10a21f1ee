/*
 * The tab's category picks the layout: "8" gives a six-column section of type 23, and anything
 * else gives a four-column section of type 6, with the same fallbacks in both. tabInfo must not be
 * null, because its category is read on every non-empty success. The listener hears true even when
 * a request fails, so the flag alone never tells whether a section was added.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.util.util.ObjectUtil;

/**
 * Callback for one recommendation section request. On success it turns each item into a grid cell,
 * appends one section to the shared list and hands that list to the listener. The captured
 * category, adid and cid fill in values that items leave empty.
 */
class TuijianItemGridListener extends
		JsonHttpListener<TuiJianResponseInfoData> {
	final HomePageTuijianModel model;
	/**
	 * The tab whose category chooses between the six-column and four-column layouts.
	 */
	final TabChannels tabInfo;
	final String category;
	final String adid;
	final String cid;
	/**
	 * Raw list owned by the caller. Sections are added to it in place, so anything the caller put
	 * in it before stays and is passed back with the new section.
	 */
	final List list;
	/**
	 * Receives every outcome this class reports; the tab-channel argument is always null here.
	 */
	final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern;

	/**
	 * All arguments are kept as given, with no null checks. tabInfo and listern are dereferenced
	 * later, so a null in either fails inside the callbacks.
	 */
	TuijianItemGridListener(HomePageTuijianModel model, TabChannels tabInfo, String category, String adid, String cid, List list, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		this.model = model;
		this.tabInfo = tabInfo;
		this.category = category;
		this.adid = adid;
		this.cid = cid;
		this.list = list;
		this.listern = listern;
	}

	@Override
	protected void onFailure(Throwable error,
			TuiJianResponseInfoData errorResponse) {
		// A failed request forwards the shared list unchanged with the flag true, so sections
		// added earlier still reach the listener.
		this.listern.getDataResponse(this.list, null, true);
	}

	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers,
			TuiJianResponseInfoData response, JSONObject rawJsonResponse,
			boolean isCache) {
		// A null response or an empty item list falls through without any callback, so the
		// listener hears nothing in that case.
		if ((response != null)
				&& (response.getData() != null)
				&& (response.getData().getItemList() != null)
				&& (response.getData().getItemList().size() > 0)) {
			// A new section object is made on each success, so two replies for the same tab add
			// two sections.
			AllChannelsInfo info = new AllChannelsInfo();
			// The isEmpty check keeps a null category away from equals. Category "8" gives a
			// section of type 23 with a six-column grid; any other category gives type 6 with a
			// four-column grid.
			if ((!TextUtils.isEmpty(this.tabInfo.getCategory()))
							&& (this.tabInfo.getCategory().equals("8") == true)) {
				// For example, category "8" lands here, while "08" or " 8" does not, because
				// equals compares the exact string.
				info.setFragType(23);
				// The local list of cells shadows the field, so the shared list is reached only as
				// this.list.
				List<CommonColumnGridListItemInfo> list = ObjectUtil
						.newArrayList();
				for (int i = 0; i < response.getData().getItemList().size(); i++) {
					CommonColumnGridListItemInfo cinfo = new CommonColumnGridListItemInfo();
					cinfo.setBrief(response.getData()
							.getItemList().get(i).getBrief());
					cinfo.setImgUrl(response.getData()
							.getItemList().get(i).getImgUrl());
					cinfo.setBigImgUrl(response.getData()
							.getItemList().get(i).getBigImgUrl());
					cinfo.setVsetType(response.getData()
							.getItemList().get(i).getVsetType());
					// vtype is copied from the item here, whereas the column listener forces "6".
					cinfo.setVtype(response.getData()
							.getItemList().get(i).getVtype());
					cinfo.setListUrl(response.getData()
							.getItemList().get(i).getListUrl());
					cinfo.setVid(response.getData()
							.getItemList().get(i).getVid());
					cinfo.setChannelId(response.getData()
							.getItemList().get(i).getChannelId());
					cinfo.setVsetId(response.getData()
							.getItemList().get(i).getVsetId());
					cinfo.setShareUrl(response.getData()
							.getItemList().get(i).getShareUrl());
					cinfo.setPcUrl(response.getData()
							.getItemList().get(i).getPcUrl());
					// A non-empty per-item category id is used; an empty one falls back to the
					// value captured for this request. The same rule holds for aid and cid below.
					if (!TextUtils
							.isEmpty(response.getData()
									.getItemList().get(i).getCategoryId()))
						cinfo.setCategoryId(response.getData()
								.getItemList().get(i).getCategoryId());
					else {
						// For example, an item with categoryId null or "" under a request captured
						// with category "3" gets "3".
						cinfo.setCategoryId(this.category);
					}
					if (!TextUtils
							.isEmpty(response.getData()
									.getItemList().get(i).getCategoryAid()))
						cinfo.setCategoryAid(response.getData()
								.getItemList().get(i).getCategoryAid());
					else {
						cinfo.setCategoryAid(this.adid);
					}
					if (!TextUtils
							.isEmpty(response.getData()
									.getItemList().get(i).getCategoryCid()))
						cinfo.setCategoryCid(response.getData()
								.getItemList().get(i).getCategoryCid());
					else {
						cinfo.setCategoryCid(this.cid);
					}
					cinfo.setCategoryUrl(response.getData()
							.getItemList().get(i).getCategoryUrl());
					cinfo.setChannelId(response.getData()
							.getItemList().get(i).getChannelId());
					// vsetCid is copied only in this six-column branch; cells built in the
					// four-column branch below leave it unset.
					cinfo.setVsetCid(response.getData()
							.getItemList().get(i).getVsetCid());
					cinfo.setName(response.getData()
							.getItemList().get(i).getTitle());
					// A cell whose small image URL is empty shows the big image URL instead.
					if (!TextUtils.isEmpty(response.getData()
							.getItemList().get(i).getImgUrl()))
						cinfo.setImageURL(response.getData()
								.getItemList().get(i).getImgUrl());
					else {
						// For example, imgUrl "" with bigImgUrl set gives the big URL as imageURL,
						// while the cell's imgUrl field, set above, keeps the empty value. If both
						// are empty, imageURL stays empty too.
						cinfo.setImageURL(response.getData()
								.getItemList().get(i).getBigImgUrl());
					}
					// requestURL repeats listUrl, so both hold the same item value.
					cinfo.setRequestURL(response.getData()
							.getItemList().get(i).getListUrl());
					list.add(cinfo);
				}
				// Only the six-column slot is filled in this branch; the four-column slot of this
				// section is never filled here.
				info.setCommonSixColumnGridList(list);
				// The section goes into the caller's own list, so the list passed on below already
				// holds it.
				this.list.add(info);
			} else {
				// Same per-item mapping as the branch above, but the cells end up in a four-column
				// grid.
				AllChannelsInfo info1 = new AllChannelsInfo();
				// Type 6 is the same section type the column listener builds, so both reach the
				// listener in the same four-column form.
				info1.setFragType(6);
				List<CommonColumnGridListItemInfo> list = ObjectUtil
						.newArrayList();
				for (int i = 0; i < response.getData().getItemList().size(); i++) {
					CommonColumnGridListItemInfo cinfo = new CommonColumnGridListItemInfo();
					cinfo.setBrief(response.getData()
							.getItemList().get(i).getBrief());
					cinfo.setImgUrl(response.getData()
							.getItemList().get(i).getImgUrl());
					cinfo.setBigImgUrl(response.getData()
							.getItemList().get(i).getBigImgUrl());
					cinfo.setVsetType(response.getData()
							.getItemList().get(i).getVsetType());
					cinfo.setVtype(response.getData()
							.getItemList().get(i).getVtype());
					cinfo.setListUrl(response.getData()
							.getItemList().get(i).getListUrl());
					cinfo.setVid(response.getData()
							.getItemList().get(i).getVid());
					cinfo.setChannelId(response.getData()
							.getItemList().get(i).getChannelId());
					cinfo.setVsetId(response.getData()
							.getItemList().get(i).getVsetId());
					cinfo.setShareUrl(response.getData()
							.getItemList().get(i).getShareUrl());
					cinfo.setPcUrl(response.getData()
							.getItemList().get(i).getPcUrl());
					cinfo.setCategoryUrl(response.getData()
							.getItemList().get(i).getCategoryUrl());
					if (!TextUtils
							.isEmpty(response.getData()
									.getItemList().get(i).getCategoryId()))
						cinfo.setCategoryId(response.getData()
								.getItemList().get(i).getCategoryId());
					else {
						cinfo.setCategoryId(this.category);
					}
					if (!TextUtils
							.isEmpty(response.getData()
									.getItemList().get(i).getCategoryAid()))
						cinfo.setCategoryAid(response.getData()
								.getItemList().get(i).getCategoryAid());
					else {
						cinfo.setCategoryAid(this.adid);
					}
					if (!TextUtils
							.isEmpty(response.getData()
									.getItemList().get(i).getCategoryCid()))
						cinfo.setCategoryCid(response.getData()
								.getItemList().get(i).getCategoryCid());
					else {
						cinfo.setCategoryCid(this.cid);
					}
					cinfo.setChannelId(response.getData()
							.getItemList().get(i).getChannelId());
					cinfo.setVsetId(response.getData()
							.getItemList().get(i).getVsetId());
					cinfo.setName(response.getData()
							.getItemList().get(i).getTitle());
					if (!TextUtils.isEmpty(response.getData()
							.getItemList().get(i).getImgUrl()))
						cinfo.setImageURL(response.getData()
								.getItemList().get(i).getImgUrl());
					else {
						cinfo.setImageURL(response.getData()
								.getItemList().get(i).getBigImgUrl());
					}
					cinfo.setRequestURL(response.getData()
							.getItemList().get(i).getListUrl());
					list.add(cinfo);
				}
				// The cells go into the four-column slot, which matches type 6.
				info1.setCommonFourColumnGridList(list);
				this.list.add(info1);
			}
			// Reached from either branch, so one success adds exactly one section and reports the
			// whole shared list as successful.
			this.listern.getDataResponse(this.list, null, true);
		}
	}
}
