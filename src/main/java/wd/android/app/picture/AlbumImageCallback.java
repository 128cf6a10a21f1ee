/*
 * Applies a bitmap loaded by BitmapCache to an ImageView from AlbumAdapter. It does so only when
 * the first extra parameter equals the view's tag, which the adapter sets to the image path before
 * asking for the load. A mismatch and a null view or bitmap are each logged under the adapter's
 * tag.
 */
package wd.android.app.picture;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import wd.android.app.picture.util.BitmapCache;

class AlbumImageCallback implements BitmapCache.ImageCallback {
    final AlbumAdapter adapter;

    AlbumImageCallback(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    public void imageLoad(ImageView imageView, Bitmap bitmap,
                          Object... params) {
        if (imageView != null && bitmap != null) {
            // Expects at least one extra parameter, a String that is compared with the tag set at
            // bind time.
            String md5Uri = (String) params[0];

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
