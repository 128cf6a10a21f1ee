/*
 * Looks up a bitmap in a static cache keyed by thumbnail path, or by source path when there is no
 * thumbnail. On a miss it decodes the bitmap on a new thread, caches it and posts the callback to
 * the main thread.
 */
package wd.android.app.picture.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Loads gallery thumbnails off the main thread and keeps them in memory. The callback gets the
 * source path as its first parameter, so a recycled view can tell whether the bitmap is still its.
 */
public class BitmapCache {

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }

    /**
     * The limit is in bytes, since sizeOf returns each bitmap's byte count. 4 * 1024 * 1024 gives
     * 4 MiB, shared by every instance.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void displayBmp(final ImageView iv, final String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final String key = TextUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            // A cache hit calls back at once, on the caller's thread.
            callback.imageLoad(iv, cached, sourcePath);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bmp = decode(key, 256);
                // A failed decode is not cached, and the callback still runs with a null bitmap.
                if (bmp != null) {
                    CACHE.put(key, bmp);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.imageLoad(iv, bmp, sourcePath);
                    }
                });
            }
        }).start();
    }

    /** Decodes a file with a sample size that keeps both sides near maxSide or below. */
    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // For a 1000 x 600 image and maxSide 256: 1000/2 = 500 ≥ 256, so sample becomes 2. Then
        // 1000/4 = 250 and 600/4 = 150 are both below 256, so sample stays 2 and the result is
        // about 500 x 300.
        while (opts.outWidth / (sample * 2) >= maxSide || opts.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
