// Stand-in for the c2u push library's service binding: no push server; the app id is kept in the library's preferences, the client id is made once on this device, and messages handed in wait for getMessage.
package com.pelvania.c2u.Service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import android.content.Context;
import android.os.RemoteException;

import com.pelvania.c2u.util.PreferenceUtil;

public class OAidlService {
	private static final OAidlService INSTANCE = new OAidlService();
	private final List<byte[]> messages = new ArrayList<byte[]>();

	public static OAidlService getInstance() {
		return INSTANCE;
	}

	public void bindAidlService(Context context, String appId) {
		if (appId != null) {
			Map<String, String> apps = PreferenceUtil.loadRegisteredApps();
			apps.put(context.getPackageName(), appId);
			PreferenceUtil.saveRegisteredAppMap(apps);
		}
	}

	public String getClientId(Context context) throws RemoteException, IOException {
		String id = PreferenceUtil.getDeviceId();
		if (id == null) {
			id = UUID.randomUUID().toString();
			PreferenceUtil.setDeviceId(id);
		}
		return id;
	}

	/** What the push service would deliver: the message waits for the receiver's getMessage. */
	public synchronized void addMessage(byte[] message) {
		messages.add(message);
	}

	public synchronized List<byte[]> getMessage(Context context) throws RemoteException {
		List<byte[]> list = new ArrayList<byte[]>(messages);
		messages.clear();
		return list;
	}
}
