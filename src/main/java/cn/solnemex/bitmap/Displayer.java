/*
 * Contract for putting a bitmap into an ImageView after a load succeeds, with display settings, or
 * after it fails.
 */
package cn.solnemex.bitmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface Displayer {

	void loadCompletedisplay(ImageView imageView, Bitmap bitmap, BitmapDisplayConfig config);

	void loadFailDisplay(ImageView imageView, Bitmap bitmap);
}
