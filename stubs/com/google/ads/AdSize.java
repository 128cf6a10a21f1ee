// Stand-in for the legacy Google AdMob SDK (com.google.ads): a banner size.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	/**
	 * Width and height are dropped in this stub, unlike the SDK's AdSize, which keeps them.
	 */
	public AdSize(int width, int height) {
	}
}
