/*
 * Holds one scheduled broadcast: its stream links, channel names, a start and end instant, and the
 * show's date and time as text. getReservationVideoStatus places an instant given by the caller
 * against startTime and endTime. getPlayingTime turns showDate and showTime into a short display
 * label relative to the device's current day. As a BaseBean subclass it is Serializable and
 * declares its own serialVersionUID.
 */
package cn.solnemex.beans.live;

import cn.solnemex.beans.BaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * APP网络请求数据转换使用 json 到 javabean
 */
public class ReservationBean extends BaseBean{
	private static final long serialVersionUID = -2316238941676952668L;
	/**
	 * getReservationVideoStatus returns only the first three values. ERROR is never produced in
	 * this class.
	 */
	public enum ReservationStatus{
		RESERVATING, PLAYING, TIMEOUT, ERROR
	}
	
	private String url;
	private String p2pUrl;
	private long startTime;
	private long endTime;
	private String channel;
	private String showTime;
	private String showDate;
	private String title;
	private String liveUrl;
	private String shareUrl;
	private String channelListUrl;
	/**
	 * Starts as an empty string, while every other reference field starts as null.
	 */
	private String showChannel = "";
	
	public String getLiveUrl() {
		return liveUrl;
	}
	
	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public String getChannelListUrl() {
		return channelListUrl;
	}
	
	public void setChannelListUrl(String channelListUrl) {
		this.channelListUrl = channelListUrl;
	}
	
	/**
	 * curTime must use the same unit as startTime and endTime. The window includes startTime and
	 * excludes endTime, so with start 100 and end 200, 99 gives RESERVATING, 100 gives PLAYING and
	 * 200 gives TIMEOUT.
	 */
	public ReservationStatus getReservationVideoStatus(long curTime){
		if(curTime<startTime){
			return ReservationStatus.RESERVATING;
		}else if(curTime >= endTime){
			return ReservationStatus.TIMEOUT;
		}else{
			return ReservationStatus.PLAYING;
		}
	}
	
	public String getPlayingTime(){
		String statusReservation = null;
		// Expects showDate as yyyyMMdd and showTime as HH:mm. A null field becomes the text null,
		// fails to parse, and makes the method return null. The default formatter is lenient, so
		// out-of-range parts roll over rather than fail.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
		try {
			Date date = sdf.parse(showDate+" "+showTime);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			String monthStr ="";
			if(month < 10){
				monthStr += "0"+month;
			}else{
				monthStr = month+"";
			}
			
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			String dayStr ="";
			if(day < 10){
				dayStr += "0"+day;
			}else{
				dayStr = day+"";
			}
			
			Calendar curCalendar = Calendar.getInstance();
			int curYear = curCalendar.get(Calendar.YEAR);
			int curMonth =  curCalendar.get(Calendar.MONTH) + 1;
			int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
			
			// Today is judged in the device's default time zone and calendar. Any other day is
			// shown as a zero-padded month and day, so 7 becomes 07.
			if(curYear == year && curMonth == month && curDay == day){
				statusReservation = "今天 ";
			}else{
				statusReservation = monthStr+"月"+dayStr+"日 ";
			}
			
			int hours = calendar.get(Calendar.HOUR_OF_DAY);
			String hoursStr ="";
			if(hours < 10){
				hoursStr += "0"+hours;
			}else{
				hoursStr = hours+"";
			}
			
			int min = calendar.get(Calendar.MINUTE);
			String minStr ="";
			if(min < 10){
				minStr += "0"+min;
			}else{
				minStr = min+"";
			}
			statusReservation += hoursStr+":"+minStr;
		} catch (ParseException e) {
			statusReservation = null;
		}
		return statusReservation;
	}
	

	public String getChannel() {
		return channel;
	}
	
	public void setChannel(String channel) {
		this.channel = channel;
	}
	
	public String getShowChannel() {
		return showChannel;
	}
	
	public void setShowChannel(String showChannel) {
		this.showChannel = showChannel;
	}
	
	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getShowDate() {
		return showDate;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getP2pUrl() {
		return p2pUrl;
	}

	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	
}
