/*
 * Serializable record of one gallery picture's id and file paths; its bitmap is decoded on the
 * first getBitmap call and then kept on the item.
 */
package wd.android.app.picture.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * One picture of the phone's gallery: its file and, when the gallery has one, its thumbnail.
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    /**
     * Transient, so a deserialized item has no bitmap and decodes it again on its next getBitmap
     * call; a null decode result is not kept, so it is tried again each call.
     */
    private transient Bitmap bitmap;

    /** The picture itself, scaled down to at most about 1280 px a side. */
    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            bitmap = BitmapCache.decode(imagePath, 1280);
        }
        return bitmap;
    }
}
