// Stand-in for the legacy Google AdMob SDK (com.google.ads): an ad request and its extras.
package com.google.ads;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
	final Map<String, Object> extras = new HashMap<String, Object>();

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	public AdRequest addExtra(String key, Object value) {
		extras.put(key, value);
		return this;
	}
}
