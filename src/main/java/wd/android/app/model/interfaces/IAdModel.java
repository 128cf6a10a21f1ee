/*
 * Declares one ad-loading call per ad slot. Most take a listener and report an AdCommonInfo, or a
 * bare failure, through OnAdCommonListener.
 */
package wd.android.app.model.interfaces;

import wd.android.app.player.bean.AdCommonInfo;

public interface IAdModel {
	void initdianboerjiye_icon_heng(int adTimeCode,int tag,OnAdCommonListener listener);
	void initdianbotuijianye_tonglanbanner(int adTimeCode,int tag,OnAdCommonListener listener);
	/**
	 * 弹窗广告
	 */
	void initshuaixuanfuceng_banner(int adTimeCode,int tag,OnAdCommonListener listener);
	/**
	 * These two also take a list position and a source string besides the time code.
	 */
	void initbofangqixiangqingfuceng_lanmuzanzhuxiaobanner(int position,int adTimeCode,String source,OnAdCommonListener listener);
	void initbofangqixiangqingfuceng_yedibanner(int position,int adTimeCode,String source,OnAdCommonListener listener);
	void initzhibo_zanting(OnAdCommonListener listener);
	void initzhiboshouye_icon(int tag, int adTimecode, OnAdCommonListener listener);

	void inittoutiaoerjiyelunbotu(String channelImg, OnAdCommonListener listener);
	void inittoutiaoshouyelunbotu(OnAdCommonListener listener);

	void inithudongyetonglan1(int position,int adTimeCode,OnAdCommonListener listener);
	void inithudongyetonglan2(int position,int adTimeCode,OnAdCommonListener listener);
	void initshouyexinxiliuguanggao01(OnAdCommonListener listener);
	void initshouyexinxiliuguanggao02(OnAdCommonListener listener);
	/**
	 * These three take no listener, so nothing they load comes back through this interface.
	 */
	void initqidongtu(String channelImg);
	void initqidongtuxin(String channelImg);
	void initliveAdPause(String channelId);

	/**
	 * onFailure carries no reason, so callers cannot tell failures apart.
	 */
	public interface OnAdCommonListener {
		void onSuccess(AdCommonInfo adCommonInfo);
		void onFailure();
	}
}
