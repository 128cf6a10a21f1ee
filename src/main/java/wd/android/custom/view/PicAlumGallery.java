/*
 * Turns a gallery of zoomable images into a viewer where a horizontal drag either pans the
 * enlarged picture or moves to the next item, a two-finger pinch and a double tap rescale the
 * selected picture, and lifting the finger snaps the picture vertically so no gap shows at its top
 * or bottom. Every touch path first fetches the selected view and, when it is an
 * AutoScaleImageView, stores it in imageView, which movePicDown and movePicUp then move. Screen
 * size comes from Utility with the context cast to Activity, so the gallery must be created with
 * an Activity context or a ClassCastException follows.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import wd.android.app.tool.Utility;
import wd.android.util.util.MyLog;

public class PicAlumGallery extends Gallery {
    private Context context;
    private GestureDetector gestureScanner;
    /**
     * Last selected picture seen by a gesture; it is null until the first touch, so movePicDown
     * and movePicUp do nothing before then.
     */
    AutoScaleImageView imageView;
    /**
     * Running vertical offset in px, changed only by movePicDown and movePicUp.
     */
    private int moveDistanceY;

    /**
     * Receives the events that onTouchEvent feeds to gestureScanner; only the double tap is
     * handled.
     */
    private class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {
        MySimpleGesture() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            View view = PicAlumGallery.this.getSelectedView();
            if (view instanceof AutoScaleImageView) {
                PicAlumGallery.this.imageView = (AutoScaleImageView) view;
                // Toggles the zoom: a picture at or below its scale rate is zoomed to 1.0, and
                // anything larger goes back to the scale rate, both around the screen centre and
                // with the extra argument 200.
                if (PicAlumGallery.this.imageView.getScale() <= PicAlumGallery.this.imageView.getScaleRate()) {
                    PicAlumGallery.this.imageView.zoomTo(1.0f, (float) (Utility.getsW((Activity) PicAlumGallery.this.context) / 2), (float) (Utility.getsH((Activity) PicAlumGallery.this.context) / 2), 200.0f);
                } else {
                    PicAlumGallery.this.imageView.zoomTo(PicAlumGallery.this.imageView.getScaleRate(), (float) (Utility.getsW((Activity) PicAlumGallery.this.context) / 2), (float) (Utility.getsH((Activity) PicAlumGallery.this.context) / 2), 200.0f);
                }
            }
            // The detector's result is ignored by onTouchEvent, which still passes every event on
            // to the gallery.
            return true;
        }
    }

    public PicAlumGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor installs the pinch listener.
        this.gestureScanner = new GestureDetector(new MySimpleGesture());
        // Two-finger pinch zooms the selected image
        setOnTouchListener(new OnTouchListener() {
            // Finger distance at the first two-pointer move; 0 means it has not been recorded yet.
            float baseValue;
            float originalScale;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View view = PicAlumGallery.this.getSelectedView();
                if (view instanceof AutoScaleImageView) {
                    PicAlumGallery.this.imageView = (AutoScaleImageView) view;
                    // ACTION_DOWN resets the reference distance and captures the scale that the
                    // pinch will multiply.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        this.baseValue = 0.0f;
                        this.originalScale = PicAlumGallery.this.imageView.getScale();
                    }
                    // Example: fingers 200 px apart on the first two-finger move set baseValue,
                    // and at 300 px with originalScale 1.0 the picture is zoomed to 1.0 * 300 /
                    // 200 = 1.5.
                    if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
                        float x = event.getX(0) - event.getX(1);
                        float y = event.getY(0) - event.getY(1);
                        float value = (float) Math.sqrt((double) ((x * x) + (y * y)));
                        if (this.baseValue == 0.0f) {
                            this.baseValue = value;
                        } else {
                            // The focus point event.getX(1) + x equals event.getX(0), so the zoom
                            // is centred on the first pointer.
                            PicAlumGallery.this.imageView.zoomTo((this.originalScale * (value / this.baseValue)), event.getX(1) + x, event.getY(1) + y);
                        }
                    }
                }
                // Returning false lets every event continue to onTouchEvent and the gallery's own
                // handling.
                return false;
            }
        });
    }

    /**
     * Unlike the two-argument constructor, this one registers no pinch listener.
     */
    public PicAlumGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.gestureScanner = new GestureDetector(new MySimpleGesture());
    }

    public PicAlumGallery(Context context) {
        super(context);
        this.context = context;
        this.gestureScanner = new GestureDetector(new MySimpleGesture());
    }

    public void movePicDown() {
        // Each call moves the picture 20 px; moveDistanceY keeps the total within -200..200.
        if (this.imageView != null && this.moveDistanceY < 200) {
            this.moveDistanceY += 20;
            this.imageView.postTranslate(0.0f, 20.0f);
        }
    }

    public void movePicUp() {
        if (this.imageView != null && this.moveDistanceY > -200) {
            this.moveDistanceY -= 20;
            this.imageView.postTranslate(0.0f, -20.0f);
        }
    }

    /**
     * Returning false without calling the superclass keeps a fling from moving the gallery, so
     * items change only through onScroll.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // When the scaled picture fits on screen in both directions, the drag switches items as
        // usual; otherwise it pans the picture until the picture's edge meets the screen edge.
        View view = getSelectedView();
        if (view instanceof AutoScaleImageView) {
            this.imageView = (AutoScaleImageView) view;
            float[] value = new float[9];
            this.imageView.getImageMatrix().getValues(value);
            float w = ((float) this.imageView.getImageWidth()) * this.imageView.getScale();
            float h = ((float) this.imageView.getImageHeight()) * this.imageView.getScale();
            if (((int) w) <= Utility.getsW((Activity) this.context) && ((int) h) <= Utility.getsH((Activity) this.context)) {
                super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                // value[2] is the matrix x translation, so right is the on-screen x of the
                // picture's right edge; for example, w 2000 at offset -900 gives right 1100, which
                // on a 1080 px screen still lets the picture pan left.
                float right = w + value[2];
                Rect r = new Rect();
                this.imageView.getGlobalVisibleRect(r);
                // A positive distanceX is a drag to the left; the gallery takes it when the view's
                // visible part starts right of the screen's left edge or the picture's right edge
                // is already at or inside the screen.
                if (distanceX > 0.0f) {
                    if (r.left > 0) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else if (right <= ((float) Utility.getsW((Activity) this.context))) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else {
                        this.imageView.postTranslate(-distanceX, -distanceY);
                    }
                } else if (distanceX < 0.0f) {
                    // For a drag to the right, the gallery takes over only when the view's visible
                    // rectangle has right 0, and otherwise the picture pans; a distanceX of
                    // exactly 0 does nothing.
                    if (r.right == 0) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else {
                        this.imageView.postTranslate(-distanceX, -distanceY);
                    }
                }
            }
        } else {
            super.onScroll(e1, e2, distanceX, distanceY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed first so that double taps are detected on every event, whatever happens below.
        this.gestureScanner.onTouchEvent(event);
        switch (event.getAction()) {
            // ACTION_UP is when the vertical position is snapped.
            case MotionEvent.ACTION_UP:
                View view = getSelectedView();
                if (view instanceof AutoScaleImageView) {
                    this.imageView = (AutoScaleImageView) view;
                    float w = ((float) this.imageView.getImageWidth()) * this.imageView.getScale();
                    float h = ((float) this.imageView.getImageHeight()) * this.imageView.getScale();
                    // A picture that fits the screen needs no snapping.
                    if (((int) w) <= Utility.getsW((Activity) this.context) && ((int) h) <= Utility.getsH((Activity) this.context)) {
                        break;
                    }
                    // Snap the image back so its top and bottom edges stay on screen
                    float[] value = new float[9];
                    this.imageView.getImageMatrix().getValues(value);
                    // value[5] is the matrix y translation. For example, top 30 moves the picture
                    // up by 30. With top -1500 and h 2000, bottom is 500, so on a 1920 px screen
                    // the picture moves down by 1420.
                    float top = value[5];
                    float bottom = top + h;
                    if (top > 0.0f) {
                        this.imageView.postTranslateDur(-top, 200.0f);
                    }
                    MyLog.i("PicAlumGallery===bottom:" + bottom);
                    if (bottom < ((float) Utility.getsH((Activity) this.context))) {
                        this.imageView.postTranslateDur(((float) Utility.getsH((Activity) this.context)) - bottom, 200.0f);
                    }
                }
                break;
            default:
                break;
        }
        // Every event still reaches Gallery, which drives onScroll and item selection.
        return super.onTouchEvent(event);
    }

    /**
     * Multiplies the current scale around the screen centre; for example, scale 1.5 with factor
     * 1.2 gives 1.8, and a factor below 1 shrinks the picture.
     */
    public void zoomHandler(float scale) {
        View view = getSelectedView();
        if (view != null && (view instanceof AutoScaleImageView)) {
            AutoScaleImageView iv = (AutoScaleImageView) view;
            iv.zoomTo(iv.getScale() * scale, (float) (Utility.getsW((Activity) this.context) / 2), (float) (Utility.getsH((Activity) this.context) / 2));
        }
    }

    /**
     * Restores the base scale rate around the screen centre, then asks the view to recentre the
     * picture.
     */
    public void zoomOriginalHandler() {
        View view = getSelectedView();
        if (view != null && (view instanceof AutoScaleImageView)) {
            AutoScaleImageView iv = (AutoScaleImageView) view;
            iv.zoomTo(iv.getScaleRate(), ((float) Utility.getsW((Activity) this.context)) / 2.0f, ((float) Utility.getsH((Activity) this.context)) / 2.0f);
            iv.layoutToCenter();
        }
    }
}
