/*
 * Forwards a DLNA button click, with the controller's current playInfo, to the controller's
 * mediaListener, bracketed by NBSEventTraceEngine enter and exit calls for event tracing.
 */
package wd.android.app.player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DlnaClickListener
  implements View.OnClickListener
{
  final CBoxMediaController controller;

  DlnaClickListener(CBoxMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onClick(View v)
  {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // With no mediaListener the click is dropped, but the exit call below still pairs with the
    // enter call.
    if (controller.mediaListener != null)
      controller.mediaListener.onDLNAClick(v, controller.playInfo);
    NBSEventTraceEngine.onClickEventExit();
  }
}
