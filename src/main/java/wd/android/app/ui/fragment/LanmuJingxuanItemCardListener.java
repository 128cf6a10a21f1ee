/*
 * Passes a card's request for one column's items, given by position and URL, to the featured
 * fragment's presenter, and skips it while no presenter exists.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.adapter.LanmuJingXuanFragmentAdapter;

class LanmuJingxuanItemCardListener implements LanmuJingXuanFragmentAdapter.OnOneItemCardListener {
final LanmuJingxuanFragment fragment;

LanmuJingxuanItemCardListener(LanmuJingxuanFragment fragment) {
this.fragment = fragment;
}

@Override
public void OnRequestLanmuItemDate(int postion, String url) {
	if (fragment.presenter != null) {
		fragment.presenter.loadLanmuItemDate(postion, url);
	}
}
}
