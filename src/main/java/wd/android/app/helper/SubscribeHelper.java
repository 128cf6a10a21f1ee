/*
 * Builds a Subscribe reservation for one programme from the given channel and time values and the
 * stored login. It only creates the object and does not save it.
 */
package wd.android.app.helper;

import android.text.TextUtils;

import com.valtazo.greendao.dbean.Subscribe;

import wd.android.util.util.Utils;

/**
 * 预约信息助手
 */
public class SubscribeHelper {

	/**
	 * 获取预约信息
	 * 
	 */
	public static Subscribe getSubscribe(String star, String end,  String epgName,  String chanelId,  String chanelName, String objectUrl){
		Subscribe subscribe = new Subscribe();			
		// With no stored user id, the reservation gets user id "-1". The subscribe date is the
		// current time in seconds, and begin and end are converted to int by Utils.convertToInt.
		if (TextUtils.isEmpty(LoginHelper.getInstance().getLoginRes().user_seq_id))
			subscribe.setUser_id("-1");
		else
			subscribe.setUser_id(LoginHelper.getInstance().getLoginRes().user_seq_id);
		subscribe.setEpg_subscribe_date(System.currentTimeMillis() / 1000);
		subscribe.setEpg_channel_id(chanelId);
		subscribe.setEpg_channel_name(chanelName);
		subscribe.setItem_begin(Utils.convertToInt(star));
		subscribe.setItem_end(Utils.convertToInt(end));
		subscribe.setItem_title(epgName);
		subscribe.setSource("2");
		subscribe.setProduct("1");
		subscribe.setObject_url(objectUrl);
		return subscribe;
	}
}
