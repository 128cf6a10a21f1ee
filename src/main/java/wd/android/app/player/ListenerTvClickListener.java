/*
 * Toggles between listen and watch modes on each click, keeping the mode in the ControllerConfig
 * singleton and switching the button background to match.
 */
package wd.android.app.player;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ListenerTvClickListener
  implements View.OnClickListener
{
  final CBoxMediaController controller;

  ListenerTvClickListener(CBoxMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(View v)
  {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // The flag is flipped before mediaListener is called, so the listener already sees the new
    // mode: true becomes false with the listener_tv background and onWatchTv, false becomes true
    // with tv_look and onListenerTv.
    if (ControllerConfig.getInstance().isListenerTV())
    {
      ControllerConfig.getInstance().setListenerTV(false);
      controller.setBtnListenerBgResource(R.drawable.listener_tv);
      if (controller.mediaListener != null)
        controller.mediaListener.onWatchTv(controller.playInfo);
    }
    else
    {
      ControllerConfig.getInstance().setListenerTV(true);
      controller.setBtnListenerBgResource(R.drawable.tv_look);
      if (controller.mediaListener != null)
        controller.mediaListener.onListenerTv(controller.playInfo);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
