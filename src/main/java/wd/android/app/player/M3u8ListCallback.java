/*
 * Receives the M3U8 stream list for one PlayVideoInfo, builds one PlayMode per stream, stores them
 * on that info, appends the info to presenter.infoList and then either starts playback or asks for
 * ads. A failure goes to onFail, and any result after presenter.isStale(info) reports true is
 * dropped.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.bean.VodM3u8;
import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.player.bean.PlayMode;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.ObjectUtil;

class M3u8ListCallback
  implements IVodModel.GetVodM3U8ListListener
{
  final CBoxPresenter presenter;
  final PlayVideoInfo info;
  final String host;

  M3u8ListCallback(CBoxPresenter presenter, PlayVideoInfo info, String host)
  {
    this.presenter = presenter;
    this.info = info;
    this.host = host;
  }

  @Override
  public void onFailure()
  {
    if (presenter.isStale(info))
      return;
    presenter.listener.onFail(info);
  }

  @Override
  public void onSuccess(List<VodM3u8> vodM3u8s)
  {
    if (presenter.isStale(info))
      return;
    List<PlayMode> modes = ObjectUtil.newArrayList();
    for (int i = 0; i < vodM3u8s.size(); i++)
    {
      VodM3u8 vodM3u8 = vodM3u8s.get(i);
      PlayMode mode = new PlayMode();
      mode.setDefinition(vodM3u8.getDefinition());
      mode.setTitle(vodM3u8.getDefinition().getD());
      mode.setPlayUrl("http://" + host + vodM3u8.getBitrateUrl());
      // Concatenating with "" stores the bandwidth as its string form.
      mode.setBandWidth(vodM3u8.getBandWith() + "");
      modes.add(mode);
    }
    // The default mode is chosen before the list is attached and before the info joins infoList,
    // so later readers see it already set.
    presenter.checkDefaultMode(modes);
    info.setPlayModeList(modes);
    presenter.infoList.add(info);
    // When ads are banned, playback starts at once and no ad lookup is made.
    if (presenter.adBanned)
      presenter.listener.onAnalyzeTargetSuccess();
    else
      presenter.loadVodAdInfoList(info);
  }
}
