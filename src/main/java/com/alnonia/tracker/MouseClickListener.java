/*
 * Gesture callbacks for one activity. Only single-tap-up and long-press forward the event to
 * AlnoniaWebDissector.sendMouseClick, each with its own type label.
 */
package com.alnonia.tracker;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class MouseClickListener
		implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
	private Activity activity;

	public MouseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// Each callback returns false, which leaves the event unconsumed so that other handling of
		// the gesture goes on.
		return false;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {

	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		// Fires as the finger lifts, without waiting to rule out a double tap.
		AlnoniaWebDissector.getInstance().sendMouseClick(e, activity, "singletap");
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		AlnoniaWebDissector.getInstance().sendMouseClick(e, activity, "longpress");
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
}
