package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.solnemex.beans.live.player.CopyRightBean;

import org.json.JSONObject;

public class DownloadCopyRightThread extends Thread
{
	
	private Handler myHandler;	
	private Context that;
	private String playId;
	private String client;
	private String TAG ="DownloadCopyRightThread";
	private long time;
	private String ackTag = "ack";
	private String publicTag = "public";
	private String lcTag = "lc";
	private String copyRightUrlTag = "copyright_url";
	private String ispCodeTag = "isp_code";
	private String cityCodeTag = "city_code";
	private String proviceCodeTag = "provice_code";
	private String countryCodeTag = "country_code";
	private String ipTag = "ip";
	private CopyRightBean copyRightBean;
	/**
	 * sPlayTime goes into the starttime query parameter unchanged, and the client parameter is
	 * always "androidapp".
	 */
	public DownloadCopyRightThread(Context context , Handler handler, String playid,long sPlayTime ){
		that = context;
		myHandler = handler;
		playId = playid;
		time = sPlayTime;
		client = "androidapp";
	}
	
	private void formatJson(String json){
		try
		{
			JSONObject jsonObject =new JSONObject(json);
			JSONObject jsonObject2; 
			String ack = "";
			//判断是否有ack
			if(jsonObject.has(ackTag)){
				// ack is stored whatever its value, so the receiver can tell a "no" apart from a
				// "yes".
				ack = jsonObject.getString(ackTag);
				copyRightBean.setAck(ack);
				if("yes".equals(ack)){
					JSONObject allEpg = new JSONObject(json);
					// Each location field inside lc is copied only if its key is present, so
					// missing keys leave the bean's values as they were.
					if(allEpg.has(lcTag)){
						jsonObject2 = new JSONObject(json).getJSONObject(lcTag);
						if(jsonObject2.has(ispCodeTag)){
							copyRightBean.setIsp_code(jsonObject2.getString(ispCodeTag));
						}
						if(jsonObject2.has(cityCodeTag)){
							copyRightBean.setCity_code(jsonObject2.getString(cityCodeTag));
						}
						if(jsonObject2.has(proviceCodeTag)){
							copyRightBean.setProvice_code(jsonObject2.getString(proviceCodeTag));
						}
						if(jsonObject2.has(countryCodeTag)){
							copyRightBean.setCountry_code(jsonObject2.getString(countryCodeTag));
						}
						if(jsonObject2.has(ipTag)){
							copyRightBean.setIp(jsonObject2.getString(ipTag));
						}
					}
					if(jsonObject.has(publicTag)){
						copyRightBean.set_public(jsonObject.getString(publicTag));
					}
					if(jsonObject.has(copyRightUrlTag)){
						copyRightBean.setCopyright_url(jsonObject.getString(copyRightUrlTag));
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void run()
	{
		try{
			// For playId "abc" and time 100 the query is
			// "channel=abc&client=androidapp&starttime=100".
			String data = "channel=" + playId + "&"+ "client=" + client+ "&" +"starttime=" + time ;
			String jsonData = FileUtil.getCopyRight(data);
			if(jsonData == null){
				// Using a fixed "no" answer means a failed request still reaches the handler as a
				// bean with ack "no".
				jsonData = "{\"ack\":\"no\"}";
			}
			if(jsonData != null && jsonData.length()> 1)
			{
				copyRightBean = new CopyRightBean();
				formatJson(jsonData);
				Message message =new Message();
				message.obj = copyRightBean;
				message.what = 1400;
				myHandler.sendMessage(message);		
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
