package cn.solnemex.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterViewFlipper;

/**
 * Shows one view of its adapter at a time; a fling or the auto flow timer moves to the next or
 * previous one, and the switch listener and flow indicator are told of each move.
 */
public class ViewFlow extends AdapterViewFlipper {

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ViewSwitchListener mSwitchListener;
	private RectFlowIndicator mIndicator;
	private int mSideBuffer = 1;
	private int mTimeSpan = 3000;
	private boolean mAutoFlow;
	private final GestureDetector mGestureDetector;

	private final Runnable mAutoFlowRunnable = new Runnable() {
		@Override
		public void run() {
			if (mAutoFlow) {
				showNext();
				mHandler.postDelayed(this, mTimeSpan);
			}
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (velocityX < 0) {
					showNext();
				} else {
					showPrevious();
				}
				return true;
			}
		});
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		mSwitchListener = listener;
	}

	public void setFlowIndicator(RectFlowIndicator indicator) {
		mIndicator = indicator;
		indicator.setCount(mSideBuffer);
		indicator.setCurrent(getDisplayedChild() % mSideBuffer);
	}

	/** The number of distinct views the adapter repeats. */
	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = Math.max(1, sideBuffer);
	}

	/** An endless adapter (a huge count, positions wrapped) is paged through its distinct views. */
	@Override
	public int getCount() {
		return Math.min(super.getCount(), mSideBuffer);
	}

	/** The time in milliseconds between two moves of the auto flow timer. */
	public void setTimeSpan(int timeSpan) {
		mTimeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		mAutoFlow = true;
		mHandler.removeCallbacks(mAutoFlowRunnable);
		mHandler.postDelayed(mAutoFlowRunnable, mTimeSpan);
	}

	public void stopAutoFlowTimer() {
		mAutoFlow = false;
		mHandler.removeCallbacks(mAutoFlowRunnable);
	}

	@Override
	public void setDisplayedChild(int whichChild) {
		super.setDisplayedChild(whichChild);
		int position = getDisplayedChild();
		if (mIndicator != null) {
			mIndicator.setCurrent(position % mSideBuffer);
		}
		if (mSwitchListener != null) {
			mSwitchListener.onSwitched(getCurrentView(), position);
		}
	}

	@Override
	public void showNext() {
		setDisplayedChild(getDisplayedChild() + 1);
	}

	@Override
	public void showPrevious() {
		setDisplayedChild(getDisplayedChild() - 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoFlowTimer();
		super.onDetachedFromWindow();
	}
}
