/*
 * Base class for the child panels of a video-set screen. It keeps one OnVideoSetFragmentListener
 * for subclasses to call back to their host. It also gives empty defaults for the collect, listen,
 * menu, share and next-video hooks, so a subclass overrides only those it supports;
 * getNextPlayVideo returns null unless overridden.
 */
package wd.android.app.ui.fragment;

import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.ui.listener.OnVideoSetFragmentListener;
import wd.android.framework.ui.BaseFragment;

public abstract class VideoSetChildFragment extends BaseFragment {

    private OnVideoSetFragmentListener videoSetFragmentListener;

    public void setOnVideoSetFragmentListener(
            OnVideoSetFragmentListener videoSetFragmentListener) {
        this.videoSetFragmentListener = videoSetFragmentListener;
    }

    public OnVideoSetFragmentListener getOnVideoSetFragmentListener() {
        return this.videoSetFragmentListener;
    }

    public void setCollect(boolean collect) {

    }

    public void setListenerState(boolean flag) {

    }

    public void hideMenuDialog() {

    }

    /*
     * 获取下一个播放视频
     */
    public PlayVideoInfo getNextPlayVideo() {

        return null;
    }

    public void showMenuDialog() {

    }

    public void setListenBtnVisible(boolean visible) {

    }
    
    public void showShareDialog(){
        
    }
}
