package wd.android.app.player;

import android.net.Uri;
import android.util.Log;

import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.NetworkUtils;
import wd.android.util.util.MyLog;

class MediaPlayerListener
  implements OnMediaPlayerListeners
{
  final CBoxVideoView videoView;

  MediaPlayerListener(CBoxVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public void onBufferingEnd(ICBoxMediaPlayer mp)
  {
    // For flag 99 entries the end of buffering cancels a pending hide and the start of buffering
    // posts one; other flags skip this.
    if ((videoView.currentVideoInfo != null) && (videoView.currentVideoInfo.getFlag() == 99))
      videoView.cancelHide();
    videoView.controller.setLoadingRootVisiable(false);
    videoView.videoAgent.onStateChanged_PLAYING();
  }

  @Override
  public void onBufferingStart(ICBoxMediaPlayer mp)
  {
    if ((videoView.currentVideoInfo != null) && (videoView.currentVideoInfo.getFlag() == 99))
      videoView.postHide();
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(false);
    videoView.controller.setLoadingPressgressVisiable(true);
    videoView.controller.setTextResultVisiable(false);
    videoView.videoAgent.onStateChanged_BUFFERING();
  }

  @Override
  public void onBufferingUpdate(ICBoxMediaPlayer mp, int percent)
  {
    videoView.controller.updateBuffering(percent);
  }

  @Override
  public void onCompletion(ICBoxMediaPlayer mp)
  {
    videoView.videoAgent.onStateChanged_STOPPED();
    MyLog.e("onCompletion");
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onCurrentPlayVideoCompletion(videoView.currentVideoInfo);
    if (videoView.presenter != null)
    {
      // The presenter is asked for the entry following currentVideoInfo; a non-null result becomes
      // currentVideoInfo and is announced to listeners before it plays.
      PlayVideoInfo videoInfo = videoView.presenter.getPlayVideoInfo(videoView.currentVideoInfo);
      if (videoInfo != null)
      {
        videoView.currentVideoInfo = videoInfo;
        videoView.videoViewListeners.onCurrentPlayVideoInfo(videoInfo);
        int flag = videoView.currentVideoInfo.getFlag();
        // Flags 101, 102 and 103 go through the two-argument setVideoInfo with the loading
        // background shown; any other flag uses the one-argument form with the background hidden.
        if ((flag == 101) || (flag == 102) || (flag == 103))
        {
          videoView.setNormalMode();
          videoView.controller.setPlayVideoInfo(videoInfo);
          videoView.controller.setLoadingRootVisiable(true);
          videoView.controller.setLoadingBackroundVisiable(true);
          videoView.controller.setLoadingPressgressVisiable(true);
          videoView.mediaPlayer.setVideoInfo(videoInfo, true);
        }
        else
        {
          videoView.setNormalMode();
          videoView.controller.setPlayVideoInfo(videoInfo);
          videoView.controller.setLoadingRootVisiable(true);
          videoView.controller.setLoadingBackroundVisiable(false);
          videoView.controller.setLoadingPressgressVisiable(true);
          videoView.mediaPlayer.setVideoInfo(videoInfo);
        }
      }
      else
      {
        // When the presenter has nothing more, the listeners may supply another target; without
        // one the controller shows its completion state. Either way listeners are told of
        // completion and the player is stopped.
        PlayVideoInfo infoTarget = videoView.videoViewListeners.getNextTargetPlayVideoInfo();
        if (infoTarget != null)
          videoView.playVideoInfo(infoTarget);
        else
          videoView.controller.onPlayCompletion();
        if (videoView.videoViewListeners != null)
          videoView.videoViewListeners.onPlayCompletion(videoView);
        videoView.mediaPlayer.stop();
      }
    }
    else
    {
      // Without a presenter the same fallback runs directly.
      PlayVideoInfo infoTarget = videoView.videoViewListeners.getNextTargetPlayVideoInfo();
      if (infoTarget != null)
        videoView.playVideoInfo(infoTarget);
      else
        videoView.controller.onPlayCompletion();
      if (videoView.videoViewListeners != null)
        videoView.videoViewListeners.onPlayCompletion(videoView);
      videoView.mediaPlayer.stop();
    }
  }

  @Override
  public boolean onError(ICBoxMediaPlayer mp, int what, int extra)
  {
    // Every player error leads to a retry, and false is returned to the player.
    videoView.retryPlay();
    return false;
  }

  @Override
  public void onErrorCompletion(ICBoxMediaPlayer mp)
  {
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(false);
    videoView.controller.setLoadingPressgressVisiable(true);
  }

  @Override
  public boolean onInfo(ICBoxMediaPlayer mp, int what, int extra)
  {
    return false;
  }

  @Override
  public boolean onNetworkError(ICBoxMediaPlayer mp)
  {
    videoView.controller.setPlayVideoInfo(videoView.currentVideoInfo);
    videoView.controller.showNoNetworkView();
    return false;
  }

  @Override
  public void onP2PBufferFailed()
  {
    // A P2P buffer failure retries only when the network is available; otherwise the no-network
    // view is shown for the current info.
    if (!NetworkUtils.isNetAvailable(videoView.context))
    {
      Log.e("lkr","IjkPlayer_Error_P2P: 网络异常（拦截）");
      videoView.controller.setPlayVideoInfo(videoView.currentVideoInfo);
      videoView.controller.showNoNetworkView();
    }
    else
    {
      videoView.retryPlay();
    }
  }

  @Override
  public void onP2PNoCopyright()
  {
    videoView.controller.setPlayVideoInfo(videoView.currentVideoInfo);
    videoView.controller.showNoCopyrightView();
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onCopyright(videoView.currentVideoInfo);
  }

  @Override
  public void onPause(ICBoxMediaPlayer mp)
  {
  }

  @Override
  public void onPrepared(ICBoxMediaPlayer mp)
  {
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(true);
    videoView.controller.setLoadingPressgressVisiable(true);
    videoView.controller.setTextResultVisiable(false);
    videoView.videoAgent.beginPreparing();
    MyLog.e("   mCBoxVideoAgent.beginPreparing();");
  }

  @Override
  public void onProgressUpdate(ICBoxMediaPlayer mp, long pos, long duration)
  {
    // Saving each position on currentVideoInfo keeps the last played point on the info itself.
    videoView.currentVideoInfo.setPlayPosition(pos);
    videoView.controller.updateProgress(pos, duration);
  }

  @Override
  public void onRelease(ICBoxMediaPlayer mp)
  {
    videoView.videoAgent.endPlay();
    MyLog.e(" mCBoxVideoAgent.endPlay();");
  }

  @Override
  public void onSeekComplete(ICBoxMediaPlayer mp)
  {
  }

  @Override
  public void onSetVideoURI(ICBoxMediaPlayer mp, Uri uri)
  {
    // createPlay receives both the info and the player as soon as a URI is set, opening the
    // agent's record for this play.
    videoView.videoAgent.createPlay(videoView.currentVideoInfo, videoView.mediaPlayer);
  }

  @Override
  public void onStart(ICBoxMediaPlayer mp)
  {
    videoView.liveStrategyEnabled = false;
    videoView.controller.setLoadingRootVisiable(false);
    videoView.controller.setReplayVisible(false);
    videoView.controller.setPlayBtnBg(true);
    // A successful start resets the current info's failure count to 0.
    videoView.currentVideoInfo.setFailCount(0);
  }

  @Override
  public void onStop(ICBoxMediaPlayer mp)
  {
    videoView.videoAgent.endPlay();
  }

  @Override
  public void onVideoRenderingStart(ICBoxMediaPlayer mp)
  {
    // Duration and decode frame rate are read once rendering begins and stored on the info before
    // endPreparing receives it.
    videoView.currentVideoInfo.setVideoDuration(videoView.mediaPlayer.getDuration());
    videoView.currentVideoInfo.setCurrentPlayMode_Fps(videoView.mediaPlayer.getVideoDecodeFramesPerSecond());
    int flag = videoView.currentVideoInfo.getFlag();
    // For flags 99 and 100 the ad controls become visible; 0 is the value of View.VISIBLE.
    if ((flag == 99) || (flag == 100))
      videoView.controller.setAdControlVisibility(0);
    videoView.videoAgent.endPreparing(videoView.currentVideoInfo, true);
    videoView.videoAgent.onStateChanged_PLAYING();
  }

  @Override
  public void onVideoSizeChanged(ICBoxMediaPlayer mp, int width, int height, int sarNum, int sarDen)
  {
  }
}
