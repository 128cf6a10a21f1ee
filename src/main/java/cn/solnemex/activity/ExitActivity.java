/*
 * An activity with no setup of its own, whose only behaviour is in onNewIntent, so it finishes
 * when an existing instance receives another intent.
 */
package cn.solnemex.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 以 FLAG_ACTIVITY_CLEAR_TOP 再次启动时直接关闭
 */
public class ExitActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedactivityState) {
		super.onCreate(savedactivityState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int flags = intent.getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			finish();
		}
	}

}
