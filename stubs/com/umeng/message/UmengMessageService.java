// Stand-in for the Umeng push SDK's message service: each intent handed to it (push "body" extra) goes to onMessage.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {
	public UmengMessageService() {
		super("UmengMessageService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			onMessage(this, intent);
		}
	}

	public abstract void onMessage(Context context, Intent intent);
}
