/*
 * Issues HTTP requests for the bottom horizontal strips of an album detail page and reports
 * results through listener callbacks (onSuccess, onFail, onEmpty). The combined request chains two
 * calls in sequence: the featured list first, then the episode list, so the second request starts
 * only inside the first one's callback. Each single request maps a transport failure to onFail and
 * a null parsed response to onEmpty. No state is kept between calls, and every method does nothing
 * when its listener is null.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.MyLog;

/**
 * 视频专辑详情页底部综合请求横滑视频集合的model
 */
public class VideoSetBottomComFragmentModel implements IVideoSetBottomComFragmentModel{

    /**请求底部横滑所有数据（精选与选集）*/
	@Override
	public void requestAiXiYouAllData(String albumId, final OnAiXiYouAllDataListener listener) {
		if(listener !=null){
			// Both base URLs must be set before anything is sent; if either is empty, the caller
			// gets onFail synchronously and neither request is made.
			if(TextUtils.isEmpty(UrlData.xiyou21_url) || TextUtils.isEmpty(UrlData.xiyou22_url)){
				listener.onFail();
				return;
			}
			// Only page 1 is requested, with a page size of 200; for albumId "42" the query tail
			// is &albumid=42&pagesize=200&pagenum=1.
			final String xuanJiUrl = UrlData.xiyou21_url + "&albumid="+ albumId +"&pagesize=200&pagenum=1";
			String jingxuanBriefUrl = UrlData.xiyou22_url +"&albumid="+ albumId;
			MyLog.e("爱西柚 briefUrl = "+ jingxuanBriefUrl);
			MyLog.e("爱西柚 xuanJiUrl = "+ xuanJiUrl);
			// Outcomes: both lists succeed gives (featured, episodes); featured succeeds but
			// episodes fail or are empty gives (featured, null); featured fails or is empty but
			// episodes succeed gives (null, episodes). onEmpty results only when both are empty;
			// any other case with no data gives onFail.
			requestAixiyouBriefVideosData(jingxuanBriefUrl, new OnAiXiYouJingXuanRequestDataListener() {
				@Override
				public void onSuccess(final AxiyouJingxuanBean axiyouJingxuanBean) {
					// requestAixiyouBriefVideosData never passes null to onSuccess, but this guard
					// routes a null into this listener's own onEmpty, which falls back to the
					// episode request.
					if(axiyouJingxuanBean == null){
						this.onEmpty();
					}else{
						/**精选数据请求成功，那么接着去请求选集数据*/
						requestAixiyouVideosData(xuanJiUrl, new OnAiXiYouRequestDataListener() {
							@Override
							public void onSuccess(AxiyouVideoBean axiyouVideoBean) {
								/*******现在精选与选集数据都请求成功了，通知界面刷新******/
								listener.onSuccess(axiyouJingxuanBean, axiyouVideoBean);
							}
							// Once the featured list exists, an episode failure does not fail the
							// whole call; the caller still gets onSuccess with null episodes.
							@Override
							public void onFail() {
								listener.onSuccess(axiyouJingxuanBean, null);
							}
							@Override
							public void onEmpty() {
								listener.onSuccess(axiyouJingxuanBean, null);
							}
						});
					}
				}
				@Override
				public void onFail() {
					/**精选数据请求失败，尝试去请求选集数据*/
					requestAixiyouVideosData(xuanJiUrl, new OnAiXiYouRequestDataListener() {
						@Override
						public void onSuccess(AxiyouVideoBean axiyouVideoBean) {
							/*******选集数据请求成功了，通知界面刷新******/
							listener.onSuccess(null, axiyouVideoBean);
						}
						// Neither list is available here, so the caller sees onFail.
						@Override
						public void onFail() {
							listener.onFail();
						}
						@Override
						public void onEmpty() {
							listener.onFail();
						}
					});
				}
				@Override
				public void onEmpty() {
					/**精选数据为null，尝试去请求选集数据*/
					requestAixiyouVideosData(xuanJiUrl, new OnAiXiYouRequestDataListener() {
						@Override
						public void onSuccess(AxiyouVideoBean axiyouVideoBean) {
							/*******选集数据请求成功了，通知界面刷新******/
							listener.onSuccess(null, axiyouVideoBean);
						}
						@Override
						public void onFail() {
							listener.onFail();
						}
						// This is the only path where onEmpty reaches the caller: both responses
						// were empty.
						@Override
						public void onEmpty() {
							listener.onEmpty();
						}
					});
				}
			});
		}
	}
	/**请求底部横滑【精选】数据*/
	@Override
	public void requestAixiyouBriefVideosData(String url, final OnAiXiYouJingXuanRequestDataListener listener) {
		// Nothing is sent when listener is null, since there would be nowhere to deliver the
		// result.
		if(listener !=  null){
			// The type argument of JsonHttpListener sets the bean type that onSuccess receives as
			// its response.
			HttpUtil.exec(url, new JsonHttpListener<AxiyouJingxuanBean>() {
				@Override
				protected void onFailure(Throwable throwable, AxiyouJingxuanBean tag) {
					listener.onFail();
				}
				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						AxiyouJingxuanBean response, JSONObject responseString, boolean cached) {
					// A null response means the request completed without producing a bean, which
					// is reported as onEmpty rather than onFail.
					if(response == null)
						listener.onEmpty();
					else listener.onSuccess(response);
				}
			});
		}
	}
	/**请求底部横滑【选集】数据*/
	@Override
	public void requestAixiyouVideosData(String url, final OnAiXiYouRequestDataListener listener) {
		if(listener !=  null){
			HttpUtil.exec(url, new JsonHttpListener<AxiyouVideoBean>() {
				@Override
				protected void onFailure(Throwable throwable, AxiyouVideoBean tag) {
					listener.onFail();
				}
				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						AxiyouVideoBean response, JSONObject responseString, boolean cached) {
					if(response == null)
						listener.onEmpty();
					else listener.onSuccess(response);
				}
			});
		}
	}
	
	
	/**请求底部横滑特辑数据*/
	@Override
	public void requestTeJiData(String url, final OnTeJiDataListener listener) {
		// The special-edition strip request uses the same failure, empty and success mapping as
		// the single requests above, with LiyueaoyunBean as the result type.
		if(listener != null){
			HttpUtil.exec(url, new JsonHttpListener<LiyueaoyunBean>() {

				@Override
				protected void onFailure(Throwable throwable, LiyueaoyunBean tag) {
					listener.onFail();
				}
				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						LiyueaoyunBean response, JSONObject responseString, boolean cached) {
					if(response == null)
						listener.onEmpty();
					else listener.onSuccess(response);
				}
			});
		}
	}

	/**请求看点选期接口的数据*/
	@Override
	public void requestTimeSelectorData(String objectUrl, final OnTimeSelectorListener listener) {
		if(listener != null){
			HttpUtil.exec(objectUrl,
					new JsonHttpListener<VsetSelectorInfo>() {
						@Override
						protected void onFailure(Throwable e, VsetSelectorInfo tag) {
							listener.onFail();		
						}
						@Override
						protected void onSuccess(int statusCode,
								Map<String, String> headers, 
								VsetSelectorInfo response, 
								JSONObject rawJsonResponse,
								boolean isNotValidJsonData) {
							// This check is stricter than the others: a response whose video list
							// is null also counts as empty, so onSuccess always gets a non-null
							// video list.
							if(response == null || response.getVideoList() == null)
								listener.onEmpty();
							else listener.onSuccess(response);
						}
			});
		}
	}
	/**
	 * The episode-set request returns VodXuanJiVideoSetData with the same mapping: transport
	 * failure goes to onFail and a null bean goes to onEmpty.
	 */
	@Override
	public void requestXuanJIData(String url, final OnXuanJIRequestDataListener listener) {
		if(listener != null){
			HttpUtil.exec(url, new JsonHttpListener<VodXuanJiVideoSetData>() {

				@Override
				protected void onFailure(Throwable throwable, VodXuanJiVideoSetData tag) {
					listener.onFail();
				}
				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						VodXuanJiVideoSetData response, JSONObject responseString, boolean cached) {
					if(response == null)
						listener.onEmpty();
					else listener.onSuccess(response);
				}
			});
		}
	}
}
