/*
 * Long-press handler that saves the image shown in a PhotoView. It captures the view's drawing
 * cache as a Bitmap and passes it, along with the image name, to the activity's saveImage.
 */
package wd.android.app.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import wd.android.app.picture.zoom.PhotoView;
import wd.android.util.util.MyLog;

class ImageLongClickListener implements View.OnLongClickListener {
    final ImageViewActivity.ImageAdapter adapter;
    final PhotoView view;
    final String imageName;

    ImageLongClickListener(ImageViewActivity.ImageAdapter adapter, PhotoView view, String imageName) {
        this.adapter = adapter;
        this.view = view;
        this.imageName = imageName;
    }

    @Override
    public boolean onLongClick(View v) {
        MyLog.e("onLongClick");
        // The cache is turned on so that getDrawingCache() renders the view into a bitmap, and it
        // is turned off again after saving.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        // saveImage must finish using the bitmap before the cache is disabled on the next line,
        // because that call drops the cache.
        adapter.activity.saveImage(bitmap,imageName);
        view.setDrawingCacheEnabled(false);
        // Returning false does not consume the long press, so other long-click handling can still
        // run.
        return false;
    }
}
