package wd.android.app.player;

import android.net.Uri;

/**
 * CBoxMediaPlayer 回调接口
 *
 *
 */
public interface OnMediaPlayerListeners {

    /**
     * P2P种子资源无版权
     */
    void onP2PNoCopyright();


    /**
     * 播放错误
     * @param player
     * @param framework_err
     * @param impl_err
     * @return
     */
    boolean onError(ICBoxMediaPlayer player, int framework_err, int impl_err);

    void onPrepared(ICBoxMediaPlayer mp);

    /**
     * Normal endings arrive here. Endings caused by errors go to onErrorCompletion instead, so
     * handle the two separately.
     */
    void onCompletion(ICBoxMediaPlayer mp);

    void onErrorCompletion(ICBoxMediaPlayer mp);

    void onStart(ICBoxMediaPlayer mp);

    void onStop(ICBoxMediaPlayer mp);

    void onRelease(ICBoxMediaPlayer mp);

    void onPause(ICBoxMediaPlayer mp);

    /**
     * 网络错误
     *
     * @param player1
     * @return
     */
    boolean onNetworkError(ICBoxMediaPlayer player1);

    void onBufferingStart(ICBoxMediaPlayer player);

    void onBufferingEnd(ICBoxMediaPlayer player);

    /**
     * 底层信息回调
     *
     * @param player
     * @param info
     * @param extra
     * @return
     */
    boolean onInfo(ICBoxMediaPlayer player, int info, int extra);

    /**
     * The arguments are positional. The frame height and the sample aspect numerator and
     * denominator follow the int named i.
     */
    void onVideoSizeChanged(ICBoxMediaPlayer iTxMediaPlayer, int i, int mVideoHeight, int mVideoSarNum, int mVideoSarDen);

    void onVideoRenderingStart(ICBoxMediaPlayer iTxMediaPlayer);

    void onSetVideoURI(ICBoxMediaPlayer iTxMediaPlayer, Uri uri);

    void onSeekComplete(ICBoxMediaPlayer player);

    /**
     * Buffer progress as a percentage, matching ICBoxMediaPlayer.getBufferPercentage.
     */
    void onBufferingUpdate(ICBoxMediaPlayer pl, int percent);

    /**
     * 进度更新回调
     *
     * @param player
     * @param curTime
     * @param totlTime
     */
    void onProgressUpdate(ICBoxMediaPlayer player, long curTime, long totlTime);

    /**
     * 播放器报错后，没有种子资源，文件资源类型，本地文件资源类型
     * 切换播放器控件视图
     * 加载本地资源
     */
    void onP2PBufferFailed();
}
