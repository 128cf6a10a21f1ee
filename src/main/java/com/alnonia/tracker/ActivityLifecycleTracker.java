/*
 * Lifecycle callbacks that turn every activity resume into a page view through
 * AlnoniaWebDissector; all the other callbacks are empty.
 */
package com.alnonia.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Reports each activity the user comes to as a page view (enableActivityTracking).
 */
final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Resume fires again when the app returns from the background or after a rotation, so one
	 * activity can produce several page views.
	 */
	@Override
	public void onActivityResumed(Activity activity) {
		AlnoniaWebDissector.getInstance().trackPageView(activity);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
