/*
 * Applies a bitmap loaded by BitmapCache to a folder cover ImageView from FolderAdapter2. It does
 * so only if the first extra parameter equals the view's tag. Otherwise it logs under the
 * adapter's tag.
 */
package wd.android.app.picture;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import wd.android.app.picture.util.BitmapCache;

class FolderImageCallback implements BitmapCache.ImageCallback {
	final FolderAdapter2 adapter;

	FolderImageCallback(FolderAdapter2 adapter) {
		this.adapter = adapter;
	}

	public void imageLoad(ImageView imageView, Bitmap bitmap,
                          Object... params) {
		if (imageView != null && bitmap != null) {
			String md5Uri = (String) params[0];

			// equals is called on the parameter, not on the tag, so a view with a null tag never
			// matches.
			if (md5Uri != null && md5Uri.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.tag, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.tag, "callback, bmp null");
		}
	}
}
