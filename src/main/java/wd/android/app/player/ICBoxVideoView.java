/*
 * Single hook through which a PlayVideoInfo is bound to the video view.
 */
package wd.android.app.player;

import wd.android.app.player.bean.PlayVideoInfo;

/**
 * CBoxVideoView 内部数据绑定接口
 *
 *
 */
public interface ICBoxVideoView {

    void ooxx(PlayVideoInfo playVideoInfo);
}
