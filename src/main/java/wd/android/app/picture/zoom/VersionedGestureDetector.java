/*
 * Turns raw touch events into drag and fling callbacks, choosing at creation the richest detector
 * the running API level supports. Each event passes down a chain. The API 8 layer feeds a
 * ScaleGestureDetector, the API 5 layer tracks which pointer is active and reads coordinates from
 * it, and the base layer measures drag distance against the touch slop and fling speed with a
 * VelocityTracker. lastX and lastY are shared by the pointer and drag layers. Each gesture should
 * begin with ACTION_DOWN, which resets the drag state.
 */
package wd.android.app.picture.zoom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class VersionedGestureDetector
{
    /**
     * Assigned by newInstance after construction, so constructors cannot use it.
     */
    OnGestureListener listener;
    
    public static VersionedGestureDetector newInstance(Context context, OnGestureListener listener)
    {
        VersionedGestureDetector detector;
        // SDK_INT below 5 gets the single-pointer detector, 5 to 7 adds pointer tracking, and 8 or
        // above also gets ScaleGestureDetector.
        if (Build.VERSION.SDK_INT < 5)
            detector = new CupcakeDetector(context);
        else if (Build.VERSION.SDK_INT < 8)
            detector = new EclairDetector(context);
        else
            detector = new FroyoDetector(context);
        detector.listener = listener;
        return detector;
    }

    public abstract boolean isScaling();

    public abstract boolean onTouchEvent(MotionEvent ev);

    @TargetApi(8)
    private static class FroyoDetector extends VersionedGestureDetector.EclairDetector
    {
        private final ScaleGestureDetector scaleDetector;
        /**
         * Field initializers run after super() but before the constructor body, so this listener
         * exists when the scale detector is built below.
         */
        private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new FroyoScaleListener(this);

        public FroyoDetector(Context context)
        {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }

        @Override
        public boolean isScaling()
        {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            // The scale detector sees each event first and its result is ignored; the drag layers
            // still process the same event.
            scaleDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }
    }

    @TargetApi(5)
    private static class EclairDetector extends VersionedGestureDetector.CupcakeDetector
    {
        /**
         * -1 means no pointer is down; otherwise this is the pointer id whose coordinates drive
         * dragging.
         */
        private int activePointerId = -1;
        private int activePointerIndex = 0;

        public EclairDetector(Context context)
        {
            super(context);
        }

        @Override
        float getX(MotionEvent ev)
        {
            // If the indexed read throws, as for an index of -1 from findPointerIndex, the first
            // pointer's X is used instead.
            try
            {
                float f = ev.getX(this.activePointerIndex);
                return f;
            }
            catch (Exception localException)
            {
            }
            return ev.getX();
        }

        @Override
        float getY(MotionEvent ev)
        {
            try
            {
                float f = ev.getY(this.activePointerIndex);
                return f;
            }
            catch (Exception localException)
            {
            }
            return ev.getY();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            // ACTION_MASK keeps the action without its pointer index bits.
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    this.activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.activePointerId = -1;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Index bits give the lifted pointer; if it was the active one, index 1 takes
                    // over when index 0 lifted, and index 0 takes over for any other index.
                    int k = (MotionEvent.ACTION_POINTER_INDEX_MASK & event.getAction()) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    if (event.getPointerId(k) == this.activePointerId)
                    {
                        // the active pointer went up, continue with the other one
                        int m = 0;
                        if (k == 0)
                            m = 1;
                        this.activePointerId = event.getPointerId(m);
                        // Restarting lastX and lastY at the new pointer keeps the next delta from
                        // jumping by the distance between the fingers.
                        this.lastX = event.getX(m);
                        this.lastY = event.getY(m);
                    }
                    break;
                default:
                    break;
            }
            // With no active pointer, id 0 is looked up; findPointerIndex gives -1 if it is
            // absent.
            int i = this.activePointerId;
            int j = 0;
            if (i != -1)
                j = this.activePointerId;
            this.activePointerIndex = event.findPointerIndex(j);
            return super.onTouchEvent(event);
        }
    }

    private static class CupcakeDetector extends VersionedGestureDetector
    {
        float lastX;
        float lastY;
        final float minFlingVelocity;
        final float touchSlop;
        private boolean isDragging;
        private VelocityTracker velocityTracker;

        public CupcakeDetector(Context context)
        {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            touchSlop = configuration.getScaledTouchSlop();
        }

        float getX(MotionEvent ev)
        {
            return ev.getX();
        }

        float getY(MotionEvent ev)
        {
            return ev.getY();
        }

        @Override
        public boolean isScaling()
        {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            // The raw action is compared, so pointer actions carrying index bits match no case
            // here.
            switch (event.getAction())
            {
                case MotionEvent.ACTION_MOVE:
                    float x = getX(event);
                    float y = getY(event);
                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    // Below the slop, lastX stays at the down point, so the first delta holds all
                    // movement: with slop 8, a move to (3,4) has distance 5 and is held, then
                    // (6,8) reaches 10 and reports onDrag(6,8).
                    if (!this.isDragging)
                        this.isDragging = Math.sqrt(dx * dx + dy * dy) >= this.touchSlop;
                    if (this.isDragging)
                    {
                        this.listener.onDrag(dx, dy);
                        this.lastX = x;
                        this.lastY = y;
                        if (this.velocityTracker != null)
                            this.velocityTracker.addMovement(event);
                    }
                    break;

                case MotionEvent.ACTION_DOWN:
                    this.velocityTracker = VelocityTracker.obtain();
                    this.velocityTracker.addMovement(event);
                    this.lastX = getX(event);
                    this.lastY = getY(event);
                    this.isDragging = false;
                    break;

                case MotionEvent.ACTION_CANCEL:
                    if (this.velocityTracker != null)
                    {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if ((this.isDragging) && (this.velocityTracker != null))
                    {
                        this.lastX = getX(event);
                        this.lastY = getY(event);
                        this.velocityTracker.addMovement(event);
                        // Units of 1000 give pixels per second, the same unit as minFlingVelocity.
                        this.velocityTracker.computeCurrentVelocity(1000);
                        float mVX = this.velocityTracker.getXVelocity();
                        float mVY = this.velocityTracker.getYVelocity();
                        // The faster axis decides: vx -1200 and vy 300 test 1200, and a fling
                        // passes the negated 1200 and -300 with the lift position.
                        if (Math.max(Math.abs(mVX), Math.abs(mVY)) >= this.minFlingVelocity)
                            this.listener.onFling(this.lastX, this.lastY, -mVX, -mVY);
                    }
                    // The tracker is recycled on every up, dragging or not; the next ACTION_DOWN
                    // obtains a new one.
                    if (this.velocityTracker != null)
                    {
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                    break;
            }

            return true;
        }
    }

    public static interface OnGestureListener
    {
        public void onDrag(float dx, float dy);

        public void onFling(float startX, float startY, float velocityX, float velocityY);

        public void onScale(float scaleFactor, float focusX, float focusY);
    }
}
