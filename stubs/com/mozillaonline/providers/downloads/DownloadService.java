// Stand-in for the mozillaonline download library's service: the provider runs the downloads, so starting the service only makes sure the provider is up (which requeues downloads a past process left unfinished).
package com.mozillaonline.providers.downloads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mozillaonline.providers.DownloadManager;

public class DownloadService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		getContentResolver().getType(DownloadManager.CONTENT_URI);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding gives null here, while the library's service throws
		// UnsupportedOperationException.
		return null;
	}
}
