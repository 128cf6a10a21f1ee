// Stand-in for Cling support's AVTransport media info.
package org.teleal.cling.support.model;

public class MediaInfo {
	private final String currentURI;
	private final String mediaDuration;

	/**
	 * The second argument is the duration, whereas Cling's two-string constructor takes URI
	 * metadata.
	 */
	public MediaInfo(String currentURI, String mediaDuration) {
		this.currentURI = currentURI;
		this.mediaDuration = mediaDuration;
	}

	public String getCurrentURI() {
		return currentURI;
	}

	public String getMediaDuration() {
		return mediaDuration;
	}
}
