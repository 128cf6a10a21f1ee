/*
 * Records the CBoxVideoView's width and height after its first global layout, for restoring its
 * size on leaving full screen.
 */
package wd.android.app.player;

import android.view.ViewTreeObserver;

class VideoViewLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final CBoxVideoView view;

  VideoViewLayoutListener(CBoxVideoView view)
  {
    this.view = view;
  }

  @Override
  public void onGlobalLayout()
  {
    // Removing itself first makes this run once, so later layouts, such as the full-screen one,
    // never overwrite the saved size.
    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    view.viewWidth = view.getWidth();
    view.viewHeight = view.getHeight();
  }
}
