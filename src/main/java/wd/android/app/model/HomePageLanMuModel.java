/*
 * Turns HTTP JSON responses into view beans and hands them to caller-supplied listeners.
 * getLanmuJingXuan builds the featured list from the index endpoint. getLanmuOtherColumnList
 * builds a column list for a given TabChannels, keyed by its stype. requesSubTabData chains the
 * index request into a second request for filter tabs. The two list loaders share the instance
 * flags isGetLanmuJingXuan and isGetLanmuOtherColumnList, so each delivers at most one successful
 * parse until resetFreshFlag clears them. Results only arrive asynchronously through the
 * listeners, and a null listener means no request is sent.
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
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuColumnResponseData;
import wd.android.app.bean.LanmuColumnResponseDocsInfo;
import wd.android.app.bean.LanmuHomePageResponseInfoData;
import wd.android.app.bean.LanmuSubTabData;
import wd.android.app.bean.LanmuSubTabItemListInfo;
import wd.android.app.bean.LastVIDEInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IHomePageLanMuModel;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

public class HomePageLanMuModel implements IHomePageLanMuModel{
	String TAG = HomePageLanMuModel.class.getSimpleName();
	private Context mContext;

	/**
	 * Set by the first onSuccess of getLanmuJingXuan. While it is true, later successes of that
	 * request, including overlapping calls on this instance, are dropped without any listener
	 * callback; only resetFreshFlag clears it.
	 */
	boolean isGetLanmuJingXuan = false;
	/**
	 * Same guard as isGetLanmuJingXuan, but for getLanmuOtherColumnList; failures never set it, so
	 * a failed request can still be followed by a delivered success.
	 */
	boolean isGetLanmuOtherColumnList = false;


	public HomePageLanMuModel(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * 获取推荐栏目数据
	 * 
	 * @param loadHomeTabChannelDataListern
	 */
	public void getLanmuJingXuan(final CommonRootFragmentModel.LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
		if (loadHomeTabChannelDataListern != null) {
			final List<AllChannelsInfo> mAllChannelsInfoList = ObjectUtil
					.newArrayList();
			// The index response's item list is flattened into a single AllChannelsInfo; a network
			// failure is reported as (null, null, false).
			HttpUtil.exec(UrlData.lanmuindex_url, new JsonHttpListener<LanmuHomePageResponseInfoData>(){
				@Override
				protected void onFailure(Throwable error, LanmuHomePageResponseInfoData result) {
					loadHomeTabChannelDataListern.getDataResponse(null, null, false);
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, LanmuHomePageResponseInfoData response, JSONObject jsonRaw, boolean isUseCache) {
					// Checking and setting the flag before parsing means a second success callback
					// on this instance, for example one fired after a cached result, yields no
					// callback at all.
					if(!isGetLanmuJingXuan){
						isGetLanmuJingXuan = true;
						// A missing or empty item list reports failure, while a non-empty list
						// whose entries are all null still reports success with an empty channel
						// list.
						if(response!=null&&response.getData()!=null&&response.getData().getItemList()!=null&&response.getData().getItemList().size()>0){
							AllChannelsInfo mAllChannelsInfo = new AllChannelsInfo();
							mAllChannelsInfo
									.setFragType(9);
							List<ChannelListItemInfo> mChannels = ObjectUtil.newArrayList();
							for(int i = 0;i<response.getData().getItemList().size();i++){
								ItemListInfo mItemListInfoTmp = response.getData().getItemList().get(i);
								if(mItemListInfoTmp!=null){
									ChannelListItemInfo mChannelListItemInfo = new ChannelListItemInfo();
									mChannelListItemInfo.setTitle(mItemListInfoTmp.getTitle());
									// Prefers imgUrl and falls back to bigImgUrl, writing the
									// chosen value into both fields; e.g. an empty imgUrl and a
									// bigImgUrl of b.jpg set both to b.jpg.
									if(!TextUtils.isEmpty(mItemListInfoTmp.getImgUrl())){
										mChannelListItemInfo.setImgUrl(mItemListInfoTmp.getImgUrl());
										mChannelListItemInfo.setBigImgUrl(mItemListInfoTmp.getImgUrl());
									}else{
										mChannelListItemInfo.setImgUrl(mItemListInfoTmp.getBigImgUrl());
										mChannelListItemInfo.setBigImgUrl(mItemListInfoTmp.getBigImgUrl());
									}
									mChannelListItemInfo.setCmsImgType(mItemListInfoTmp.getCmsImgType());
									mChannelListItemInfo.setVsetId(mItemListInfoTmp.getVsetId());
									mChannelListItemInfo.setColumnSo(mItemListInfoTmp.getColumnSo());
									mChannelListItemInfo.setVsetPageid(mItemListInfoTmp.getVsetPageid());
									mChannels.add(mChannelListItemInfo);
								}
							}
							mAllChannelsInfo.setLiveTVList(mChannels);
							mAllChannelsInfoList.add(mAllChannelsInfo);
							// The delivered list always holds exactly one AllChannelsInfo on this
							// path.
							loadHomeTabChannelDataListern.getDataResponse(mAllChannelsInfoList, null, true);
						}else{
							loadHomeTabChannelDataListern.getDataResponse(null, null, false);
						}
					}
				}
			}, true, false);
		}
	}


	/**
	 * 获取推荐栏目之外的栏目数据
	 * 
	 * @param loadHomeTabChannelDataListern
	 */
	public void getLanmuOtherColumnList(final TabChannels mTabChannel,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern loadHomeTabChannelDataListern) {
		if (loadHomeTabChannelDataListern != null) {
			// A null tab has no stype to use as cid, so failure is reported without sending a
			// request.
			if(mTabChannel==null){
				loadHomeTabChannelDataListern.getDataResponse(null, null, false);
			}else{
				final List<AllChannelsInfo> mAllChannelsInfoList = ObjectUtil
						.newArrayList();
				// Requests page 1 with n=30 of the column search in JSON form, with cid set to the
				// tab's stype.
				String  requestUrl = "http://api.lanmu.example/lanmu/columnSearch?&fc=&cid="+mTabChannel.getStype()+"&p=1&n=30&serviceId=cbox&t=json";
				Log.d("lsz","requestUrl ="+requestUrl);
				HttpUtil.exec(requestUrl, new JsonHttpListener<LanmuColumnResponseData>(){
					@Override
					protected void onFailure(Throwable error, LanmuColumnResponseData result) {
						loadHomeTabChannelDataListern.getDataResponse(null, null, false);
					}

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, LanmuColumnResponseData response, JSONObject jsonRaw, boolean isUseCache) {
						// Guarded by the shared flag exactly like getLanmuJingXuan, so only the
						// first success is delivered until resetFreshFlag runs.
						if(!isGetLanmuOtherColumnList){
							isGetLanmuOtherColumnList = true;
							if(response!=null&&response.getResponse()!=null&&response.getResponse().getDocs()!=null&&response.getResponse().getDocs().size()>0){
								AllChannelsInfo mAllChannelsInfo = new AllChannelsInfo();
								mAllChannelsInfo
										.setFragType(9);
								List<ChannelListItemInfo> mChannels = ObjectUtil.newArrayList();
								for(int i = 0;i<response.getResponse().getDocs().size();i++){
									LanmuColumnResponseDocsInfo mLanmuColumnResponseDocsInfo = response.getResponse().getDocs().get(i);
									if(mLanmuColumnResponseDocsInfo!=null){
										LastVIDEInfo lastVIDE = mLanmuColumnResponseDocsInfo.getLastVIDE();
										// Docs without a lastVIDE are skipped, so a response made
										// only of such docs still reports success with an empty
										// list.
										if(lastVIDE!=null){
											ChannelListItemInfo mChannelListItemInfo = new ChannelListItemInfo();
											Log.e("xsr","lastVIDE.getVideoTitle() = "+lastVIDE.getVideoTitle());
											Log.e("xsr","mLanmuColumnResponseDocsInfo.getColumn_name() = "+mLanmuColumnResponseDocsInfo.getColumn_name());
											// The last video's title wins, and the column name is
											// used only when that title is empty; e.g. an empty
											// video title with column name News gives News.
											if(!TextUtils.isEmpty(lastVIDE.getVideoTitle())){
												mChannelListItemInfo.setTitle(lastVIDE.getVideoTitle());
											}else{
												mChannelListItemInfo.setTitle(mLanmuColumnResponseDocsInfo.getColumn_name());
											}

											// The column photo fills both image fields. The video
											// fields come from lastVIDE, while vsetId comes from
											// the doc's album id.
											mChannelListItemInfo.setBigImgUrl(mLanmuColumnResponseDocsInfo.getColumn_photo());
											mChannelListItemInfo.setImgUrl(mLanmuColumnResponseDocsInfo.getColumn_photo());
											mChannelListItemInfo.setVideoBrief(lastVIDE.getVideoBrief());
											mChannelListItemInfo.setVideoUrl(lastVIDE.getVideoUrl());
											mChannelListItemInfo.setVideoId(lastVIDE.getVideoId());
											mChannelListItemInfo.setVsetId(mLanmuColumnResponseDocsInfo.getVms_video_album_id());
											mChannelListItemInfo.setVideoTitle(lastVIDE.getVideoTitle());
											mChannelListItemInfo.setVideoFocusDate(lastVIDE.getVideoFocusDate());
											mChannelListItemInfo.setVideoSharedCode(lastVIDE.getVideoSharedCode());
											mChannels.add(mChannelListItemInfo);
										}
									}
								}
								mAllChannelsInfo.setLiveTVList(mChannels);
								mAllChannelsInfoList.add(mAllChannelsInfo);
								loadHomeTabChannelDataListern.getDataResponse(mAllChannelsInfoList, null, true);
							}else{
								loadHomeTabChannelDataListern.getDataResponse(null, null, false);
							}
						}
					}
				}, true, false);
			}
		}
	}


	/**
	 * 请求二级页面子标签数据
	 * 
	 */
	@Override
	public void requesSubTabData(final IHomePageLanMuModel.LoadSubTabDataListern loadSubTabDataListern) {
		Log.d("lsz",TAG+"=="+UrlData.lanmuindex_url);
		if (loadSubTabDataListern != null) {
			// First stage: its itemList goes to getLanmuJingxuanData and its filterUrl drives the
			// second request. This path ignores both isGet flags, so it runs in full on every
			// call.
			HttpUtil.exec(UrlData.lanmuindex_url, new JsonHttpListener<LanmuHomePageResponseInfoData>(){
				@Override
				protected void onFailure(Throwable error, LanmuHomePageResponseInfoData result) {
					loadSubTabDataListern.getSubTabData(null, false);
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, LanmuHomePageResponseInfoData response, JSONObject jsonRaw, boolean isUseCache) {
					if(response!=null&&response.getData()!=null){
						String requestURL = response.getData().getFilterUrl();
						// Featured items are delivered before the filter request starts, whatever
						// the second stage later reports; an empty list skips this callback.
						if(response.getData().getItemList()!=null&&response.getData().getItemList().size()>0){
							loadSubTabDataListern.getLanmuJingxuanData(response.getData().getItemList());
						}
						// Without a filterUrl no tabs can be fetched, so failure is reported even
						// if featured items were already delivered.
						if(!TextUtils.isEmpty(requestURL)){
							HttpUtil.exec(requestURL, new JsonHttpListener<LanmuSubTabData>(){
								@Override
								protected void onFailure(Throwable error, LanmuSubTabData result) {
									loadSubTabDataListern.getSubTabData(null, false);
								}

								@Override
								protected void onSuccess(int statusCode, Map<String, String> headers, LanmuSubTabData response, JSONObject jsonRaw, boolean isUseCache) {
                                    // This response shadows the outer one, so from here on only
                                    // the LanmuSubTabData is read.
                                    if(response!=null&&response.getData()!=null&&response.getData().size()>0){
										List<FilterTabListData> mFilterTabListDatas = ObjectUtil.newArrayList();
										// Builds one FilterTabListData per server group, in server
										// order; e.g. groups with 3 and 2 titled items give tab
										// lists of 4 (the added tab plus 3) and 2.
										for(int i = 0;i<response.getData().size();i++){
											List<TabChannels> mTabChannels = ObjectUtil.newArrayList();
											FilterTabListData mFilterTabListData = new FilterTabListData();
											mFilterTabListData.setTitle(response.getData().get(i).getTitle());
											mFilterTabListData.setOrder(response.getData().get(i).getOrder());
											mFilterTabListData.setStype(response.getData().get(i).getStype());
											mFilterTabListData.setType(response.getData().get(i).getType());
											List<LanmuSubTabItemListInfo> items = response.getData().get(i).getItems();
											// Only the first group gets an extra leading 精选 tab
											// with tabId 11; tabs built from server items use
											// tabId 12.
											if(i==0){
												/**在第一个标签数据中追加一个精选标签**/
												TabChannels mTabChannelsTmp = new TabChannels();
												mTabChannelsTmp.setName("精选");
												mTabChannelsTmp.setTabId(11);
												mTabChannels.add(mTabChannelsTmp);

												if(items!=null&&items.size()>0){
													for(int j = 0;j<items.size();j++){
														TabChannels mTabChannelsTmp1 = new TabChannels();
														LanmuSubTabItemListInfo mLanmuSubTabItemListInfo = items.get(j);
														// Items that are null or have a null title are
														// dropped. The item's listUrl is copied into
														// requestURL along with stype and temporaryDataId.
														if(mLanmuSubTabItemListInfo!=null&&mLanmuSubTabItemListInfo.getTitle()!=null) {
															mTabChannelsTmp1.setName(mLanmuSubTabItemListInfo.getTitle());
															Log.d("lsz", TAG + "mLanmuSubTabItemListInfo.getTitle()" + mLanmuSubTabItemListInfo.getTitle());
															mTabChannelsTmp1.setTabId(12);
															mTabChannelsTmp1.setStype(mLanmuSubTabItemListInfo.getStype());
															mTabChannelsTmp1.setTemporaryDataId(mLanmuSubTabItemListInfo.getTemporaryDataId());
															mTabChannelsTmp1.setRequestURL(mLanmuSubTabItemListInfo.getListUrl());
															mTabChannels.add(mTabChannelsTmp1);
														}
													}
												}
											}else{
												// Same mapping as in the first group, but without
												// the leading tab.
												if(items!=null&&items.size()>0){
													for(int j = 0;j<items.size();j++){
														TabChannels mTabChannelsTmp = new TabChannels();
														LanmuSubTabItemListInfo mLanmuSubTabItemListInfo = items.get(j);
														if(mLanmuSubTabItemListInfo!=null&&mLanmuSubTabItemListInfo.getTitle()!=null){
															mTabChannelsTmp.setName(mLanmuSubTabItemListInfo.getTitle());
															Log.d("lsz",TAG+"mLanmuSubTabItemListInfo.getTitle()"+mLanmuSubTabItemListInfo.getTitle());
															mTabChannelsTmp.setTabId(12);
															mTabChannelsTmp.setStype(mLanmuSubTabItemListInfo.getStype());
															mTabChannelsTmp.setTemporaryDataId(mLanmuSubTabItemListInfo.getTemporaryDataId());
															mTabChannelsTmp.setRequestURL(mLanmuSubTabItemListInfo.getListUrl());
															mTabChannels.add(mTabChannelsTmp);
														}
													}
												}
											}
											mFilterTabListData.setTabList(mTabChannels);
											mFilterTabListDatas.add(mFilterTabListData);
											MyLog.e("xsri = "+i);
										}
										loadSubTabDataListern.getSubTabData(mFilterTabListDatas, true);
									}else{
										loadSubTabDataListern.getSubTabData(null, false);
									}
								}
							}, true, false);
						}else{
							loadSubTabDataListern.getSubTabData(null, false);
						}
					}else{
						loadSubTabDataListern.getSubTabData(null, false);
					}
				}
			}, true, false);
		}
	}


	/**
	 * Clears both guards so the next successes of getLanmuJingXuan and getLanmuOtherColumnList are
	 * delivered again. Without this, a reused instance drops every later result of those two
	 * calls.
	 */
	public void resetFreshFlag(){
		isGetLanmuJingXuan = false;
		isGetLanmuOtherColumnList = false;
	}

}
