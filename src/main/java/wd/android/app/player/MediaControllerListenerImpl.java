/*
 * Carries media controller events to a CBoxVideoView: some change playback directly through its
 * mediaPlayer, controller and videoAgent, others only pass through to videoViewListeners, which
 * most handlers null-check first. Live-back and time-shift requests rewrite the given or current
 * PlayVideoInfo, reset the view and then notify, so listeners receive the updated info.
 * Full-screen switching sets system UI flags, resizes the view to the real display size, and
 * restores the viewWidth and viewHeight saved earlier when leaving.
 */
package wd.android.app.player;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.PlayMode;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.TimeShiftInfo;
import wd.android.app.tool.ScreenUtils;

class MediaControllerListenerImpl
  implements OnMediaControllerListeners
{
  final CBoxVideoView videoView;

  MediaControllerListenerImpl(CBoxVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public void onAdDetailClick(View v, String url)
  {
    // The page opens first and listeners are told afterwards; videoView.context is the context
    // handed to the helper.
    QuickOpenPageHelper.openHtml5Page(videoView.context, url);
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onAdDetailClick(v);
  }

  @Override
  public void onBackLive(PlayVideoInfo info)
  {
    if (info == null)
      return;
    // Flag and position are set on the passed info, with the reset in between, before the listener
    // receives that info.
    info.setFlag(101);
    videoView.reset();
    info.setPlayPosition(0L);
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onBackLive(info);
  }

  @Override
  public void onChangeBack(long backSTime, TimeShiftInfo shiftInfo)
  {
    videoView.currentVideoInfo.setFlag(104);
    // A back stream is filled in only when none is set, taking the hls4 address from the live VDN
    // info when both that info and its hls_url exist.
    if ((TextUtils.isEmpty(videoView.currentVideoInfo.getBackFlv())) && (videoView.currentVideoInfo.getLiveVdnInfo() != null) && (videoView.currentVideoInfo.getLiveVdnInfo().getHls_url() != null))
      videoView.currentVideoInfo.setBackFlv(videoView.currentVideoInfo.getLiveVdnInfo().getHls_url().getHls4());
    // The start time is stored as its decimal string; the end time comes straight from the
    // TimeShiftInfo.
    videoView.currentVideoInfo.setBackSTime(backSTime + "");
    videoView.currentVideoInfo.setBackETime(shiftInfo.getEt());
    videoView.reset();
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onChangeLiveBack(videoView.currentVideoInfo);
  }

  @Override
  public boolean onCollectClick(View v, boolean collection)
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onCollectClick(v, collection);
    // Always reports the click as handled, whether or not a listener exists.
    return true;
  }

  @Override
  public void onDLNAClick(View v, PlayVideoInfo playInfo)
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onDLNAClick(v, playInfo);
  }

  @Override
  public void onDownLoadClick(View v, PlayVideoInfo playInfo)
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onDownLoadClick(v, playInfo);
  }

  @Override
  public void onFullScreenSwitch(boolean isFullScreen)
  {
    // Unlike the other handlers this one calls videoViewListeners without a null check, so it
    // requires a listener to be set.
    videoView.videoViewListeners.onFullScreenSwitch(isFullScreen);
    if (isFullScreen)
    {
      // The immersive sticky flags are applied only from API 19; the context must be an Activity
      // for this cast and the ones below.
      if (Build.VERSION.SDK_INT >= 19)
        ((Activity)videoView.context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      videoView.videoViewListeners.onWindowAttributesChanged(isFullScreen);
      Point p;
      // From API 19 the display's real size, including the area used by system bars, sizes the
      // view; older versions use ScreenUtils.getScreenPoint.
      if (Build.VERSION.SDK_INT >= 19)
      {
        Display display = ((Activity)videoView.context).getWindowManager().getDefaultDisplay();
        p = new Point();
        display.getRealSize(p);
      }
      else
      {
        p = ScreenUtils.getScreenPoint((Activity)videoView.context);
      }
      // Full-screen layout params take the screen width and height in pixels.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(p.x, p.y);
      videoView.setLayoutParams(params);
      videoView.requestLayout();
      videoView.videoViewListeners.onFullScreenLayoutChanged(isFullScreen);
    }
    else
    {
      if (Build.VERSION.SDK_INT >= 19)
        ((Activity)videoView.context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
      videoView.videoViewListeners.onWindowAttributesChanged(isFullScreen);
      // viewWidth and viewHeight hold the size recorded by VideoViewLayoutListener on the first
      // layout, so leaving full screen returns to that size.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoView.viewWidth, videoView.viewHeight);
      videoView.setLayoutParams(params);
      videoView.requestLayout();
      videoView.videoViewListeners.onFullScreenLayoutChanged(isFullScreen);
    }
  }

  @Override
  public void onListenerTv(PlayVideoInfo info)
  {
    videoView.listenerTV();
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onListenerClick(info);
  }

  @Override
  public void onMediaControllerHide()
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onMediaControllerHide();
  }

  @Override
  public void onMenuClick(View v, boolean liveLandscape, PlayVideoInfo playInfo)
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onMenuClick(v, liveLandscape, playInfo);
  }

  @Override
  public void onPlayPauseChanged()
  {
    // The current player state picks the direction: a playing player is paused and shows the pause
    // ad, any other state starts playback and hides it; the paused field, button background and
    // agent state follow in each branch.
    if (videoView.mediaPlayer.isPlaying())
    {
      videoView.paused = true;
      videoView.mediaPlayer.pause();
      videoView.controller.setPauseAdViewVisible(true);
      videoView.controller.setPlayBtnBg(false);
      videoView.videoAgent.onStateChanged_PAUSED();
    }
    else
    {
      videoView.paused = false;
      videoView.mediaPlayer.start();
      videoView.controller.setPauseAdViewVisible(false);
      videoView.controller.setPlayBtnBg(true);
      videoView.videoAgent.onStateChanged_PLAYING();
    }
  }

  @Override
  public void onReplayClick()
  {
    // When background play is on, it is switched off and normal mode restored before the replay,
    // and listeners get the target info through onWatchTvClick.
    if (videoView.mediaPlayer.getEnableBackgroundPlay())
    {
      videoView.mediaPlayer.setEnableBackgroundPlay(false);
      videoView.setNormalMode();
      if (videoView.videoViewListeners != null)
        videoView.videoViewListeners.onWatchTvClick(videoView.targetVideoInfo);
    }
    // Resetting the position to 0 makes the re-analysis below start the target from the beginning.
    videoView.targetVideoInfo.setPlayPosition(0L);
    videoView.controller.setPlayBtnBg(true);
    videoView.analyzeTargetInfo();
  }

  @Override
  public void onSeekTo(long newPosition)
  {
    if (videoView.mediaPlayer != null)
    {
      videoView.mediaPlayer.seekTo(newPosition);
      // The agent hears of the seek only when a player exists.
      videoView.videoAgent.onStateChanged_SEEKING();
    }
  }

  @Override
  public void onSelectPlayMode(PlayMode mode)
  {
    if (videoView.mediaPlayer != null)
    {
      // The chosen mode is written into currentVideoInfo first, and that whole info is then handed
      // back to the player.
      videoView.currentVideoInfo.updatePlayMode(mode);
      videoView.mediaPlayer.setVideoInfo(videoView.currentVideoInfo);
    }
  }

  @Override
  public void onShareClick(View v)
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onShareClick(v);
  }

  @Override
  public void onWatchTv(PlayVideoInfo info)
  {
    videoView.watchTV();
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onWatchTvClick(info);
  }
}
