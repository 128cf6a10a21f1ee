// Stand-in for the Umeng push SDK's agent: no push server; it keeps the app's handlers, gives the device a local token on register, and answers register/enable/disable through their callbacks.
package com.umeng.message;

import java.util.UUID;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
	private String deviceToken;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void setDebugMode(boolean debug) {
	}

	public void setDisplayNotificationNumber(int number) {
	}

	public void setNotificationPlaySound(int sound) {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return notificationClickHandler;
	}

	public void register(IUmengRegisterCallback callback) {
		if (deviceToken == null) {
			deviceToken = UUID.randomUUID().toString().replace("-", "");
		}
		callback.onSuccess(deviceToken);
	}

	public void enable(IUmengCallback callback) {
		callback.onSuccess();
	}

	public void disable(IUmengCallback callback) {
		callback.onSuccess();
	}
}
