/*
 * Handles pull-down on the CCTV live page by reloading the fragment's data and restarting the
 * player with freshly built live info.
 */
package wd.android.app.ui.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.player.bean.PlayVideoInfo;

/**
 * 下拉刷新事件监听
 */
class ZhiboYangShiRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiRefreshListener(ZhiboYangShiFragment zhiboYangShiFragment){
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Data reload starts before playback is rebuilt; null is passed as the argument to
        // initData.
        zhiboYangShiFragment.initData(null);
        PlayVideoInfo playVideoInfo = zhiboYangShiFragment.buildLiveVideoInfo();
        // The collect state is refreshed before reset so the player shows the current value.
        zhiboYangShiFragment.videoView.setCollect(zhiboYangShiFragment.isCollected());
        // The player is reset before the new info is played, so the old stream is not kept.
        zhiboYangShiFragment.videoView.reset();
        zhiboYangShiFragment.videoView.playVideoInfo(playVideoInfo);
    }
}
