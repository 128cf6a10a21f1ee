// Stand-in for the VR stereo player library's Unity activity: no VR engine here, so it shows nothing and, like the player, answers its caller with result 321 when it closes.
package com.qiwei.stereoplayer;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(321);
	}
}
