/*
 * Runnable for the live fragment's timed refresh: it requests the channel list again and then
 * calls the fragment's startTimeRefresh.
 */
package wd.android.app.ui.fragment;

/**
 * 定时刷新Runnable
 */
class ZhiBoTimeRefreshTask implements Runnable {

    final ZhiBoFragment zhiBoFragment;

    ZhiBoTimeRefreshTask(ZhiBoFragment zhiBoFragment) {
        this.zhiBoFragment = zhiBoFragment;
    }

    @Override
    public void run() {
        // Both flags are false, unlike the user-started refreshes, which pass true first.
        zhiBoFragment.presenter.requestChannelListUrlData(zhiBoFragment.tabChannels,false,false);
        zhiBoFragment.startTimeRefresh();
    }

}
