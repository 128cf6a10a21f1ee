/*
 * Handler for the DLNA control dialog that turns a posted position reply into UI: a current-time
 * label, a total-time label and a progress bar on a 0–100 scale.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Message;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;

import wd.android.framework.util.MyHandler;

class DlnaProgressHandler extends MyHandler
{

    final DlnaPlayerControlDialog outerDialog;

    DlnaProgressHandler(DlnaPlayerControlDialog dialog)
    {
        outerDialog = dialog;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Only what 101 is handled; any other message passes through with no effect.
        switch(message.what)
        {
        case 101:
            DlnaRemoteExecuteResponse response = (DlnaRemoteExecuteResponse)message.obj;
            // A missing reply or missing position info leaves every view unchanged.
            if(response == null || response.getPositionInfo() == null)
                return;
            outerDialog.currentTimeText.setText(response.getPositionInfo().getRelTime());
            outerDialog.totalTimeText.setText(response.getPositionInfo().getTrackDuration());
            long element = response.getPositionInfo().getTrackElapsedSeconds();
            long duration = response.getPositionInfo().getTrackDurationSeconds();
            // Progress is elapsed times 100 divided by duration, e.g. 30 s of 120 s gives 3000 /
            // 120 = 25; a zero or negative duration shows 0 instead of dividing.
            if(duration > 0L)
            {
                outerDialog.progressBar.setMax(100);
                outerDialog.progressBar.setProgress((int)((element * 100L) / duration));
            } else
            {
                outerDialog.progressBar.setMax(100);
                outerDialog.progressBar.setProgress(0);
            }
            break;
        }
    }
}
