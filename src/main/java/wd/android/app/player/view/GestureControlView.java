/*
 * Turns touches on a player surface into player commands through a GestureDetector whose
 * GestureEventHandler reads and writes this view's package-private state (listener, lockState,
 * width, scrollCount, direction, screenSide). onMeasure must have set width before the two halves
 * of the screen can be told apart. lockState filters commands both here and in the handler.
 */
package wd.android.app.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureControlView extends View {


    /**
     * These values are stored in lockState. With LOCK_ALL the detector is skipped and a touch-down
     * alone reports a single tap. With NO_VOLUME, the only gesture command still reaching the
     * listener is a vertical scroll on the right half. Any other value, NO_ALL included, enables
     * every gesture.
     */
    public static final int FLAG_LOCK_ALL = 0;
    public static final int FLAG_LOCK_NO_VOLUME = 1;
    public static final int FLAG_LOCK_NO_ALL = 2;

    int lockState = FLAG_LOCK_NO_ALL;

    OnGestureControlListeners listener;
    int width;
    private int height;
    int scrollCount = 0;

    private GestureDetector gestureDetector;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initDetector passes it to the detector.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureEventHandler(this);


    public GestureControlView(Context context) {
        this(context, null);
    }

    public GestureControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDetector();
    }

    private void initDetector() {
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    SlideDirection direction;
    ScreenSide screenSide;

    /**
     * Sets direction only on the first scroll of a gesture (onDown resets scrollCount), so the
     * whole gesture keeps one axis. Example: distances 2 and 10 give 0.2, UP_DOWN; 10 and 2 give
     * 5, LEFT_RIGHT; 5 and 5 give 1, NONE. A zero distanceY gives Infinity and so LEFT_RIGHT,
     * unless distanceX is also zero, which gives NaN and so NONE.
     */
    final void resolveDirection(float distanceX, float distanceY) {
        if (scrollCount!=1) {
            // onScroll() has been called more than once.
            return;
        }
        float value = Math.abs(distanceX) / Math.abs(distanceY);
        if (value <= 0.577) {
            direction = SlideDirection.UP_DOWN;
        } else if (value >= 1.732) {
            direction = SlideDirection.LEFT_RIGHT;
        } else {
            direction = SlideDirection.NONE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        // ACTION_UP reaches the listener before the lock switch, so it fires in every lock state.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                listener.onActionUp();
            }
        }
        switch (lockState) {
            case FLAG_LOCK_NO_VOLUME:
                handled = gestureDetector.onTouchEvent(event);
                break;
            case FLAG_LOCK_ALL:
                handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener.onSingleTap();
                        handled = true;
                    }
                }
                break;
            default:
                handled = gestureDetector.onTouchEvent(event);
                break;
        }
        return (handled || super.onTouchEvent(event));
    }

    public void setLocking(int lockFlag) {
        this.lockState = lockFlag;
    }

    public void setLocking(boolean flag) {
        this.lockState = flag ? FLAG_LOCK_ALL : FLAG_LOCK_NO_ALL;
    }

    public void setOnGestureControlListeners(OnGestureControlListeners listener) {
        this.listener = listener;
    }


    public interface OnGestureControlListeners {
        void onDoubleTap();

        void onActionUp();

        void onSingleTap();

        void onVolumeProgressChanged(float percent);

        void onLightProgressChanged(float percent);

        void onVideoProgressChanged(float percent);
    }


    enum SlideDirection {
        NONE,
        UP_DOWN,
        LEFT_RIGHT
    }

    enum ScreenSide {
        LEFT_SCREEN,
        RIGHT_SCREEN
    }


}
