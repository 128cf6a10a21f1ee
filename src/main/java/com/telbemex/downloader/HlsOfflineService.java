/*
 * Bound service whose onBind returns a LocalBinder. That binder declares no methods of its own,
 * and onCreate only calls the base class.
 */
package com.telbemex.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class HlsOfflineService extends Service {
    private IBinder binder = new LocalBinder();

    public HlsOfflineService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    class LocalBinder extends Binder {
    }
}
