/*
 * Receives GestureDetector callbacks for GestureControlView and turns them into listener calls,
 * checking the view's lockState on each one. onDown starts a gesture by resetting the scroll
 * counter and choosing the screen half. onScroll then routes horizontal moves to video progress,
 * and vertical moves to brightness on the left or volume on the right.
 */
package wd.android.app.player.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureEventHandler extends GestureDetector.SimpleOnGestureListener {
    final GestureControlView view;

    GestureEventHandler(GestureControlView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.listener != null) {
            if (view.lockState == GestureControlView.FLAG_LOCK_NO_ALL) {
                view.listener.onDoubleTap();
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        view.scrollCount = 0;
        // width comes from onMeasure, and integer halving means that on a 1081-pixel width, x up
        // to 540 counts as left.
        if (e.getX() <= view.width / 2) {
            view.screenSide = GestureControlView.ScreenSide.LEFT_SCREEN;
        } else {
            view.screenSide = GestureControlView.ScreenSide.RIGHT_SCREEN;
        }
        // Returning true makes the detector's result for ACTION_DOWN true, so the view keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.listener != null) {
            if (view.lockState != GestureControlView.FLAG_LOCK_NO_VOLUME) {
                view.listener.onSingleTap();
            }
        }
        return true;

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.scrollCount++;
        view.resolveDirection(distanceX, distanceY);
        if (view.direction == GestureControlView.SlideDirection.LEFT_RIGHT) {
            if (view.listener != null) {
                if (view.lockState == GestureControlView.FLAG_LOCK_NO_ALL) {
                    // distanceX is the previous x minus the current x, so negating it makes a
                    // rightward drag positive. Raw pixel deltas are passed, not fractions.
                    view.listener.onVideoProgressChanged(-distanceX);
                }
            }
        } else if (view.direction == GestureControlView.SlideDirection.UP_DOWN) {
            if (view.screenSide == GestureControlView.ScreenSide.LEFT_SCREEN) {
                if (view.listener != null) {
                    if (view.lockState == GestureControlView.FLAG_LOCK_NO_ALL) {
                        view.listener.onLightProgressChanged(distanceY);
                    }
                }
            } else if (view.screenSide == GestureControlView.ScreenSide.RIGHT_SCREEN) {
                if (view.listener != null) {
                    if (view.lockState != GestureControlView.FLAG_LOCK_ALL) {
                        view.listener.onVolumeProgressChanged(distanceY);
                    }
                }
            }
        }

        return true;
    }
}
