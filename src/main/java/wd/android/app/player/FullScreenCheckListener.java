/*
 * Keeps the controller's fullScreen flag, the adToggle check state and the full-screen UI in step
 * when a full-screen toggle changes, then reports the new state to mediaListener.
 */
package wd.android.app.player;

import android.widget.CompoundButton;

class FullScreenCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CBoxMediaController controller;

  FullScreenCheckListener(CBoxMediaController controller)
  {
    this.controller = controller;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Continues only when isChecked differs from fullScreen; with fullScreen false, a true passes
    // once and a repeated true returns, so reporting the same state again does nothing.
    if (isChecked != (!controller.fullScreen))
      return;
    controller.fullScreen = isChecked;
    controller.adToggle.setChecked(controller.fullScreen);
    if (controller.fullScreen)
      controller.enterFullScreenUi();
    else
      controller.exitFullScreenUi();
    controller.mediaListener.onFullScreenSwitch(controller.fullScreen);
  }
}
