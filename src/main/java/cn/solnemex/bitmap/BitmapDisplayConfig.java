/*
 * Holds the only display setting FinalBitmap keeps, the loading drawable id, which starts at 0.
 */
package cn.solnemex.bitmap;

/**
 * How FinalBitmap shows an image: the picture shown while it loads (a drawable id, 0 for none).
 */
public class BitmapDisplayConfig {

	private int loadingImage;

	public int getLoadingImage() {
		return loadingImage;
	}

	public void setLoadingImage(int loadingImage) {
		this.loadingImage = loadingImage;
	}
}
