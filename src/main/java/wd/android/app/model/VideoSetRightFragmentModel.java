/*
 * Fetches two vertical lists for an album detail page, a guess-you-like list and a recommendation
 * list, and reports each through its own listener. The guess-you-like response is flattened: hot
 * items and then new items are copied into one list of VodXuanJiVideoSetZeroInfo, keeping only the
 * id, title and picture URL. The recommendation response is passed through unchanged. Each method
 * does nothing when its listener is null.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CaiNinXihuanData;
import wd.android.app.bean.CaiNinXihuanHotResInfo;
import wd.android.app.bean.CaiNinXihuanNewResInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;
import wd.android.util.util.ObjectUtil;

/**
 * 视频专辑详情页竖向滑动的数据：推荐与猜你喜欢
 */
public class VideoSetRightFragmentModel implements IVideoSetRightFragmentModel{

	@Override
	public void requestCaiNiXiHuanComData(String caiNiXiHuanUrl,
			final OnCaiNiXiHuanListener listener) {
		if(listener != null){
			// Unlike the recommendation request, this call passes an empty RequestMap along with
			// the URL.
			HttpUtil.exec(caiNiXiHuanUrl, new RequestMap(), new JsonHttpListener<CaiNinXihuanData>(){
				@Override
				protected void onFailure(Throwable error,
						CaiNinXihuanData response) { 
					listener.onFail();
				}
				@Override
				protected void onSuccess(int statusCode,
						Map<String, String> headers,
						CaiNinXihuanData response, JSONObject responseString,
						boolean cached) {
					if (response != null) {

						// Hot entries come first and new entries after, so with 3 hot and 2 new
						// items the list holds indexes 0 to 2 from hot and 3 to 4 from new. Null
						// entries are skipped and leave no gap.
						List<VodXuanJiVideoSetZeroInfo> infos = ObjectUtil.newArrayList();
						// getHotRes() and getNewRes() are read without a null check, so the parsed
						// bean must carry both lists.
						for (int i = 0; i < response.getHotRes().size(); i++) {
							CaiNinXihuanHotResInfo infoZero = response.getHotRes().get(i);
							if(infoZero != null){
								VodXuanJiVideoSetZeroInfo videoSet = new VodXuanJiVideoSetZeroInfo();
								videoSet.setVid(infoZero.getId());
								videoSet.setName(infoZero.getTitle());
								videoSet.setImg(infoZero.getPicUrl());
								infos.add(videoSet);
							}
						}
						for (int i = 0; i < response.getNewRes().size(); i++) {
							CaiNinXihuanNewResInfo infoZero = response.getNewRes().get(i);
							if(infoZero != null){
								VodXuanJiVideoSetZeroInfo videoSet = new VodXuanJiVideoSetZeroInfo();
								videoSet.setVid(infoZero.getId());
								videoSet.setName(infoZero.getTitle());
								videoSet.setImg(infoZero.getPicUrl());
								infos.add(videoSet);
							}
						}
						// onSuccess can receive an empty list when both source lists are empty or
						// hold only nulls; onEmpty is used only when the whole response is null.
						listener.onSuccess(infos);
					}else listener.onEmpty();
				}
			});
		}
	}

	@Override
	public void requestTuiJianComData(String tuiJianComUrl,
			final OnTuiJianComListener listener) {
		if(listener != null){
			HttpUtil.exec(tuiJianComUrl, 
					new JsonHttpListener<WangPaiLanMuData>() {

				@Override
				protected void onFailure(Throwable throwable, WangPaiLanMuData tag) {
					listener.onFail();
				}
				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						WangPaiLanMuData response, JSONObject responseString, boolean cached) {
					// There is no null check here: a null parsed response goes to onSuccess, not
					// onEmpty, so the listener must handle null.
					listener.onSuccess(response);
				}
			});
		}

	}
}
