/*
 * Forwards each OnRequestLanmuItemDate callback from the adapter to the presenter's
 * loadLanmuItemDate, passing its URL and item position unchanged. The call is skipped while the
 * fragment's presenter is still null.
 */
package wd.android.app.ui.fragment.tuijian;

import wd.android.app.ui.adapter.TuiJianSevenMoreFragmentAdapter;

class TuiJianSevenMoreItemListener implements TuiJianSevenMoreFragmentAdapter.OnOneItemCardListener {
    final TuiJianSevenMoreFragment fragment;

    TuiJianSevenMoreItemListener(TuiJianSevenMoreFragment tuiJianSevenMoreFragment) {
        this.fragment = tuiJianSevenMoreFragment;
    }

    @Override
    public void OnRequestLanmuItemDate(String requestUrl, int position) {
        if (fragment.presenter != null) {
            fragment.presenter.loadLanmuItemDate(requestUrl, position);
        }
    }
}
