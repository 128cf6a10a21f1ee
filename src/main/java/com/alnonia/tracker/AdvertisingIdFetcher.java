/*
 * Fetches the advertising ID on its own thread and publishes it in the shared static
 * TrackingDispatcher.advertisingId.
 */
package com.alnonia.tracker;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

final class AdvertisingIdFetcher extends Thread {
	private Context context;

	AdvertisingIdFetcher(Context c){
		context = c;
	}

	public final void run(){
		try {
			Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
			TrackingDispatcher.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
		} catch (Exception e) {
			// Any failure, including the class probe finding no client class, leaves an empty
			// string rather than null.
			TrackingDispatcher.advertisingId = "";
		}
	}
}
