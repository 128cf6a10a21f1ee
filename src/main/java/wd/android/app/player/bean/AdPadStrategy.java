/*
 * Groups ad placement settings for one client profile: sixteen String slots and three typed lists
 * of AdLiveCall, AdVodAfter and AdVodCall entries, reached through AdStrategy.getCbox_ipad. Each
 * accessor only reads or writes its own field, so any slot the source data leaves out stays null.
 * Unlike AdInfo and AdCommonInfo, this class does not implement Serializable, so standard Java
 * serialization of an object graph containing it fails.
 */
package wd.android.app.player.bean;

import java.util.List;

public class AdPadStrategy {
	/**
	 * Sixteen single-value slots, all null until their setters run. Nothing checks their format or
	 * emptiness, so readers must handle null and empty strings themselves.
	 */
	private String bofangqixiangqingfuceng_lanmuzanzhuxiaobanner,
			bofangqixiangqingfuceng_yedibanner, dianboerjiye_icon_heng,
			dianbotuijianye_tonglanbanner, hudongyetonglan1, hudongyetonglan2,
			liveAdPause, qidongtu, qidongtuxin, shouyexinxiliuguanggao01,
			shouyexinxiliuguanggao02, shuaixuanfuceng_banner,
			toutiaoerjiyelunbotu, toutiaoshouyelunbotu, vodAdPause,
			zhiboshouye_icon;
	/**
	 * The three lists are stored and returned by reference. A getter hands back the very list
	 * passed to its setter, so edits through either side show up in both, and an unset list is
	 * null rather than empty.
	 */
	private List<AdLiveCall> liveAdCall;
	private List<AdVodAfter> vodAdAfter;
	private List<AdVodCall> vodAdCall;
	public String getBofangqixiangqingfuceng_lanmuzanzhuxiaobanner() {
		return bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;
	}
	public String getBofangqixiangqingfuceng_yedibanner() {
		return bofangqixiangqingfuceng_yedibanner;
	}
	public String getDianboerjiye_icon_heng() {
		return dianboerjiye_icon_heng;
	}
	public String getDianbotuijianye_tonglanbanner() {
		return dianbotuijianye_tonglanbanner;
	}
	public String getHudongyetonglan1() {
		return hudongyetonglan1;
	}
	public String getHudongyetonglan2() {
		return hudongyetonglan2;
	}
	/**
	 * Yields null, not an empty list, when no entries were set, so check it before iterating.
	 */
	public List<AdLiveCall> getLiveAdCall() {
		return liveAdCall;
	}
	public String getLiveAdPause() {
		return liveAdPause;
	}
	public String getQidongtu() {
		return qidongtu;
	}
	public String getQidongtuxin() {
		return qidongtuxin;
	}
	public String getShouyexinxiliuguanggao01() {
		return shouyexinxiliuguanggao01;
	}
	public String getShouyexinxiliuguanggao02() {
		return shouyexinxiliuguanggao02;
	}
	public String getShuaixuanfuceng_banner() {
		return shuaixuanfuceng_banner;
	}
	public String getToutiaoerjiyelunbotu() {
		return toutiaoerjiyelunbotu;
	}
	public String getToutiaoshouyelunbotu() {
		return toutiaoshouyelunbotu;
	}
	/**
	 * Same null rule as getLiveAdCall: an unset list comes back as null.
	 */
	public List<AdVodAfter> getVodAdAfter() {
		return vodAdAfter;
	}
	public List<AdVodCall> getVodAdCall() {
		return vodAdCall;
	}
	public String getVodAdPause() {
		return vodAdPause;
	}
	public String getZhiboshouye_icon() {
		return zhiboshouye_icon;
	}
	/**
	 * The parameter repeats the field name, so the this qualifier is what reaches the field.
	 * Without it the parameter would be assigned to itself and the field would stay unchanged.
	 */
	public void setBofangqixiangqingfuceng_lanmuzanzhuxiaobanner(
			String bofangqixiangqingfuceng_lanmuzanzhuxiaobanner) {
		this.bofangqixiangqingfuceng_lanmuzanzhuxiaobanner = bofangqixiangqingfuceng_lanmuzanzhuxiaobanner;
	}
	public void setBofangqixiangqingfuceng_yedibanner(
			String bofangqixiangqingfuceng_yedibanner) {
		this.bofangqixiangqingfuceng_yedibanner = bofangqixiangqingfuceng_yedibanner;
	}
	public void setDianboerjiye_icon_heng(String dianboerjiye_icon_heng) {
		this.dianboerjiye_icon_heng = dianboerjiye_icon_heng;
	}
	public void setDianbotuijianye_tonglanbanner(
			String dianbotuijianye_tonglanbanner) {
		this.dianbotuijianye_tonglanbanner = dianbotuijianye_tonglanbanner;
	}
	public void setHudongyetonglan1(String hudongyetonglan1) {
		this.hudongyetonglan1 = hudongyetonglan1;
	}
	public void setHudongyetonglan2(String hudongyetonglan2) {
		this.hudongyetonglan2 = hudongyetonglan2;
	}
	public void setLiveAdCall(List<AdLiveCall> liveAdCall) {
		this.liveAdCall = liveAdCall;
	}
	public void setLiveAdPause(String liveAdPause) {
		this.liveAdPause = liveAdPause;
	}
	public void setQidongtu(String qidongtu) {
		this.qidongtu = qidongtu;
	}
	public void setQidongtuxin(String qidongtuxin) {
		this.qidongtuxin = qidongtuxin;
	}
	public void setShouyexinxiliuguanggao01(String shouyexinxiliuguanggao01) {
		this.shouyexinxiliuguanggao01 = shouyexinxiliuguanggao01;
	}
	public void setShouyexinxiliuguanggao02(String shouyexinxiliuguanggao02) {
		this.shouyexinxiliuguanggao02 = shouyexinxiliuguanggao02;
	}
	public void setShuaixuanfuceng_banner(String shuaixuanfuceng_banner) {
		this.shuaixuanfuceng_banner = shuaixuanfuceng_banner;
	}
	public void setToutiaoerjiyelunbotu(String toutiaoerjiyelunbotu) {
		this.toutiaoerjiyelunbotu = toutiaoerjiyelunbotu;
	}
	public void setToutiaoshouyelunbotu(String toutiaoshouyelunbotu) {
		this.toutiaoshouyelunbotu = toutiaoshouyelunbotu;
	}
	public void setVodAdAfter(List<AdVodAfter> vodAdAfter) {
		this.vodAdAfter = vodAdAfter;
	}
	public void setVodAdCall(List<AdVodCall> vodAdCall) {
		this.vodAdCall = vodAdCall;
	}
	public void setVodAdPause(String vodAdPause) {
		this.vodAdPause = vodAdPause;
	}
	public void setZhiboshouye_icon(String zhiboshouye_icon) {
		this.zhiboshouye_icon = zhiboshouye_icon;
	}

}
