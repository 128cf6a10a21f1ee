/*
 * Fetches live-TV data over HTTP and turns it into tab and list beans for listeners.
 * requesSubTabData builds one TabChannels per category and stores the whole home-page response in
 * each tab. getZhiBosSubTabChannelInfo later takes such a tab, loads its channel list, then calls
 * getZhiBoTodayProgramList, which reads the first live-window channel from that stored response to
 * fetch today's schedule. getLiveDataInfo fills live status for a channel list one request at a
 * time. The channelImg field and the refresh flag are shared across these callbacks, so the
 * channel list must arrive before the schedule copies channelImg.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ChannelListItemData;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.CommonLiveVideoInfo;
import wd.android.app.bean.LiveCategoryListInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.LiveHomePageResponseInfoData;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IHomePageZhiboModel;
import wd.android.app.tool.Utility;
import wd.android.util.util.ObjectUtil;

public class HomePageZhiBoModel implements IHomePageZhiboModel {
	private Context mContext;
	/**
	 * Image of the first item in the last loaded sub-tab channel list; it stays empty until a list
	 * with items arrives, and getZhiBoTodayProgramList copies it onto every program as its logo.
	 */
	String channelImg = "";
	public HomePageZhiBoModel(Context context) {
		this.mContext = context;
	}
	/**
	 * On every day of the week it sets DAY_OF_WEEK back to today's own value, so the result is
	 * today's date as eight digits in yyyyMMdd form.
	 */
	private String GetThisWeekMonday() {
		int dayForWeek = 0;
		Calendar c = Calendar.getInstance();
		// Field 7 is Calendar.DAY_OF_WEEK, where Sunday is 1; the remap makes Monday 1 and Sunday
		// 7, so Wednesday (4) becomes 3.
		dayForWeek = c.get(7);
		if (dayForWeek == 1) {
			dayForWeek = 7;
		} else {
			dayForWeek = dayForWeek - 1;
		}
		String dateLable = "";
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Each case sets DAY_OF_WEEK to the remapped value plus one, undoing the shift: Wednesday
		// remaps to 3, case 3 sets 4, which is Wednesday again.
		switch (dayForWeek) {
		case 0:
		case 7:
			calendar.set(Calendar.DAY_OF_WEEK, 1);
			dateLable = format.format(calendar.getTime());
			break;
		case 1:
			calendar.set(Calendar.DAY_OF_WEEK, 2);
			dateLable = format.format(calendar.getTime());
			break;
		case 2:
			calendar.set(Calendar.DAY_OF_WEEK, 3);
			dateLable = format.format(calendar.getTime());
			break;
		case 3:
			calendar.set(Calendar.DAY_OF_WEEK, 4);
			dateLable = format.format(calendar.getTime());
			break;
		case 4:
			calendar.set(Calendar.DAY_OF_WEEK, 5);
			dateLable = format.format(calendar.getTime());
			break;
		case 5:
			calendar.set(Calendar.DAY_OF_WEEK, 6);
			dateLable = format.format(calendar.getTime());
			break;
		case 6:
			calendar.set(Calendar.DAY_OF_WEEK, 7);
			dateLable = format.format(calendar.getTime());
			break;

		}
		return dateLable;
	}
	@Override
	public void requesSubTabData(final LoadSubTabDataListern listern) {
		// Without a listener no request is made.
		if (listern != null) {
			HttpUtil.exec(UrlData.newLive_index_url, new JsonHttpListener<LiveHomePageResponseInfoData>() {

				@Override
				protected void onFailure(Throwable error, LiveHomePageResponseInfoData content) {
					listern.getSubTabData(null, false);
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, LiveHomePageResponseInfoData content,
										 JSONObject originalJsonObj, boolean isCache) {
					if (content != null && content.getData() != null ) {
						List<LiveCategoryListInfo> categoryList = content.getData().getLiveCategoryList();
						List<TabChannels> tabList = ObjectUtil.newArrayList();
						// Null categories are skipped, but success is still reported when every
						// entry was null and the tab list ends up empty.
						if (categoryList != null && categoryList.size() > 0) {
							for (int i = 0; i < categoryList.size(); i++) {
								LiveCategoryListInfo categoryItemInfo = categoryList.get(i);
								if (categoryItemInfo != null) {
									// Every tab gets the fixed id 10 and a reference to the full
									// response, whose live window later supplies the channel for
									// the schedule URL.
									TabChannels tabData = new TabChannels();
									tabData.setName(categoryItemInfo.getTitle());
									tabData.setTabId(10);
									tabData.setRequestURL(categoryItemInfo.getChannelListUrl());
									tabData.setmLiveHomePageResponseInfoData(content);
									tabData.setChannelSign(categoryItemInfo.getChannelSign());
									tabData.setIsHD(categoryItemInfo.getIsHD());
									tabList.add(tabData);
								}
							}
							listern.getSubTabData(tabList, true);
						} else {
							listern.getSubTabData(null, false);
						}

					} else {
						listern.getSubTabData(null, false);
					}
				}
			}, true);
		}
	}
	/**
	 * Cleared before each sub-tab request and set by the first onSuccess, so later onSuccess calls
	 * for that request are ignored until it or resetFreshFlag clears it again.
	 */
	boolean isGetZhiBosSubTabChannelInfo = false;
	/**
	 * Cursor into the items list for getLiveDataInfo; it is advanced once per response, whether
	 * success or failure.
	 */
	int mLiveCurrentItemIndex = 0;
	final void getLiveDataInfo(final List<ChannelListItemInfo> liveTVList,	final List<ChannelListItemInfo> items, final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			if (items == null || items.size() < 1) {
				listern.getDataResponse(null, null,	false);
				return;
			}

			// The cursor must be below items.size() on entry, or List.get throws
			// IndexOutOfBoundsException.
			final ChannelListItemInfo item = items.get(mLiveCurrentItemIndex);
			String channelId = item.getChannelId();
			String url369 = UrlData.living_url + "&c=" + channelId;
			// The image URL ends with a timestamp to the second, so the query string changes each
			// second, e.g. channel "x" gives autoimg_url +
			// "x_01.png?livingrnd=2020-01-01_08:00:00_0000".
			String imgUrl = UrlData.autoimg_url + channelId + "_" + "01.png"
					+ "?livingrnd="
					+ Utility.getCurrentTime("yyyy-MM-dd_HH:mm:ss") + "_"
					+ "0000";

			final String imgUrl2 = imgUrl;
			HttpUtil.exec(url369, new JsonHttpListener<LiveGridListInfo>() {
				@Override
				protected void onSuccess(int statusCode,Map<String, String> headers, LiveGridListInfo content,
										 JSONObject originalJsonObj, boolean isCache) {
					// Only items whose response body is non-null are copied and added to
					// liveTVList; others are dropped from the result.
					if (content != null) {
						item.setC(content.getC());
						item.setD(content.getD());
						item.setE(content.getE());
						item.setT(content.getT());
						item.setN(content.getN());
						item.setS(content.getS());
						item.setInte(content.getInte());
						item.setInts(content.getInts());
						item.setLiveImgUrl(imgUrl2);
						liveTVList.add(item);

					}
					// Requests run one after another: with three items, responses move the cursor
					// 0 to 1 to 2 to 3, and only when it reaches 3 is the listener called, once.
					mLiveCurrentItemIndex++;
					if (mLiveCurrentItemIndex < items.size()) {
						getLiveDataInfo(liveTVList, items, listern);
					} else {
						List<AllChannelsInfo> list = ObjectUtil.newArrayList();
						AllChannelsInfo info = new AllChannelsInfo();
						info.setFragType(9);
						info.setLiveTVList(liveTVList);
						list.add(info);
						// The success flag reflects only the last request, so a failed last
						// request reports false even if earlier items were added.
						listern.getDataResponse(list, null, true);
					}
				}

				@Override
				protected void onFailure(Throwable error, LiveGridListInfo content) {
					mLiveCurrentItemIndex++;
					if (mLiveCurrentItemIndex < items.size()) {
						getLiveDataInfo(liveTVList, items, listern);
					} else {
						List<AllChannelsInfo> list = ObjectUtil.newArrayList();
						AllChannelsInfo info = new AllChannelsInfo();
						info.setFragType(9);
						info.setLiveTVList(liveTVList);
						list.add(info);
						listern.getDataResponse(list, null, false);
					}
				}
			});
		}
	}

	public void getZhiBosSubTabChannelInfo(final TabChannels mTabChannels, final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			if (mTabChannels != null && !TextUtils.isEmpty(mTabChannels.getRequestURL())) {
				final List<AllChannelsInfo> list = ObjectUtil.newArrayList();
				// Reset here so the first response of this new request is handled.
				isGetZhiBosSubTabChannelInfo = false;
				HttpUtil.exec(mTabChannels.getRequestURL(),new JsonHttpListener<ChannelListItemData>() {
					@Override
					protected void onFailure(Throwable error, ChannelListItemData content) {
						listern.getDataResponse(null, null, false);
					}
					@Override
					protected void onSuccess(int statusCode,Map<String, String> headers, final ChannelListItemData content,
											 JSONObject originalJsonObj, boolean isCache) {
						if (!isGetZhiBosSubTabChannelInfo) {
							isGetZhiBosSubTabChannelInfo = true;
							if (content != null && content.getData() != null && content.getData().getItems() != null && content.getData().getItems().size() > 0) {
								// Must be stored before the schedule request below, because that
								// request's parser reads channelImg.
								channelImg = content.getData().getItems().get(0).getChannelImg();
							}
							// 获取今日节目单
							getZhiBoTodayProgramList(mTabChannels, new HomePageZhiBoModelLister() {
								@Override
								public void getProgramList(
										List<LiveProgramListInfo> list1,
										boolean isCache) {
									// Only for the one tab name checked here is a fragType 8
									// entry, holding the live window and today's programs, put
									// ahead of the channel list entry.
									if (!TextUtils.isEmpty(mTabChannels.getName()) && mTabChannels.getName().equals("央视频道")) {
										LiveHomePageResponseInfoData data = mTabChannels.getmLiveHomePageResponseInfoData();
										if (data != null && data.getData() != null && data.getData().getLiveWin() != null && data.getData().getLiveWin().size() > 0) {
											AllChannelsInfo mallChannelsInfo = new AllChannelsInfo();
											mallChannelsInfo.setFragType(8);
											CommonLiveVideoInfo commonLiveVideoInfo = new CommonLiveVideoInfo();
											commonLiveVideoInfo.setLiveWin(data.getData().getLiveWin());
											commonLiveVideoInfo.setLiveProgramList(list1);
											mallChannelsInfo.setCommonLiveVideoInfo(commonLiveVideoInfo);
											list.add(mallChannelsInfo);
										}
									}
									// Success depends only on the channel list having items; with
									// none, null is reported even if the fragType 8 entry was
									// built.
									if (content != null && content.getData() != null && content.getData().getItems() != null && content.getData().getItems().size() > 0) {
										AllChannelsInfo mallChannelsInfo = new AllChannelsInfo();
										mallChannelsInfo.setName(mTabChannels.getName());
										mallChannelsInfo.setFragType(9);
										mallChannelsInfo.setLiveTVList(content.getData().getItems());
										list.add(mallChannelsInfo);

										listern.getDataResponse(list, null, true);
									} else {
										listern.getDataResponse(null, null, false);
									}
								}
							});
						}
					}
				});
			} else {
				listern.getDataResponse(null, null, false);
			}
		}
	}
	public void resetFreshFlag() {
		// Lets the next onSuccess of a pending sub-tab request be handled again.
		isGetZhiBosSubTabChannelInfo = false;
	}

	public interface HomePageZhiBoModelLister {
		public void getProgramList(List<LiveProgramListInfo> list, boolean isCache);
	}
	final String getString(JSONObject json, String name) throws JSONException {
		// Returns null both for a missing key and for a JSON null value, instead of throwing or
		// returning the text "null".
		return json != null && !json.isNull(name) ? json.getString(name): null;
	}
	public void getZhiBoTodayProgramList(TabChannels mTabChannels, final HomePageZhiBoModelLister lister) {
		if (lister != null) {
			if (mTabChannels == null) {
				lister.getProgramList(null, false);
			} else {
				LiveHomePageResponseInfoData mLiveHomePageResponseInfoData = mTabChannels.getmLiveHomePageResponseInfoData();
				String url = null;
				if (mLiveHomePageResponseInfoData != null && mLiveHomePageResponseInfoData.getData() != null
						&& mLiveHomePageResponseInfoData.getData().getLiveWin() != null
						&& mLiveHomePageResponseInfoData.getData().getLiveWin().size() > 0) {
					// The schedule URL uses the first live-window channel and today's yyyyMMdd
					// date; without a live window the URL stays null and the listener gets null.
					url = UrlData.epg_url+ "&c="+ mLiveHomePageResponseInfoData.getData().getLiveWin().get(0).getChannelId()
							+ "&d=" + GetThisWeekMonday();
				}
				if (TextUtils.isEmpty(url)) {
					lister.getProgramList(null, false);
				} else {
					final String channelId = mLiveHomePageResponseInfoData.getData().getLiveWin().get(0).getChannelId();
					final List<LiveProgramListInfo> list = ObjectUtil.newArrayList();
					HttpUtil.exec(url, new JsonHttpListener<String>() {

						@Override
						protected void onSuccess(int statusCode,Map<String, String> headers, String content,
												 JSONObject originalJsonObj, boolean isCache) {
							try {
								JSONObject mJSONObject = NBSJSONObjectInstrumentation.init(content);
								if (mJSONObject != null) {
									// Expected shape is an object keyed by the channel id, holding
									// a "program" array whose items carry t, st, et, showTime and
									// duration.
									JSONObject tcvc = mJSONObject.getJSONObject(channelId);
									if (tcvc != null) {
										JSONArray tcvJSONArray = tcvc.getJSONArray("program");
										if (tcvJSONArray != null) {
											int listSize = tcvJSONArray.length();
											for (int i = 0; i< listSize; i++) {
												LiveProgramListInfo mLiveProgramListInfo = new LiveProgramListInfo();
												JSONObject mJSONObjectItem = tcvJSONArray.getJSONObject(i);
												mLiveProgramListInfo.setT(getString(mJSONObjectItem, "t"));
												mLiveProgramListInfo.setSt(getString(mJSONObjectItem, "st"));
												mLiveProgramListInfo.setEt(getString(mJSONObjectItem, "et"));
												mLiveProgramListInfo.setShowTime(getString(mJSONObjectItem,"showTime"));
												mLiveProgramListInfo.setDuration(getString(mJSONObjectItem,	"duration"));
												mLiveProgramListInfo.setLogoUrl(channelImg);
												list.add(mLiveProgramListInfo);
											}
										}
									}
								}
							} catch (Exception ex) {
							}
							// Parse exceptions are swallowed, so the listener gets whatever was
							// parsed before the error, possibly an empty list; null comes only
							// from the failure path or a missing URL, and isCache is always false
							// here.
							lister.getProgramList(list, false);
						}

						@Override
						protected void onFailure(Throwable error, String content) {
							lister.getProgramList(null, false);
						}
					});
				}
			}

		}
	}


}
