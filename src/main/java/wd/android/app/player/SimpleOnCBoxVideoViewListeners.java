/*
 * Empty adapter for OnCBoxVideoViewListeners: each callback does nothing, so a subclass overrides
 * only the events it cares about and the rest are silently ignored.
 */
package wd.android.app.player;

import android.view.View;

import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;

public class SimpleOnCBoxVideoViewListeners implements OnCBoxVideoViewListeners {
    /**
     * Overrides need not call super, since every base body here is empty.
     */
    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onCopyright(PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onChangeLiveBack(PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onBackLive(PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onListenTvError(String errStr) {

    }

    @Override
    public void onLiveStrategySuccess(LiveStrategy liveStrategy, LSChannelInfo lsChannelInfo) {

    }

    @Override
    public void onFail(PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onCurrentPlayVideoCompletion(PlayVideoInfo targetPlayVideoInfo) {

    }

    /**
     * Returns null, so unless a subclass overrides this, no next target video is supplied to the
     * caller.
     */
    @Override
    public PlayVideoInfo getNextTargetPlayVideoInfo() {
        return null;
    }

    @Override
    public void onMediaControllerHide() {

    }

    /**
     * The full-screen switch, window and layout callbacks are separate events; a subclass that
     * tracks screen mode should override all three to stay in sync.
     */
    @Override
    public void onFullScreenSwitch(boolean isFullScreen) {

    }

    @Override
    public void onWindowAttributesChanged(boolean isFullScreenConfig) {

    }

    @Override
    public void onFullScreenLayoutChanged(boolean isFullScreen) {

    }

    @Override
    public void onPlayCompletion(CBoxVideoView cBoxVideoView) {

    }

    @Override
    public void onWatchTvClick(PlayVideoInfo liveOrVod) {

    }

    @Override
    public void onListenerClick(PlayVideoInfo playVideoInfo) {

    }

    /**
     * Click callbacks here receive the clicked View; the base class discards it along with any
     * PlayVideoInfo.
     */
    @Override
    public void onCollectClick(View v, boolean isCollect) {

    }

    @Override
    public void onAdDetailClick(View v) {

    }

    @Override
    public void onDownLoadClick(View v, PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onDLNAClick(View v, PlayVideoInfo playVideoInfo) {

    }

    @Override
    public void onShareClick(View v) {

    }

    @Override
    public void onMenuClick(View v, boolean isShowHuaZhi, PlayVideoInfo playVideoInfo) {

    }
}
