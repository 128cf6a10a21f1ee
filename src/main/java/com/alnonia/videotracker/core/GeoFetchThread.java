/*
 * A one-shot thread that fetches geography over HTTP and stores the reply; any exception ends the
 * run with only an error log.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

/**
 * Fetches the viewer's geography and hands it to GeographyProvider to keep.
 */
class GeoFetchThread extends Thread {

	static final String GEO_URL = "http://geo.tracker.example/geo";

	@Override
	public void run() {
		try {
			GeographyProvider.storeGeographyInfo(GeographyProvider.httpGet(GEO_URL));
		} catch (Exception e) {
			TrackerLog.e("GeoFetch", "geography not available: " + e.getMessage());
		}
	}
}
