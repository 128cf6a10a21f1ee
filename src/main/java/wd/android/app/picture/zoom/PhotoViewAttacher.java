/*
 * Keeps three matrices for an ImageView: a base fit computed by update, a supplementary matrix
 * that the gestures scale and translate, and their product, which is set on the view. Every touch
 * goes both to a platform GestureDetector (tap, double tap, long press) and to the
 * VersionedGestureDetector (drag, pinch). Every change to the supplementary matrix is followed by
 * apply, which shifts the image so it stays centred or edge to edge. update must run after layout
 * and on each drawable change, and it resets the zoom.
 */
package wd.android.app.picture.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Fits the image in its view, then lets the user pinch (1x to 3x), double tap (1x/2x) and drag
 * it while zoomed. A single tap goes to the OnPhotoTapListener with the tap's position relative
 * to the image (0..1), a long press to the long-click listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, VersionedGestureDetector.OnGestureListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MAX_SCALE = 3f;
    /**
     * Weak, so the attacher does not keep the view alive; every use checks for null.
     */
    final WeakReference<ImageView> viewReference;
    View.OnLongClickListener longClickListener;
    OnPhotoTapListener photoTapListener;
    /**
     * Maps drawable pixels to the fitted, centred size in the view; only update changes it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan on top of the base; identity means fitted at 1x.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch product of base then supp, rebuilt before each use.
     */
    private final Matrix drawMatrix = new Matrix();
    private final VersionedGestureDetector scaleDragDetector;
    private final GestureDetector gestureDetector;

    public PhotoViewAttacher(ImageView imageView) {
        viewReference = new WeakReference<ImageView>(imageView);
        imageView.setOnTouchListener(this);
        scaleDragDetector = VersionedGestureDetector.newInstance(imageView.getContext(), this);
        gestureDetector = new GestureDetector(imageView.getContext(), new LongPressListener(this));
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ImageView view = viewReference.get();
                RectF rect = getDisplayRect();
                // Taps outside the drawn image are ignored. The position is a fraction: with the
                // image drawn from left 100 and 800 wide, a tap at x 300 gives 0.25.
                if (view != null && photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(view, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 1.01 leaves room for float error, so a zoom near 1x counts as fitted. A double
                // tap from any zoom above that returns to 1x; otherwise it zooms to 2x around the
                // tap.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    /** Fits the drawable into the view again, at 1x. */
    void update() {
        ImageView view = viewReference.get();
        Drawable d = view == null ? null : view.getDrawable();
        // Waits until the view is laid out and the drawable has a real size; colour drawables
        // report -1.
        if (d == null || view.getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // Example: a 2000x1000 drawable in a 1000x1000 view scales by 0.5 to 1000x500 and is
        // shifted down by 250.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only the x scale, relative to the fitted size; the gestures always scale both axes
        // equally, so it stands for the zoom.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        ImageView view = viewReference.get();
        Drawable d = view == null ? null : view.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // This also leaves drawMatrix holding the current product.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the image on screen: centred when smaller than the view, edge to edge otherwise. */
    private void apply() {
        ImageView view = viewReference.get();
        RectF rect = getDisplayRect();
        if (view == null || rect == null) {
            return;
        }
        float dx = 0, dy = 0;
        float w = view.getWidth(), h = view.getHeight();
        // Narrower than the view: centre it, e.g. width 800 at left 50 in a 1000-wide view gives
        // dx 50. Wider: close a gap at either edge, e.g. a right edge at 900 gives dx 100.
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        // The shift goes into suppMatrix so later gestures start from the corrected position;
        // drawMatrix is then rebuilt because getDisplayRect built it before the shift.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        view.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // When zoomed, the parent is told not to intercept this gesture, so drags pan the
            // image instead of reaching the parent; at 1x the parent may take them.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        gestureDetector.onTouchEvent(event);
        scaleDragDetector.onTouchEvent(event);
        // Always consumes the event, so both detectors see the whole gesture.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Drags pan only when zoomed, and never during a pinch.
        if (!scaleDragDetector.isScaling() && getScale() > 1.01f) {
            suppMatrix.postTranslate(dx, dy);
            apply();
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float target = getScale() * scaleFactor;
        // A step that would leave the 1x to 3x range is dropped whole, not clamped: at 2.8 a
        // factor of 1.2 would give 3.36, so the zoom stays at 2.8.
        if (target >= 1f && target <= MAX_SCALE) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            apply();
        }
    }
}
