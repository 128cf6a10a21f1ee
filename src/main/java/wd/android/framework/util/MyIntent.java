package wd.android.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import wd.android.util.global.MyParcelable;
import wd.android.util.util.ObjectUtil;

/**
 * {@link Intent}包
 * 
 */
public class MyIntent {

	/**
	 * 根据目标类获得{@link Intent}
	 * 
	 * @param context
	 * @param cls 目标类
	 * @param object 页面之间传递的对象
	 * @param isNewTask 是否开启新任务栈
	 * @return
	 */
	public static <T> Intent getActivityIntent(Context context, Class<?> cls, T object, boolean isNewTask) {
		Intent intent = new Intent(context, cls);
		intent = setData(intent, object);
		// Starting an activity from a context that is not an Activity generally needs
		// FLAG_ACTIVITY_NEW_TASK.
		if(isNewTask) {
			// 开启新任务栈
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		
		// 防止重复创建实例
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |  
		        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); 
		return intent;
	}
	
	/**
	 * 由{@link Intent}对象中获得需要页面传递的对象
	 * 
	 * @param intent
	 * @return
	 */
	public static <T> T getData(Intent intent) {
		// Reads the "intent_page" key that setData writes, and returns null when no object was
		// attached.
		MyParcelable parcelable = intent.getParcelableExtra("intent_page");
		// The cast is unchecked, so a type mismatch surfaces at the caller's assignment.
		return parcelable == null ? null : (T) parcelable.getValue();
	}
	
	/**
	 * 由{@link Bundle}对象获得需要页面传递的对象
	 * 
	 * @param bundle
	 * @return
	 */
	public static <T> T getData(Bundle bundle) {
		if(bundle == null) {
			return null;
		}
		
		MyParcelable parcelable = bundle.getParcelable("intent_page");
		return parcelable == null ? null : (T) parcelable.getValue();
	}
	
	/**
	 * 发送广播通知
	 * 
	 * @param context
	 * @param action
	 * @param object
	 */
	public static <T> void sendBroadcast(Context context, String action, T object) {
		Intent intent = new Intent(action);
		// setData fills this same Intent in place, so its return value need not be kept.
		setData(intent, object);
		context.sendBroadcast(intent);
	}

	/**
	 * 为{@link Intent}对象设置需要页面传递的对象
	 * 
	 * @param intent 已实例化的对象
	 * @param object 需要页面传递的对象
	 * @return
	 */
	public static <T> Intent setData(Intent intent, T object) {
		// NOTE 使用为实现{@link Parcelable}接口的{@link MyParcelable}间接封装
		if(object != null) {
			// A null object attaches nothing, so getData later returns null.
			MyParcelable parcelable = ObjectUtil.newParcelable();
			parcelable.setValue(object);
			intent.putExtra("intent_page", parcelable);
		}

		return intent;
	}

	/**
	 * 为{@link Bundle}对象设置需要页面传递的对象
	 * 
	 * @param bundle 已实例化的对象
	 * @param object 需要页面传递的对象
	 * @return
	 */
	public static <T> Bundle setData(Bundle bundle, T object) {
		// NOTE 使用为实现{@link Parcelable}接口的{@link MyParcelable}间接封装
		if(object != null) {
			MyParcelable parcelable = ObjectUtil.newParcelable();
			parcelable.setValue(object);
			// Uses the same key as the Intent version, so both getData overloads look for the same
			// entry.
			bundle.putParcelable("intent_page", parcelable);
		}

		return bundle;
	}

	/**
	 * 开启指定的{@link Activity}
	 * 
	 * @param context
	 * @param cls
	 * @param object
	 */
	public static <T> void startActivity(Context context, Class<?> cls, T object) {
		startActivity(context, cls, object, false);
	}
	
	/**
	 * 开启指定的{@link Activity}
	 * 
	 * @param context
	 * @param cls
	 * @param object
	 * @param isNewTask 是否开启新任务栈
	 */
	public static <T> void startActivity(Context context, Class<?> cls, T object, boolean isNewTask) {
		System.gc();
		context.startActivity(getActivityIntent(context, cls, object, isNewTask));
	}
	
	/**
	 * 开启指定的{@link Activity}，同时提供回传机制
	 * 
	 * @param fromActivity
	 * @param cls
	 * @param object
	 * @param requestCode
	 */
	public static <T> void startActivityForResult(Activity fromActivity, Class<?> cls, T object, int requestCode) {
		System.gc();
		fromActivity.startActivityForResult(getActivityIntent(fromActivity, cls, object, false), requestCode);
	}
}
