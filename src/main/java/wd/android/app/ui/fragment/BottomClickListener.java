/*
 * Click listener that opens the more dialog of the PlayVodVideoBottomCommonFrag it holds, with the
 * click wrapped in NBS trace calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BottomClickListener implements View.OnClickListener {

  final PlayVodVideoBottomCommonFrag fragment;

  BottomClickListener(final PlayVodVideoBottomCommonFrag fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    fragment.showMoreDialog();
    // The trace exit closes the trace entered above, so it runs after showMoreDialog returns.
    NBSEventTraceEngine.onClickEventExit();
  }
}
