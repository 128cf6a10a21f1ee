/*
 * Turns ad lookup results for one PlayVideoInfo into entries of presenter.infoList and tells
 * presenter.listener when playback may begin. Every callback first checks presenter.isStale(info)
 * and returns without effect when it is true, so results for an older request leave the list
 * alone. Both onAdInfoListSuccess and onAdStrategyFailure end in onAnalyzeTargetSuccess, so
 * playback starts whether the ad strategy succeeded or failed.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.PlayVideoInfo;

class AdInfoListCallback
    implements IVodModel.GetVodAdInfoListListener
{
  final CBoxPresenter presenter;
  final PlayVideoInfo info;

  AdInfoListCallback(CBoxPresenter presenter, PlayVideoInfo info)
  {
    this.presenter = presenter;
    this.info = info;
  }

  @Override
  public void onAdAfterInfoListSuccess(List<AdInfo> infoList, int position)
  {
    if ((presenter.isStale(info)) || (infoList == null) || (infoList.size() <= 0))
      return;
    // Walks from the last ad to the first and appends each one at the end, so [A, B, C] is added
    // as C, B, A after the existing entries.
    for (int i = -1 + infoList.size(); i >= 0; i--)
    {
      PlayVideoInfo adInfo = new PlayVideoInfo();
      // Each ad becomes its own PlayVideoInfo with flag 99, the value the buffering and rendering
      // handlers test for.
      adInfo.setFlag(99);
      adInfo.setAspectRatio(6);
      adInfo.setAdInfo(infoList.get(i));
      presenter.infoList.add(presenter.infoList.size(), adInfo);
    }
  }

  @Override
  public void onAdCallInfoListSuccess(List<AdInfo> infoList, int position)
  {
    if ((presenter.isStale(info)) || (infoList == null) || (infoList.size() <= 0))
      return;
    int i = 0;
    int n = infoList.size();
    while (i < n)
    {
      PlayVideoInfo adInfo = new PlayVideoInfo();
      adInfo.setFlag(99);
      adInfo.setAspectRatio(6);
      adInfo.setAdInfo(infoList.get(i));
      // Inserting at index 0 while walking forward also reverses the order: [A, B, C] ends up as
      // C, B, A ahead of everything already in the list.
      presenter.infoList.add(0, adInfo);
      i++;
    }
  }

  @Override
  public void onAdInfoListSuccess()
  {
    if (presenter.isStale(info))
      return;
    presenter.listener.onAnalyzeTargetSuccess();
  }

  @Override
  public void onAdPauseInfoListSuccess(List<AdInfo> infoList, int position)
  {
    // Only null is rejected here; an empty list is still passed on to the listener.
    if ((presenter.isStale(info)) || (infoList == null))
      return;
    presenter.listener.onAdPauseInfoListSuccess(infoList);
  }

  @Override
  public void onAdStrategyFailure()
  {
    if (presenter.isStale(info))
      return;
    presenter.listener.onAnalyzeTargetSuccess();
  }
}
