/*
 * A touch move reports TOUCH_SCROLL and cancels any pending check. On release a check is posted to
 * the handler, and it reports FLING each time the position has changed since the check 50 ms
 * earlier, then IDLE once it has not. Without setHandler nothing is reported after release.
 */
package wd.android.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports whether it is being dragged, flinging or has come to rest
 * (IDLE). The stop is found by checking on the given handler that the position no longer changes.
 */
public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {

    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    public interface ScrollViewListener {
        void onScrollChanged(ScrollType scrollType);
    }

    private static final int CHECK_DELAY = 50;
    private Handler mHandler;
    private ScrollViewListener scrollViewListener;
    /**
     * -1 means no position has been sampled yet. If the view is released at x = 300 with no fling,
     * the first check reports FLING and stores 300; the next check finds 300 again and reports
     * IDLE.
     */
    private int lastScrollX = -1;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastScrollX) {
                // Reset so the next release starts a new series of checks.
                lastScrollX = -1;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(ScrollType.IDLE);
                }
                return;
            }
            lastScrollX = getScrollX();
            if (scrollViewListener != null) {
                scrollViewListener.onScrollChanged(ScrollType.FLING);
            }
            mHandler.postDelayed(this, CHECK_DELAY);
        }
    };

    public ScrollListenerHorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setOnScrollStateChangedListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mHandler != null) {
                    // A new drag cancels a pending check, so no FLING or IDLE arrives while the
                    // finger is down.
                    mHandler.removeCallbacks(scrollRunnable);
                }
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollChanged(ScrollType.TOUCH_SCROLL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mHandler != null) {
                    mHandler.post(scrollRunnable);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
