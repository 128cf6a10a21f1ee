/*
 * Schedules and cancels the reservation alarms that fire the broadcast handled by AlarmReceiver.
 * Each reservation becomes a one-shot RTC_WAKEUP alarm. Its PendingIntent carries the program's
 * fields as string extras and uses the reservation start time, cast to int, as the request code.
 * The stop path rebuilds the same action and request code so that AlarmManager.cancel finds the
 * matching alarm. getStartTime turns the stored show date and time into epoch milliseconds one
 * minute before the show.
 */
package cn.solnemex.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.solnemex.beans.live.ReservationBean;
import cn.solnemex.db.MyReservationDao;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAlarmManager {

	private static MyAlarmManager instance = null;

	/**
	 * The single instance is created lazily on the first call and reused afterwards.
	 */
	public static MyAlarmManager getInstance() {
		if (instance == null) {
			instance = new MyAlarmManager();
		}
		return instance;
	}

	/**
	 * 启动所有的预约播放闹钟
	 */
	public void startAllAlarmTime(Context context) {
		MyReservationDao dao = new MyReservationDao(context);
		List<ReservationBean> reservationBeans = dao.queryInfo();
		// The DAO is closed as soon as the list is read, before any alarm is scheduled.
		dao.close();
		if (reservationBeans != null && reservationBeans.size() > 0) {
			for (int i = 0; i < reservationBeans.size(); i++) {
				ReservationBean bean = reservationBeans.get(i);
				startSigleAlarmTime(context, bean);
			}
		}
	}

	// 启动某个节目的闹钟提醒
	public void startSigleAlarmTime(Context context, ReservationBean bean) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// 给AlarmReceiver发送广播
		Intent intent = new Intent("cn.solnemex.alarm.action.ALARM_ACTION");
		Bundle bundle = new Bundle();
		// 将需要的Bean保存在bundle中
		bundle.putString("title", bean.getTitle());
		bundle.putString("p2p", bean.getP2pUrl());
		bundle.putString("url", bean.getUrl());
		bundle.putString("channel", bean.getChannel());
		bundle.putString("showChannel", bean.getShowChannel());
		bundle.putString("showTime", bean.getShowTime());
		bundle.putString("shareUrl",bean.getShareUrl());
		intent.putExtras(bundle);
		// 获取该播放闹钟的唯一标记
		int num = (int) bean.getStartTime();
		// FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same code, so rescheduling
		// a reservation carries its fresh extras.
		PendingIntent sender = PendingIntent.getBroadcast(context, num, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		// 发送定时广播
		long startTime = getStartTime(bean);
		System.out.println("yuyue startTime = " + startTime + " current = "
				+ System.currentTimeMillis());
		// A start time of -1 (a parse failure) or any time already past is not scheduled, so no
		// alarm is set for it.
		if (startTime > System.currentTimeMillis()) {
			am.set(AlarmManager.RTC_WAKEUP, startTime, sender);
		}
	}

	/**
	 * 停止所有的预约播放闹钟
	 */
	public void stopAllAlarmTime(Context context) {
		MyReservationDao dao = new MyReservationDao(context);
		List<ReservationBean> reservationBeans = dao.queryInfo();
		dao.close();
		if (reservationBeans != null && reservationBeans.size() > 0) {
			for (int i = 0; i < reservationBeans.size(); i++) {
				ReservationBean bean = reservationBeans.get(i);
				stopSigleAlarmTime(context, bean);
			}
		}
	}

	/**
	 * 停止所有的预约播放闹钟
	 */
	public void stopAllAlarmTime(Context context, List<ReservationBean> reservationBeans) {
		if (reservationBeans != null && reservationBeans.size() > 0) {
			for (int i = 0; i < reservationBeans.size(); i++) {
				ReservationBean bean = reservationBeans.get(i);
				stopSigleAlarmTime(context, bean);
			}
		}
	}

	// 停止某个节目的提醒
	public void stopSigleAlarmTime(Context context, ReservationBean bean) {
		// Cancellation matches alarms by action and request code. Both must match
		// startSigleAlarmTime exactly, or the alarm is left in place.
		Intent intent = new Intent("cn.solnemex.alarm.action.ALARM_ACTION");
		Bundle bundle = new Bundle();
		// 将需要的Bean保存在bundle中
		bundle.putString("title", bean.getTitle());
		bundle.putString("p2p", bean.getP2pUrl());
		bundle.putString("url", bean.getUrl());
		bundle.putString("channel", bean.getChannel());
		bundle.putString("showChannel", bean.getShowChannel());
		bundle.putString("showTime", bean.getShowTime());
		bundle.putString("shareUrl",bean.getShareUrl());
		intent.putExtras(bundle);
		// 获取该播放闹钟的唯一标记
		int num = (int) bean.getStartTime();
		PendingIntent sender = PendingIntent.getBroadcast(context, num, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarm.cancel(sender);
	}

	public long getStartTime(ReservationBean bean) {
		long startTime = -1;
		// showDate must be in yyyyMMdd form and showTime in HH:mm form, because the code appends
		// the seconds itself.
		DateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(bean.getShowDate());
			sb.append(" ");
			sb.append(bean.getShowTime());
			sb.append(":00");
			// 闹钟需要在节目开播前一分钟响起
			Date date = sdf.parse(sb.toString());
			// For example, a showTime of 20:30 parses as 20:30:00, and subtracting 60000 ms sets
			// the alarm for 20:29:00 on the show date.
			startTime = date.getTime() - 60000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure this returns -1, which callers treat as a time that is not scheduled.
		return startTime;
	}

}
