package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.TimeShiftInfo;
import wd.android.util.util.MyLog;

class VideoViewPresenterListener
  implements OnCBoxPresenterListeners
{
  final CBoxVideoView videoView;

  VideoViewPresenterListener(CBoxVideoView videoView)
  {
    this.videoView = videoView;
  }

  @Override
  public void dispTimeShiftDate(List<TimeShiftInfo> timeShiftInfos)
  {
  }

  @Override
  public void onAdPauseInfoListSuccess(List<AdInfo> adInfos)
  {
    videoView.controller.setAdPauseInfo(adInfos);
  }

  @Override
  public void onAnalyzeTargetBegin()
  {
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(true);
    videoView.controller.setLoadingPressgressVisiable(true);
    videoView.controller.setTextResultVisiable(false);
    // 8 is the value of View.GONE; both control bars stay hidden while the target is analyzed, and
    // the old player is released before a new info is set.
    videoView.controller.setControlVisibility(8);
    videoView.controller.setAdControlVisibility(8);
    videoView.mediaPlayer.release();
  }

  @Override
  public void onAnalyzeTargetSuccess()
  {
    // null is passed rather than the current entry, unlike the completion handlers, which pass
    // currentVideoInfo to move on.
    PlayVideoInfo videoInfo = videoView.presenter.getPlayVideoInfo(null);
    videoView.currentVideoInfo = videoInfo;
    videoView.controller.setPlayVideoInfo(videoInfo);
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(true);
    // For a flag 99 entry the ad controls stay hidden here; MediaPlayerListener shows them once
    // rendering starts.
    if (videoView.currentVideoInfo.getFlag() == 99)
      videoView.controller.setAdControlVisibility(8);
    videoView.mediaPlayer.setVideoInfo(videoInfo, true);
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onCurrentPlayVideoInfo(videoInfo);
  }

  @Override
  public void onCopyright(PlayVideoInfo videoInfo)
  {
    if (videoInfo.getFlag() == 107)
    {
      videoView.mediaPlayer.setVideoInfo(videoInfo);
      videoView.controller.setPlayVideoInfo(videoInfo);
      videoView.controller.setLoadingRootVisiable(false);
      videoView.controller.setLoadingBackroundVisiable(false);
      videoView.controller.setLoadingPressgressVisiable(false);
      videoView.controller.setTextResultVisiable(false);
      videoView.controller.setTextResultText("没有版权！");
    }
    else
    {
      if (videoView.videoViewListeners != null)
        videoView.videoViewListeners.onCopyright(videoInfo);
      videoView.mediaPlayer.setVideoInfo(videoInfo);
      videoView.controller.setPlayVideoInfo(videoInfo);
      videoView.controller.setLoadingRootVisiable(true);
      videoView.controller.setLoadingBackroundVisiable(true);
      videoView.controller.setLoadingPressgressVisiable(false);
      videoView.controller.setTextResultVisiable(true);
      videoView.controller.setTextResultText("没有版权！");
    }
  }

  @Override
  public void onError(int why)
  {
    MyLog.e("onErroronErroronErroronErroronErroronErroronErroronError");
    // This callback carries no info, so currentVideoInfo is reported as the failed entry.
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onFail(videoView.currentVideoInfo);
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(true);
    videoView.controller.setLoadingPressgressVisiable(false);
    videoView.controller.setTextResultVisiable(true);
    videoView.controller.setTextResultText("播放异常！");
  }

  @Override
  public void onFail(PlayVideoInfo videoInfo)
  {
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onFail(videoInfo);
    // Unlike onError, the failed info is also handed to the controller before the error text is
    // shown.
    videoView.controller.setPlayVideoInfo(videoInfo);
    videoView.controller.setLoadingRootVisiable(true);
    videoView.controller.setLoadingBackroundVisiable(true);
    videoView.controller.setLoadingPressgressVisiable(false);
    videoView.controller.setTextResultVisiable(true);
    videoView.controller.setTextResultText("播放异常！");
  }

  @Override
  public void onLiveStrategySuccess(LiveStrategy liveStrategy, LSChannelInfo LSChannelInfo)
  {
    // Listeners hear of the strategy before the controller applies it.
    if (videoView.videoViewListeners != null)
      videoView.videoViewListeners.onLiveStrategySuccess(liveStrategy, LSChannelInfo);
    videoView.controller.setLiveStrategy(liveStrategy, LSChannelInfo);
  }
}
