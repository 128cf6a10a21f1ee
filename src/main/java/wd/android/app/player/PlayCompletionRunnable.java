/*
 * Runnable that, when run, moves on from the current CBoxVideoView entry: it plays the next
 * qualifying entry from the presenter or reports completion.
 */
package wd.android.app.player;

import wd.android.app.player.bean.PlayVideoInfo;

class PlayCompletionRunnable
  implements Runnable
{
  final CBoxVideoView videoView;

  PlayCompletionRunnable(CBoxVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public void run()
  {
    if (videoView.presenter != null)
    {
      // Skip ahead to the next live (101-103) or 105 entry and play it.
      while (true)
      {
        PlayVideoInfo videoInfo = videoView.presenter.getPlayVideoInfo(videoView.currentVideoInfo);
        if (videoInfo == null)
          break;
        // Each entry looked at, skipped ones included, becomes currentVideoInfo, so the next call
        // asks for the entry after it; e.g. with [flag 99, flag 100, flag 102] following, the
        // first two are skipped and 102 plays. The loop ends only on a null result or a matching
        // flag.
        videoView.currentVideoInfo = videoInfo;
        if ((videoInfo.getFlag() != 101) && (videoInfo.getFlag() != 102) && (videoInfo.getFlag() != 103))
        {
          if (videoInfo.getFlag() != 105)
            continue;
        }
        videoView.controller.setPlayVideoInfo(videoInfo);
        videoView.controller.setLoadingRootVisiable(true);
        videoView.controller.setLoadingBackroundVisiable(true);
        videoView.controller.setLoadingPressgressVisiable(true);
        videoView.mediaPlayer.setVideoInfo(videoInfo, true);
        return;
      }
      // Reached when the presenter runs out of entries; the listeners and then the controller are
      // told of completion.
      if (videoView.videoViewListeners != null)
        videoView.videoViewListeners.onPlayCompletion(videoView);
      if (videoView.controller != null)
        videoView.controller.onPlayCompletion();
      return;
    }
    // Without a presenter completion is reported at once.
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onPlayCompletion(videoView);
    if (videoView.controller != null)
      videoView.controller.onPlayCompletion();
  }
}
