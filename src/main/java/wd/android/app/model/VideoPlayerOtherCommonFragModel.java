/*
 * Fetches the side sections of a video player page over HTTP with HttpUtil and returns results
 * through listener callbacks: posting a message, a video chat list, WangPaiLanMu lists,
 * CaiNinXiHuan lists and VodTuiJian lists. Each fetch method checks that its listener is non-null,
 * sends an asynchronous request, and in onSuccess wraps the parsed bean into AllChannelsInfo
 * entries tagged with a frag type before calling getDataResponse. Four boolean flags shared across
 * these methods let each section deliver data once; the first success sets its flag, and later
 * successes report false until resetFreshFlag clears them. The New variants skip the flags and
 * pass plain lists to their own listener types.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CaiNinXihuanData;
import wd.android.app.bean.CaiNinXihuanHotResInfo;
import wd.android.app.bean.CaiNinXihuanNewResInfo;
import wd.android.app.bean.CommentInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.TypeResponse;
import wd.android.app.bean.VideoChatData;
import wd.android.app.bean.VideoChatGuestData;
import wd.android.app.bean.VideoChatGuestDataInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IVideoPlayOtherCommonFragModel;
import wd.android.util.util.ObjectUtil;

public class VideoPlayerOtherCommonFragModel implements IVideoPlayOtherCommonFragModel {
	private Context mContext;
	/**
	 * One-shot guards, one per section, read and set inside onSuccess callbacks. getVideoChatList
	 * and getVideoChatMoreList share haveGetVideoChatList, and getWangPaiLanMu and
	 * getWangPaiLanMuMore share haveGetWangPaiLanMu. A More call made after a first load therefore
	 * reports false until resetFreshFlag runs.
	 */
	boolean  haveGetWangPaiLanMu=false;
	boolean  haveGetVideoChatList=false;
	boolean  haveGetCaiNinXiHuanList=false;
	boolean  haveGetVodTuiJianList=false;
	public VideoPlayerOtherCommonFragModel(Context context) {
		mContext = context;
	}


	/**
	 * Sends the message in mCommentInfo to hd03_postmessage and reports only a boolean through
	 * listern; the channels argument is not read. If mCommentInfo or its guest info is null, the
	 * map stays empty and the request is still sent.
	 */
	@Override
	public void postMessage(final TabChannels channels, final CommentInfo mCommentInfo,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		// A null listener makes the call a no-op, so no request is sent.
		if (listern != null) {
			RequestMap map = new RequestMap();
			String app="";
			String itemid="";
			if(mCommentInfo!=null && mCommentInfo.getVideoChatGuestDataInfo()!=null) {
				VideoChatGuestDataInfo videoChatGuestDataInfo=mCommentInfo.getVideoChatGuestDataInfo();
				app=videoChatGuestDataInfo.getApp();
				itemid=videoChatGuestDataInfo.getItemid();
				// curtime feeds only the data field, so each post carries the time it was sent;
				// for example, curtime 1700 makes the field read
				// urlencode(base64(uid=99&time=1700)).
				long curtime=System.currentTimeMillis();
				map.put("app", app);
				map.put("itemid",itemid);
				// itemtype, authorid and author are fixed values; only app and itemid come from
				// the guest info.
				map.put("itemtype", "0");
				map.put("authorid", "1");
				map.put("author", "1");
				String data="uid=99&time="+curtime;
				String datamess="urlencode(base64("+data+"))";
				map.put("data", datamess);
				// message is added only when it is non-empty, so a blank comment still posts the
				// other fields.
				if(!TextUtils.isEmpty(mCommentInfo.getMessage())){
					map.put("message", mCommentInfo.getMessage());
				}
			}
			HttpUtil.exec(UrlData.hd03_postmessage, map,
					new JsonHttpListener<TypeResponse>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers, TypeResponse typeResponse,
								JSONObject response, boolean isFromCache) {
							// Only errtype 0 reports success; anything else reports failure.
							if(typeResponse!=null && typeResponse.errtype==0) {
								listern.getDataResponse(null,null,true);
							}else {
								listern.getDataResponse(null,null,false);
							}
						}

						@Override
						protected void onFailure(Throwable e, TypeResponse errorResponse) {
							// A network or parse failure reports false, the same result as a
							// non-zero errtype.
							listern.getDataResponse(null,null,false);
						}
					});

		}
	}

	/**
	 * Two-step load: the first request on the channel URL returns guest info, and its itemid keys
	 * a second request to hi_zb_list_url. On success the listener gets a two-entry list, with the
	 * guest info entry first and the chat list entry (frag type 14) second. Every other path
	 * reports null and false.
	 */
	@Override
	public void getVideoChatList(final TabChannels channels,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			// channels is dereferenced without a check, so a null channels throws
			// NullPointerException before any request is made.
			HttpUtil.exec(channels.getRequestURL() ,
					new JsonHttpListener<VideoChatGuestData>() {
						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								VideoChatGuestData videoChatGuestData,
								JSONObject response, boolean isFromCache) {
							// Once the flag is set, a later successful response reports false with
							// no data instead of replacing what was already delivered.
							if(haveGetVideoChatList==true) {
								listern.getDataResponse(null,null,false);
							}else {
								// The flag is set before the data is checked, so an empty or
								// itemid-less first response still uses up this section until
								// resetFreshFlag runs.
								haveGetVideoChatList=true;
								if (videoChatGuestData != null && videoChatGuestData.getData()!=null && !TextUtils.isEmpty(videoChatGuestData.getData().getItemid())) {
									final List<AllChannelsInfo> datas = ObjectUtil.newArrayList();
									// This load always asks for page 1 with nature=1;
									// getVideoChatMoreList builds the same URL from its page and
									// count arguments.
									String requestUrl = UrlData.hi_zb_list_url+"?app=cbox&itemid="+videoChatGuestData.getData().getItemid()+"&itemtype=3&page=1&nature=1";
											// The guest entry goes into datas before the second
											// request starts, and because datas is final the inner
											// callback appends to the same list.
											AllChannelsInfo allChannelsInfo0=new AllChannelsInfo();
											allChannelsInfo0.setVideoChatGuestDataInfo(videoChatGuestData.getData());
											datas.add(allChannelsInfo0);
										HttpUtil.exec(requestUrl, new JsonHttpListener<VideoChatData>() {
	
	
											@Override
											protected void onSuccess(int code,
													Map<String, String> headers,
													VideoChatData response,
													JSONObject originalResponse,
													boolean isFromCache) {
												// An empty content list counts as failure here, and
												// the guest entry already in datas is dropped.
												if (response != null && response.getData()!=null && response.getData().getContent()!=null && response.getData().getContent().size()>0) {
													AllChannelsInfo allChannelsInfo=new AllChannelsInfo();
													allChannelsInfo.setFragType(14);
													allChannelsInfo.setVideoChatList(response.getData());
													datas.add(allChannelsInfo);
													listern.getDataResponse(datas,null,true);
												}else {
													listern.getDataResponse(null,null,false);
												}
											}
	
											@Override
											protected void onFailure(Throwable e,
													VideoChatData errorResponse) {
												listern.getDataResponse(null,null,false);
											}
										});
								}else {
									listern.getDataResponse(null,null,false);
								}
							}


						}

						@Override
						protected void onFailure(Throwable e,
								VideoChatGuestData errorResponse) {
							listern.getDataResponse(null,null,false);
						}
					});
		}
	}
	/**
	 * Same two-step flow as getVideoChatList, but it fetches the given page, passes count as
	 * nature, and returns only the chat list entry with no guest entry. It shares
	 * haveGetVideoChatList, so a call made after a successful getVideoChatList reports false
	 * unless resetFreshFlag ran in between.
	 */
	@Override
	public void getVideoChatMoreList(final TabChannels channels,final int page,final int count,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			HttpUtil.exec(channels.getRequestURL() ,
					new JsonHttpListener<VideoChatGuestData>() {
						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								VideoChatGuestData videoChatGuestData,
								JSONObject response, boolean isFromCache) {
							if(haveGetVideoChatList==true) {
								listern.getDataResponse(null,null,false);
							}else {
								haveGetVideoChatList=true;
								if (videoChatGuestData != null && videoChatGuestData.getData()!=null && !TextUtils.isEmpty(videoChatGuestData.getData().getItemid())) {
									final List<AllChannelsInfo> datas = ObjectUtil.newArrayList();
									// For example, page 3 with count 10 ends the URL with
									// &itemtype=3&page=3&nature=10.
									String requestUrl = UrlData.hi_zb_list_url+"?app=cbox&itemid="+videoChatGuestData.getData().getItemid()+"&itemtype=3&page="+page+"&nature="+count;
											HttpUtil.exec(requestUrl, new JsonHttpListener<VideoChatData>() {

											@Override
											protected void onSuccess(int code,
													Map<String, String> headers,
													VideoChatData response,
													JSONObject originalResponse,
													boolean isFromCache) {
												if (response != null && response.getData()!=null && response.getData().getContent()!=null && response.getData().getContent().size()>0) {
													AllChannelsInfo allChannelsInfo=new AllChannelsInfo();
													allChannelsInfo.setFragType(14);
													allChannelsInfo.setVideoChatList(response.getData());
													datas.add(allChannelsInfo);
													listern.getDataResponse(datas,null,true);
												}else {
													// An empty page reports true with null data, where
													// getVideoChatList reports false for the same case;
													// for example, a page with no content yields (null,
													// null, true).
													listern.getDataResponse(null,null,true);
												}
											}

											@Override
											protected void onFailure(Throwable e,
													VideoChatData errorResponse) {
												listern.getDataResponse(null,null,false);
											}
										});
								}else {
									listern.getDataResponse(null,null,false);
								}
							}


						}

						@Override
						protected void onFailure(Throwable e,
								VideoChatGuestData errorResponse) {
							listern.getDataResponse(null,null,false);
						}
					});
		}
	}
	
	/**
	 * Clears all four one-shot flags so each section can deliver data once more.
	 */
	public void resetFreshFlag(){
		haveGetWangPaiLanMu=false;
		haveGetVideoChatList=false;
		haveGetCaiNinXiHuanList=false;
		haveGetVodTuiJianList=false;
	}
	
	/**
	 * Requests 20 items from page 1 by appending n=20&p=1 to the channel URL. The suffix starts
	 * with &, so it joins a query part the channel URL is expected to carry.
	 */
	@Override
	public void getWangPaiLanMu(final TabChannels channels,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			// datas is created per call outside the callback, so every call starts from an empty
			// list.
			final List<AllChannelsInfo> datas = ObjectUtil.newArrayList();
			String requestUrl = channels.getRequestURL()+"&n=20&p=1";
			HttpUtil.exec(requestUrl,
					new JsonHttpListener<WangPaiLanMuData>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								WangPaiLanMuData wangPaiLanMuData,
								JSONObject response, boolean isFromCache) {
							if(haveGetWangPaiLanMu==true) {
								listern.getDataResponse(null,null,false);
							}else {
								haveGetWangPaiLanMu=true;
								if (wangPaiLanMuData != null && wangPaiLanMuData.getList()!=null && wangPaiLanMuData.getList().size()>0) {
									AllChannelsInfo allChannelsInfo=new AllChannelsInfo();
									// A non-empty list becomes one AllChannelsInfo entry of frag
									// type 13.
									allChannelsInfo.setFragType(13);
									allChannelsInfo.setVideoPlayTuijianLikeWangPaiList(wangPaiLanMuData.getList());
									datas.add(allChannelsInfo);
									listern.getDataResponse(datas,null,true);
								}else {
									listern.getDataResponse(null,null,false);
								}
							}


						}

						@Override
						protected void onFailure(Throwable e,
								WangPaiLanMuData errorResponse) {
							listern.getDataResponse(null,null,false);
						}
					});
		}
	}
	
	/**
	 * Paged form of getWangPaiLanMu: count becomes n and page becomes p, so page 2 with count 20
	 * appends &n=20&p=2. An empty page reports true with null data where getWangPaiLanMu reports
	 * false. Because the flag is shared, a call after the first load reports false until
	 * resetFreshFlag runs.
	 */
	@Override
	public void getWangPaiLanMuMore(final TabChannels channels,int page,int count,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			final List<AllChannelsInfo> datas = ObjectUtil.newArrayList();
			String requestUrl = channels.getRequestURL()+"&n="+count+"&p="+page;
			HttpUtil.exec(requestUrl,
					new JsonHttpListener<WangPaiLanMuData>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								WangPaiLanMuData wangPaiLanMuData,
								JSONObject response, boolean isFromCache) {
							if(haveGetWangPaiLanMu==true) {
								listern.getDataResponse(null,null,false);
							}else {
								haveGetWangPaiLanMu=true;
								if (wangPaiLanMuData != null && wangPaiLanMuData.getList()!=null && wangPaiLanMuData.getList().size()>0) {
									AllChannelsInfo allChannelsInfo=new AllChannelsInfo();
									allChannelsInfo.setFragType(13);
									allChannelsInfo.setVideoPlayTuijianLikeWangPaiList(wangPaiLanMuData.getList());
									datas.add(allChannelsInfo);
									listern.getDataResponse(datas,null,true);
								}else {
									listern.getDataResponse(null,null,true);
								}
							}



						}

						@Override
						protected void onFailure(Throwable e, WangPaiLanMuData errorResponse) {
							listern.getDataResponse(null,null,false);
						}
					});
		}
	}

	/**
	 * Sends an empty RequestMap to the channel URL and maps only the hotRes entries into
	 * VodXuanJiVideoSetZeroInfo items (id to vid, title to name, picUrl to img), skipping null
	 * entries. The items sit inside one frag type 13 entry, set with the same setter the
	 * WangPaiLanMu sections use. newRes is not read here.
	 */
	@Override
	public void getCaiNinXiHuanList(final TabChannels channels,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			RequestMap map=new RequestMap();
			HttpUtil.exec(channels.getRequestURL(),map,
					new JsonHttpListener<CaiNinXihuanData>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								CaiNinXihuanData caiNinXihuanData,
								JSONObject response, boolean isFromCache) {
							if(haveGetCaiNinXiHuanList==true) {
								listern.getDataResponse(null,null,false);
							}else {
								haveGetCaiNinXiHuanList=true;
								if (caiNinXihuanData != null && caiNinXihuanData.getHotRes()!=null && caiNinXihuanData.getHotRes().size()>0) {
									List<AllChannelsInfo> list=ObjectUtil.newArrayList();
									AllChannelsInfo allChannelsInfo=new AllChannelsInfo();
									allChannelsInfo.setFragType(13);
									List<VodXuanJiVideoSetZeroInfo> vodVideoSetLists=ObjectUtil.newArrayList();
									for (int i = 0; i < caiNinXihuanData.getHotRes().size(); i++) {
										CaiNinXihuanHotResInfo vodVideoRestoopInfo = caiNinXihuanData.getHotRes().get(i);
										if (vodVideoRestoopInfo != null) {
											VodXuanJiVideoSetZeroInfo zeroInfo=new VodXuanJiVideoSetZeroInfo();
											zeroInfo.setVid(vodVideoRestoopInfo.getId());
											zeroInfo.setName(vodVideoRestoopInfo.getTitle());
											zeroInfo.setImg(vodVideoRestoopInfo.getPicUrl());
											vodVideoSetLists.add(zeroInfo);
										}
									}
									allChannelsInfo.setVideoPlayTuijianLikeWangPaiList(vodVideoSetLists);
									list.add(allChannelsInfo);
											// If every hotRes entry is null, the inner list is
											// empty but the call still reports true.
											listern.getDataResponse(list,null,true);
								}else {
									listern.getDataResponse(null,null,false);
								}
							}

						}

						@Override
						protected void onFailure(Throwable e, CaiNinXihuanData errorResponse) {
							listern.getDataResponse(null,null,false);
						}
					});
		}
	}
	
	/**
	 * Flag-free variant: it merges hotRes and then newRes into one flat list with the same field
	 * mapping. Non-null data with no usable entries yields an empty list, while null data or a
	 * failure yields null, so the two cases differ for the listener.
	 */
	@Override
	public void getNewCaiNinXiHuanList(final TabChannels channels,
			final LoadCainixihuanVideoDataListern listern) {
		if (listern != null) {
			RequestMap map=new RequestMap();
			HttpUtil.exec(channels.getRequestURL(),map,
					new JsonHttpListener<CaiNinXihuanData>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								CaiNinXihuanData caiNinXihuanData,
								JSONObject response, boolean isFromCache) {
							if (caiNinXihuanData != null) {
								List<VodXuanJiVideoSetZeroInfo> list=ObjectUtil.newArrayList();
										// The null check sits in the loop condition, so a missing
										// hotRes skips straight to the newRes loop without
										// throwing.
										for (int i = 0; caiNinXihuanData.getHotRes() != null && i < caiNinXihuanData.getHotRes().size(); i++) {
											CaiNinXihuanHotResInfo vodVideoRestoopInfo = caiNinXihuanData.getHotRes().get(i);
											if (vodVideoRestoopInfo != null) {
												VodXuanJiVideoSetZeroInfo zeroInfo=new VodXuanJiVideoSetZeroInfo();
												zeroInfo.setVid(vodVideoRestoopInfo.getId());
												zeroInfo.setName(vodVideoRestoopInfo.getTitle());
												zeroInfo.setImg(vodVideoRestoopInfo.getPicUrl());
												list.add(zeroInfo);
											}
										}
										
										for (int i = 0; caiNinXihuanData.getNewRes() != null && i < caiNinXihuanData.getNewRes().size(); i++) {
											CaiNinXihuanNewResInfo vodVideoRestoopInfo = caiNinXihuanData.getNewRes().get(i);
											if (vodVideoRestoopInfo != null) {
												VodXuanJiVideoSetZeroInfo zeroInfo=new VodXuanJiVideoSetZeroInfo();
												zeroInfo.setVid(vodVideoRestoopInfo.getId());
												zeroInfo.setName(vodVideoRestoopInfo.getTitle());
												zeroInfo.setImg(vodVideoRestoopInfo.getPicUrl());
												list.add(zeroInfo);
											}
										}
										listern.getDataResponse(list);
							}else {
								listern.getDataResponse(null);
							}

						}

						@Override
						protected void onFailure(Throwable e, CaiNinXihuanData errorResponse) {
							listern.getDataResponse(null);
						}
					});
		}
	}

	
	/**
	 * Same shape as getWangPaiLanMu but without paging parameters, guarded by its own
	 * haveGetVodTuiJianList flag; an empty or missing list reports false.
	 */
	@Override
	public void getVodTuiJianList(final TabChannels channels,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if (listern != null) {
			HttpUtil.exec(channels.getRequestURL(),
					new JsonHttpListener<WangPaiLanMuData>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								WangPaiLanMuData wangPaiLanMuData,
								JSONObject response, boolean isFromCache) {
							if(haveGetVodTuiJianList==true) {
								listern.getDataResponse(null,null,false);
							}else {
								haveGetVodTuiJianList=true;
								if (wangPaiLanMuData != null && wangPaiLanMuData.getList()!=null && wangPaiLanMuData.getList().size()>0) {
									List<AllChannelsInfo> datas = ObjectUtil.newArrayList();
									AllChannelsInfo allChannelsInfo=new AllChannelsInfo();
									allChannelsInfo.setFragType(13);
									allChannelsInfo.setVideoPlayTuijianLikeWangPaiList(wangPaiLanMuData.getList());
									datas.add(allChannelsInfo);
									listern.getDataResponse(datas,null,true);
								}else {
									listern.getDataResponse(null,null,false);
								}
							}
						

						}

						@Override
						protected void onFailure(Throwable e, WangPaiLanMuData errorResponse) {
							listern.getDataResponse(null,null,false);
						}
					});
		}
	}

	
	/**
	 * Flag-free variant that passes the raw list and a total count straight to
	 * LoadTuijianVideoDataListern, with no wrapping in AllChannelsInfo.
	 */
	@Override
	public void getNewVodTuiJianList(final TabChannels channels,
			final LoadTuijianVideoDataListern listern) {
		if (listern != null) {
			HttpUtil.exec(channels.getRequestURL(),
					new JsonHttpListener<WangPaiLanMuData>() {

						@Override
						protected void onSuccess(int code,
								Map<String, String> headers,
								WangPaiLanMuData wangPaiLanMuData,
								JSONObject response, boolean isFromCache) {
							if (wangPaiLanMuData != null) {
								// total arrives as a string and is parsed with Integer.parseInt. A
								// missing total gives 0, and a non-numeric value throws
								// NumberFormatException inside this callback before the listener
								// is reached.
								if (wangPaiLanMuData.getTotal()!=null) {
									listern.getDataResponse(wangPaiLanMuData.getList(),Integer.parseInt(wangPaiLanMuData.getTotal()));
								}else {
									listern.getDataResponse(wangPaiLanMuData.getList(),0);
								}
							}else {
								// Null data and request failure both report a null list with a
								// total of 0.
								listern.getDataResponse(null,0);
							}

						}

						@Override
						protected void onFailure(Throwable e, WangPaiLanMuData errorResponse) {
							listern.getDataResponse(null,0);
						}
					});
		}
	}
}
