/*
 * Loads the data behind the recommendation tab and its sub-tabs over HTTP and hands it back
 * through LoadHomeTabChannelDataListern.getDataResponse(firstList, secondList, flag), where the
 * flag is true on success. Several lists are walked one request at a time: each listener's success
 * or failure advances a shared instance index and either starts the next request or, once past the
 * end, reports the list built so far. Because those indexes are fields, each walk needs its index
 * set before it starts, and two walks over the same index must not run at once. getTuijianJingXuan
 * chains the walks: an optional right-panel request, then intro-video URL filling through
 * getLanmuItemListData, then the column walk through getColumnListData, with both results merged
 * into one callback. The other public methods issue one request each and map the response into
 * AllChannelsInfo entries or TabChannels; requesSubTabData builds the TabChannels list whose
 * entries carry the URLs and tab ids those methods consume.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.valtazo.greendao.dbean.JingXuanCategory;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CardViewGridLiveListInfo;
import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.ClassifyCategoryErjiData;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.LeftGalleryRight2BigImage;
import wd.android.app.bean.LeftGalleryRight4BigImage;
import wd.android.app.bean.LiveRecommend;
import wd.android.app.bean.LrecChannelInfo;
import wd.android.app.bean.RightItemInfoData;
import wd.android.app.bean.SlideList;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.app.bean.VlistInfo;
import wd.android.app.bean.VlistInfoData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IHomePageTuijianModel;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.TimeUtil;

/**
 * Holds per-walk progress in fields, so one instance serves one recommendation screen and its
 * indexes and result lists are shared by every call made on it.
 */
public class HomePageTuijianModel implements IHomePageTuijianModel {
	private Context mContext;

	public HomePageTuijianModel(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/***** 推荐频道-精选 *****/
	boolean isHomePageTuiJianJingXuan; // 是否是推荐频道的精选频道
	/**
	 * Set by getTuijianJingXuan from the channel's cached response; getColumnListData reads it at
	 * position mColumnIndex.
	 */
	List<ColumnListInfo> tuijianJingXuanColumnList; // 精选的栏目列表
	/**
	 * Must be reset to 0 before getColumnListData starts, as getTuijianJingXuan does; it is
	 * advanced once per column, whether the column is skipped, fails or succeeds.
	 */
	int mColumnIndex; // 遍历精选栏目列表的索引
	boolean haveGetTuijianJingXuan = false; // 是否已经获取过精选频道的数据
	/**
	 * Accumulates one entry per column that answered with a non-null response; getTuijianJingXuan
	 * clears it so a reload does not append onto the previous results.
	 */
	List<AllChannelsInfo> mColumnlist = ObjectUtil.newArrayList(); // 精选栏目的请求结果

	/***** 推荐频道，精选频道 **/
	List<ItemListInfo> tuijianItemList; // 精选频道逐条异步请求的信息保存在此
	/**
	 * Position in tuijianItemList for getItemListData; advanced once per item, whether that item
	 * is skipped, fails or succeeds.
	 */
	int mItemIndex = 0; // 遍历精选频道的Item
	/**
	 * Entries produced by getItemListData, one per item whose request returned a non-null
	 * response.
	 */
	List<AllChannelsInfo> mItemList = ObjectUtil.newArrayList(); // 栏目item的请求结果

	/***** 推荐频道，精选频道 *****/
	int mLanmuCurrentIndex = 0; // 异步请求片头播放地址使用
	AllChannelsInfo mAllChannelsInfo = new AllChannelsInfo();

	/***** 推荐频道-排行、其它频道 *****/
	boolean haveGetTuijianPaiHang = false; // 是否已经获取过排行频道的数据
	boolean haveGetTuijianOhterChannelInfo = false; // 是否已经获取过其它频道的数据

	/**
	 * Cursor over the live channel list walked by getLiveDataInfo.
	 */
	int mLiveCurrentItemIndex = 0; // 直播列表数据异步请求的索引

	/**
	 * 推荐频道-精选频道，逐个请求精选的栏目列表
	 * 
	 * @param callBack
	 */
	final void getColumnListData(final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		// With no callback there is nobody to report to, so the walk is not started at all.
		if (callBack == null) {
			return;
		} else {
			// An empty or null column list reports mColumnlist with flag false instead of indexing
			// into it.
			if (null != tuijianJingXuanColumnList && tuijianJingXuanColumnList.size() > 0) {// 精选的栏目列表
				String getColumnListUrl = tuijianJingXuanColumnList.get(mColumnIndex).getTemplateUrl();
				final String templateType = tuijianJingXuanColumnList.get(mColumnIndex).getTemplateType();
				final String categoryTitle = tuijianJingXuanColumnList.get(mColumnIndex).getTitle();
				String showControl = tuijianJingXuanColumnList.get(mColumnIndex).getShowControl();
				final String categoryId = tuijianJingXuanColumnList.get(mColumnIndex).getCategoryId();
				final String adid = tuijianJingXuanColumnList.get(mColumnIndex).getCategoryAdid();
				final String cid = tuijianJingXuanColumnList.get(mColumnIndex).getCategoryCid();

				JsonHttpListener<TuiJianResponseInfoData> listener = null;
				// Only the exact string "0" hides a column; null, empty or "1" all fall through to
				// the request branch. Hidden columns recurse straight to the next index without
				// any network call.
				if (!TextUtils.isEmpty(showControl) && showControl.equals("0")) {// 不显示，空与1都显示
					mColumnIndex++;
					if (mColumnIndex < tuijianJingXuanColumnList.size())// 未遍历完
						getColumnListData(callBack);
					else
						// 遍历完了
						callBack.getDataResponse(mColumnlist, null, true);
				} else {// 显示
					// Whatever the outcome, each branch of this listener advances mColumnIndex and
					// either recurses or reports, so the walk always reaches the final callback.
					// For example, with three columns whose showControl values are "1", "0" and
					// empty: column 0 is requested and added, column 1 is skipped, column 2 is
					// requested and added, and the callback receives two entries with flag true.
					listener = new JsonHttpListener<TuiJianResponseInfoData>() {

						protected void onFailure(Throwable error, TuiJianResponseInfoData response) {
							mColumnIndex++;
							if (mColumnIndex < tuijianJingXuanColumnList.size()) // 未遍历完
								getColumnListData(callBack);
							else
								// 遍历完了
								callBack.getDataResponse(mColumnlist, null, true);
						}

						protected void onSuccess(int statusCode, Map<String, String> headers,
								TuiJianResponseInfoData response, JSONObject responseString, boolean cached) {
							if (response != null) {
								AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
								allChannelsInfo.setTitle(categoryTitle);
								allChannelsInfo.setCategoryID(categoryId);
								allChannelsInfo.setAdid(adid);
								allChannelsInfo.setCid(cid);
								allChannelsInfo.setTemplateType(templateType);
								allChannelsInfo.setCategoryType("slide");
								if (response.getData() != null) {
									if (response.getData().getItemList() != null
											&& response.getData().getItemList().size() > 0) {
										// 有些栏目是显示item列表，有些是显示大图
										allChannelsInfo.setItemList(response.getData().getItemList());
									}
								}
								// Entries are appended in column order because the next request
								// only starts after this one finishes.
								mColumnlist.add(allChannelsInfo);
								mColumnIndex++;
								if (mColumnIndex < tuijianJingXuanColumnList.size()) // 未遍历完
									getColumnListData(callBack);
								else
									// 遍历完了
									callBack.getDataResponse(mColumnlist, null, true);
							} else {
								mColumnIndex++;
								if (mColumnIndex < tuijianJingXuanColumnList.size()) // 未遍历完
									getColumnListData(callBack);
								else
									// 遍历完了
									callBack.getDataResponse(mColumnlist, null, true);
							}
						}
					};
					// The request is fired only after the listener exists, and the recursion
					// continues from inside it, so requests never overlap within one walk.
					HttpUtil.exec(getColumnListUrl, listener, true, true);
				}
			} else {
				// The empty case still reports the shared list, which is empty after
				// getTuijianJingXuan cleared it.
				callBack.getDataResponse(mColumnlist, null, false);
			}
		}
	}

	/**
	 * 推荐频道-精选频道，请求推荐栏目的item列表数据
	 * 
	 * @param url
	 * @param callBack
	 */
	final void getItemListData(final String url, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null) {
			return;
		} else {// 精选频道的二次请求
			JsonHttpListener<TuiJianResponseInfoData> listener = null;
			// Reads tuijianItemList at mItemIndex, so both must be set before the first call; an
			// empty list reports null with flag false.
			if (tuijianItemList != null && tuijianItemList.size() > 0) {
				String listUrl = tuijianItemList.get(mItemIndex).getListUrl();
				final String mIsLanmu = tuijianItemList.get(mItemIndex).getIsLanmu();
				final String mItemTitle = tuijianItemList.get(mItemIndex).getTitle();
				final String adid = tuijianItemList.get(mItemIndex).getCategoryId();
				final String aid = tuijianItemList.get(mItemIndex).getCategoryAid();
				final String cid = tuijianItemList.get(mItemIndex).getCategoryCid();

				// Items without a list URL are skipped with no request, yet still move the index
				// forward so the walk can finish.
				if (TextUtils.isEmpty(listUrl)) {
					mItemIndex++;
					if (mItemIndex < tuijianItemList.size()) // 未遍历完
						getItemListData(url, callBack);
					else 
						// 遍历完了
						callBack.getDataResponse(mItemList, null, true);
				} else {
					// Every path through this listener advances mItemIndex and either recurses
					// with the same url and callBack or reports mItemList with flag true.
					listener = new JsonHttpListener<TuiJianResponseInfoData>() {
						protected void onFailure(Throwable error, TuiJianResponseInfoData response) {
							mItemIndex++;
							if (mItemIndex < tuijianItemList.size()) // 未遍历完
								getItemListData(url, callBack);
							else
								// 遍历完了
								callBack.getDataResponse(mItemList, null, true);
						}

						protected void onSuccess(int statusCode, Map<String, String> headers,
								TuiJianResponseInfoData response, JSONObject responseString, boolean cached) {
							if (response != null) {
								AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
								allChannelsInfo.setAdid(adid);
								allChannelsInfo.setAid(aid);
								allChannelsInfo.setCid(cid);
								allChannelsInfo.setTitle(mItemTitle);
								// 横向item列表，mIsLanmu参数为空
								if (TextUtils.isEmpty(mIsLanmu)) {
									// Items whose isLanmu value is empty are marked as a
									// horizontal menu row; others keep whatever category type
									// AllChannelsInfo has by default.
									allChannelsInfo.setCategoryType("menu");
								}
								if (response.getData() != null) {
									if (response.getData().getItemList() != null
											&& response.getData().getItemList().size() > 0) {
										allChannelsInfo.setItemList(response.getData().getItemList());
									}
								}
								// Added even when the response carries no items, so a row appears
								// with its title but an unset item list.
								mItemList.add(allChannelsInfo);
								mItemIndex++;
								if (mItemIndex < tuijianItemList.size()) // 未遍历完
									getItemListData(url, callBack);
								else
									// 遍历完了
									callBack.getDataResponse(mItemList, null, true);
							} else {
								mItemIndex++;
								if (mItemIndex < tuijianItemList.size()) // 未遍历完
									getItemListData(url, callBack);
								else
									// 遍历完了
									callBack.getDataResponse(mItemList, null, true);
							}
						}
					};
					HttpUtil.exec(listUrl, listener, true, true);
				}
			} else {
				callBack.getDataResponse(null, null, false);
			}
		}
	}

	/**
	 * 推荐频道-精选频道，给Item列表的片头视频地址赋值
	 * 
	 * @param adid
	 * @param cid
	 * @param sudDataList
	 * @param itemList
	 * @param callBack
	 */
	final void getLanmuItemListData(final String adid, final String cid, final List<LanmuItemInfo> sudDataList,
			final List<ItemListInfo> itemList, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		// An empty or null item list, or a null callback, returns without calling back at all, so
		// the caller receives no response in that case.
		if (callBack == null || itemList == null || itemList.size() < 1) {
			return;
		} else {
			ItemListInfo tempItemInfo = itemList.get(mLanmuCurrentIndex);
			String tempVsetId = tempItemInfo.getVsetId();
			// Asks for one video (page 1, size 1) of the item's video set; with a vsetId of V1 the
			// query ends in "&p=1&n=1&g=1&vsid=V1".
			String url = UrlData.vlist_url + "&p=" + 1 + "&n=" + 1 + "&g=" + 1 + "&vsid=" + tempVsetId;
			HttpUtil.exec(url, new JsonHttpListener<VlistInfoData>() {

				// A failed request leaves the current item untouched and still advances, so one
				// bad item does not stop the walk.
				protected void onFailure(Throwable error, VlistInfoData response) {
					// 请求片头出错时不给当前item赋值，继续处理下一条
					mLanmuCurrentIndex++;
					if (mLanmuCurrentIndex < itemList.size()) { // 当前栏目的item列表数据还没异步获取完
						getLanmuItemListData(adid, cid, sudDataList, itemList, callBack);
					} else {
						// 当前栏目的item列表数据异步获取完
						LanmuItemInfo tempSubDataInfo = new LanmuItemInfo();
						tempSubDataInfo.setAdid(adid);
						tempSubDataInfo.setCid(cid);
						tempSubDataInfo.setItemList(itemList);

						sudDataList.add(tempSubDataInfo);
						callBack.getDataResponse(null, (List) sudDataList, true); // 将请求到片头视频地址的item数据返回给V
					}
				}

				protected void onSuccess(int statusCode, Map<String, String> headers, VlistInfoData response,
						JSONObject responseString, boolean cached) {
					VlistInfo vlistInfo = null;
					ItemListInfo tempItemInfo = null;
					if (response != null && response.getCode() != null && response.getVlist() != null
							&& response.getVlist().size() > 0) {
						vlistInfo = response.getVlist().get(0);
					}
					// The item is read again by the shared index here rather than captured
					// earlier, so the index must not change while this request is in flight.
					tempItemInfo = itemList.get(mLanmuCurrentIndex);
					if (vlistInfo != null) {
						// An existing play URL is never overwritten; the first video URL is
						// applied only when the item has none and the response gave a non-empty
						// one, and only then are the container ids stamped onto the item.
						if (TextUtils.isEmpty(tempItemInfo.getVideoPlayUrl()) && !TextUtils.isEmpty(vlistInfo.getUrl())) {
							tempItemInfo.setVideoPlayUrl(vlistInfo.getUrl()); // 给当前item数据赋片头视频的预播集url

							// 设置当前item所在的容器
							tempItemInfo.setCategoryId(adid);
							tempItemInfo.setCategoryCid(cid);
						}
					}

					mLanmuCurrentIndex++;
					if (mLanmuCurrentIndex < itemList.size()) { // 当前栏目的item列表数据还没异步获取完
						getLanmuItemListData(adid, cid, sudDataList, itemList, callBack);
					} else {// 当前栏目的item列表数据，异步获取完
						LanmuItemInfo tempSubDataInfo = new LanmuItemInfo();
						tempSubDataInfo.setAdid(adid);
						tempSubDataInfo.setCid(cid);
						tempSubDataInfo.setItemList(itemList);
						// The contains check keeps the group from being added twice when the same
						// list object is reported again; whether it matches depends on
						// LanmuItemInfo's equals.
						if (!sudDataList.contains(tempSubDataInfo)) {
							sudDataList.add(tempSubDataInfo);
						}
						callBack.getDataResponse(null, (List) sudDataList, true);
					}
				}
			}, true);
		}
	}

	/**
	 * 推荐频道-精选频道
	 * 2行，2个大图
	 * 
	 * @param item
	 * @return
	 */
	final LeftGalleryRight2BigImage getLeftGalleryRight2BigImage(TuiJianResponseInfoData item) {
		// Always returns an object, left empty when the response or its data is null, so callers
		// need not check for null.
		LeftGalleryRight2BigImage tempLeftGalleryRight2BigImage = new LeftGalleryRight2BigImage();
		if (item != null && item.getData() != null) {
			if (item.getData().getPadRightImg() != null && item.getData().getPadRightImg().size() > 0) {
				// The padRightImg entries are set first and the rightList entries after them. When
				// both lists are present, rightList wins for each slot it fills. Each element must
				// be a BigImgInfo or reading it throws ClassCastException.
				tempLeftGalleryRight2BigImage.setTopBigImg(item.getData().getPadRightImg().get(0));
			}
			if (item.getData().getPadRightImg() != null && item.getData().getPadRightImg().size() > 1) {
				tempLeftGalleryRight2BigImage.setBottomBigImg(item.getData().getPadRightImg().get(1));
			}
			// Because the rightList checks run after the padRightImg ones, padRightImg [A, B] with
			// rightList [C] gives top C and bottom B.
			if (item.getData().getRightList() != null && item.getData().getRightList().size() > 0) {
				tempLeftGalleryRight2BigImage.setTopBigImg(item.getData().getRightList().get(0));
			}
			if (item.getData().getRightList() != null && item.getData().getRightList().size() > 1) {
				tempLeftGalleryRight2BigImage.setBottomBigImg(item.getData().getRightList().get(1));
			}
			tempLeftGalleryRight2BigImage.setLeftGalleryImageList(item.getData().getBigImg());
		}
		return tempLeftGalleryRight2BigImage;
	}

	/**
	 * 2行，4个大图
	 * 
	 * @param item
	 * @return
	 */
	final LeftGalleryRight4BigImage getLeftGalleryRight4BigImage(TuiJianResponseInfoData item) {
		// Fills four slots in the same way as the two-image variant: padRightImg first, then
		// rightList overriding position by position. With padRightImg [A, B, C, D] and rightList
		// [E, F], the tops are E and F and the bottoms stay C and D.
		LeftGalleryRight4BigImage tempRight4BigImage = new LeftGalleryRight4BigImage();
		if (item != null && item.getData() != null) {
			if (item.getData().getPadRightImg() != null && item.getData().getPadRightImg().size() > 0) {
				tempRight4BigImage.setTopBigImg1(item.getData().getPadRightImg().get(0));
			}
			if (item.getData().getPadRightImg() != null && item.getData().getPadRightImg().size() > 1) {
				tempRight4BigImage.setTopBigImg2(item.getData().getPadRightImg().get(1));
			}
			if (item.getData().getPadRightImg() != null && item.getData().getPadRightImg().size() > 2) {
				tempRight4BigImage.setBottomBigImg1(item.getData().getPadRightImg().get(2));
			}
			if (item.getData().getPadRightImg() != null && item.getData().getPadRightImg().size() > 3) {
				tempRight4BigImage.setBottomBigImg2(item.getData().getPadRightImg().get(3));
			}
			if (item.getData().getRightList() != null && item.getData().getRightList().size() > 0) {
				tempRight4BigImage.setTopBigImg1(item.getData().getRightList().get(0));
			}
			if (item.getData().getRightList() != null && item.getData().getRightList().size() > 1) {
				tempRight4BigImage.setTopBigImg2(item.getData().getRightList().get(1));
			}
			if (item.getData().getRightList() != null && item.getData().getRightList().size() > 2) {
				tempRight4BigImage.setBottomBigImg1(item.getData().getRightList().get(2));
			}
			if (item.getData().getRightList() != null && item.getData().getRightList().size() > 3) {
				tempRight4BigImage.setBottomBigImg2(item.getData().getRightList().get(3));
			}
			// The left gallery comes straight from bigImg whatever the right-side lists held.
			tempRight4BigImage.setLeftGalleryImageList(item.getData().getBigImg());
		}
		return tempRight4BigImage;
	}

	/**
	 * 推荐频道 直播列表，逐条请求直播流地址
	 * 
	 * @param sudDataList
	 * @param itemList
	 * @param callBack
	 */
	final void getLiveDataInfo(final List<CardViewGridLiveListInfo> sudDataList, final List<ChannelListItemInfo> itemList,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null) {
			return;
		} else {
			// An empty or null list reports null with flag false; otherwise the entry at
			// mLiveCurrentItemIndex must exist, so the index has to be in range when this is
			// called.
			if (itemList != null && itemList.size() >= 1) {
				ChannelListItemInfo tempItemInfo = itemList.get(mLiveCurrentItemIndex);

				long localTime = System.currentTimeMillis();
				Date tempDate = new Date(localTime);
				// The date string goes into the preview image query, so the image URL differs
				// whenever that string changes.
				String dateString = TimeUtil.getDate2String(tempDate);

				String channelId = tempItemInfo.getChannelId();
				String VideoPlayUrl = UrlData.living_url + "&c=" + channelId;
				// The preview URL is built from the channel id alone, for example channel c1 gives
				// autoimg_url + "c1_01.png?livingrnd=" + the date string.
				final String previewImgUrl = UrlData.autoimg_url + channelId + "_01.png?livingrnd=" + dateString;
				HttpUtil.exec(VideoPlayUrl, new JsonHttpListener<VlistInfoData>() {

					protected void onFailure(Throwable error, VlistInfoData response) {
						// 请求出错时不给当前item赋值，继续处理下一条
						mLiveCurrentItemIndex++;
						if (mLiveCurrentItemIndex < itemList.size()) {// 列表中的数据还没有异步处理完成
							getLiveDataInfo(sudDataList, itemList, callBack);
						} else {
							// The reported list is the caller's sudDataList as passed in; this
							// walk only updates entries of itemList in place and never adds to
							// sudDataList.
							callBack.getDataResponse((List) sudDataList, null, true);
						}
					}

					protected void onSuccess(int statusCode, Map<String, String> headers, VlistInfoData response,
							JSONObject responseString, boolean cached) {
						VlistInfo vlistInfo = null;
						ChannelListItemInfo currentItemInfo = null;

						if (response != null && response.getCode() != null && response.getVlist() != null
								&& response.getVlist().size() > 0) {
							vlistInfo = response.getVlist().get(0);
						}
						currentItemInfo = itemList.get(mLiveCurrentItemIndex);
						if (vlistInfo != null) {
							// Play id, preview image and play URL are set together, and only when
							// a non-empty stream URL came back, so an item never gets a preview
							// without a stream.
							if (!TextUtils.isEmpty(vlistInfo.getUrl())) {
								currentItemInfo.setChannelPlayId(currentItemInfo.getChannelId());
								currentItemInfo.setPreviewImgUrl(previewImgUrl);
								currentItemInfo.setVideoPlayUrl(vlistInfo.getUrl());
							}
						}
						mLiveCurrentItemIndex++;
						if (mLiveCurrentItemIndex < itemList.size()) {// 列表中的数据还没有异步处理完成
							getLiveDataInfo(sudDataList, itemList, callBack);
						} else
							callBack.getDataResponse((List) sudDataList, null, true);
					}
				});
			} else {
				callBack.getDataResponse(null, null, false);
			}
		}
	}

	/**
	 * 推荐频道专题
	 * 
	 * @param theChannel
	 * @param callBack
	 */
	public void getTuijianZhuanTi(TabChannels theChannel, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null)
			return;
		if (theChannel == null || TextUtils.isEmpty(theChannel.getRequestURL())) {
			callBack.getDataResponse(null, null, false);
			return;
		}
		// Marks the screen as not the featured sub-tab and resets the other-channel flag before
		// the request goes out.
		isHomePageTuiJianJingXuan = false;
		final List<AllChannelsInfo> sudDataList = ObjectUtil.newArrayList();
		haveGetTuijianOhterChannelInfo = false;

		HttpUtil.exec(theChannel.getRequestURL(), new JsonHttpListener<LrecChannelInfo>() {

			protected void onFailure(Throwable error, LrecChannelInfo response) {
				callBack.getDataResponse(null, null, false);
			}

			protected void onSuccess(int statusCode, Map<String, String> headers, LrecChannelInfo response,
					JSONObject responseString, boolean cached) {
				LrecChannelInfo info = response;
				List<LiveRecommend> liveRecommend = null;
				List<AllChannelsInfo> zongheList = null;

				// Both the recommendation list and the composite list must be present; either one
				// missing reports failure.
				if (info != null && info.getRecom() != null && info.getZonghe() != null) {
					zongheList = info.getZonghe();
					liveRecommend = info.getRecom();
				} else {
					callBack.getDataResponse(null, null, false);
					return;
				}
				// Every composite entry is kept, in order, whether or not it matched. A match on
				// title attaches that recommendation's content; if several recommendations share a
				// title the last one wins. For example, composite titles [News, Sports] with one
				// recommendation titled Sports give two entries, only Sports carrying content.
				for (int i = 0; i < zongheList.size(); i++) {
					for (int j = 0; j < liveRecommend.size(); j++) {
						if (TextUtils.equals(zongheList.get(i).getTitle(), liveRecommend.get(j).getTitle())) {
							zongheList.get(i).setRecommendList(liveRecommend.get(j).getContent());
						}
					}
					sudDataList.add(zongheList.get(i));
				}
				callBack.getDataResponse(null, (List) sudDataList, true);
			}
		}, true);
	}

	/**
	 * 推荐频道精选用到的网络请求集合
	 * 
	 * @param theChannel
	 * @param isFirstLoad
	 * @param callBack
	 */
	public void getTuijianJingXuan(final TabChannels theChannel, final boolean isFirstLoad, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null) {
			return;
		} else {
			// Cleared first because getColumnListData appends to this shared list and reports it
			// as a whole.
			mColumnlist.clear();
			isHomePageTuiJianJingXuan = true;
			final List<AllChannelsInfo> sudDataList = ObjectUtil.newArrayList();
			// Uses the response cached on the channel by requesSubTabData, so this path issues no
			// request for the column list itself.
			TuiJianResponseInfoData sudData = theChannel.getTuiJianResponseInfoData();
			if (sudData != null && sudData.getData() != null) {
				/***** 获取精选的栏目列表 **********/
				tuijianJingXuanColumnList = sudData.getData().getColumnList();
				mColumnIndex = 0;
				// Without a right-panel URL only the column walk runs and the second list reported
				// is null.
				if (sudData.getData().getPadRightList() == null) {
					getColumnListData(new CommonRootFragmentModel.LoadHomeTabChannelDataListern() {

						public void getDataResponse(List mCoulmList, List subDataList, boolean returnFlag) {
							callBack.getDataResponse(mCoulmList, null, returnFlag);
						}
					});
				} else {
					// The right panel is fetched first; its items get their intro-video URLs, and
					// only after that does the column walk start, so the callback fires once with
					// both lists.
					haveGetTuijianJingXuan = false;
					HttpUtil.exec(sudData.getData().getPadRightList(), new JsonHttpListener<RightItemInfoData>() {

						protected void onFailure(Throwable error, RightItemInfoData response) {
							callBack.getDataResponse(null, null, false);
						}

						protected void onSuccess(int statusCode, Map<String, String> headers,
								RightItemInfoData response, JSONObject responseString, boolean cached) {
							if (response != null) {
								List<ItemListInfo> itemList = response.getData();
								if (itemList != null && itemList.size() > 0) {
									final List<LanmuItemInfo> lanmuList = ObjectUtil.newArrayList();
									/** **为精选频道的item异步赋片头的预播集url */
									mLanmuCurrentIndex = 0;
									// Passes null container ids because these right-panel items
									// are not tied to a column.
									getLanmuItemListData(null, null, lanmuList, itemList, new CommonRootFragmentModel.LoadHomeTabChannelDataListern() {

										public void getDataResponse(List mCoulmList, final List lanmuDataList,
												boolean returnFlag) {
											// Runs only after the intro-URL walk has reported;
											// lanmuDataList is captured so it can be returned
											// alongside the columns.
											getColumnListData(new CommonRootFragmentModel.LoadHomeTabChannelDataListern() {

												public void getDataResponse(List mCoulmList, List subDataList,
														boolean returnFlag) {
													callBack.getDataResponse(mCoulmList, lanmuDataList, returnFlag);
												}
											});
										}
									});
								} else {
									// A right-panel response with no items reports failure and
									// skips the column walk entirely.
									callBack.getDataResponse(null, null, false);
								}
							} else {
								callBack.getDataResponse(null, null, false);
							}
						}
					}, true);
				}

			} else {
				callBack.getDataResponse(null, null, false);
			}
		}
	}

	/**
	 * 推荐频道排行
	 * 
	 * @param callBack
	 */
	public void getTuijianPaiHang(final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null)
			return;
		// Clears the ranking flag before the request is sent.
		haveGetTuijianPaiHang = false;
		HttpUtil.exec(UrlData.paihangerjiye_url, new JsonHttpListener<ClassifyCategoryErjiData>() {

			protected void onFailure(Throwable error, ClassifyCategoryErjiData response) {
				callBack.getDataResponse(null, null, false);
			}

			protected void onSuccess(int statusCode, Map<String, String> headers, ClassifyCategoryErjiData response,
					JSONObject responseString, boolean cached) {
				callBack.getDataResponse(null, null, false);
			}
		}, true);
	}

	/**
	 * 推荐频道，获取更多item列表
	 * 
	 * @param theChannel
	 * @param callBack
	 */
	public void getTuijianMoreItemList(final TabChannels theChannel, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null) {
			return;
		} else {
			if (theChannel == null || TextUtils.isEmpty(theChannel.getRequestURL())) {
				callBack.getDataResponse(null, null, false);
				return;
			}

			// Captured before the request so the listener can stamp these container ids on each
			// item in getLanmuItemListData.
			final String adid = theChannel.getAdid();
			final String cid = theChannel.getCid();
			final String category = theChannel.getCategory();
			final List<LanmuItemInfo> sudDataList = ObjectUtil.newArrayList();
			HttpUtil.exec(theChannel.getRequestURL(), new JsonHttpListener<TuiJianResponseInfoData>() {
				protected void onFailure(Throwable error, TuiJianResponseInfoData response) {
					callBack.getDataResponse(null, null, false);
				}

				protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianResponseInfoData response,
						JSONObject responseString, boolean cached) {
					if (response != null && response.getData() != null && response.getData().getItemList() != null
							&& response.getData().getItemList().size() > 0) {
						// Only a non-empty item list starts the intro-URL walk; anything else
						// reports failure straight away.
						List<ItemListInfo> itemList = response.getData().getItemList();
						/** **为item异步赋片头的预播集url */
						mLanmuCurrentIndex = 0;
						getLanmuItemListData(adid, cid, sudDataList, itemList, new CommonRootFragmentModel.LoadHomeTabChannelDataListern() {

							public void getDataResponse(List mCoulmList, List subDataList, boolean returnFlag) {
								// Forwards the walk's result unchanged, so the second list is the
								// sudDataList created above holding one group for this channel.
								callBack.getDataResponse(mCoulmList, subDataList, returnFlag);
							}

						});
					} else {
						callBack.getDataResponse(null, null, false);
					}
				}
			});
		}
	}

	/**
	 * 推荐频道的：点播，其它频道
	 * 
	 * @param theChannel
	 * @param callBack
	 */
	public void getTuijianOhterChannelInfo(final TabChannels theChannel, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callBack) {
		if (callBack == null) {
			return;
		} else {
			if (theChannel == null || TextUtils.isEmpty(theChannel.getRequestURL())) {
				callBack.getDataResponse(null, null, false);
				return;
			}
			isHomePageTuiJianJingXuan = false;

			final List<AllChannelsInfo> sudDataList = ObjectUtil.newArrayList();
			final String category = theChannel.getCategory();
			final String adid = theChannel.getAdid();
			final String cid = theChannel.getCid();
			haveGetTuijianOhterChannelInfo = false;
			HttpUtil.exec(theChannel.getRequestURL(), new JsonHttpListener<RightItemInfoData>() {

				protected void onFailure(Throwable error, RightItemInfoData response) {
					callBack.getDataResponse(null, null, false);
				}

				protected void onSuccess(int statusCode, Map<String, String> headers, RightItemInfoData response,
						JSONObject responseString, boolean cached) {
					if (response != null) {
						boolean returnFlag = false;
						List<ItemListInfo> itemList = response.getData();
						// A non-null item list counts as success even when it is empty, giving one
						// "menu" row built from the channel's own name and ids.
						if (itemList != null) {
							returnFlag = true;
							AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
							allChannelsInfo.setCategoryID(category);
							allChannelsInfo.setTitle(theChannel.getName());
							allChannelsInfo.setCategoryType("menu");
							allChannelsInfo.setCid(cid);
							allChannelsInfo.setAdid(adid);
							allChannelsInfo.setItemList(itemList);
							sudDataList.add(allChannelsInfo);
						}

						// Success reports the single-entry list as the second argument, the slot
						// the other channel loaders also use for row data.
						if (!returnFlag) {
							callBack.getDataResponse(null, null, false);
						} else {
							callBack.getDataResponse(null, (List) sudDataList, true);
						}
					} else {
						callBack.getDataResponse(null, null, false);
					}
				}
			}, true);
		}
	}

	/**
	 * 体育频道
	 * 
	 * @param channel
	 * @param callback
	 */
	public void getSportList(TabChannels channel, final CommonRootFragmentModel.LoadHomeTabChannelDataListern callback) {
		if (callback == null) {
			return;
		} else {
			if (channel == null || TextUtils.isEmpty(channel.getRequestURL())) {
				callback.getDataResponse(null, null, false);
				return;
			}
			final List<AllChannelsInfo> sudDataList = ObjectUtil.newArrayList();
			String requestURL = channel.getRequestURL();
			final String category = channel.getCategory();
			final String adid = channel.getAdid();
			final String aid = channel.getCid();
			Log.e("xsr", "url = " + requestURL);
			HttpUtil.exec(requestURL, new JsonHttpListener<ClassifyCategoryErjiData>() {
				protected void onFailure(Throwable error, ClassifyCategoryErjiData response) {
					callback.getDataResponse(null, null, false);
				}

				protected void onSuccess(int statusCode, Map<String, String> headers, ClassifyCategoryErjiData response,
						JSONObject responseString, boolean cached) {
					ClassifyCategoryErjiData res = response;
					if (res != null && res.getData() != null) {
						// Only the first slide list's gallery is used for the carousel; any
						// further slide lists are ignored.
						List<SlideList> slideLists = res.getData().getSlideList();
						AllChannelsInfo lunbo = null;
						// 轮播图
						if (slideLists != null && slideLists.size() > 0 && slideLists.get(0) != null) {
							lunbo = new AllChannelsInfo();
							lunbo.setCategoryID(category);
							lunbo.setAdid(adid);
							lunbo.setCid(aid);
							lunbo.setCategoryType("lunbo");
							lunbo.setVarietiesBigImg(slideLists.get(0).getGallerylist());
							sudDataList.add(lunbo);
						}
						// Reports success even when no carousel was built, in which case the list
						// is empty rather than null.
						callback.getDataResponse(null, (List) sudDataList, true);
					} else {
						callback.getDataResponse(null, null, false);
					}
				}
			}, true, false);
		}
	}

	/**
	 * 请求推荐频道的子Tab列表：精选、排行及各分类
	 * 
	 * @param listern
	 */
	@Override
	public void requesSubTabData(final IHomePageTuijianModel.LoadSubTabDataListern listern) {
		if (listern != null) {
			HttpUtil.exec(UrlData.chunwan_index_url, new JsonHttpListener<TuiJianResponseInfoData>() {

				@Override
				protected void onFailure(Throwable error, TuiJianResponseInfoData response) {
					listern.getSubTabData(null, false);
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianResponseInfoData response,
						JSONObject responseString, boolean cached) {
					int index = 0;
					if (response != null && response.getData() != null) {
						List<CategoryListInfo> categoryList = response.getData().getCategoryList();
						// Each non-null category is copied into a JingXuanCategory, converting its
						// order through Integer.valueOf.
						List<JingXuanCategory> jingXuanCategories = ObjectUtil.newArrayList();
						if (categoryList != null) {
							for (int i = 0; i < categoryList.size(); i++) {
								JingXuanCategory category = new JingXuanCategory();
								CategoryListInfo info = categoryList.get(i);
								if (info == null)
									continue;
								category.setTitle(info.getTitle());
								category.setOrder(Integer.valueOf(info.getOrder()));
								category.setAdid(info.getAdid());
								category.setListUrl(info.getListUrl());
								category.setBigImgUrl(info.getBigImgUrl());
								category.setCid(info.getCid());
								category.setSign(info.getSign());
								category.setImgUrl(info.getImgUrl());
								jingXuanCategories.add(category);
							}
						}
						// The list always starts with the two fixed tabs, featured (tab id 6,
						// carrying the whole response for getTuijianJingXuan) and ranking (tab id
						// 7), followed by one tab per non-null category in server order.
						List<TabChannels> tabChannelsList = ObjectUtil.newArrayList();
						TabChannels jingXuanChannel = new TabChannels();
						jingXuanChannel.setName("精选");
						jingXuanChannel.setTuiJianResponseInfoData(response);
						jingXuanChannel.setTabId(6);
						tabChannelsList.add(jingXuanChannel);
						TabChannels paiHangChannel = new TabChannels();
						paiHangChannel.setName("排行");
						paiHangChannel.setTabId(7);
						tabChannelsList.add(paiHangChannel);
						if (categoryList != null && categoryList.size() > 0) {
							for (; index < categoryList.size(); index++) {
								CategoryListInfo info = categoryList.get(index);
								if (info != null) {
									TabChannels categoryChannel = new TabChannels();
									categoryChannel.setName(info.getTitle());
									// category为"0"的分类不支持下拉刷新
									if (info.getCategory() != null && info.getCategory().equals("0")) {
										categoryChannel.setFreshMode(PullToRefreshBase.Mode.DISABLED);
										categoryChannel.setTabId(9);
									} else {
										categoryChannel.setTabId(8);
									}
									categoryChannel.setAdid(info.getAdid());
									categoryChannel.setCid(info.getCid());
									categoryChannel.setCategory(info.getCategory());
									// The category's list URL becomes the tab's request URL, which
									// is what the per-channel loaders check for emptiness.
									categoryChannel.setRequestURL(info.getListUrl());
									categoryChannel.setAdid(info.getAdid());
									tabChannelsList.add(categoryChannel);
								}
							}
							// Both branches report success with at least the two fixed tabs; only
							// a null response or missing data reports failure.
							listern.getSubTabData(tabChannelsList, true);
						} else {
							listern.getSubTabData(tabChannelsList, true);
						}
					} else {
						listern.getSubTabData(null, false);
					}
				}
			});
		}
	}

	/**
	 * Clears all three have-fetched flags at once so the featured, ranking and other-channel data
	 * are all treated as not yet fetched.
	 */
	public void resetFreshFlag() {
		haveGetTuijianJingXuan = false;
		haveGetTuijianOhterChannelInfo = false;
		haveGetTuijianPaiHang = false;
	}
}
