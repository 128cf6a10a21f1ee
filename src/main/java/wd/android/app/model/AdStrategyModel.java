/*
 * Fetches the pad ad configuration over HTTP and copies its fields into static fields of
 * AdStrategyData. getAdStrategy requests UrlData.ad_config_pad_url, parses the reply as an
 * AdStrategy and passes its getCbox_ipad() part to the listener, or reports failure.
 * initAdPadStrategy() links the two steps: it calls getAdStrategy and hands a successful result to
 * the overload that takes an AdPadStrategy, which sets AdStrategyData.isInit and each URL field.
 * On failure nothing is written, so AdStrategyData keeps whatever values it already held.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.global.AdStrategyData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IAdStrategyModel;
import wd.android.app.player.bean.AdPadStrategy;
import wd.android.app.player.bean.AdStrategy;

public class AdStrategyModel implements IAdStrategyModel {

	@Override
	public void getAdStrategy(final OnAdStrategyListener listener) {
		// With a null listener no request is sent at all, because no one could receive the result.
		if(listener != null){
			HttpUtil.exec(UrlData.ad_config_pad_url, new JsonHttpListener<AdStrategy>(){

				@Override
				protected void onFailure(Throwable e, AdStrategy strategy) {
					listener.onFailure();
				}

				@Override
				protected void onSuccess(int code, Map<String, String> headers, AdStrategy strategy, JSONObject json, boolean flag) {
					// A reply that parses but lacks the getCbox_ipad() part counts as a failure,
					// so onSuccess only ever receives a non-null AdPadStrategy.
					if(strategy == null || strategy.getCbox_ipad() == null){
						listener.onFailure();
					}else{
						listener.onSuccess(strategy.getCbox_ipad());
					}
				}
				
			}, true, false);
		}
		
	}

	@Override
	public void initAdPadStrategy() {
		// This is asynchronous: the method returns before the request finishes, and AdStrategyData
		// is filled later from the callback.
		getAdStrategy(new OnAdStrategyListener() {

			@Override
			public void onSuccess(AdPadStrategy adPadStrategy) {
				initAdPadStrategy(adPadStrategy);
			}

			@Override
			public void onFailure() {
				// Ad strategy stays uninitialized on failure
			}
		});
		
	}

	@Override
	public void initAdPadStrategy(AdPadStrategy adPadStrategy) {
		// isInit becomes true only when a non-null strategy arrives, but any single field below is
		// copied as-is and can still be null if its getter returns null.
		if(adPadStrategy != null){
			AdStrategyData.isInit = true;
			AdStrategyData.start_ad_url = adPadStrategy.getQidongtuxin();
			AdStrategyData.hu_dong_ad_url1 = adPadStrategy.getHudongyetonglan1();
			AdStrategyData.hu_dong_ad_url2 = adPadStrategy.getHudongyetonglan2();
			AdStrategyData.shuai_xuan_fu_ceng_banner = adPadStrategy.getShuaixuanfuceng_banner();
			AdStrategyData.tou_tiao_shou_ye_lun_bo_tu = adPadStrategy.getToutiaoshouyelunbotu();
			AdStrategyData.tou_tiao_erjiye_lunbotu = adPadStrategy.getToutiaoerjiyelunbotu();
			AdStrategyData.zhiboshouye_icon = adPadStrategy.getZhiboshouye_icon();
			AdStrategyData.bofangqixiangqingfuceng_lanmuzanzhuxiaobanner = adPadStrategy.getBofangqixiangqingfuceng_lanmuzanzhuxiaobanner();
			AdStrategyData.bofangqixiangqingfuceng_yedibanner = adPadStrategy.getBofangqixiangqingfuceng_yedibanner();
			AdStrategyData.zhibo_zanting = adPadStrategy.getLiveAdPause();
			AdStrategyData.dian_bo_erjiye_icon_heng = adPadStrategy.getDianboerjiye_icon_heng();
			AdStrategyData.shou_ye_xinxiliu_guanggao01 = adPadStrategy.getShouyexinxiliuguanggao01();
			AdStrategyData.shou_ye_xinxiliu_guanggao02 = adPadStrategy.getShouyexinxiliuguanggao02();
			AdStrategyData.dian_bo_tuijianye_tonglanbanner = adPadStrategy.getDianbotuijianye_tonglanbanner();
		}
		
	}

}
