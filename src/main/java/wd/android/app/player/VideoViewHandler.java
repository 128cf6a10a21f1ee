/*
 * Handler tied to a CBoxVideoView; handleMessage is empty, so messages delivered to it trigger no
 * action.
 */
package wd.android.app.player;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class VideoViewHandler extends MyHandler
{
  final CBoxVideoView videoView;

  VideoViewHandler(CBoxVideoView videoView)
  {
    super();
    this.videoView = videoView;
  }

  @Override
  public void handleMessage(Message msg)
  {
  }
}
