/*
 * Routes a tab's data request to one of seven sub-models chosen by the tab's id and passes the
 * caller's listener through, so the sub-model reports its results directly. All sub-models are
 * built once in the constructor from the shared Context and kept for the life of this object, so
 * any state they hold lasts across loads; resetFreshFlag forwards a reset to them. Tab 13 is the
 * only case handled here rather than delegated whole: two requests are chained and their lists are
 * merged. A static helper builds a title-row AllChannelsInfo, and two listener interfaces define
 * the callbacks.
 */
package wd.android.app.model;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.CommonVideoInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.model.interfaces.ICommonRootFragmentModel;
import wd.android.util.util.ObjectUtil;

public class CommonRootFragmentModel implements
		ICommonRootFragmentModel {
	private HomePageTuijianModel mHomePageTuijianModel;
	private HomePageZhiBoModel mHomePageZhiBoModel;
	private HomePageLanMuModel mHomePageLanMuModel;
	HomePageHuDongModel mHomePageHuDongModel;

	private VideoVodPlayActivityModel mVideoVodPlayActivityModel;
	private ColumnFilterActivityModel mColumnFilterActivityModel;
	private VideoPlayerOtherCommonFragModel mVideoPlayerOtherCommonFragModel;
	private Context mContext;

	/**
	 * Creates every sub-model eagerly with the same Context, so all the model fields are set once
	 * construction finishes.
	 */
	public CommonRootFragmentModel(Context mContext) {
		super();
		this.mContext = mContext;
		mHomePageTuijianModel = new HomePageTuijianModel(mContext);
		mHomePageZhiBoModel = new HomePageZhiBoModel(mContext);
		mHomePageLanMuModel = new HomePageLanMuModel(mContext);
		mHomePageHuDongModel = new HomePageHuDongModel(mContext);

		mVideoVodPlayActivityModel = new VideoVodPlayActivityModel(mContext);
		mColumnFilterActivityModel = new ColumnFilterActivityModel(mContext);
		mVideoPlayerOtherCommonFragModel = new VideoPlayerOtherCommonFragModel(
				mContext);
	}

	/**
	 * Checks run in order and the first match wins. Ids 15, 16 and 17 come first; then a tab named
	 * 收藏 gets an empty list whatever its id; then the remaining ids are checked. For example,
	 * tabId 8 goes to getTuijianOhterChannelInfo, while a tab named 收藏 with id 6 never reaches
	 * getTuijianJingXuan. A null tab, or an id with no branch, produces no call to the listener.
	 */
	@Override
	public void loadHomeChannelData(TabChannels tabChannelInfo,
			boolean isAddRightMore,
			final LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
		// A null listener skips everything, so no request is started without a receiver.
		if (loadHomeTabChannelDataListern != null) {
			// Only the 收藏 branches use this list; they return it empty with success set to true.
			final List<AllChannelsInfo> allChannelsList = ObjectUtil
					.newArrayList();
			if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 15) {// 栏目筛选请求列表
				mColumnFilterActivityModel
						.columnSearch(tabChannelInfo,
								loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 16) {// 专题筛选请求列表
				mColumnFilterActivityModel.videoSetListSearch(tabChannelInfo,
						loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 17) {// 首页体育列表
				mHomePageTuijianModel.getSportList(tabChannelInfo,
						loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getName() != null
					&& tabChannelInfo.getName().equals("收藏")) {// 收藏：直接返回空列表
				loadHomeTabChannelDataListern
						.getDataResponse(allChannelsList, null, true);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 6) {// 推荐精选
					mHomePageTuijianModel.getTuijianJingXuan(tabChannelInfo,
							isAddRightMore, loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 7) {// 推荐排行
					mHomePageTuijianModel
							.getTuijianPaiHang(loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 8) {// 推荐的其他频道
				mHomePageTuijianModel.getTuijianOhterChannelInfo(
						tabChannelInfo, loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 9) {// 推荐专题
				mHomePageTuijianModel.getTuijianZhuanTi(tabChannelInfo,
						loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 14) {// 推荐更多的数据
				mHomePageTuijianModel.getTuijianMoreItemList(tabChannelInfo,
						loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 10) {// 直播子标签
				mHomePageZhiBoModel.getZhiBosSubTabChannelInfo(tabChannelInfo,
						loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getName() != null
					&& tabChannelInfo.getTabId() == 11) {// 获取栏目精选
				// Tabs 11 and 12 also need a non-null name; a nameless tab with either id gets no
				// callback.
				mHomePageLanMuModel
						.getLanmuJingXuan(loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getName() != null
					&& tabChannelInfo.getTabId() == 12) {// 获取其他栏目列表
				mHomePageLanMuModel.getLanmuOtherColumnList(tabChannelInfo,
						loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 13) {// 获取互动

				// The two requests run one after the other: the top gallery images first, then the
				// interaction data once the first request has answered.
				mHomePageHuDongModel
						.getTuijianHuDongTopLeftGallerImage(new LoadHomeTabChannelDataListern() {

							@Override
							public void getDataResponse(
									final List<AllChannelsInfo> allChannelsList,
									List<TabChannels> tabInfoList,
									boolean isDataLoadSuccess) {
								mHomePageHuDongModel
										.getHudongData(new LoadHomeTabChannelDataListern() {

											@Override
											public void getDataResponse(
													List<AllChannelsInfo> allChannelsList2,
													List<TabChannels> tabInfoList,
													boolean isDataLoadSuccess) {
												// 合并两次请求的结果
												List<AllChannelsInfo> mergedList = ObjectUtil
														.newArrayList();
												// Gallery items come first in the merged list,
												// followed by the interaction items. A null list
												// from either step is skipped; for example, 2
												// gallery items and a null second list give a list
												// of 2.
												if (allChannelsList != null) {
													mergedList
															.addAll(allChannelsList);
												}
												if (allChannelsList2 != null) {
													mergedList
															.addAll(allChannelsList2);
												}
												// Success is reported as true and tabInfoList as
												// null here, whatever flags the two inner calls
												// passed.
												loadHomeTabChannelDataListern
														.getDataResponse(
																mergedList,
																null, true);

											}
										});
							}
						});
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getName() != null
					&& tabChannelInfo.getName().equals("收藏")) {// 收藏：直接返回空列表
				loadHomeTabChannelDataListern
						.getDataResponse(allChannelsList, null, true);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 0) {// 点播的列表推荐

				mVideoPlayerOtherCommonFragModel.getVodTuiJianList(
						tabChannelInfo, loadHomeTabChannelDataListern);
			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 1) {// 点播的猜你喜欢

				mVideoPlayerOtherCommonFragModel.getCaiNinXiHuanList(
						tabChannelInfo, loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 2) {// 点播的王牌栏目

				mVideoPlayerOtherCommonFragModel.getWangPaiLanMu(
						tabChannelInfo, loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 3) {// 点播的聊天列表

				mVideoPlayerOtherCommonFragModel.getVideoChatList(
						tabChannelInfo, loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 4) {

				// Ids 4 and 5 both go to mVideoVodPlayActivityModel, through getVodXuanjiByVsetUrl
				// and getVodXuanjiByVlistUrl respectively.
				mVideoVodPlayActivityModel.getVodXuanjiByVsetUrl(
						tabChannelInfo, loadHomeTabChannelDataListern);

			} else if (tabChannelInfo != null
					&& tabChannelInfo.getTabId() == 5) {

				mVideoVodPlayActivityModel.getVodXuanjiByVlistUrl(
						tabChannelInfo, loadHomeTabChannelDataListern);

			}
		}
	}
	
	/**
	 * Handles only tab 15, by delegating to columnSearch; any other tab, a null tab or a null
	 * listener produces no call.
	 */
	public void loadAllColumnsMoreData(TabChannels tabChannelInfo,boolean isRightMoreItemCanUse,
			LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
		if(loadHomeTabChannelDataListern != null){
			if (tabChannelInfo != null && tabChannelInfo.getTabId()== 15) {// 栏目筛选请求列表
				mColumnFilterActivityModel.columnSearch(tabChannelInfo, loadHomeTabChannelDataListern);
			}
		}
	}

	/**
	 * A pair of callbacks: one delivers a video list on its own, and the other delivers a list
	 * together with its set info.
	 */
	public static interface LoadVideoList {
		void getNewVSetDataResponse(final List<VodXuanJiVideoListInfo> videoList);
		void getNewVlistDataResponse(final List<VodXuanJiVideoListInfo> videoList, final VodXuanJiVideoSetInfo mvodXuanJiVideoSetInfo);
	}

	/**
	 * Builds a title-row entry with frag type 18 from the given name, right-side more targets,
	 * image list and flag. It makes no request and reads no instance state.
	 */
	public static AllChannelsInfo getDispRightAndLeftTitleData(String name, 
			ColumnListInfo rightMoreCloumnInfo, ItemListInfo rightMoreItemInfo, 
			List<CommonVideoInfo> leftBigImageRight4ImageList, boolean isHomePageTuiJianJingXuan) {
		AllChannelsInfo mSubChannelsInfo = new AllChannelsInfo();
		mSubChannelsInfo.setName(name);
		mSubChannelsInfo.setFragType(18);
		mSubChannelsInfo.setRightMoreItemInfo(rightMoreItemInfo);
		mSubChannelsInfo.setRightMoreCloumnInfo(rightMoreCloumnInfo);
		mSubChannelsInfo
				.setLeftBigImageRight4ImageListCanChange (leftBigImageRight4ImageList);
		mSubChannelsInfo
				.setHomePageTuiJianJingXuan(isHomePageTuiJianJingXuan);
		return mSubChannelsInfo;
	}

	/**
	 * The callback that every loader in this class reports to: the channel list, optional sub-tabs
	 * (null in both results built in this class), and a success flag.
	 */
	public static interface LoadHomeTabChannelDataListern {
		void getDataResponse(final List<AllChannelsInfo> allChannelsList,
				List<TabChannels> tabInfoList, boolean isDataLoadSuccess);
	}

	/**
	 * Forwards resetFreshFlag to each sub-model except mVideoVodPlayActivityModel.
	 */
	public void resetFreshFlag() {
		if (mHomePageTuijianModel != null) {
			mHomePageTuijianModel.resetFreshFlag();
		}
		if (mHomePageZhiBoModel != null) {
			mHomePageZhiBoModel.resetFreshFlag();
		}
		if (mHomePageLanMuModel != null) {
			mHomePageLanMuModel.resetFreshFlag();
		}
		if (mHomePageHuDongModel != null) {
			mHomePageHuDongModel.resetFreshFlag();
		}

		if (mColumnFilterActivityModel != null) {
			mColumnFilterActivityModel.resetFreshFlag();
		}
		if (mVideoPlayerOtherCommonFragModel != null) {
			mVideoPlayerOtherCommonFragModel.resetFreshFlag();
		}
	}

}
