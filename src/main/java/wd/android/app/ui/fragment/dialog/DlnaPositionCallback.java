/*
 * Handles the result of one DLNA position query and keeps the player dialog's one-second poll loop
 * going. Both failure and success re-post the dialog's poll runnable after 1000 ms while the
 * polling flag is set, and a success first hands the reply to the dialog through postResponse.
 */
package wd.android.app.ui.fragment.dialog;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;

class DlnaPositionCallback
    implements MyClingTool.MyClingToolListern
{

    final DlnaPositionPollRunnable outerRunnable;

    DlnaPositionCallback(DlnaPositionPollRunnable runnable)
    {
        outerRunnable = runnable;
    }

    @Override
    public void onFailure(DlnaRemoteExecuteResponse response)
    {
        if(outerRunnable.outerDialog.polling)
            outerRunnable.outerDialog.handler.getHandler().postDelayed(outerRunnable.outerDialog.pollRunnable, 1000L);
    }

    @Override
    public void onSuccess(DlnaRemoteExecuteResponse response)
    {
        // A null reply, or one with no position info, returns before re-posting, so this reply
        // schedules no further poll.
        if(response == null || response.getPositionInfo() == null)
            return;
        outerRunnable.outerDialog.postResponse(response);
        if(outerRunnable.outerDialog.polling)
            outerRunnable.outerDialog.handler.getHandler().postDelayed(outerRunnable.outerDialog.pollRunnable, 1000L);
    }
}
