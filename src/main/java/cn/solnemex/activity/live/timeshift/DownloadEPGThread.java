/*
 * Background thread that fetches program-guide JSON for one channel and date, flattens it into a
 * list of ChannelEPGBean and posts that list to the handler with what 1000. The top-level JSON
 * keys are dates; each holds an object keyed by channel whose "program" array lists entries with
 * duration, showTime, st, et and t. Dates are handled in sorted key order and programs in array
 * order.
 */
package cn.solnemex.activity.live.timeshift;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEPGThread extends Thread
{
	private ArrayList<ChannelEPGBean> epgList;
	private ChannelEPGBean epgBean;
	private String TAG ="DownloadEPGThread";
	private Handler handler;
	private String channel;
	private String date;
	private String dataTag = "program";
	private String durationTag = "duration";
	private String showtimeTag = "showTime";
	private String starttimeTag = "st";
	private String endtimeTag = "et";
	private String titleTag = "t";
	/**
	 * The context argument is not kept.
	 */
	public DownloadEPGThread(Context context , Handler handler, String channel ,String date){
		this.handler = handler;
		this.channel= channel;
		this.date = date;
	}
	
	private void formatJson(String json){
		try
		{
			JSONObject allEpg = new JSONObject(json);
			Iterator it = allEpg.keys();
			ArrayList<String> dateArr = new ArrayList<String>();
			while(it.hasNext()){
				dateArr.add(it.next().toString());
			}
			// Keys are sorted as strings, so they come out in time order only when they share one
			// fixed-width digit form; "9" would sort after "10".
			Collections.sort(dateArr);
			for(int i = 0 ;i < dateArr.size();i++){
				String key = dateArr.get(i);
				// If a date lacks this channel or its program array, JSONException ends the whole
				// parse, but the beans already added stay in the list.
				JSONObject sJson = allEpg.getJSONObject(key);
				JSONObject ssJson = sJson.getJSONObject(channel);
				JSONArray arrObj = ssJson.getJSONArray(dataTag);
				for(int k = 0 ;k < arrObj.length();k++){
					JSONObject jsonObj = (JSONObject)arrObj.opt(k);
					epgBean = new ChannelEPGBean();
					// A bad field stops this inner block only: the bean keeps the fields set
					// before the failure and is still added to the list.
					try{
						epgBean.setDate(key);
						epgBean.setDuration(jsonObj.getLong(durationTag));
						epgBean.setShowTime(jsonObj.getString(showtimeTag));
						epgBean.setStartTime(jsonObj.getLong(starttimeTag));
						epgBean.setEndTime(jsonObj.getLong(endtimeTag));
						epgBean.setTitile(jsonObj.getString(titleTag));
					}catch(Exception e){
						e.printStackTrace();
					}
					epgList.add(epgBean);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void run()
	{
		try{
			// For channel "abc" and date "x" the query is "c=abc&d=x".
			String data = "c=" + channel + "&" + "d=" + date;
			String epg = FileUtil.getEPGJson(data);
			// Nothing is posted when the fetch fails or the reply is one character or shorter, so
			// the receiver gets no message at all in that case.
			if(epg != null && epg.length()>1)
			{
				epgList = new ArrayList<ChannelEPGBean>();
				formatJson(epg);
				Message message =new Message();
				message.obj = epgList;
				message.what = 1000;
				handler.sendMessage(message);		
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
