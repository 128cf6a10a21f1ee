/*
 * Builds grid pages for a column filter screen from HTTP search responses. columnSearch and
 * videoSetListSearch each build a paged URL from a TabChannels, parse the reply and pass a
 * one-element list of AllChannelsInfo (fragment type 6 or 23) to a LoadHomeTabChannelDataListern,
 * whose boolean reports success or whether more data may follow. requesSubTabData turns a sub-tab
 * response into FilterTabListData entries, each holding a TabChannels for every titled item. The
 * havaColumnSearch flag is shared by columnSearch, its callback and resetFreshFlag, and limits
 * columnSearch to handling one successful response per reset.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.LanmuColumnResponseData;
import wd.android.app.bean.LanmuColumnResponseDocsInfo;
import wd.android.app.bean.LanmuSubTabData;
import wd.android.app.bean.LanmuSubTabItemListInfo;
import wd.android.app.bean.LastVIDEInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.VideoSetSearchData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IColumnFilterActivityModel;
import wd.android.util.util.ObjectUtil;

public class ColumnFilterActivityModel implements IColumnFilterActivityModel {
	private Context mContext;

	/**
	 * Reset to false at the start of each columnSearch call and by resetFreshFlag, and set true by
	 * the first successful columnSearch response, so later successful responses are dropped until
	 * the next reset.
	 */
	boolean havaColumnSearch = false;

	public ColumnFilterActivityModel(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public void columnSearch(TabChannels hasANleChannel,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern == null) {
			return;
		}
		havaColumnSearch = false;
		// Example: a request URL ending in "?a=b" with page 2 and limit 20 becomes
		// "?a=b&p=2&n=20"; because the suffix starts with '&', the request URL must already
		// contain a query part.
		final String searchUrl = hasANleChannel.getRequestURL() + "&p="
				+ hasANleChannel.getPageNo()
				+ "&n="
				+ hasANleChannel.getLimit();
		Log.e("xsr", "searchUrl = " + searchUrl);
		final String category = hasANleChannel.getCategory();
		final String adid = hasANleChannel.getAdid();
		final String cid = hasANleChannel.getCid();
		// The list is created before the request so both callback branches share it; an empty
		// reply sends this empty list, while onFailure sends null.
		final List<AllChannelsInfo> asList = ObjectUtil.newArrayList();
		HttpUtil.exec(searchUrl,
				new JsonHttpListener<LanmuColumnResponseData>() {

					@Override
					protected void onFailure(Throwable e,
							LanmuColumnResponseData data) {
						// A failure leaves havaColumnSearch false, so a later successful response
						// is still handled.
						listern.getDataResponse(null, null, false);
					}

					@Override
					protected void onSuccess(int code,
							Map<String, String> headers,
							LanmuColumnResponseData data, JSONObject json,
							boolean flag) {
						// Only the first response after a reset is handled
						if (!havaColumnSearch) {
							havaColumnSearch = true;
							if (data != null && data.getResponse() != null
									&& data.getResponse().getDocs() != null
									&& data.getResponse().getDocs().size() > 0) {
								AllChannelsInfo columnListData = new AllChannelsInfo();
								columnListData.setFragType(6);
								List<CommonColumnGridListItemInfo> fourColumnGridList = ObjectUtil
										.newArrayList();
								for (int i = 0; i < data.getResponse()
										.getDocs().size(); i++) {
									LanmuColumnResponseDocsInfo docs = data
											.getResponse().getDocs().get(i);
									// Null docs and docs without a lastVIDE are skipped, so the
									// grid can hold fewer items than there are docs, or none at
									// all, while the listener still gets true.
									if (docs != null) {
										LastVIDEInfo lastVIDE = docs
												.getLastVIDE();
										if (lastVIDE != null) {
										CommonColumnGridListItemInfo columnGridListItem = new CommonColumnGridListItemInfo();
										columnGridListItem.setBrief(lastVIDE
												.getVideoBrief());
										columnGridListItem.setImgUrl(docs
												.getColumn_photo());
										columnGridListItem.setBigImgUrl(docs
												.getColumn_photo());
										columnGridListItem.setVtype("2");
										columnGridListItem.setVid(lastVIDE
												.getVideoId());
										// Each item's list URL asks UrlData.vlist_url for page 1
										// with up to 300 entries of the docs' album id.
										columnGridListItem.setListUrl(UrlData.vlist_url
												+ "&vsid="
												+ docs.getVms_video_album_id()
												+ "&em=01&n=300&p=1");
										columnGridListItem.setVsetId(docs
												.getVms_video_album_id());
										// The latest video's title is preferred, and the column
										// name is used when that title is empty.
										if (TextUtils
												.isEmpty(lastVIDE.getVideoTitle())) {
											columnGridListItem.setName(docs
													.getColumn_name());
										} else {
											columnGridListItem.setName(lastVIDE
													.getVideoTitle());
										}
										columnGridListItem.setImageURL(docs
												.getColumn_photo());
										columnGridListItem
												.setCategoryId(category);
										columnGridListItem.setCategoryAid(adid);
										columnGridListItem.setCategoryCid(cid);
										fourColumnGridList
												.add(columnGridListItem);
										}
									}
								}
								columnListData
										.setCommonFourColumnGridList(fourColumnGridList);
								asList.add(columnListData);
								// True is sent here whenever docs was non-empty; unlike
								// videoSetListSearch, the page size is not compared with the
								// limit.
								listern.getDataResponse(asList, null, true);
							} else {
								// Null data or empty docs yields the shared empty list with false.
								listern.getDataResponse(asList, null, false);
							}
						}
					}
				}, true, false);
	}

	@Override
	public void requesSubTabData(String url, final LoadSubTabDataListern listern) {
		if (listern == null) {
			return;
		}
		HttpUtil.exec(url, new JsonHttpListener<LanmuSubTabData>() {

			@Override
			protected void onFailure(Throwable e, LanmuSubTabData data) {
				// On failure the listener gets null and false, the same as for an empty reply
				// below.
				listern.getSubTabData(null, false);
			}

			@Override
			protected void onSuccess(int code, Map<String, String> headers,
					LanmuSubTabData data, JSONObject json, boolean flag) {
				if (data != null && data.getData() != null
						&& data.getData().size() > 0) {
					List<FilterTabListData> asList = ObjectUtil.newArrayList();
					for (int i = 0; i < data.getData().size(); i++) {
						FilterTabListData filterTabData = new FilterTabListData();
						filterTabData.setTitle(data.getData().get(i).getTitle());
						filterTabData.setOrder(data.getData().get(i).getOrder());
						filterTabData.setStype(data.getData().get(i).getStype());
						filterTabData.setType(data.getData().get(i).getType());
						List<TabChannels> tabChannels = ObjectUtil
								.newArrayList();
						List<LanmuSubTabItemListInfo> items = data.getData()
								.get(i).getItems();
						TabChannels tabChannelsInfo = new TabChannels();
						// A sub-tab whose item list is null or empty is left out of the result,
						// while one whose items all lack titles is still added with an empty tab
						// list.
						if (items != null && items.size() > 0) {
							for (int j = 0; j < items.size(); j++) {
								LanmuSubTabItemListInfo lanmuSubTabItemListInfo = items
										.get(j);
								if (lanmuSubTabItemListInfo != null
										&& lanmuSubTabItemListInfo.getTitle() != null) {
									// Each titled item gets its own TabChannels with tab id 12,
									// and its list URL becomes the request URL that columnSearch
									// or videoSetListSearch later pages through.
									tabChannelsInfo = new TabChannels();
									tabChannelsInfo
											.setName(lanmuSubTabItemListInfo
													.getTitle());
									tabChannelsInfo.setTabId(12);
									tabChannelsInfo
											.setStype(lanmuSubTabItemListInfo
													.getStype());
									tabChannelsInfo
											.setTemporaryDataId(lanmuSubTabItemListInfo
													.getTemporaryDataId());
									tabChannelsInfo
											.setRequestURL(lanmuSubTabItemListInfo
													.getListUrl());
									tabChannels.add(tabChannelsInfo);
								}
							}
							filterTabData.setTabList(tabChannels);
							asList.add(filterTabData);
						}
					}
					// This can report true with an empty list when no sub-tab had any items.
					listern.getSubTabData(asList, true);
				} else {
					listern.getSubTabData(null, false);
				}

			}
		}, true, false);
	}

	/**
	 * Lets the next successful columnSearch response through again.
	 */
	public void resetFreshFlag() {
		havaColumnSearch = false;
	}

	@Override
    public void videoSetListSearch(final TabChannels hasANleChannel,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern == null) {
			return;
		}
		// Unlike columnSearch, this method never reads or sets havaColumnSearch, so every response
		// is handled.
		final String searchUrl = hasANleChannel.getRequestURL() + "&p="
				+ hasANleChannel.getPageNo()
				+ "&n="
				+ hasANleChannel.getLimit();
		Log.e("xsr", "searchUrl = " + searchUrl);
		final String category = hasANleChannel.getCategory();
		final String adid = hasANleChannel.getAdid();
		final String cid = hasANleChannel.getCid();
		final List<AllChannelsInfo> asList = ObjectUtil.newArrayList();
		HttpUtil.exec(searchUrl, new JsonHttpListener<VideoSetSearchData>() {

			@Override
			protected void onFailure(Throwable e, VideoSetSearchData data) {
				listern.getDataResponse(null, null, false);
			}

			@Override
			protected void onSuccess(int code, Map<String, String> headers,
					VideoSetSearchData data, JSONObject json, boolean flag) {
				if (data != null && data.getList() != null
						&& data.getList().size() > 0) {
					AllChannelsInfo sixColumnData = new AllChannelsInfo();
					sixColumnData.setFragType(23);
					List<CommonColumnGridListItemInfo> sixColumnGridList = ObjectUtil
							.newArrayList();
					// Each list entry becomes one six-column grid item: its url becomes the item's
					// request URL, its siteurl the pc URL, and its img both image fields.
					for (int i = 0; i < data.getList().size(); i++) {
						CommonColumnGridListItemInfo gridListItem = new CommonColumnGridListItemInfo();
						gridListItem.setBrief(data.getList().get(i).getDesc());
						gridListItem.setImgUrl(data.getList().get(i).getImg());
						gridListItem.setImageURL(data.getList().get(i).getImg());
						gridListItem.setVtype("2");
						gridListItem.setVsetId(data.getList().get(i).getVsid());
						gridListItem.setPcUrl(data.getList().get(i)
								.getSiteurl());
						gridListItem.setName(data.getList().get(i).getName());
						gridListItem.setRequestURL(data.getList().get(i)
								.getUrl());
						gridListItem.setCategoryId(category);
						gridListItem.setCategoryAid(adid);
						gridListItem.setCategoryCid(cid);
						sixColumnGridList.add(gridListItem);
					}
					sixColumnData.setCommonSixColumnGridList(sixColumnGridList);
					asList.add(sixColumnData);
					// A page shorter than the limit means there is no more data
					if (sixColumnGridList.size() < hasANleChannel.getLimit()) {
						// For example, with a limit of 20, a page of 12 items sends false here and
						// a page of 20 sends true below, telling the caller another page may
						// exist.
						listern.getDataResponse(asList, null, false);
					} else {
						listern.getDataResponse(asList, null, true);
					}
				} else {
					// Null data or an empty list yields the shared empty list with false.
					listern.getDataResponse(asList, null, false);
				}
			}
		}, true, false);
	}
}
