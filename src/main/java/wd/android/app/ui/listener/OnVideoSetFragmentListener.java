/*
 * Callbacks from a video-set page to its host: a clicked video to play, ids for refreshing another
 * pane, collect and listen states, brief info and an image URL.
 */
package wd.android.app.ui.listener;

import wd.android.app.bean.VideoSetBriefInfo;
import wd.android.app.player.bean.PlayVideoInfo;

/**
 * 选集页回调接口
 */
public interface OnVideoSetFragmentListener {

    public void onItemVideoClick(PlayVideoInfo info);

    public void updateRightFragment(String id,String video1Id);

    public void onCollectState(boolean isCollected);

    public void refreshVideoSetBriefInfo(VideoSetBriefInfo info);

    public void setItemImgUrl(String url);

    public void onListenerState(boolean isCollected);
}
