/*
 * Adapts the platform pinch callbacks to the VersionedGestureDetector's listener, passing on each
 * step's scale factor and focus point.
 */
package wd.android.app.picture.zoom;

import android.view.ScaleGestureDetector;

/**
 * Hands pinch steps of the Froyo detector to its gesture listener.
 */
class FroyoScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    private final VersionedGestureDetector detector;

    FroyoScaleListener(VersionedGestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        detector.listener.onScale(scaleDetector.getScaleFactor(), scaleDetector.getFocusX(), scaleDetector.getFocusY());
        // Returning true marks the step as consumed, so the platform detector measures the next
        // factor from this event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        // True lets the gesture continue, so onScale calls follow.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }
}
