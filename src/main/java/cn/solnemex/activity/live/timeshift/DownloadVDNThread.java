/*
 * Background thread that fetches play-address JSON for a channel id and copies five HLS URLs, CDN
 * code and name, location data and the flv5 URL into a VdnLiveHLSBean, then posts it to the
 * handler with what 1200. Every key is read with a throwing getter, so the first missing key stops
 * formatJson, and the bean is posted with only the fields set before that point.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * 从服务器获取json中的
 * "hls_url"中的hls1-5的url地址 vdn地址
 */
public class DownloadVDNThread extends Thread {
	private String TAG = "PostPlayUrlThread";
	private Handler myHandler;
	private Context that;
	private String playId;
	private String hlsUrlTag = "hls_url";
	private String hlsCdnTag = "hls_cdn_info";
	private String lcTag = "lc";
	private String flvTag = "flv_url";
	private String hls1Tag = "hls1";
	private String hls2Tag = "hls2";
	private String hls3Tag = "hls3";
	private String hls4Tag = "hls4";
	private String hls5Tag = "hls5";
	private String hlsCdnCodeTag = "cdn_code";
	private String hlsCdnNameTag = "cdn_name";
	private String ispCodeTag = "isp_code";
	private String cityCodeTag = "city_code";
	private String proviceCodeTag = "provice_code";
	private String countryCodeTag = "country_code";
	private String ipTag = "ip";
	private String flv5Tag = "flv5";
	private VdnLiveHLSBean vdnBean;

	public DownloadVDNThread(Context context, Handler handler, String id) {
		that = context;
		myHandler = handler;
		playId = id;
	}

	/**
	 * All four top-level objects are fetched before any setter runs, so a missing hls_url,
	 * hls_cdn_info, lc or flv_url leaves the bean with none of its fields set.
	 */
	private void formatJson(String json) {
		try {
			JSONObject hlsUrlObject = new JSONObject(json).getJSONObject(hlsUrlTag);
			JSONObject hlsCdnObject = new JSONObject(json).getJSONObject(hlsCdnTag);
			JSONObject lcObject = new JSONObject(json).getJSONObject(lcTag);
			JSONObject flvObject = new JSONObject(json).getJSONObject(flvTag);
			
			vdnBean.setHls1(hlsUrlObject.getString(hls1Tag));
			vdnBean.setHls2(hlsUrlObject.getString(hls2Tag));
			vdnBean.setHls3(hlsUrlObject.getString(hls3Tag));
			vdnBean.setHls4(hlsUrlObject.getString(hls4Tag));
			vdnBean.setHls5(hlsUrlObject.getString(hls5Tag));
			
			vdnBean.setCdnCode(hlsCdnObject.getString(hlsCdnCodeTag));
			vdnBean.setCdnName(hlsCdnObject.getString(hlsCdnNameTag));
			
			vdnBean.setIspCode(lcObject.getString(ispCodeTag));
			vdnBean.setCityCode(lcObject.getString(cityCodeTag));
			vdnBean.setProviceCode(lcObject.getString(proviceCodeTag));
			vdnBean.setCountryCode(lcObject.getString(countryCodeTag));
			vdnBean.setIp(lcObject.getString(ipTag));
			
			vdnBean.setFlv5(flvObject.getString(flv5Tag));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing is posted when the fetch fails or the reply is one character or shorter.
	 */
	public void run() {
		try {
			// getVDN puts playId into the channel parameter next to a fixed client value.
			String vdn = FileUtil.getVDN(playId);
			if (vdn != null && vdn.length() > 1) {
				vdnBean = new VdnLiveHLSBean();
				formatJson(vdn);
				Message message = new Message();
				message.obj = vdnBean;
				message.what = 1200;
				myHandler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
