// Stand-in for the legacy Google AdMob SDK (com.google.ads): a banner view. There is no ad server, so every load ends in onFailedToReceiveAd(NO_FILL) on the main thread and the view stays empty.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
	private AdListener adListener;

	/**
	 * The size and ad unit ID are ignored here, while the SDK's AdView uses them for its requests.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
				}
			}
		});
	}
}
