/*
 * Passes a time-shift date list for one PlayVideoInfo to presenter.listener unless
 * presenter.isStale(info) reports true; a failure is only logged.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.TimeShiftInfo;
import wd.android.util.util.MyLog;

class TimeShiftCallback
  implements ICBoxModel.GetTimeShiftInfoListener
{
  final CBoxPresenter presenter;
  final PlayVideoInfo info;

  TimeShiftCallback(CBoxPresenter presenter, PlayVideoInfo info)
  {
    this.presenter = presenter;
    this.info = info;
  }

  @Override
  public void onFailure()
  {
    MyLog.e("111111111111111");
  }

  @Override
  public void onSuccess(List<TimeShiftInfo> list)
  {
    if (presenter.isStale(info))
      return;
    // A null or empty list is logged through onFailure and then still forwarded to
    // dispTimeShiftDate, so listeners must accept null or empty lists.
    if ((list == null) || (list.size() < 1))
      onFailure();
    presenter.listener.dispTimeShiftDate(list);
  }
}
