/*
 * Countdown for the download prompt: each message increments the dialog's state and re-sends
 * message 1 one second later until state passes 2, then clears pending messages and dismisses the
 * dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Handler;
import android.os.Message;

class DownloadPromptCountdownCallback
    implements Handler.Callback
{

    final DownloadPromptDialog outerDialog;

    DownloadPromptCountdownCallback(DownloadPromptDialog dialog)
    {
        outerDialog = dialog;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        outerDialog.state++;
        // If state starts at 0, the first two messages re-send and the third one dismisses.
        if(outerDialog.state <= 2)
        {
            outerDialog.handler.sendMessageDelayed(outerDialog.handler.obtainMessage(1), 1000L);
        } else
        {
            outerDialog.handler.removeMessages(1);
            outerDialog.dismiss();
        }
        return false;
    }
}
