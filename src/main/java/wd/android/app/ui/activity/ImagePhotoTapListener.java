/*
 * Tap handler on a zoomable photo that logs the tap and closes the ImageViewActivity.
 */
package wd.android.app.ui.activity;

import android.view.View;

import wd.android.app.picture.zoom.PhotoViewAttacher;
import wd.android.util.util.MyLog;

class ImagePhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImageViewActivity.ImageAdapter adapter;

    ImagePhotoTapListener(ImageViewActivity.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        MyLog.e("onPhotoTap");
        // Any tap on the photo closes the viewer, whatever the tap coordinates are.
        adapter.activity.finish();
    }
}
