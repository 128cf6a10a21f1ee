/*
 * Calls the live home fragment's jump method each time the observed data set reports a change.
 */
package wd.android.app.ui.fragment;

import android.database.DataSetObserver;

class HomeZhiBoDataObserver extends DataSetObserver {

	final HomeZhiBoFragment fragment;
	
	HomeZhiBoDataObserver(HomeZhiBoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onChanged() {
		fragment.jump();
	}

}
