package cn.solnemex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImageUtil {

	/** The image encoded in bytes as a Drawable, null when they hold none. */
	public static Drawable byteToDrawable(byte[] bytes) {
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		return bitmap == null ? null : new BitmapDrawable(bitmap);
	}
}
