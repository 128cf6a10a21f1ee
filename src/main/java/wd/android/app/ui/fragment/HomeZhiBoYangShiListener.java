/*
 * Mirrors full-screen and half-screen switches of the embedded channel player onto the live home
 * fragment. Full screen hides the tab layout and divider line, and half screen shows them again.
 * Both then pass the event on to the fragment's own listener, skipping any view or listener that
 * is null.
 */
package wd.android.app.ui.fragment;

import android.view.View;

class HomeZhiBoYangShiListener implements ZhiboYangShiFragment.OnZhiboYangShiFragmentListener {

	final HomeZhiBoFragment fragment;
	
	HomeZhiBoYangShiListener(HomeZhiBoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClickFullScreen() {
		if (fragment.tabLayout != null) {
			fragment.tabLayout.setVisibility(View.GONE);
		}
		if (fragment.line != null) {
			fragment.line.setVisibility(View.GONE);
		}
		if (fragment.homeZhiBoListener != null) {
			fragment.homeZhiBoListener.onClickFullScreen();
		}
	}

	@Override
	public void onClickHalfScreen() {
		if (fragment.tabLayout != null) {
			fragment.tabLayout.setVisibility(View.VISIBLE);
		}
		if (fragment.line != null) {
			fragment.line.setVisibility(View.VISIBLE);
		}
		if (fragment.homeZhiBoListener != null) {
			fragment.homeZhiBoListener.onClickHalfScreen();
		}
	}

}
