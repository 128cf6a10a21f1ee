/*
 * Forwards a gesture detector's long press to the attacher's long-click listener, passing the
 * object held by its viewReference as a View; with no listener set, nothing happens.
 */
package wd.android.app.picture.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    final PhotoViewAttacher attacher;

    LongPressListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (attacher.longClickListener != null)
            attacher.longClickListener.onLongClick((View) attacher.viewReference.get());
    }
}
