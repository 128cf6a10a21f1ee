/*
 * Each run requests the PaiHang list with arguments true and false, then calls the fragment's
 * startTimeRefresh.
 */
package wd.android.app.ui.fragment.tuijian;

class TuiJianPaiHangRunnable implements Runnable {
    final TuiJianPaiHangFragment fragment;

    TuiJianPaiHangRunnable(TuiJianPaiHangFragment tuiJianPaiHangFragment) {
        this.fragment = tuiJianPaiHangFragment;
    }

    @Override
    public void run() {
        fragment.presenter.requestListUrlData(true, false);
        fragment.startTimeRefresh();
    }
}
