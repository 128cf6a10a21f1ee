/*
 * Loads the home page's interaction tab over HTTP and turns each response into AllChannelsInfo
 * rows, each tagged with a frag type, for a LoadHomeTabChannelDataListern. getHudongData first
 * builds theme rows, then calls getHudongListData and appends its rows before answering.
 * getTuijianHuDongTopLeftGallerImage builds a gallery, then calls
 * getTuijianHuDongTopRight2BigImage for two side images and an optional four-column grid, and
 * answers only after both requests return. Four boolean fields, shared across all calls on one
 * instance, let each request's onSuccess act once until resetFreshFlag clears them.
 */
package wd.android.app.model;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.HudongContentsItemInfo;
import wd.android.app.bean.HudongData;
import wd.android.app.bean.HudongDataInfo;
import wd.android.app.bean.HudongListData;
import wd.android.app.bean.LeftGalleryRight2BigImage;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IHomePageHuDongModel;
import wd.android.util.util.ObjectUtil;

public class HomePageHuDongModel implements IHomePageHuDongModel {
	private Context mContext;

	public HomePageHuDongModel(Context mContext) {
		this.mContext = mContext;
	}


	/**
	 * Each flag is set at the start of the first onSuccess of its request, before the response is
	 * checked. Any later onSuccess for that request then returns without calling its listener,
	 * including one that carries valid data after an empty first response. onFailure never reads
	 * these flags.
	 */
	boolean isGetHudongData = false;
	boolean isGetHudongListData = false;
	boolean haveGetTuijianHuDongTopLeftGallerImage;
	boolean haveGetTuijianHuDongTopRight2BigImage;

	@Override
	public void getHudongData(final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		// With a null listener no request is sent at all.
		if (listern != null) {
			// Captured by the callbacks below and filled asynchronously, so it is complete only
			// when the listener is called.
			final List<AllChannelsInfo> list = ObjectUtil.newArrayList();
			HttpUtil.exec(UrlData.hd11_sekuai, new JsonHttpListener<HudongData>() {

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, HudongData response, JSONObject jsonObject, boolean isFromCache) {
					if(!isGetHudongData){
						isGetHudongData = true;
						// Only the first entry of the response data is read; any further entries
						// are ignored.
						if(response!=null && response.getData()!=null && response.getData().size()>0){
							HudongDataInfo info = response.getData().get(0);
							if(info!=null){
								List<HudongContentsItemInfo> contentsList = info.getContents();
								if(contentsList!=null && contentsList.size()>0){
									// Every non-null content item becomes its own row of frag type
									// 21 that wraps one grid item. The title fills both name and
									// title, and null items are skipped.
									for(int i=0;i<contentsList.size();i++){
										HudongContentsItemInfo infoBean = contentsList.get(i);
										if(infoBean!=null){
											AllChannelsInfo chInfo = new AllChannelsInfo();
											CommonColumnGridListItemInfo infoTo = new CommonColumnGridListItemInfo();
											infoTo.setName(infoBean.getTitle());
											infoTo.setImageURL(infoBean.getImgurl());
											infoTo.setId(infoBean.getId());
											infoTo.setType(infoBean.getType());
											infoTo.setTitle(infoBean.getTitle());
											infoTo.setTypeName(infoBean.getTypeName());
											infoTo.setAppaddress(infoBean.getAppaddress());
											chInfo.setFragType(21);
											chInfo.setOneBigImageOfOneColumn(infoTo);
											list.add(chInfo);
										}
									}
									// append the interaction list after the theme items
									getHudongListData(new CommonRootFragmentModel.LoadHomeTabChannelDataListern() {
										@Override
										public void getDataResponse(List<AllChannelsInfo> response, List<TabChannels> tabResponse, boolean isHaveDisData) {
											if(response!=null){
												list.addAll(response);
											}
											listern.getDataResponse(list, null, true);
										}
									});
								}else{
									// An empty contents list skips the list request and reports no
									// data.
									listern.getDataResponse(null, null, false);
								}
							}else{
								listern.getDataResponse(null, null, false);
							}
						}else{
							listern.getDataResponse(null, null, false);
						}
					}
				}

				@Override
				protected void onFailure(Throwable error, HudongData rawJsonData) {
					// A failed request reports no data, whatever the flag state.
					listern.getDataResponse(null, null, false);
				}
			}, true);
		}
	}


	@Override
	public void getHudongListData(final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {


		if (listern != null) {
			final List<AllChannelsInfo> list = ObjectUtil.newArrayList();
			HttpUtil.exec(UrlData.hd01_getnewlist, new JsonHttpListener<HudongListData>() {

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, HudongListData response, JSONObject jsonObject, boolean isFromCache) {
					if(!isGetHudongListData){
						isGetHudongListData = true;
						// On success two rows are added: a title header, then one frag type 22 row
						// holding the whole data list unchanged.
						if(response!=null && response.getData()!=null && response.getData().size()>0){

							AllChannelsInfo info = new AllChannelsInfo();
							info.setFragType(22);
							info.setHudongTwoColumnGridList(response.getData());
							list.add(CommonRootFragmentModel.getDispRightAndLeftTitleData("互动列表", null, null, null,	false));
							list.add(info);
							listern.getDataResponse(list, null, true);
						}else{
							// An empty or missing data list reports null with false.
							listern.getDataResponse(null, null, false);
							
						}
					}
				}

				@Override
				protected void onFailure(Throwable error, HudongListData rawJsonData) {
					listern.getDataResponse(null, null, false);
				}
			}, true);
		}
	
	
	}
	@Override
	public void getTuijianHuDongTopLeftGallerImage(final CommonRootFragmentModel.LoadHomeTabChannelDataListern listern) {
		if(listern!=null){
			final List<AllChannelsInfo> list = ObjectUtil.newArrayList();
			// This request supplies the left gallery images.
			HttpUtil.exec("http://cms.example/v2/cms/list?config=37501&mark=cms", new JsonHttpListener<HudongData>() {

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, HudongData response, JSONObject jsonObject, boolean isFromCache) {
					if(!haveGetTuijianHuDongTopLeftGallerImage){
						haveGetTuijianHuDongTopLeftGallerImage = true;
						if(response!=null && response.getData()!=null && response.getData().size()>0){
							
							final AllChannelsInfo info = new AllChannelsInfo();
							// Frag type 3 marks the combined row of a left gallery and two right
							// images.
							info.setFragType(3);
							final LeftGalleryRight2BigImage data = new LeftGalleryRight2BigImage();
							final List<BigImgInfo> LeftGalleryImgList = ObjectUtil.newArrayList();
							// Every data entry adds one BigImgInfo, even when the entry or its
							// body is null; such items stay empty. So 4 entries always give a
							// gallery of 4.
							for(int i=0;i<response.getData().size();i++){
								
								
								final BigImgInfo infot = new BigImgInfo();
								
								HudongDataInfo hinfo = response.getData().get(i);
								if(hinfo!=null){
									if(hinfo.getBody()!=null){
										infot.setImgUrl(hinfo.getBody().getImgurl());
										infot.setTitle(hinfo.getBody().getTitle());
										infot.setSelect(hinfo.getBody().getSelect());
										infot.setAppid(hinfo.getBody().getAppid());
										infot.setType(hinfo.getBody().getType());
										infot.setLink(hinfo.getBody().getLink());
										infot.setColumn(hinfo.getBody().getColumn());
										infot.setCornername(hinfo.getBody().getCornername());
										infot.setCornerbgcolor(hinfo.getBody().getCornerbgcolor());

									}
								
								
								}
								LeftGalleryImgList.add(infot);
								
								
								

							}
							
							// The row is finished only when the right-side request answers. If it
							// never calls back, for instance because its flag is already set, this
							// listener is never called.
							getTuijianHuDongTopRight2BigImage(new HomePageTuiJianHudongModelListern() {

								public void getDataResponse(HudongDataInfo responseTop, HudongDataInfo responseBottom, HudongData response,	boolean isHaveDisData) {
									// Both images are created up front, so the row always has a
									// top and bottom object, left empty when the matching entry is
									// null.
									BigImgInfo topBigImg = new BigImgInfo();
									BigImgInfo bottomBigImg = new BigImgInfo();
									if(responseTop!=null){
										if(responseTop.getBody()!=null){
											topBigImg.setImgUrl(responseTop.getBody().getImgurl());
											topBigImg.setTitle(responseTop.getBody().getTitle());
											topBigImg.setSelect(responseTop.getBody().getSelect());
											topBigImg.setAppid(responseTop.getBody().getAppid());
											topBigImg.setType(responseTop.getBody().getType());
											topBigImg.setLink(responseTop.getBody().getLink());
											topBigImg.setColumn(responseTop.getBody().getColumn());
											topBigImg.setCornername(responseTop.getBody().getCornername());
											topBigImg.setCornerbgcolor(responseTop.getBody().getCornerbgcolor());
										}
									}
									if(responseBottom!=null){
										if(responseBottom.getBody()!=null){
											bottomBigImg.setImgUrl(responseBottom.getBody().getImgurl());
											bottomBigImg.setTitle(responseBottom.getBody().getTitle());
											bottomBigImg.setSelect(responseBottom.getBody().getSelect());
											bottomBigImg.setAppid(responseBottom.getBody().getAppid());
											bottomBigImg.setType(responseBottom.getBody().getType());
											bottomBigImg.setLink(responseBottom.getBody().getLink());
											bottomBigImg.setColumn(responseBottom.getBody().getColumn());
											bottomBigImg.setCornername(responseBottom.getBody().getCornername());
											bottomBigImg.setCornerbgcolor(responseBottom.getBody().getCornerbgcolor());
										}
									}
									data.setTopBigImg(topBigImg);
									data.setBottomBigImg(bottomBigImg);
									data.setLeftGalleryImageList(LeftGalleryImgList);
									info.setLeftGalleryRight2BigImage(data);
									// The gallery row is added before the optional grid, so it
									// always comes first in the delivered list.
									list.add(info);
									// The grid needs more than two entries, because indices 0 and
									// 1 were already used as the top and bottom images. For
									// example, 5 entries give a grid of indices 2, 3 and 4, i.e. 3
									// items.
									if(response!=null && response.getData()!=null && response.getData().size()>2){
										AllChannelsInfo info = new AllChannelsInfo();
										info.setFragType(6);
										List<CommonColumnGridListItemInfo> commonList = ObjectUtil.newArrayList();
										// the first two entries are the top and bottom images
										for(int i=2;i<response.getData().size();i++){
											HudongDataInfo baseInfo = response.getData().get(i);
											if(baseInfo!=null){
												CommonColumnGridListItemInfo infoTo = new CommonColumnGridListItemInfo();
												// Entries without a body are left out of the grid,
												// so the grid can be shorter than size minus 2.
												if(baseInfo.getBody()!=null){
													infoTo.setName(baseInfo.getBody().getTitle());
													infoTo.setImageURL(baseInfo.getBody().getImgurl());
													infoTo.setType(baseInfo.getBody().getType());
													infoTo.setSelect(baseInfo.getBody().getSelect());
													infoTo.setAppid(baseInfo.getBody().getAppid());
													infoTo.setLink(baseInfo.getBody().getLink());
													infoTo.setColumn(baseInfo.getBody().getColumn());
													infoTo.setCornername(baseInfo.getBody().getCornername());
													infoTo.setCornerbgcolor(baseInfo.getBody().getCornerbgcolor());
													commonList.add(infoTo);
												}
												
											}
										}
										info.setCommonFourColumnGridList(commonList);
										// A title header row is placed before the frag type 6 grid
										// row.
										list.add(CommonRootFragmentModel.getDispRightAndLeftTitleData("央视悦动", null, null, null,	false));
										list.add(info);
										listern.getDataResponse(list, null, true);
									}else{
										// With two or fewer right-side entries, or a failed
										// right-side request, only the gallery row is delivered.
										listern.getDataResponse(list, null, true);
									}
								}
							});
							
							
						}else{
							// An empty gallery response skips the right-side request and reports
							// no data.
							listern.getDataResponse(null, null, false);
						}
					}
				}

				@Override
				protected void onFailure(Throwable error, HudongData rawJsonData) {
					listern.getDataResponse(null, null, false);
				}
			}, true);
		
		}
	}
	
	@Override
	public void getTuijianHuDongTopRight2BigImage(final HomePageTuiJianHudongModelListern listern) {
		if(listern!=null){
			final List<AllChannelsInfo> list = ObjectUtil.newArrayList();
			HttpUtil.exec("http://cms.example/v2/cms/list?config=37508&mark=cms", new JsonHttpListener<HudongData>() {

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, HudongData response, JSONObject jsonObject, boolean isFromCache) {
					// A repeat onSuccess after the flag is set returns without answering, so a
					// caller waiting on it gets no callback.
					if(!haveGetTuijianHuDongTopRight2BigImage){
						haveGetTuijianHuDongTopRight2BigImage = true;
						// At least two entries are required. The first two become top and bottom,
						// and the full response is passed on so the caller can use the entries
						// after them. The flag argument is false on every path.
						if(response!=null && response.getData()!=null && response.getData().size()>1){
							listern.getDataResponse(response.getData().get(0),response.getData().get(1), response, false);
						}else{
							listern.getDataResponse(null, null, null, false);
						}
					}
				}

				@Override
				protected void onFailure(Throwable error, HudongData rawJsonData) {
					// A failure passes nulls for both images and the response, which the caller
					// above treats as empty images and no grid.
					listern.getDataResponse(null, null, null, false);
				}
			}, true);
		
		}
	}
	
	
	/**
	 * Must be called before loading again on the same instance; otherwise every later successful
	 * request is ignored and its listener is never called.
	 */
	public void resetFreshFlag() {
		isGetHudongData = false;
		isGetHudongListData = false;
		haveGetTuijianHuDongTopLeftGallerImage = false;
		haveGetTuijianHuDongTopRight2BigImage = false;
	}
	
	
	
	/**
	 * responseTop and responseBottom are null when fewer than two entries arrived or the request
	 * failed, and response is then null as well.
	 */
	public interface HomePageTuiJianHudongModelListern {
		void getDataResponse(HudongDataInfo responseTop,HudongDataInfo responseBottom,HudongData response,boolean isHaveDisData);
	}



	
}
